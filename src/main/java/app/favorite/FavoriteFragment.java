package app.favorite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import app.events.HasViews;
import app.events.Listener;
import app.events.ListenerRegistry;

import brarevo.clashofclans.cocmap.baselayout.links.R;

/**
 * Binds views by id into the base class fields, then runs afterViews.
 */
public final class FavoriteFragment extends FavoriteBaseFragment implements HasViews, Listener {

    public View rootView_;
    public final ListenerRegistry viewInjector_ = new ListenerRegistry();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Point the global registry at this fragment's own injector while super.onCreate runs, so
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
        recyclerView = ((RecyclerView) hasViews_.internalFindViewById(R.id.recycler_village));
        adView = ((AdView) hasViews_.internalFindViewById(R.id.adView));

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
            rootView_ = inflater.inflate(R.layout.fragment_favorite, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drop view references so the fragment does not hold the destroyed view hierarchy.
        rootView_ = null;
        recyclerView = null;
        adView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Triggers bindViews, which needs rootView_ set by onCreateView.
        viewInjector_.dispatch((HasViews) this);
    }
}
