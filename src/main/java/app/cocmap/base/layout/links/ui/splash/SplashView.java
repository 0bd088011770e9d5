/*
 * Callbacks the splash presenter drives: the saved-choice check, restoring the two stored indices,
 * and opening the home page.
 */
package app.cocmap.base.layout.links.ui.splash;

import app.ui.base.LoadingView;

public interface SplashView extends LoadingView {

    /**
     * selectionSaved is true when a town hall and builder hall choice is already stored.
     */
    void onDataReady(boolean selectionSaved);

    void restoreSelection(int townHallIndex, int builderIndex);

    void openHomePage();
}
