/*
 * Wires fragment_home to HomeBaseFragment: once the view is created, onViewChanged looks up the
 * seven buttons by id and calls refresh. onCreate routes listener registration to this fragment's
 * own notifier, and onCreateView stores the root view that the lookups search. onDestroyView
 * clears the references, so a later view cycle binds fresh ones.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import brarevo.clashofclans.cocmap.baselayout.links.R;

/**
 * Binds the home buttons by id into the base class fields, then runs refresh, which leads to
 * loadData setting the click listeners.
 */
public final class HomeFragment extends HomeBaseFragment implements HasViews, OnViewChangedListener {

    public View rootView_;
    public final OnViewChangedNotifier viewInjector_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration during super.onCreate goes to viewInjector_ only because it is the active
        // notifier at that moment. The previous notifier is restored right afterwards, so other
        // classes are unaffected.
        OnViewChangedNotifier previousListenerRegistry_ = OnViewChangedNotifier.replaceNotifier(viewInjector_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousListenerRegistry_);
    }

    @Override
    public void onViewChanged(HasViews hasViews_) {

        villageButton = ((LinearLayout) hasViews_.internalFindViewById(R.id.linear_home_village));
        builderButton = ((LinearLayout) hasViews_.internalFindViewById(R.id.linear_builder));
        trollButton = ((LinearLayout) hasViews_.internalFindViewById(R.id.linear_troll));
        shareButton = ((LinearLayout) hasViews_.internalFindViewById(R.id.linear_share));
        rateButton = ((LinearLayout) hasViews_.internalFindViewById(R.id.linear_rate));
        privacyButton = ((LinearLayout) hasViews_.internalFindViewById(R.id.linear_privacy));
        attackMapperButton = ((LinearLayout) hasViews_.internalFindViewById(R.id.linear_attack_mapper));

        // Runs only after every button has been assigned, because the handlers set afterwards
        // would fail on a null field.
        refresh();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null whenever rootView_ is unset, so lookups made outside the view's lifetime return
        // null views.
        return (rootView_ == null)? null :rootView_.findViewById(id);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            // Inflated without attaching, because the fragment's container receives the returned
            // root separately.
            rootView_ = inflater.inflate(R.layout.fragment_home, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these fields mirrors the bindings made in onViewChanged, so no destroyed view
        // is kept in memory.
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
        // Triggers onViewChanged, which needs rootView_ already set by onCreateView.
        viewInjector_.notifyViewChanged(this);
    }
}
