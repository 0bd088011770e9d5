/*
 * Binds SplashActivity's two spinners and start button from the activity_splash layout and then
 * calls init(). It does this by routing every setContentView overload through a per-instance
 * notifier that calls onViewChanged. onCreate makes that notifier current only while
 * super.onCreate runs and restores the previous one afterwards.
 */
package brarevo.clashofclans.cocmap.baselayout.links.ui.splash_page;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Spinner;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import brarevo.clashofclans.cocmap.baselayout.links.R;

public final class SplashActivity_ extends SplashActivity
    implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier component = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousComponent = OnViewChangedNotifier.replaceNotifier(component);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Must come before any content is set on the window.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Restoring here leaves the shared current notifier unchanged. The setContentView call
        // below still binds, because it fires component directly.
        OnViewChangedNotifier.replaceNotifier(previousComponent);
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void setContentView(int layoutResID) {
        getDelegate().setContentView(layoutResID);
        // Firing here means each content change rebinds the three fields and runs init() again.
        component.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
        component.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().setContentView(view, params);
        component.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        townHallSpinner = (Spinner) hasViews.internalFindViewById(R.id.spinner_town_hall);
        builderSpinner = (Spinner) hasViews.internalFindViewById(R.id.spinner_builder);
        startButton = (Button) hasViews.internalFindViewById(R.id.btn_start);
        // Runs last, so init() sees all three views assigned.
        init();
    }
}
