package app.ui.base;

import android.content.Context;

/**
 * BaseFragment sets view in onCreate and clears it in onDestroy.
 */
public class PresenterHolder<T> {

    public Context context;

    public T view;

    public PresenterHolder(Context context) {
        this.context = context;
    }
}
