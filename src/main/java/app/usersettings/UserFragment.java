/*
 * Connects fragment_user to UserBaseFragment: once the view exists, onViewChanged binds the town
 * hall spinner, the builder spinner and the save button by id, then calls refresh. onCreate
 * registers this fragment on its own notifier, and onCreateView keeps the root view that the
 * lookups use. onDestroyView drops all the view references.
 */
package app.usersettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import brarevo.clashofclans.cocmap.baselayout.links.R;

/**
 * Binds the two spinners and the save button by id, then runs refresh.
 */
public final class UserFragment extends UserBaseFragment implements HasViews, OnViewChangedListener {

    public View rootView_;
    public final OnViewChangedNotifier viewInjector_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener attach to viewInjector_, and restoring the
        // previous notifier afterwards keeps the change local to this onCreate.
        OnViewChangedNotifier previousListenerRegistry_ = OnViewChangedNotifier.replaceNotifier(viewInjector_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousListenerRegistry_);
    }

    @Override
    public void onViewChanged(HasViews hasViews_) {
        townHallSpinner = ((Spinner) hasViews_.internalFindViewById(R.id.spinner_town_hall));
        builderSpinner = ((Spinner) hasViews_.internalFindViewById(R.id.spinner_builder));
        saveButton = ((Button) hasViews_.internalFindViewById(R.id.btn_set_changes));
        refresh();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null outside the window between onCreateView and onDestroyView.
        return (rootView_ == null)? null :rootView_.findViewById(id);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Prefers any view the superclass built; fragment_user is inflated only as a fallback.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_user, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The spinners and the button are cleared so that the next onViewChanged binds the new
        // view's widgets.
        rootView_ = null;
        townHallSpinner = null;
        builderSpinner = null;
        saveButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Triggers onViewChanged, which needs rootView_ set by onCreateView.
        viewInjector_.notifyViewChanged(this);
    }
}
