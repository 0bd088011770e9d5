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

import h.a.a.b.b_2;
import h.a.a.b.c_2;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import brarevo.clashofclans.cocmap.baselayout.links.R;

/**
 * Binds the views after setContentView, then calls init. Because of this, initViews always sees
 * non-null view fields.
 */
public final class EditImageActivity_ extends EditImageActivity
    implements h.a.a.b.a_2, b_2 {

  public final c_2 onViewChangedNotifier = new c_2();

  @Override
  public void onCreate(Bundle savedInstanceStateBundle) {
    // swap in this activity's notifier while the superclass is created
    c_2 previousNotifier = c_2.a;
    c_2.a = onViewChangedNotifier;
    c_2.a((b_2) this);
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceStateBundle);
    c_2.a = previousNotifier;
    // Set after super.onCreate, so the window features requested in createPresenter come first;
    // binding then triggers init.
    this.setContentView(R.layout.activity_edit_image);
  }

  @Override
  public void setContentView(int layoutResID) {
    getDelegate().setContentView(layoutResID);
    // Every setContentView overload notifies, so a second call rebinds the fields and runs
    // initViews again.
    onViewChangedNotifier.a((h.a.a.b.a_2) this);
  }

  @Override
  public void setContentView(View view) {
    getDelegate().setContentView(view);
    onViewChangedNotifier.a((h.a.a.b.a_2) this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
    getDelegate().setContentView(view, layoutParams);
    onViewChangedNotifier.a((h.a.a.b.a_2) this);
  }

  public static IntentBuilder intentBuilder(Context context) {
    return new IntentBuilder(context);
  }

  @Override
  public void a(h.a.a.b.a_2 hasViews) {
    photoEditorView = (PhotoEditorView) hasViews.g(R.id.photoEditorView);
    toolTitle = (TextView) hasViews.g(R.id.txtCurrentTool);
    toolsRecycler = (RecyclerView) hasViews.g(R.id.rvConstraintTools);
    filterRecycler = (RecyclerView) hasViews.g(R.id.rvFilterView);
    rootLayout = (ConstraintLayout) hasViews.g(R.id.rootView);
    undoButton = (ImageView) hasViews.g(R.id.imgUndo);
    redoButton = (ImageView) hasViews.g(R.id.imgRedo);
    galleryButton = (ImageView) hasViews.g(R.id.imgGallery);
    saveButton = (ImageView) hasViews.g(R.id.imgSave);
    closeButton = (ImageView) hasViews.g(R.id.imgClose);
    init();
  }

  @Override
  public <T extends View> T g(int viewId) {
    return findViewById(viewId);
  }

  public static class IntentBuilder extends ActivityIntentBuilder<EditImageActivity_.IntentBuilder> {

    public Fragment fragment;

    public androidx.fragment.app.Fragment supportFragment;

    public IntentBuilder(Context context) {
      super(context, EditImageActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Start order is support fragment, then framework fragment, then activity. A plain context
      // starts without a result, so requestCode is ignored there.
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
