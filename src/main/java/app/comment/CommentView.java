/*
 * Callbacks that CommentPresenter uses to report validation messages and to restore the saved
 * name.
 */
package app.comment;

import app.ui.base.LoadingView;

public interface CommentView extends LoadingView {

    void showMessage(String message);

    void setName(String name);

}
