package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.events.HasViews;
import app.events.Listener;
import app.events.ListenerRegistry;

import brarevo.clashofclans.cocmap.baselayout.links.R;

/**
 * Binds the home buttons by id into the base class fields, then runs afterViews, which leads to
 * loadData setting the click listeners.
 */
public final class HomeFragment extends HomeBaseFragment implements HasViews, Listener {

    public View rootView_;
    public final ListenerRegistry viewInjector_ = new ListenerRegistry();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Point the global registry at this fragment's injector while super.onCreate runs, so
        // register targets it.
        ListenerRegistry previousListenerRegistry_ = ListenerRegistry.instance;
        ListenerRegistry.instance = viewInjector_;
        ListenerRegistry.register((Listener)this);
        super.onCreate(savedInstanceState);
        // Restore the previous registry so other fragments keep theirs.
        ListenerRegistry.instance = previousListenerRegistry_;
    }

    @Override
    public void bindViews(HasViews hasViews_) {

        villageButton = ((LinearLayout) hasViews_.internalFindViewById(R.id.linear_home_village));
        builderButton = ((LinearLayout) hasViews_.internalFindViewById(R.id.linear_builder));
        trollButton = ((LinearLayout) hasViews_.internalFindViewById(R.id.linear_troll));
        shareButton = ((LinearLayout) hasViews_.internalFindViewById(R.id.linear_share));
        rateButton = ((LinearLayout) hasViews_.internalFindViewById(R.id.linear_rate));
        privacyButton = ((LinearLayout) hasViews_.internalFindViewById(R.id.linear_privacy));
        FrameLayout largeBannerAdView = ((FrameLayout) hasViews_.internalFindViewById(R.id.largeBannerAdView));
        attackMapperButton = ((LinearLayout) hasViews_.internalFindViewById(R.id.linear_attack_mapper));

        afterViews();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before the root view exists or after onDestroyView clears it.
        return (rootView_ == null)? null :((T) rootView_.findViewById(id));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout only when the base class supplies no view.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_home, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drop view references so the old view hierarchy is not held after destruction.
        rootView_ = null;
        villageButton = null;
        builderButton = null;
        trollButton = null;
        shareButton = null;
        rateButton = null;
        privacyButton = null;
        attackMapperButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Triggers bindViews, which needs rootView_ already set by onCreateView.
        viewInjector_.dispatch((HasViews) this);
    }
}
