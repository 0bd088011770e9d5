/*
 * Subclass of EditImageActivity that binds its view fields and starts the editor once a layout is
 * set. onCreate installs this activity's notifier while the superclass is created, then sets
 * activity_edit_image; each setContentView overload notifies listeners, which calls onViewChanged.
 * onViewChanged looks up every view field by id and only then calls init, so initViews never runs
 * with unbound fields. IntentBuilder builds the intent that opens this activity and starts it from
 * a support fragment, a platform fragment, an activity or a plain context, in that order of
 * preference.
 */
package brarevo.clashofclans.cocmap.baselayout.links.ui.attack_mapper_page;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import brarevo.clashofclans.cocmap.baselayout.links.R;

public final class EditImageActivity_ extends EditImageActivity
    implements HasViews, OnViewChangedListener {

  public final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceStateBundle) {
    // swap in this activity's notifier while the superclass is created
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Requested before super.onCreate and before any content is set, as window features require.
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceStateBundle);
    // Restored right after, so only registrations made during this onCreate go to this activity's
    // notifier.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Set after super.onCreate, so the presenter and progress dialog already exist when
    // onViewChanged triggers init, which calls presenter.view.showLoading.
    this.setContentView(R.layout.activity_edit_image);
  }

  @Override
  public void setContentView(int layoutResID) {
    getDelegate().setContentView(layoutResID);
    // Every content change reaches onViewChanged, which rebinds the fields and calls init again.
    onViewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    getDelegate().setContentView(view);
    onViewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
    getDelegate().setContentView(view, layoutParams);
    onViewChangedNotifier.notifyViewChanged(this);
  }

  public static IntentBuilder intentBuilder(Context context) {
    return new IntentBuilder(context);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    photoEditorView = (PhotoEditorView) hasViews.internalFindViewById(R.id.photoEditorView);
    toolTitle = (TextView) hasViews.internalFindViewById(R.id.txtCurrentTool);
    toolsRecycler = (RecyclerView) hasViews.internalFindViewById(R.id.rvConstraintTools);
    filterRecycler = (RecyclerView) hasViews.internalFindViewById(R.id.rvFilterView);
    rootLayout = (ConstraintLayout) hasViews.internalFindViewById(R.id.rootView);
    undoButton = (ImageView) hasViews.internalFindViewById(R.id.imgUndo);
    redoButton = (ImageView) hasViews.internalFindViewById(R.id.imgRedo);
    galleryButton = (ImageView) hasViews.internalFindViewById(R.id.imgGallery);
    saveButton = (ImageView) hasViews.internalFindViewById(R.id.imgSave);
    closeButton = (ImageView) hasViews.internalFindViewById(R.id.imgClose);
    // init runs initViews, which starts a unit fetch and builds a new editor, so each
    // setContentView repeats that work.
    init();
  }

  @Override
  public <T extends View> T internalFindViewById(int viewId) {
    // Lookups go through the activity's own findViewById.
    return findViewById(viewId);
  }

  public static class IntentBuilder extends ActivityIntentBuilder<EditImageActivity_.IntentBuilder> {

    public Fragment fragment;

    public androidx.fragment.app.Fragment supportFragment;

    public IntentBuilder(Context context) {
      super(context, EditImageActivity_.class);
    }

    /**
     * Prefers the support fragment, then the platform fragment, then an Activity context; a
     * non-Activity context can only start the activity without a result, so requestCode is dropped
     * there.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (supportFragment != null) {
        supportFragment.startActivityForResult(intent, requestCode);
      } else if (fragment != null) {
        fragment.startActivityForResult(intent, requestCode, lastOptions);
      } else if (this.context instanceof Activity) {
        ActivityCompat.startActivityForResult((Activity) this.context, intent, requestCode, lastOptions);
      } else {
        this.context.startActivity(intent, lastOptions);
      }
      return new PostActivityStarter(this.context);
    }
  }
}
