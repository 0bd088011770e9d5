/*
 * Callbacks that UserPresenter uses to restore the spinner positions and confirm a save.
 */
package app.usersettings;

import app.ui.base.LoadingView;

public interface UserView extends LoadingView {

    void setSelectedIndices(int townHallIndex, int builderIndex);

    void showSuccess();
}
