package brarevo.clashofclans.cocmap.baselayout.links.ui.zoom_image_page;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.jsibbold.zoomage.ZoomageView;

import app.events.HasViews;
import app.events.Listener;
import app.events.ListenerRegistry;

import brarevo.clashofclans.cocmap.baselayout.links.R;

public final class ZoomImageActivity_ extends ZoomImageActivity
        implements HasViews, Listener {

    public final ListenerRegistry notifier = new ListenerRegistry();

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // This activity's registry is installed only for the duration of onCreate, and the
        // previous one is restored afterwards. That way, registration and super.onCreate go to
        // this instance without replacing the registry other code sees.
        ListenerRegistry oldNotifier = ListenerRegistry.instance;
        ListenerRegistry.instance = this.notifier;
        ListenerRegistry.register(this);

        n(1);

        super.onCreate(savedInstanceState);
        ListenerRegistry.instance = oldNotifier;
        setContentView(R.layout.activity_zoom_image);
    }

    @Override
    public void setContentView(int layoutResID) {
        k().b(layoutResID);
        // Every setContentView overload dispatches, so the views get bound whichever layout path
        // is used.
        notifier.dispatch((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        k().a(view);
        notifier.dispatch((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        k().b(view, layoutParams);
        notifier.dispatch((HasViews) this);
    }

    @Override
    @SuppressWarnings("hiding")
    public void injectViews(HasViews hasViews) {
        // Both fields stay null until a content view has been set.
        toolbar = (Toolbar) hasViews.findView(R.id.toolbar);
        zoomageView = (ZoomageView) hasViews.findView(R.id.myZoomageView);
        init();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T findView(int id) {
        // The cast is unchecked, so a wrong view type only fails at the assignment in injectViews.
        return (T) findViewById(id);
    }
}
