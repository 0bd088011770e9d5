/*
 * Binds the activity's views. onCreate installs this instance's notifier while the parent's
 * onCreate runs, then puts the previous notifier back. It then sets the layout. Each
 * setContentView variant notifies this class, and onViewChanged looks up the toolbar and zoom view
 * by id and calls init.
 */
package brarevo.clashofclans.cocmap.baselayout.links.ui.zoom_image_page;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.jsibbold.zoomage.ZoomageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import brarevo.clashofclans.cocmap.baselayout.links.R;

public final class ZoomImageActivity_ extends ZoomImageActivity
        implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // Listeners registered during super.onCreate attach to this instance's notifier; the old
        // one is kept so it can be restored afterwards.
        OnViewChangedNotifier oldNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        // Window features must be requested before any content is set, so this comes ahead of
        // super.onCreate and setContentView.
        supportRequestWindowFeature(android.view.Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldNotifier);
        // Goes through the override below, so the fields are bound as soon as the layout is
        // inflated.
        setContentView(R.layout.activity_zoom_image);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each variant hands the view to the AppCompat delegate first, so the lookups in
        // onViewChanged can find the new views.
        getDelegate().setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        getDelegate().setContentView(view, layoutParams);
        notifier.notifyViewChanged(this);
    }

    @Override
    @SuppressWarnings("hiding")
    public void onViewChanged(HasViews hasViews) {
        // The ids must exist in the current layout; if one is missing, findViewById returns null
        // and the field stays null.
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        zoomageView = (ZoomageView) hasViews.internalFindViewById(R.id.myZoomageView);
        // Called only after both fields are assigned, so init sees the bound views.
        init();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The type is not checked here, so a wrong view type only fails at the assignment in
        // onViewChanged.
        return findViewById(id);
    }
}
