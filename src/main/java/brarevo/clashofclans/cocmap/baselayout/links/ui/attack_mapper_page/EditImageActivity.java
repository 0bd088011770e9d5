package brarevo.clashofclans.cocmap.baselayout.links.ui.attack_mapper_page;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import b.z.b_2;

import com.squareup.picasso.Picasso;

import e.a.a.D;
import e.a.a.f_2;
import e.a.a.g_2;
import e.a.a.k;
import e.a.a.o;
import e.a.a.r;
import e.a.a.y;

import ja.burhanrashid52.photoeditor.BrushDrawingView;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import brarevo.clashofclans.cocmap.baselayout.links.R;
import app.api.model.AttackMapper;
import brarevo.clashofclans.cocmap.baselayout.links.base.BaseActivity;
import brarevo.clashofclans.cocmap.baselayout.links.ui.attack_mapper_page.filters.FilterAdapter;
import app.editor.text.listener.OnItemSelectedListener;
import app.editor.tools.ToolType;
import app.editor.tools.ToolsAdapter;

/**
 * Attack-map editor. The image comes from intent data, a url extra, a camera result or the
 * gallery. Stickers arrive through the presenter, and the a/b view callbacks below only log.
 */
public class EditImageActivity extends BaseActivity<StickerPresenter> implements g_2,
    StickerCallback,
        View.OnClickListener, PropertiesDialogFragment.PropertiesListener,
        EmojiDialogFragment.EmojiSelectListener, StickerDialogFragment.StickerSelectListener, ToolsAdapter.OnToolSelectedListener, OnItemSelectedListener {

    public static final String TAG = EditImageActivity.class.getSimpleName();

    public PhotoEditorView photoEditorView;
    public TextView toolTitle;
    public RecyclerView toolsRecycler;
    public RecyclerView filterRecycler;
    public ConstraintLayout rootLayout;
    public ImageView undoButton, redoButton, galleryButton, saveButton, closeButton;
    public o photoEditor;
    public ToolsAdapter toolsAdapter = new ToolsAdapter(this);
    public FilterAdapter filterAdapter = new FilterAdapter(this);
    public boolean inFilterMode;
    public PropertiesDialogFragment brushFragment;
    public EmojiDialogFragment shapeFragment;
    public StickerDialogFragment filterFragment;
    public ConstraintSet constraintSet = new ConstraintSet();

    public Uri imageUri;

    public ArrayList<AttackMapper> stickers = new ArrayList<>();

    @Override
    public void onFilterSelected(r photoFilter) {
        photoEditor.c.setFilterEffect(photoFilter);
    }

    public static void saveImageFrom(EditImageActivity editImageActivity) {
        editImageActivity.saveImage();
    }

    @Override
    public void deliverStickers(ArrayList<AttackMapper> res) {
        // Replaces the list instead of appending, so a repeated delivery does not duplicate
        // stickers. The TH, BH and TEMPORARY tools do nothing while this list is empty.
        stickers.clear();
        stickers.addAll(res);
    }

    @Override
    public void createPresenter() {
        // This must stay in createPresenter, because BaseActivity calls it before any content view
        // exists, and requestWindowFeature is rejected after setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        presenter = new StickerPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored. 52 is the camera result, with a bitmap in the "data"
        // extra; 53 is the gallery pick from imgGallery, which returns a content Uri.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 52:
                    photoEditor.a();
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    photoEditorView.getSource().setImageBitmap(photo);
                    break;
                case 53:
                    // image picked from the gallery chooser
                    try {
                        photoEditor.a();
                        Uri pickedUri = data.getData();

                        // If the read fails, the previous image stays and the error is only
                        // logged.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), pickedUri);

                        photoEditorView.getSource().setImageBitmap(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }
    @Override
    public void onBitmapSelected(Bitmap filterBitmap) {
        photoEditor.a(filterBitmap);
        toolTitle.setText(filterFragment.getGroupName());
    }

    @Override
    public void a(View rootView, String text, int colorCode) {
        InputDialog.newInstance(this, text, colorCode)
                .setListener(new TextAddListener(this, rootView));
    }

    /**
     * Runs once the views are bound. Loading is shown before the sticker fetch is queued.
     */
    @Override
    public void initViews() {
        StickerPresenter stickerPresenter = this.presenter;
        stickerPresenter.view.showLoading();
        b_2.a().a().a(new FetchStickersTask(stickerPresenter));
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        ImageView source = photoEditorView.getSource();
        Intent intent = getIntent();
        if (intent != null) {
            String type = intent.getType();
                if (type != null && type.startsWith("image/")) {
                    Uri path = intent.getData();
                    if (path != null) {
                        source.setImageURI(path);
                    }
                }
        }

        Typeface.createFromAsset(getAssets(), "beyond_wonderland.ttf");
        brushFragment = new PropertiesDialogFragment();
        shapeFragment = new EmojiDialogFragment();
        filterFragment = new StickerDialogFragment();
        // Listeners are attached before any of these fragments can be shown.
        filterFragment.setListener(this);
        shapeFragment.setListener(this);
        brushFragment.setListener(this);
        final LinearLayoutManager llmTools = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        toolsRecycler.setLayoutManager(llmTools);
        toolsRecycler.setAdapter(toolsAdapter);

        final LinearLayoutManager llmFilters = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        filterRecycler.setLayoutManager(llmFilters);
        filterRecycler.setAdapter(filterAdapter);

        o.a_2 builder = new o.a_2(this, photoEditorView);
        builder.h = true;
        photoEditor = new o(builder, null);
        // Registers this activity in i; undo and redo read i to report view counts through the a/b
        // callbacks.
        photoEditor.i = this;
        // Both branches replace the image set from intent data above. Without a url extra, the
        // help_obstacles placeholder is shown.
        if (getIntent() != null && getIntent().getStringExtra("url_image") != null) {
            String url = getIntent().getStringExtra("url_image");
            Picasso.get().load(url).into(new EditImageBitmapTarget(this));
        } else {
            photoEditorView.getSource().setImageResource(R.drawable.help_obstacles);
        }
    }

    /**
     * Maps 1 to "units_bh" and 2 to "units_temporary"; any other value means "units_th". The match
     * is a substring test, so a catId like "units_th,units_bh" is listed under both.
     */
    public void filterByUnits(int units) {
        String cat;
        switch (units) {
            case 1:
                cat = "units_bh";
                break;
            case 2:
                cat = "units_temporary";
                break;
            default:
                cat = "units_th";
        }
        ArrayList<AttackMapper> ret = new ArrayList<>();
        for (AttackMapper s : stickers) {
            if (s.catId.contains(cat)) {
                ret.add(s);
            }
        }
        filterFragment.updateStickers(units, ret);
    }

    @Override
    public void onOpacityChanged(int opacity) {
        // Examples: 50 gives (int)127.5 = 127, and 100 gives 255.
        BrushDrawingView brushDrawingView = photoEditor.f;
        if (brushDrawingView != null) {
            // opacity arrives as a percentage, the view expects 0..255
            brushDrawingView.setOpacity((int) (opacity / 100.0 * 255.0));
        }
        this.toolTitle.setText(R.string.label_brush);
    }

    @Override
    public void onSizeChanged(int brushSize) {
        BrushDrawingView brushDrawingView = photoEditor.f;
        if (brushDrawingView != null) {
            brushDrawingView.setBrushSize((float) brushSize);
        }
        this.toolTitle.setText(R.string.label_brush);
    }

    @Override
    public void onColorChanged(int colorCode) {
        BrushDrawingView brushDrawingView = photoEditor.f;
        if (brushDrawingView != null) {
            brushDrawingView.setBrushColor(colorCode);
        }
        this.toolTitle.setText(R.string.label_brush);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the filter panel and stays on the screen.
        if (inFilterMode) {
            toggleFilterPanel(false);
            this.toolTitle.setText(R.string.app_name);
            return;
        }
        // Leaves directly only when both lists used by undo/redo are empty. Otherwise it asks
        // Save/Cancel/Discard, and Save does not finish the activity.
        boolean saved = photoEditor.g.size() == 0 && photoEditor.h.size() == 0;
        if (saved) {
            super.onBackPressed();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.msg_save_image));
            builder.setPositiveButton("Save", (dialogInterface, i) -> {
                saveImage();
            });
            builder.setNegativeButton("Cancel", (dialogInterface, i) -> {
                dialogInterface.dismiss();
            });
            builder.setNeutralButton("Discard", (dialogInterface, i) -> {
                finish();
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgUndo:
                if (photoEditor.g.size() > 0) {
                    List<View> addedViews = photoEditor.g;
                    View lastView = addedViews.get(addedViews.size() - 1);
                    if (lastView instanceof BrushDrawingView) {
                        // brush strokes are undone inside the drawing view itself
                        BrushDrawingView brushDrawingView = photoEditor.f;
                        if (brushDrawingView != null) {
                            brushDrawingView.e();
                        }
                        // This break leaves the switch, so the brush view stays in g and only the
                        // drawing view steps back.
                        break;
                    }
                    // The view moves from g to h so redo can restore it. The listener receives the
                    // count left in g.
                    addedViews.remove(addedViews.size() - 1);
                    photoEditor.c.removeView(lastView);
                    photoEditor.h.add(lastView);
                    if (photoEditor.i != null) {
                        Object tag = lastView.getTag();
                        if (tag != null && tag instanceof D) {
                            photoEditor.i.a((D) tag, photoEditor.g.size());
                        }
                    }
                }
                break;
            case R.id.imgRedo:
                if (photoEditor.h.size() > 0) {
                    List<View> redoViews = photoEditor.h;
                    View lastView = redoViews.get(redoViews.size() - 1);
                    if (lastView instanceof BrushDrawingView) {
                        // brush strokes are redone inside the drawing view itself
                        BrushDrawingView brushDrawingView = photoEditor.f;
                        if (brushDrawingView != null) {
                            brushDrawingView.c();
                        }
                        break;
                    }
                    // This reverses undo: the view goes back onto the canvas and into g, and the
                    // new size of g is reported.
                    redoViews.remove(redoViews.size() - 1);
                    photoEditor.c.addView(lastView);
                    photoEditor.g.add(lastView);
                    Object tag = lastView.getTag();
                    g_2 listener = photoEditor.i;
                    if (listener != null && tag != null && tag instanceof D) {
                        listener.b((D) tag, photoEditor.g.size());
                    }
                }
                break;
            case R.id.imgSave:
                saveImage();
                break;
            case R.id.imgClose:
                onBackPressed();
                break;
            case R.id.imgGallery:
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Request code 53 must match the gallery case in onActivityResult.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 53);
                break;
        }
    }

    @Override
    public void onPermissionResult(boolean permissionGranted, String permission) {
        // Granting the permission retries the save. Denial does nothing.
        if (permissionGranted) {
            saveImage();
        }
    }

    @SuppressLint("MissingPermission")
    public final void saveImage() {
        // When the permission is missing, this requests it and returns; saving resumes from
        // onPermissionResult.
        if (ensurePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showLoading();
            // The name carries the current millis, e.g. "attack_mapper_<millis>.png", so saves
            // made in different milliseconds never collide.
            String fileRelName = "Pictures/cocmap_down/attack_mapper_" + System.currentTimeMillis() + ".png";
            File file = new File(Environment.getExternalStorageDirectory(), fileRelName);
            try {
                if (!file.exists()) {
                    File parent = new File(file.getParent());
                    parent.mkdirs();
                    // The empty file is created before the editor writes into it, so the parent
                    // folders must exist first.
                    file.createNewFile();
                }

                y.a_2 saveSettingsBuilder = new y.a_2();
                saveSettingsBuilder.b = true;
                saveSettingsBuilder.a = true;
                y saveSettings = new y(saveSettingsBuilder, null);

                // Saving finishes asynchronously. ImageSaveListener gets the relative name, and
                // the loading dialog is hidden here only on IOException.
                photoEditor.a(file.getAbsolutePath(), saveSettings, new ImageSaveListener(this, fileRelName));

            } catch (IOException e) {
                e.printStackTrace();
                hideLoading();
                showSnackbar(e.getMessage());
            }
        }
    }

    @Override
    public void onToolSelected(ToolType toolType) {
        switch (toolType) {
            case BRUSH: {
                BrushDrawingView brushDrawingView = photoEditor.f;
                if (brushDrawingView != null) {
                    brushDrawingView.setBrushDrawingMode(true);
                }
                toolTitle.setText(R.string.label_brush);
                brushFragment.show(getSupportFragmentManager(), brushFragment.getTag());
                break;
            }
            case TEXT:
                InputDialog textDialogFragment = InputDialog.newInstance(this);
                textDialogFragment.setListener(new AddTextListener(this));
                break;
            case TH:
                // Sticker tools are inert until deliverStickers has supplied at least one sticker.
                if (stickers.isEmpty()) {
                    return;
                }
                filterByUnits(0);
                filterFragment.show(getSupportFragmentManager(), filterFragment.getTag());
                break;
            case BH:
                if (stickers.isEmpty()) {
                    return;
                }

                filterByUnits(1);
                filterFragment.show(getSupportFragmentManager(), filterFragment.getTag());
                break;
            case TEMPORARY:
                if (stickers.isEmpty()) {
                    return;
                }
                filterByUnits(2);
                filterFragment.show(getSupportFragmentManager(), filterFragment.getTag());
                break;
            case ERASER: {
                BrushDrawingView brushDrawingView = photoEditor.f;
                if (brushDrawingView != null) {
                    brushDrawingView.a();
                }
                this.toolTitle.setText(R.string.label_eraser_mode);
                break;
            }
            case EMOJI:
                shapeFragment.show(getSupportFragmentManager(), shapeFragment.getTag());
                break;
            case FILTER:
                this.toolTitle.setText(R.string.label_filter);
                toggleFilterPanel(true);
                break;
        }
    }

    @Override
    public void a(D viewType) {
        Log.d(TAG, "onStartViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void a(D viewType, int numberOfAddedViews) {
        Log.d(TAG, "onRemoveViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    @Override
    public void b(D viewType) {
        Log.d(TAG, "onStopViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void b(D viewType, int numberOfAddedViews) {
        Log.d(TAG, "onAddViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    /**
     * Hiding pins START to the parent's END, which places the panel just past the right edge.
     * Showing pins both sides to the parent. The constraints are cloned from the live layout on
     * each call.
     */
    public void toggleFilterPanel(boolean filter) {
        inFilterMode = filter;
        constraintSet.clone(rootLayout);
        if (filter) {
            constraintSet.clear(filterRecycler.getId(), ConstraintSet.START);
            constraintSet.connect(filterRecycler.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(filterRecycler.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        } else {
            constraintSet.connect(filterRecycler.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.clear(filterRecycler.getId(), ConstraintSet.END);
        }
        Transition changeBounds = new ChangeBounds();
        // Runs 350 ms with a slight overshoot before settling.
        changeBounds.setDuration(350);
        changeBounds.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
        TransitionManager.beginDelayedTransition(rootLayout, changeBounds);
        constraintSet.applyTo(rootLayout);
    }

    @Override
    public void onEmojiSelected(String emoji) {
        // Brush drawing is switched off before the emoji view is added.
        photoEditor.f.setBrushDrawingMode(false);
        final View view = photoEditor.a(D.EMOJI);
        TextView txtEmoji = view.findViewById(R.id.tvPhotoEditorText);
        FrameLayout frmBorder = view.findViewById(R.id.frmBorder);
        ImageView imgPhotoEditorClose = view.findViewById(R.id.imgPhotoEditorClose);
        // The single-argument setTextSize uses sp, so this is 56sp.
        txtEmoji.setTextSize(56);
        txtEmoji.setText(emoji);
        final f_2 multiTouchListener = photoEditor.b();
        multiTouchListener.o = new k(photoEditor, frmBorder, imgPhotoEditorClose);
        view.setOnTouchListener(multiTouchListener);
        photoEditor.a(view, D.EMOJI);
        this.toolTitle.setText(R.string.label_emoji);
    }

}
