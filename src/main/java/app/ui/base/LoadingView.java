package app.ui.base;

/**
 * BaseFragment and BaseActivity implement all three methods for their subclasses.
 */
public interface LoadingView {

    void showLoading();

    void hideLoading();

    String getTitle(int titleId);
}
