package app.ui.base;

/**
 * BaseFragment declares this and leaves all three methods to subclasses.
 */
public interface LoadingView {

    void showLoading();

    void hideLoading();

    String getTitle(int titleId);
}
