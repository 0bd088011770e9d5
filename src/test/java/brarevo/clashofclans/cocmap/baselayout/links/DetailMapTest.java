/*
 * Robolectric checks of the map detail screen against the live maps API. openDetail reaches the
 * screen the way a user does, from the first village row. Before the detail screen is built, it
 * records in sent the server's copy of that map, so those counts are the baseline that each check
 * adds one to. server() fetches the list again to read the counts after an action. Started and
 * result intents are read through Robolectric shadows.
 */
package brarevo.clashofclans.cocmap.baselayout.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.model.MapEntry;
import brarevo.clashofclans.cocmap.baselayout.links.ui.attack_mapper_page.EditImageActivity_;
import brarevo.clashofclans.cocmap.baselayout.links.ui.comment_page.CommentActivity_;
import brarevo.clashofclans.cocmap.baselayout.links.ui.home_village.HomeVillageActivity_;
import brarevo.clashofclans.cocmap.baselayout.links.ui.map_detail_page.DetailMapActivity_;
import brarevo.clashofclans.cocmap.baselayout.links.ui.zoom_image_page.ZoomImageActivity_;
import coc.maps.base.app.shared.util.AppPreferences;
import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTest;
import utils.share.AppShareHelper;

/** The map detail screen, opened from the Town Hall 9 village list, and the screens it opens. */
public class DetailMapTest extends AppTest {
    /**
     * The server's copy of the opened map as it stood before the detail screen counted its view.
     */
    private MapEntry sent;

    private DetailMapActivity_ openDetail() {
        // Stores the town hall choice before the village screen is built.
        AppPreferences.getInstance().put("index_town_hall", 5);
        Activity village = Robolectric.buildActivity(HomeVillageActivity_.class).setup().get();
        RecyclerView list = village.findViewById(R.id.recycler_village);
        // The list fills from the network, so the click waits for the first row.
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // The row opens the detail screen for a result; that intent is reused below to build the
        // screen directly.
        Intent intent = shadowOf(village).getNextStartedActivityForResult().intent;
        // Fetched before the detail screen exists, so none of the screen's own counts are included
        // yet.
        sent = server((MapEntry) intent.getSerializableExtra("extra_map"));
        return Robolectric.buildActivity(DetailMapActivity_.class, intent).setup().get();
    }

