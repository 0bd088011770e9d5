/*
 * Edits an attack-map image with brush, text, emoji, eraser, filters and unit stickers, and saves
 * it as a PNG under external storage. initViews starts the unit fetch and builds the shared
 * photoEditor; the list lands in stickers, and each sticker tool narrows it with filterByUnits
 * before showing the sticker dialog. Tool and dialog callbacks forward settings to photoEditor and
 * update toolTitle. Saving is gated on write permission: saveImage asks through ensurePermission,
 * and a later grant comes back through onPermissionResult to retry it. The filter panel slides in
 * and out by rewriting layout constraints, and inFilterMode makes back close it first.
 */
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
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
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

import utils.share.AppShareHelper;

import com.squareup.picasso.Picasso;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoFilter;
import ja.burhanrashid52.photoeditor.SaveSettings;
import ja.burhanrashid52.photoeditor.ViewType;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import brarevo.clashofclans.cocmap.baselayout.links.R;
import app.api.model.AttackMapper;
import brarevo.clashofclans.cocmap.baselayout.links.base.BaseActivity;
import brarevo.clashofclans.cocmap.baselayout.links.ui.attack_mapper_page.filters.FilterAdapter;
import app.editor.text.AddTextListener;
import app.editor.text.EditImageBitmapTarget;
import app.editor.text.EmojiDialogFragment;
import app.editor.text.ImageSaveListener;
import app.editor.text.InputDialog;
import app.editor.text.PropertiesDialogFragment;
import app.editor.text.StickerCallback;
import app.editor.text.StickerDialogFragment;
import app.editor.text.StickerFetchCallback;
import app.editor.text.StickerPresenter;
import app.editor.text.TextEditListener;
import app.editor.text.listener.OnItemSelectedListener;
import app.editor.tools.ToolType;
import app.editor.tools.ToolsAdapter;

/**
 * Attack-map editor. The image comes from intent data, a url extra, a camera result or the
 * gallery. Stickers arrive through the presenter, and the editor callbacks below only log.
 */
