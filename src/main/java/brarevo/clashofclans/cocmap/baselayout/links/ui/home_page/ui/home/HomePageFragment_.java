package brarevo.clashofclans.cocmap.baselayout.links.ui.home_page.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.home.navigation.HomeNavFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import h.a.a.b.a_2;
import h.a.a.b.b_2;
import h.a.a.b.c_2;

import brarevo.clashofclans.cocmap.baselayout.links.R;

public final class HomePageFragment_ extends HomeNavFragment implements a_2, b_2 {
    public final c_2 viewChangedNotifier = new c_2();
    public View rootView;

    public HomePageFragment_() {
    }

    /**
     * Like the activity, c_2.a is swapped to this notifier only for the length of super.onCreate.
     */
    @Override
    public void onCreate(Bundle saveInstanceState) {
        c_2 registry = this.viewChangedNotifier;
        c_2 prev = c_2.a;
        c_2.a = registry;
        c_2.a((b_2) this);
        super.onCreate(saveInstanceState);
        c_2.a = prev;
    }

    @Override
    public void a(a_2 hasViews) {
        this.bottomNav = (BottomNavigationView) hasViews.g(R.id.bottom_navigation);
        FrameLayout mainContainer = (FrameLayout) hasViews.g(R.id.main_container);
        this.refresh();
    }

    @Override
    public <T extends View> T g(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups then give null
        // views.
        return this.rootView == null?null:this.rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass's view is used if it gives one. Only otherwise is fragment_home_page
        // inflated.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if(this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_home_page, container, false);
        }

        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references after destruction keeps a destroyed view tree from being
        // held.
        this.rootView = null;
        this.bottomNav = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Lookups run here, after rootView has been set by onCreateView.
        this.viewChangedNotifier.a((a_2) this);
    }
}