    /** The entry as the server holds it now. */
    private static MapEntry server(MapEntry entry) {
        try {
            // Looks the map up by id in the getTownHallDesigns(9, "war", "recent") list; a map
            // missing from that list, or an I/O error, fails the check.
            for (MapEntry e : AppShareHelper.getMapApi().getTownHallDesigns(9, "war", "recent").execute().body()) {
                if (e.getId().equals(entry.getId())) {
                    return e;
                }
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("not on the server: " + entry.getId());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void countsAndCopyBase() {
        DetailMapActivity_ detail = openDetail();
        assertEquals(sent.getName(), detail.getSupportActionBar().getTitle());
        // The like and download counts show as received; the view count is checked after its
        // increment.
        assertEquals(String.valueOf(sent.getLikeCount()), text(detail, R.id.txt_detail_like));
        assertEquals(String.valueOf(sent.getDownCount()), text(detail, R.id.txt_detail_download));
        // Opening the screen counts one view, which shows once the server accepts it, and the
        // server then holds the same plus one.
        waitFor(() -> text(detail, R.id.txt_detail_view).equals(String.valueOf(sent.getViewCount() + 1)));
        assertEquals(sent.getViewCount() + 1, server(sent).getViewCount());

        // Copy base counts one download and opens the map's copy link with ACTION_VIEW.
        detail.findViewById(R.id.btn_copy_base).performClick();
        waitFor(() -> text(detail, R.id.txt_detail_download).equals(String.valueOf(sent.getDownCount() + 1)));
        assertEquals(sent.getDownCount() + 1, server(sent).getDownCount());
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(sent.getCopyLink(), view.getDataString());
    }

    @Test
    public void opensWithoutAMap() {
        // Without extra_map, the action bar falls back to the activity's title.
        DetailMapActivity_ detail = Robolectric.buildActivity(DetailMapActivity_.class).setup().get();
        assertEquals(detail.getTitle(), detail.getSupportActionBar().getTitle());
    }

    @Test
    public void favoriteAndLike() {
        DetailMapActivity_ detail = openDetail();
        Realm realm = Realm.getDefaultInstance();
        // The first tap stores the entry as a favourite; the query finds it through the isFavorite
        // field.
        detail.findViewById(R.id.ic_favorite).performClick();
        assertTrue(realm.where(MapEntry.class).equalTo("isFavorite", true).findFirst().getId().equals(sent.getId()));
        detail.findViewById(R.id.ic_favorite).performClick();
        // The second tap clears the favourite flag, and because like is still unset the stored
        // entry is deleted.
        assertNull(realm.where(MapEntry.class).equalTo("id", sent.getId()).findFirst());
        // The third tap leaves the map favourited for the checks below.
        detail.findViewById(R.id.ic_favorite).performClick();

        // The like waits on the server reply; then the count rises by one on screen and on the
        // server, and the stored like flag is set.
        detail.findViewById(R.id.ic_rate).performClick();
        waitFor(() -> text(detail, R.id.txt_detail_like).equals(String.valueOf(sent.getLikeCount() + 1)));
        assertEquals(sent.getLikeCount() + 1, server(sent).getLikeCount());
        assertTrue(realm.where(MapEntry.class).equalTo("id", sent.getId()).findFirst().isLike());

        // Back returns RESULT_OK with the entry carrying both flags set on this screen.
        detail.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        MapEntry back = (MapEntry) shadowOf(detail).getResultIntent().getSerializableExtra("extra_map");
        assertTrue(back.isFavorite() && back.isLike());
    }

    @Test
    public void shareZoomHelpEdit() {
        DetailMapActivity_ detail = openDetail();
        detail.findViewById(R.id.ic_share).performClick();
        // The share click starts a chooser, and the ACTION_SEND it wraps is in EXTRA_INTENT.
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(sent.getCopyLink()));

        detail.findViewById(R.id.img_detail).performClick();
        Intent zoom = shadowOf(detail).getNextStartedActivity();
        assertEquals(ZoomImageActivity_.class.getName(), zoom.getComponent().getClassName());
        // The zoom screen receives the thumbnail URL, while the attack mapper below gets the full
        // image URL.
        assertEquals(sent.getImgTn(), zoom.getStringExtra("extra_url_image"));
        // Building the zoom screen from the intent checks that its zoom view gets created.
        assertNotNull(Robolectric.buildActivity(ZoomImageActivity_.class, zoom).setup().get().zoomageView);

        detail.findViewById(R.id.img_help).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        // The close icon dismisses the help dialog.
        help.findViewById(R.id.img_close_help).performClick();
        assertFalse(help.isShowing());

        detail.findViewById(R.id.btn_attack_mapper).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(EditImageActivity_.class.getName(), edit.getComponent().getClassName());
        assertEquals(sent.getImg(), edit.getStringExtra("url_image"));
    }

    @Test
    public void comments() {
        DetailMapActivity_ detail = openDetail();
        detail.findViewById(R.id.txt_comment).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommentActivity_.class.getName(), open.getComponent().getClassName());
        Activity comment = Robolectric.buildActivity(CommentActivity_.class, open).setup().get();

        comment.findViewById(R.id.btn_send_comment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.edt_name);
        EditText text = dialog.findViewById(R.id.edt_comment);
        // Each row holds a name, a comment and the name of the string resource the error line must
        // show; every invalid pair keeps the dialog open.
        String[][] cases = {{"", "", "invalid_name_comment"}, {"", "Nice", "invalid_name"}, {"Ann", "", "invalid_comment"}};
        for (String[] c : cases) {
            name.setText(c[0]);
            text.setText(c[1]);
            dialog.findViewById(R.id.linear_send).performClick();
            // Resolves the resource by name, because the case table holds names rather than ids.
            int id = comment.getResources().getIdentifier(c[2], "string", comment.getPackageName());
            assertEquals(comment.getString(id), text(dialog.findViewById(R.id.text_invalid)));
            assertTrue(dialog.isShowing());
        }
        // The name field still holds "Ann" from the last case, so only the comment is filled in
        // again.
        text.setText("Nice");
        dialog.findViewById(R.id.linear_send).performClick();
        assertFalse(dialog.isShowing());
        // Runs pending work briefly before the thank-you text is searched for.
        idleFor(100);
        assertTrue(hasText(comment.getWindow().getDecorView(), comment.getString(R.string.thank_for_comment)));

        comment.findViewById(R.id.btn_send_comment).performClick();
        // Reopening the dialog fills in the last name used.
        assertEquals("Ann", text(ShadowDialog.getLatestDialog().findViewById(R.id.edt_name)));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Depth-first search for a TextView whose text equals s exactly; for views that are not
     * groups, the loop condition stops at once.
     */
    private static boolean hasText(View v, String s) {
        if (v instanceof TextView && s.equals(text(v))) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (hasText(((ViewGroup) v).getChildAt(i), s)) {
                return true;
            }
        }
        return false;
    }
}