public class EditImageActivity extends BaseActivity<StickerPresenter> implements OnPhotoEditorListener,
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
    public PhotoEditor photoEditor;
    /**
     * This activity is passed to both adapters; it implements ToolsAdapter.OnToolSelectedListener
     * and OnItemSelectedListener, the interfaces that deliver tool and filter picks.
     */
    public ToolsAdapter toolsAdapter = new ToolsAdapter(this);
    public FilterAdapter filterAdapter = new FilterAdapter(this);
    /**
     * True while the filter panel is slid in; only toggleFilterPanel sets it and onBackPressed
     * reads it.
     */
    public boolean inFilterMode;
    public PropertiesDialogFragment brushFragment;
    public EmojiDialogFragment emojiFragment;
    public StickerDialogFragment stickerFragment;
    /**
     * Reused on every toggle; toggleFilterPanel re-clones it from rootLayout each time, so it
     * always starts from the current layout.
     */
    public ConstraintSet constraintSet = new ConstraintSet();

    public Uri imageUri;

    /**
     * Full unit list from the last fetch; it stays empty until the fetch completes, and while
     * empty the sticker tools return without doing anything.
     */
    public ArrayList<AttackMapper> stickers = new ArrayList<>();
    // Picasso holds a target only weakly, so the url_image target is kept here until it loads.
    public EditImageBitmapTarget imageTarget;

    @Override
    public void onItemSelected(PhotoFilter photoFilter) {
        // The chosen filter is applied to the whole source image.
        photoEditor.setFilterEffect(photoFilter);
    }

    /**
     * Static entry point for code holding the activity; it runs the same permission-gated save.
     */
    public static void saveImageFrom(EditImageActivity editImageActivity) {
        editImageActivity.saveImage();
    }

    @Override
    public void deliverStickers(ArrayList<AttackMapper> res) {
        // Replaces the list instead of appending, so a repeated delivery does not duplicate
        // stickers.
        stickers.clear();
        stickers.addAll(res);
    }

    @Override
    public void createPresenter() {
        // Runs inside BaseActivity.onCreate, before any content view is set, which window features
        // and fullscreen flags require.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // BaseActivity sets presenter.view to this activity right after this returns.
        presenter = new StickerPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or capture leaves the current image and edits untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Case 52 reads a Bitmap from the "data" extra, the form a camera capture returns
                // its thumbnail in, and clears earlier edits before replacing the image.
                case 52:
                    photoEditor.clearAllViews();
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    photoEditorView.getSource().setImageBitmap(photo);
                    break;
                case 53:
                    // image picked from the gallery chooser
                    try {
                        // 53 is the code onClick uses when it opens the gallery chooser.
                        Uri pickedUri = data.getData();

                        // If the read fails, the previous image and its edits stay, and the user
                        // is asked to try again.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), pickedUri);
                        photoEditor.clearAllViews();

                        photoEditorView.getSource().setImageBitmap(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                        showSnackbar(getString(R.string.try_again));
                    }
                    break;
            }
        }
    }
    @Override
    public void onStickerBitmap(Bitmap stickerBitmap) {
        // The sticker is added as a movable image over the source, and the title shows the group
        // picked in the sticker dialog.
        photoEditor.addImage(stickerBitmap);
        toolTitle.setText(stickerFragment.getGroupName());
    }

    @Override
    public void onEditTextChangeListener(View rootView, String text, int colorCode) {
        // Opens the text dialog filled with the tapped text and its color; TextEditListener gets
        // rootView, the view being edited.
        InputDialog.newInstance(this, text, colorCode)
                .setListener(new TextEditListener(this, rootView));
    }

    @Override
    public void initViews() {
        // The unit list is fetched asynchronously and reaches this activity through the presenter,
        // so the sticker tools stay inactive until it arrives.
        presenter.view.showLoading();
        AppShareHelper.getMapApi().getUnits().enqueue(new StickerFetchCallback(presenter));
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        ImageView source = photoEditorView.getSource();
        Intent intent = getIntent();
        if (intent != null) {
            String type = intent.getType();
                // Only image MIME types are taken from intent data; anything else falls through to
                // the url or placeholder branch below.
                if (type != null && type.startsWith("image/")) {
                    Uri path = intent.getData();
                    if (path != null) {
                        source.setImageURI(path);
                    }
                }
        }

        Typeface.createFromAsset(getAssets(), "beyond_wonderland.ttf");
        brushFragment = new PropertiesDialogFragment();
        emojiFragment = new EmojiDialogFragment();
        stickerFragment = new StickerDialogFragment();
        // Each dialog reports back through the listener interfaces this activity implements.
        stickerFragment.setListener(this);
        emojiFragment.setListener(this);
        brushFragment.setListener(this);
        final LinearLayoutManager llmTools = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        toolsRecycler.setLayoutManager(llmTools);
        toolsRecycler.setAdapter(toolsAdapter);

        final LinearLayoutManager llmFilters = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        filterRecycler.setLayoutManager(llmFilters);
        filterRecycler.setAdapter(filterAdapter);

        PhotoEditor.Builder builder = new PhotoEditor.Builder(this, photoEditorView);
        // Lets added text be resized with a pinch gesture.
        builder.setPinchTextScalable(true);
        photoEditor = builder.build();
        // Registers this activity as the editor's listener; undo and redo report view counts
        // through its add/remove callbacks.
        photoEditor.setOnPhotoEditorListener(this);
        // A url extra replaces the image set from intent data above. With neither, the
        // help_obstacles placeholder is shown.
        if (getIntent() != null && getIntent().getStringExtra("url_image") != null) {
            String url = getIntent().getStringExtra("url_image");
            imageTarget = new EditImageBitmapTarget(this);
            Picasso.get().load(url).into(imageTarget);
        } else if (source.getDrawable() == null) {
            photoEditorView.getSource().setImageResource(R.drawable.help_obstacles);
        }
    }

    /**
     * Picks a category tag from the tool index: 1 gives "units_bh", 2 gives "units_temporary", any
     * other value "units_th"; onToolSelected passes 0 for VILLAGE, 1 for BASE and 2 for TMP. A
     * sticker matches when its catId contains the tag as a substring, so a catId of
     * "units_bh;units_th" appears under both 0 and 1. The index and the matched list then go to
     * the sticker dialog.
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
        stickerFragment.updateStickers(units, ret);
    }

    @Override
    public void onOpacityChanged(int opacity) {
        // opacity arrives as a percentage, as the editor expects; it scales it to 0..255 itself
        // (50 gives 127, and 100 gives 255).
        photoEditor.setOpacity(opacity);
        // All three brush callbacks reset the title to the brush label, whichever setting changed.
        this.toolTitle.setText(R.string.label_brush);
    }

    @Override
    public void onSizeChanged(int brushSize) {
        photoEditor.setBrushSize(brushSize);
        this.toolTitle.setText(R.string.label_brush);
    }

    @Override
    public void onColorChanged(int colorCode) {
        photoEditor.setBrushColor(colorCode);
        this.toolTitle.setText(R.string.label_brush);
    }

    @Override
    public void onBackPressed() {
        // In filter mode back only hides the panel and restores the app-name title; nothing else
        // is checked.
        if (inFilterMode) {
            toggleFilterPanel(false);
            this.toolTitle.setText(R.string.app_name);
            return;
        }
        // Leaves directly only when there is nothing to undo or redo. Otherwise it asks
        // Save/Cancel/Discard, and Save does not finish the activity.
        boolean unchanged = photoEditor.isCacheEmpty();
        if (unchanged) {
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
        // Matches the five button ids wired in initViews; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.imgUndo:
                photoEditor.undo();
                break;
            case R.id.imgRedo:
                photoEditor.redo();
                break;
            case R.id.imgSave:
                saveImage();
                break;
            case R.id.imgClose:
                // Close reuses the back logic, so filter mode closes the panel first and unsaved
                // changes raise the same Save/Cancel/Discard dialog.
                onBackPressed();
                break;
            case R.id.imgGallery:
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // 53 routes the picked image to the gallery case in onActivityResult.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 53);
                break;
        }
    }

    @Override
    public void onPermissionResult(boolean permissionGranted, String permission) {
        if (permissionGranted) {
            saveImage();
        }
    }

    /**
     * Returns without saving when write permission is missing; ensurePermission has then started
     * the request, and onPermissionResult calls back here once it is granted.
     */
    @SuppressLint("MissingPermission")
    public final void saveImage() {
        if (ensurePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showLoading();
            // Path relative to the external storage root, stamped with System.currentTimeMillis so
            // each save gets a new name; the same relative path is handed to ImageSaveListener.
            String fileRelName = "Pictures/cocmap_down/attack_mapper_" + System.currentTimeMillis() + ".png";
            File file = new File(Environment.getExternalStorageDirectory(), fileRelName);
            try {
                // Parent folders are created first because createNewFile throws IOException when
                // the directory is absent.
                if (!file.exists()) {
                    File parent = new File(file.getParent());
                    parent.mkdirs();
                    file.createNewFile();
                }

                SaveSettings.Builder saveSettingsBuilder = new SaveSettings.Builder();
                // Clear-views and transparency are enabled for the export; the outcome of
                // saveAsFile is reported through ImageSaveListener.
                saveSettingsBuilder.setClearViewsEnabled(true);
                saveSettingsBuilder.setTransparencyEnabled(true);
                SaveSettings saveSettings = saveSettingsBuilder.build();

                photoEditor.saveAsFile(file.getAbsolutePath(), saveSettings, new ImageSaveListener(this, fileRelName));

            } catch (IOException e) {
                // Reached only when creating the file fails, so no save is running and the loading
                // dialog is hidden here.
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
                // In this class only onEmojiSelected switches drawing mode off again.
                photoEditor.setBrushDrawingMode(true);
                toolTitle.setText(R.string.label_brush);
                brushFragment.show(getSupportFragmentManager(), brushFragment.getTag());
                break;
            }
            case TEXT:
                InputDialog textDialogFragment = InputDialog.newInstance(this);
                textDialogFragment.setListener(new AddTextListener(this));
                break;
            case VILLAGE:
                // Sticker tools do nothing until the fetched list has arrived.
                if (stickers.isEmpty()) {
                    return;
                }
                filterByUnits(0);
                stickerFragment.show(getSupportFragmentManager(), stickerFragment.getTag());
                break;
            case BASE:
                if (stickers.isEmpty()) {
                    return;
                }

                filterByUnits(1);
                stickerFragment.show(getSupportFragmentManager(), stickerFragment.getTag());
                break;
            case TMP:
                if (stickers.isEmpty()) {
                    return;
                }
                filterByUnits(2);
                stickerFragment.show(getSupportFragmentManager(), stickerFragment.getTag());
                break;
            case ERASER: {
                // Eraser strokes remove brush drawing; the title switches to the eraser label.
                photoEditor.brushEraser();
                this.toolTitle.setText(R.string.label_eraser_mode);
                break;
            }
            case EMOJI:
                emojiFragment.show(getSupportFragmentManager(), emojiFragment.getTag());
                break;
            case FILTER:
                this.toolTitle.setText(R.string.label_filter);
                // The title changes before the panel slides in; onBackPressed restores the app
                // name when it closes.
                toggleFilterPanel(true);
                break;
        }
    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {
        Log.d(TAG, "onStartViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
        Log.d(TAG, "onRemoveViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    @Override
    public void onStopViewChangeListener(ViewType viewType) {
        Log.d(TAG, "onStopViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
        Log.d(TAG, "onAddViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    @Override
    public void onTouchSourceImage(MotionEvent event) {
        Log.d(TAG, "onTouchSourceImage() called with: event = [" + event + "]");
    }

    /**
     * Shows the filter list by pinning its start and end to the parent's edges, and hides it by
     * anchoring its start to the parent's end with no end constraint, which parks it just past the
     * right edge. Cloning rootLayout first keeps every other constraint as it is.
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
        changeBounds.setDuration(350);
        changeBounds.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
        // Must come before applyTo so the bound change is captured and animated over 350 ms with a
        // slight overshoot.
        TransitionManager.beginDelayedTransition(rootLayout, changeBounds);
        constraintSet.applyTo(rootLayout);
    }

    @Override
    public void onEmojiSelected(String emoji) {
        // Brush mode is turned off so following touches are not taken as strokes.
        photoEditor.setBrushDrawingMode(false);
        photoEditor.addEmoji(emoji);
        this.toolTitle.setText(R.string.label_emoji);
    }

}
