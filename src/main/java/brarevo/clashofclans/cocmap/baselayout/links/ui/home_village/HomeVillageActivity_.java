/*
 * Binds HomeVillageActivity's view fields from activity_home_village and offers an intent builder
 * for launching it. onCreate routes listener registration into componentHolder; then
 * setContentView notifies that holder, which runs onViewChanged. onViewChanged looks up each view
 * field by id and calls init() afterwards. Every setContentView overload notifies again, so the
 * fields are rebound whenever the content is replaced.
 */
package brarevo.clashofclans.cocmap.baselayout.links.ui.home_village;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import brarevo.clashofclans.cocmap.baselayout.links.R;

public final class HomeVillageActivity_ extends HomeVillageActivity
    implements HasViews, OnViewChangedListener {

	/**
	 * Collects the listeners registered during onCreate and is notified after each content change.
	 */
	public final OnViewChangedNotifier componentHolder = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Registrations made while the superclass is created go into componentHolder; the previous
		// notifier is restored once super.onCreate returns.
		OnViewChangedNotifier previousListenerRegistry = OnViewChangedNotifier.replaceNotifier(componentHolder);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// It has to be requested before any content view is set.
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousListenerRegistry);
		// Setting the layout here triggers onViewChanged, so the view fields are null until this
		// line has run.
		setContentView(R.layout.activity_home_village);
	}

	@Override public void setContentView(int layoutResID) {
		getDelegate().setContentView(layoutResID);
		componentHolder.notifyViewChanged(this);
	}

	@Override public void setContentView(View view) {
		getDelegate().setContentView(view);
		componentHolder.notifyViewChanged(this);
	}

	@Override public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
		getDelegate().setContentView(view, layoutParams);
		componentHolder.notifyViewChanged(this);
	}

	@Override
	public <T extends View> T internalFindViewById(int resId) {
		// Lets the notifier look up views through this activity.
		return findViewById(resId);
	}

	public static HomeVillageActivity_.IntentBuilder intent(Context context) {
		return new HomeVillageActivity_.IntentBuilder(context);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		viewPager = hasViews.internalFindViewById(R.id.view_pager);
		tabLayout = hasViews.internalFindViewById(R.id.tabs);
		toolbar = hasViews.internalFindViewById(R.id.toolbar);
		optionsText = hasViews.internalFindViewById(R.id.txt_options);
		townHallLayout = hasViews.internalFindViewById(R.id.linear_town_hall);
		mostRecentLayout = hasViews.internalFindViewById(R.id.linear_most_recent);
		adView = hasViews.internalFindViewById(R.id.adView);
		// Runs only after every field above is assigned, so code reached from init can use them.
		init();
	}

	/**
	 * Launches the activity from whichever caller was set, so the result goes back to the right
	 * place.
	 */
	public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {
		public androidx.fragment.app.Fragment supportFragment;

		public Fragment fragment;

		public IntentBuilder(Context context) {
			super(context, HomeVillageActivity_.class);
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// Order of preference: support fragment, then platform fragment, then an Activity
			// context; any other context cannot receive a result, so it gets a plain start and the
			// request code is not used.
			if (supportFragment != null) {
				supportFragment.startActivityForResult(intent, requestCode);
			} else if (fragment != null) {
				fragment.startActivityForResult(intent, requestCode, lastOptions);
			} else if (context instanceof Activity) {
				ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
			} else {
				context.startActivity(intent, lastOptions);
			}
			return new PostActivityStarter(context);
		}
	}
}
