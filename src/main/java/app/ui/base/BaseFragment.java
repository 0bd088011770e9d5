/*
 * Base for fragments that link a presenter to themselves and show a blocking progress dialog.
 * onCreate runs initViews first and then points the presenter's view at this fragment, and
 * onDestroy clears that link. refresh simply runs loadData again.
 */
package app.ui.base;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import brarevo.clashofclans.cocmap.baselayout.links.R;

public abstract class BaseFragment<T extends PresenterHolder>
        extends Fragment
        implements LoadingView {

    public T presenter;

    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older versions keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getActivity()
                    .getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initViews();
        // Checked after initViews, so a presenter assigned inside initViews is linked here, while
        // one assigned later is not.
        if (presenter != null) {
            presenter.view = this;
        }
        // Created after initViews, so progressDialog is still null while initViews runs. Because
        // it is not cancelable, the back key does not dismiss it.
        progressDialog = new ProgressDialog(getContext(), R.style.NewDialog);
        progressDialog.setCancelable(false);
    }

    @Override
    public void onDestroy() {
        // Clear the back-reference so the presenter holds no destroyed fragment. A view rebuilt
        // without a new onCreate keeps both.
        if (presenter != null) {
            presenter.view = null;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // The field is cleared only when the dialog was showing; a hidden dialog stays
            // referenced.
            progressDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // Skipped once the fragment is detached, because the dialog needs its activity's window.
        if (progressDialog != null && !progressDialog.isShowing() && isAdded()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing() && isAdded()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public String getTitle(int titleId) {
        // Resolves a string resource; an unknown id throws Resources.NotFoundException.
        return getResources().getString(titleId);
    }

    public void refresh() {
        loadData();
    }

    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public abstract void initViews();

    public abstract void loadData();
}
