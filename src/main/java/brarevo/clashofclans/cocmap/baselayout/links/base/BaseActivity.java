/*
 * Base activity that connects a presenter to its view and shows a non-cancelable progress dialog
 * for loading states. onCreate calls the subclass's createPresenter, points presenter.view at this
 * activity, then builds the dialog; onDestroy clears that reference and dismisses the dialog.
 * ensurePermission requests a missing permission under request code 52, and
 * onRequestPermissionsResult passes the answer to the overridable onPermissionResult. init runs
 * the subclass's initViews but is not called here; the subclass calls it once its views are bound.
 */
package brarevo.clashofclans.cocmap.baselayout.links.base;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import app.ui.base.LoadingView;
import app.ui.base.PresenterHolder;

import brarevo.clashofclans.cocmap.baselayout.links.R;

public abstract class BaseActivity<T extends PresenterHolder> extends AppCompatActivity implements LoadingView {

    /**
     * Simple name of the runtime subclass, so the onDestroy log line names the concrete activity.
     */
    public final String logTag = getClass().getSimpleName();
    public T presenter;
    public ProgressDialog progressDialog;


    @Override
    public void showLoading() {
        // Skips when the dialog is null, already showing, or the activity is finishing, so no
        // dialog is put over a window that is going away.
        if (this.progressDialog != null && !this.progressDialog.isShowing() && !isFinishing()) {
            this.progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (this.progressDialog != null && this.progressDialog.isShowing() && !isFinishing()) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Subclasses assign presenter here; it runs before the dialog exists, so a showLoading call
     * from inside it does nothing.
     */
    public abstract void createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar flag exists only from API 23 (M), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        createPresenter();
        // A subclass may leave presenter null, and then no view is attached.
        if (presenter != null) {
            presenter.view = this;
        }
        progressDialog = new ProgressDialog(this, R.style.NewDialog);
        progressDialog.setCancelable(false);
    }

    @Override
    public void onDestroy() {
        // Drops the presenter's reference to this activity so it no longer points at a destroyed
        // screen.
        if (presenter != null) {
            presenter.view = null;
        }
        // A failing dismiss is only logged, so super.onDestroy still runs.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            Log.e(logTag, "" + e.getMessage());
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public String getTitle(int stringId) {
        return getResources().getString(stringId);
    }

    public void onPermissionResult(boolean permissionGranted, String permission) {
    }

    /**
     * Returns true only when already granted; otherwise it starts a request and returns false, and
     * the answer arrives later through onPermissionResult.
     */
    public boolean ensurePermission(String permission) {
        boolean result = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
        if (!result) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, 52);
        }
        return result;
    }

    public void showSnackbar(String message) {
        // Anchors on the content root, android.R.id.content, so it works with any layout.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 52 is the request code used by ensurePermission
        if (requestCode == 52 && grantResults.length > 0) {
                // Only the first entry is read because ensurePermission asks for one permission at a
                // time.
                onPermissionResult(grantResults[0] == PackageManager.PERMISSION_GRANTED, permissions[0]);
        }
    }
    public void init(){
        initViews();
    }
    public abstract void initViews();

}
