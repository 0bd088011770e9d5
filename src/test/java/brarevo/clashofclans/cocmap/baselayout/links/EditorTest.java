/*
 * Drives the attack mapper editor under Robolectric with native graphics. Each test opens
 * EditImageActivity_, picks a tool by tapping its row in toolsRecycler, and then acts on the
 * editor through synthetic touches, dialogs or activity results before checking the editor's
 * state. Every helper except tap, text and touch reads the field a, so open() or an explicit build
 * must run first. child() and text() search the editor's view tree, tap() scrolls a list until the
 * row has a holder before clicking it, and typeText() fills the text input dialog once it exists.
 */
package brarevo.clashofclans.cocmap.baselayout.links;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Stack;

import app.api.model.AttackMapper;
import app.editor.text.InputDialog;
import brarevo.clashofclans.cocmap.baselayout.links.ui.attack_mapper_page.EditImageActivity_;
import ja.burhanrashid52.photoeditor.DrawingView;
import ja.burhanrashid52.photoeditor.ImageFilterView;
import ja.burhanrashid52.photoeditor.PhotoFilter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTest;

/** The attack mapper, opened the way the home tab opens it (placeholder image). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest extends AppTest {
    /**
     * Adapter positions of tools in toolsRecycler. The three sticker groups sit at consecutive
     * positions starting at VILLAGE, so positions 4 and 5 are reached only as VILLAGE + 1 and
     * VILLAGE + 2.
     */
    private static final int BRUSH = 0, TEXT = 1, FILTER = 2, VILLAGE = 3, ERASER = 6, EMOJI = 7;
    /**
     * Built anew in each test. It stays null until open() or an explicit build sets it, so calling
     * a helper earlier throws a NullPointerException.
     */
    private EditImageActivity_ a;

    private void open() {
        // setup() takes the activity through create, start and resume so its views exist. The wait
        // then holds until stickers is filled, because the sticker tests tap groups or rename
        // units that come from that list.
        a = Robolectric.buildActivity(EditImageActivity_.class).setup().get();
        waitFor(() -> !a.stickers.isEmpty());
    }

    private static void tap(RecyclerView list, int position) {
        // A row that is off screen has no view holder, so the list is scrolled first and the
        // lookup below is retried until the holder is bound.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The idle lets any work that the click posted run before the caller asserts.
        idleFor(100);
    }

    private <T extends View> T child(Class<T> type) {
        // Looks only at direct children of photoEditorView, not deeper descendants, and returns
        // the first match. It returns null when there is none, so a caller that asserts on it
        // fails with a NullPointerException rather than an assertion message.
        for (int i = 0; i < a.photoEditorView.getChildCount(); i++) {
            if (type.isInstance(a.photoEditorView.getChildAt(i))) return type.cast(a.photoEditorView.getChildAt(i));
        }
        return null;
    }

    private static TextView text(View root, CharSequence value) {
        // Depth-first search that returns the first TextView, in child order, whose text equals
        // value exactly. value must not be null because equals is called on it.
        if (root instanceof TextView && value.equals(((TextView) root).getText().toString())) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), value);
            if (found != null) return found;
        }
        return null;
    }

    private static void touch(View view, int action, float x, float y, long downTime) {
        // The event time is now and metaState is 0. Callers pass one downTime for DOWN, MOVE and
        // UP so the three events form a single gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    private InputDialog typeText(String value, int color) {
        // The dialog is found by its tag. The wait needs both the fragment and its view, because
        // the tool tap adds the fragment and creates its view only after the test regains control.
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(InputDialog.TAG) instanceof InputDialog
                && a.getSupportFragmentManager().findFragmentByTag(InputDialog.TAG).getView() != null);
        InputDialog dialog = (InputDialog) a.getSupportFragmentManager().findFragmentByTag(InputDialog.TAG);
        InputDialog.getEditText(dialog).setText(value);
        // color is an adapter position in rvInputColors, not a color value. It is tapped before
        // Done so the chosen color is applied when the dialog closes.
        tap(dialog.getView().findViewById(R.id.rvInputColors), color);
        dialog.getView().findViewById(R.id.txtInputDone).performClick();
        idleFor(200);
        // The dialog is returned so the caller can read the chosen color code after the dialog has
        // closed.
        return dialog;
    }

    @Test
    public void brushStrokeEraserUndoRedo() {
        open();
        tap(a.toolsRecycler, BRUSH);
        // brushFragment has a view only after the BRUSH tap has shown the sheet.
        View sheet = a.brushFragment.getView();
        ((SeekBar) sheet.findViewById(R.id.sbSize)).setProgress(25);
        // A progress of 25 must give a brush size of exactly 25, so progress maps one to one onto
        // size.
        assertEquals(25f, a.photoEditor.getBrushSize(), 0f);
        // Position 4 of the color list is expected to be red_color_picker.
        tap(sheet.findViewById(R.id.rvColors), 4);
        assertEquals(ContextCompat.getColor(a, R.color.red_color_picker), a.photoEditor.getBrushColor());
        // The cache is empty before any stroke, so the later non-empty check proves that the
        // gesture drew something.
        assertTrue(a.photoEditor.isCacheEmpty());

        DrawingView drawing = child(DrawingView.class);
        // The first stack holds drawn strokes and the second holds undone strokes. The references
        // are kept so their sizes can be read after undo, redo and erase change them.
        Stack<?> drawn = drawing.getDrawingPath().first, undone = drawing.getDrawingPath().second;
        long t = SystemClock.uptimeMillis();
        // One gesture from (10,10) to (60,60) must add exactly one stroke.
        touch(drawing, MotionEvent.ACTION_DOWN, 10, 10, t);
        touch(drawing, MotionEvent.ACTION_MOVE, 60, 60, t);
        touch(drawing, MotionEvent.ACTION_UP, 60, 60, t);
        assertEquals(1, drawn.size());
        assertFalse(a.photoEditor.isCacheEmpty());
        // Undo moves the stroke from drawn to undone, and redo moves it back, so drawn is 1 again.
        a.undoButton.performClick();
        assertEquals(0, drawn.size());
        assertEquals(1, undone.size());
        a.redoButton.performClick();
        assertEquals(1, drawn.size());

        // The eraser tool is at position 6 and renames the toolbar to the eraser label.
        tap(a.toolsRecycler, ERASER);
        assertEquals(a.getString(R.string.label_eraser_mode), a.toolTitle.getText().toString());
        touch(drawing, MotionEvent.ACTION_DOWN, 20, 20, t);
        touch(drawing, MotionEvent.ACTION_MOVE, 70, 70, t);
        touch(drawing, MotionEvent.ACTION_UP, 70, 70, t);
        // An eraser stroke is pushed onto the same drawn stack rather than removing a stroke, so
        // the count grows from 1 to 2.
        assertEquals(2, drawn.size());
        // An eraser stroke differs from a brush stroke here only in that its paint has a transfer
        // mode set.
        assertNotNull(((ja.burhanrashid52.photoeditor.shape.ShapeAndPaint) drawn.peek()).getPaint().getXfermode());
    }

    @Test
    public void textIsAddedAndEditedOnItsView() {
        open();
        tap(a.toolsRecycler, TEXT);
        // Position 4 is red_color_picker, the same color that the assertion below expects.
        typeText("Attack here", 4);
        TextView added = text(a.photoEditorView, "Attack here");
        assertEquals(ContextCompat.getColor(a, R.color.red_color_picker), added.getCurrentTextColor());
        assertEquals(a.getString(R.string.label_text), a.toolTitle.getText().toString());

        View graphic = added;
        while (graphic.getParent() != a.photoEditorView) graphic = (View) graphic.getParent();
        long t = SystemClock.uptimeMillis();
        // The center is taken in the wrapper's own coordinates, which is what dispatchTouchEvent
        // on that view expects.
        float x = graphic.getWidth() / 2f, y = graphic.getHeight() / 2f;
        touch(graphic, MotionEvent.ACTION_DOWN, x, y, t);
        // DOWN, an idle of 1000 ms and then UP on the graphic must reopen the input dialog, which
        // typeText waits for and fills.
        idleFor(1000);
        touch(graphic, MotionEvent.ACTION_UP, x, y, t);
        // Color position 0 is blue_color_picker. The same TextView object must be edited rather
        // than replaced, which the check on added shows.
        InputDialog edit = typeText("Fall back", 0);
        assertEquals(ContextCompat.getColor(a, R.color.blue_color_picker), InputDialog.getColorCode(edit));
        assertEquals("Fall back", added.getText().toString());
        assertEquals(ContextCompat.getColor(a, R.color.blue_color_picker), added.getCurrentTextColor());
    }

    @Test
    public void filterIsAppliedAndBackClosesThePanelFirst() {
        open();
        tap(a.toolsRecycler, FILTER);
        assertEquals(a.getString(R.string.label_filter), a.toolTitle.getText().toString());
        // The pause gives the filter panel time to fill its list before a row is tapped.
        idleFor(500);
        // Filter rows follow the PhotoFilter ordinal order, so the row position of GRAY_SCALE is
        // its ordinal.
        tap(a.filterRecycler, PhotoFilter.GRAY_SCALE.ordinal());
        assertEquals(View.VISIBLE, child(ImageFilterView.class).getVisibility());
        // The first back only leaves filter mode and keeps the activity open. The second back
        // finishes the activity, and no save dialog is expected here.
        a.onBackPressed();
        assertFalse(a.inFilterMode);
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void eachStickerGroupShowsItsUnitsAndATappedOneIsAdded() {
        open();
        // Expected unit counts and toolbar titles for each group, indexed like VILLAGE + group.
        int[] units = {5, 3, 2};
        String[] titles = {"Home Village", "Builder Base", "Temporary"};
        for (int group = 0; group < 3; group++) {
            tap(a.toolsRecycler, VILLAGE + group);
            // The sticker fragment shows as a dialog, and its grid exists only once that dialog is
            // showing.
            waitFor(() -> a.stickerFragment.getDialog() != null && a.stickerFragment.getDialog().isShowing());
            RecyclerView grid = a.stickerFragment.getDialog().findViewById(R.id.rvEmoji);
            assertEquals(units[group], grid.getAdapter().getItemCount());
            // The child count is taken before the tap so the wait below can demand exactly one
            // added view.
            int views = a.photoEditorView.getChildCount();
            tap(grid, 0);
            // A collection while the image downloads must not lose it.
            System.gc();
            waitFor(() -> a.photoEditorView.getChildCount() == views + 1);
            assertEquals(titles[group], a.toolTitle.getText().toString());
        }
    }

    @Test
    public void stickersWhoseImageFailsAreDroppedAndTheOthersStay() {
        open();
        // The first two units share an image that the server lacks.
        a.stickers.get(0).nameId = "missing";
        a.stickers.get(1).nameId = "missing";
        tap(a.toolsRecycler, VILLAGE);
        // Five units minus the two whose image fails leaves 3.
        waitFor(() -> a.stickerFragment.currentStickers.size() == 3);
        // The further idle lets any later callbacks run, so the assertions below also catch a list
        // that shrinks or changes afterwards.
        idleFor(500);
        // The failed units are removed from the stored group as well, not only from the shown
        // list.
        assertEquals(a.stickerFragment.currentStickers, a.stickerFragment.stickerGroups.get(0));
        assertEquals(3, a.stickerFragment.currentStickers.size());
        for (AttackMapper s : a.stickerFragment.currentStickers) assertNotEquals("missing", s.nameId);
    }

    @Test
    public void emojiIsAddedAndBackAsksToSave() {
        open();
        tap(a.toolsRecycler, EMOJI);
        waitFor(() -> a.emojiFragment.getDialog() != null && a.emojiFragment.getDialog().isShowing());
        RecyclerView grid = a.emojiFragment.getDialog().findViewById(R.id.rvEmoji);
        // The grid has one cell per entry in photo_editor_emoji.
        assertEquals(a.getResources().getStringArray(R.array.photo_editor_emoji).length, grid.getAdapter().getItemCount());
        tap(grid, 0);
        // Tapping the first cell must add a text view whose text is the string built from that
        // code point.
        assertNotNull(text(a.photoEditorView, new String(Character.toChars(0x1F600))));
        assertEquals(a.getString(R.string.label_emoji), a.toolTitle.getText().toString());

        // After an emoji has been added, back opens a dialog with msg_save_image instead of
        // finishing. Its neutral button then finishes the activity.
        a.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.msg_save_image), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idleFor(100);
        assertTrue(a.isFinishing());
    }

    @Test
    public void sharedImageIsShownInPlaceOfThePlaceholder() {
        // An android.resource Uri pointing to a bundled drawable, sent as intent data with an
        // image MIME type.
        Uri shared = Uri.parse("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.drawable.town_hall9);
        a = Robolectric.buildActivity(EditImageActivity_.class, new Intent().setDataAndType(shared, "image/png")).setup().get();
        // Equal intrinsic widths show that the editor's source drawable came from the shared
        // image.
        assertEquals(ContextCompat.getDrawable(a, R.drawable.town_hall9).getIntrinsicWidth(),
                a.photoEditorView.getSource().getDrawable().getIntrinsicWidth());
    }

    @Test
    public void galleryPickReplacesTheImage() throws Exception {
        open();
        a.galleryButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // The gallery button starts a wrapper intent. The actual GET_CONTENT request for images is
        // nested in EXTRA_INTENT.
        Intent inner = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, inner.getAction());
        assertEquals("image/*", inner.getType());
        // A real 7 by 5 PNG file is written so the result Uri points at a decodable image.
        File picked = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The old drawable is kept so the replacement can be checked by identity.
        Drawable before = a.photoEditorView.getSource().getDrawable();
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idleFor(100);
        // Robolectric's MediaStore stand-in decodes any picked Uri to a fixed-size bitmap.
        assertNotSame(before, a.photoEditorView.getSource().getDrawable());
        assertNotNull(((BitmapDrawable) a.photoEditorView.getSource().getDrawable()).getBitmap());
    }

    @Test
    public void saveAsksForStorageThenWritesAPng() throws Exception {
        open();
        a.saveButton.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // The request code 52 is passed back unchanged below, and the result must carry the same
        // code.
        assertEquals(52, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // No snackbar appears before permission is granted, so nothing has been saved yet.
        assertNull(a.findViewById(com.google.android.material.R.id.snackbar_text));

        // The grant is made both in the shadow application and through the callback, so any later
        // permission check the activity makes also sees it.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.onRequestPermissionsResult(52, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> a.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        String said = ((TextView) a.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
        // The message gives the path relative to external storage, with a numeric file name part.
        assertTrue(said, said.matches("Image saved to Pictures/cocmap_down/attack_mapper_\\d+\\.png"));
        // Removing the message prefix leaves the relative path, which is resolved against the
        // external storage directory.
        File saved = new File(Environment.getExternalStorageDirectory(), said.substring("Image saved to ".length()));
        byte[] png = Files.readAllBytes(saved.toPath());
        // Bytes 1 and 2 of a PNG signature are 'P' and 'N'. Decoding the whole file then confirms
        // that it is a complete image.
        assertEquals('P', png[1]);
        assertEquals('N', png[2]);
        assertNotNull(BitmapFactory.decodeByteArray(png, 0, png.length));
    }
}
