/*
 * View contract adding tab selection by index to LoadingView.
 */
package app.home.village;

import app.ui.base.LoadingView;

public interface VillageTabView extends LoadingView {
    void setCurrentTab(int index);
}
