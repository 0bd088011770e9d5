/*
 * Spinner callback that writes each picked builder position into the given SplashActivity through
 * its static setter, keeping no state of its own.
 */
package app.cocmap.base.layout.links.ui.splash;

import android.view.View;
import android.widget.AdapterView;

import brarevo.clashofclans.cocmap.baselayout.links.ui.splash_page.SplashActivity;

/**
 * Copies the builder spinner position into the splash screen, so Start saves the current choice.
 */
public class BuilderSelectionListener implements AdapterView.OnItemSelectedListener {

    public final SplashActivity activity;

    public BuilderSelectionListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The raw adapter position is stored unchanged; the row view and id are ignored.
        SplashActivity.setBuilderIndex(activity, position);
    }

    /**
     * Clearing the selection leaves the last stored index in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
