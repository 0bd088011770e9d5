/*
 * Ties HomeNavFragment to the fragment_home_page layout. onCreateView keeps the parent's view when
 * it returns one and otherwise inflates the layout. onViewCreated then notifies, and onViewChanged
 * finds the bottom navigation and calls refresh(). Both references are cleared when the view is
 * destroyed.
 */
package brarevo.clashofclans.cocmap.baselayout.links.ui.home_page.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.home.navigation.HomeNavFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import brarevo.clashofclans.cocmap.baselayout.links.R;

public final class HomePageFragment_ extends HomeNavFragment implements HasViews, OnViewChangedListener {
    public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    public View rootView;

    public HomePageFragment_() {
    }

    /**
     * Like the activity, the current notifier is swapped to this one only for the length of
     * super.onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier prev = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(prev);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // bottomNav is a field inherited from HomeNavFragment.
        this.bottomNav = (BottomNavigationView) hasViews.internalFindViewById(R.id.bottom_navigation);
        this.refresh();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, while rootView is unset.
        return this.rootView == null?null:this.rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if(this.rootView == null) {
            // attachToRoot is false, so the fragment manager adds the view to the container
            // itself.
            this.rootView = inflater.inflate(R.layout.fragment_home_page, container, false);
        }

        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both fields keeps a destroyed view from being held until the next onCreateView.
        this.rootView = null;
        this.bottomNav = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This runs after onCreateView has returned, so rootView is set when onViewChanged looks
        // up views.
        this.viewChangedNotifier.notifyViewChanged(this);
    }
}
