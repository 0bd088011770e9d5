/*
 * Binds the recycler view and ad view of fragment_favorite into FavoriteBaseFragment's fields once
 * the view exists, then calls refresh. onCreate registers this fragment with its own notifier, and
 * onCreateView keeps the root view. onViewCreated then fires the notifier, so onViewChanged can
 * look views up through internalFindViewById.
 */
package app.favorite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import brarevo.clashofclans.cocmap.baselayout.links.R;

/**
 * Binds views by id into the base class fields, then runs refresh.
 */
public final class FavoriteFragment extends FavoriteBaseFragment implements HasViews, OnViewChangedListener {

    public View rootView_;
    public final OnViewChangedNotifier viewInjector_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the active one only for the length of super.onCreate, so
        // the listener registration lands on viewInjector_; the previous notifier is then
        // restored.
        OnViewChangedNotifier previousListenerRegistry_ = OnViewChangedNotifier.replaceNotifier(viewInjector_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousListenerRegistry_);
    }

    @Override
    public void onViewChanged(HasViews hasViews_) {
        recyclerView = ((RecyclerView) hasViews_.internalFindViewById(R.id.recycler_village));
        adView = ((AdView) hasViews_.internalFindViewById(R.id.adView));

        refresh();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, when no root view is held.
        return (rootView_ == null)? null :rootView_.findViewById(id);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass takes priority; fragment_favorite is inflated only
        // when that view is null.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_favorite, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references lets the destroyed view hierarchy be collected while the
        // fragment instance stays alive.
        rootView_ = null;
        recyclerView = null;
        adView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Triggers onViewChanged, which needs rootView_ set by onCreateView.
        viewInjector_.notifyViewChanged(this);
    }
}
