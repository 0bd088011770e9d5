package app.usersettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import app.events.HasViews;
import app.events.Listener;
import app.events.ListenerRegistry;

import brarevo.clashofclans.cocmap.baselayout.links.R;

/**
 * Binds the two spinners and the save button by id, then runs afterViews.
 */
public final class UserFragment extends UserBaseFragment implements HasViews, Listener {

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
        townHallSpinner = ((Spinner) hasViews_.internalFindViewById(R.id.spinner_town_hall));
        builderSpinner = ((Spinner) hasViews_.internalFindViewById(R.id.spinner_builder));
        saveButton = ((Button) hasViews_.internalFindViewById(R.id.btn_set_changes));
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
            rootView_ = inflater.inflate(R.layout.fragment_user, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drop view references so the old view hierarchy is not held.
        rootView_ = null;
        townHallSpinner = null;
        builderSpinner = null;
        saveButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Triggers bindViews, which needs rootView_ set by onCreateView.
        viewInjector_.dispatch((HasViews) this);
    }
}
