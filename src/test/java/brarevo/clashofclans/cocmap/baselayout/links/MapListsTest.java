/*
 * Tests the village, builder and troll list screens. Each test stores halls first, builds the
 * screen, and waits for rows by searching the window's views for text. It then changes the hall or
 * the sort order through the dialog the screen opens and ends with roundTrip, which opens a row's
 * detail for a result and feeds back an edited entry. The static helpers act on the dialog that
 * was shown last, so each click that opens a dialog must be followed by its chooser call. One test
 * calls the map API directly to check that results come back sorted by the key sent.
 */
package brarevo.clashofclans.cocmap.baselayout.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.ToIntFunction;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import app.api.model.MapEntry;
import brarevo.clashofclans.cocmap.baselayout.links.ui.builder_page.BuilderActivity_;
import brarevo.clashofclans.cocmap.baselayout.links.ui.home_village.HomeVillageActivity_;
import brarevo.clashofclans.cocmap.baselayout.links.ui.map_detail_page.DetailMapActivity_;
import brarevo.clashofclans.cocmap.baselayout.links.ui.troll_page.TrollActivity_;
import coc.maps.base.app.shared.util.AppPreferences;
import testsupport.AppTest;
import utils.share.AppShareHelper;

/** The village, builder and troll lists, filled from the server stand-in. */
public class MapListsTest extends AppTest {

    @Before
    public void storeHalls() {
        AppPreferences.getInstance().put("index_town_hall", 5); // Town Hall 9
        AppPreferences.getInstance().put("index_builder", 2); // Builder Hall 6
    }

    @Test
    public void villageTabsChoosersAndDetail() {
        HomeVillageActivity_ a = Robolectric.buildActivity(HomeVillageActivity_.class).setup().get();
        assertEquals("Town Hall 9", a.getSupportActionBar().getTitle());
        // The village screen has four tabs, and rows from at least the war and farming tabs must
        // be in the view tree.
        waitFor(() -> shows(a, "TH9 War Base #1") && shows(a, "TH9 Farming Base #1"));
        assertEquals(4, a.tabLayout.getTabCount());
        assertEquals("War", a.tabLayout.getTabAt(0).getText().toString());
        // A row's new-label image must have finished loading a drawable.
        waitFor(() -> thumbnailShown(a));

        a.townHallLayout.performClick();
        // Row 7 of the town hall chooser is Town Hall 11, so the title changes and the list
        // reloads.
        chooseRow(R.id.recycler_town_hall, 7);
        assertEquals("Town Hall 11", a.getSupportActionBar().getTitle());
        waitFor(() -> shows(a, "TH11 War Base #1"));

        a.mostRecentLayout.performClick();
        // Sort option 1 is "Most viewed". Once the first tab holds 4 items, their view counts must
        // not increase.
        chooseSort(1);
        assertEquals("Most viewed", a.optionsText.getText().toString());
        waitFor(() -> a.pagerAdapter.tabItems.get(0).size() == 4);
        assertSorted(a.pagerAdapter.tabItems.get(0), MapEntry::getViewCount);

        MapEntry first = a.pagerAdapter.tabItems.get(0).get(0);
        roundTrip(a, first.getName());
        // The returned entry replaces the first item in place: the id is the same and the like
        // count becomes 777.
        assertEquals(777, a.pagerAdapter.tabItems.get(0).get(0).getLikeCount());
        assertEquals(first.getId(), a.pagerAdapter.tabItems.get(0).get(0).getId());
    }

    @Test
    public void builderHallSortAndDetail() {
        BuilderActivity_ a = Robolectric.buildActivity(BuilderActivity_.class).setup().get();
        assertEquals("Builder Hall 6", a.getSupportActionBar().getTitle());
        // Builder Hall 6 has 4 maps, and after choosing row 4 (Builder Hall 8) there are 3.
        waitFor(() -> a.maps.size() == 4 && shows(a, "BH6 Base #1"));

        a.builderLayout.performClick();
        chooseRow(R.id.recycler_builder, 4);
        assertEquals("Builder Hall 8", a.getSupportActionBar().getTitle());
        waitFor(() -> a.maps.size() == 3 && shows(a, "BH8 Base #1"));

        a.sortLayout.performClick();
        // Sort option 3 is "Most liked". The wait checks that the first two items are ordered and
        // that the label is shown.
        chooseSort(3);
        waitFor(() -> a.maps.get(0).getLikeCount() >= a.maps.get(1).getLikeCount() && shows(a, "Most liked"));
        assertSorted(a.maps, MapEntry::getLikeCount);

        roundTrip(a, "BH8 Base #1");
        // editIndex holds the row that roundTrip opened, and that row is replaced by the returned
        // entry.
        assertEquals(777, a.maps.get(a.editIndex).getLikeCount());
        assertEquals("bh8-1", a.maps.get(a.editIndex).getId());
    }

    @Test
    public void trollSortAndDetail() {
        TrollActivity_ a = Robolectric.buildActivity(TrollActivity_.class).setup().get();
        waitFor(() -> a.maps.size() == 4 && shows(a, "Funny Base #1"));

        a.sortLayout.performClick();
        // Sort option 2 is "Most downloaded". The list counts as re-sorted once funny-1 is no
        // longer first.
        chooseSort(2);
        assertEquals("Most downloaded", a.sortTextView.getText().toString());
        waitFor(() -> !"funny-1".equals(a.maps.get(0).getId()));
        assertSorted(a.maps, MapEntry::getDownCount);

        roundTrip(a, "Funny Base #1");
        // selectedIndex holds the row that was opened, and that row now carries the returned like
        // count.
        assertEquals(777, a.maps.get(a.selectedIndex).getLikeCount());
    }

    @Test
    public void listComesSortedByTheKeySent() throws Exception {
        String[] keys = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.list_sort_api);
        List<ToIntFunction<MapEntry>> counts = new ArrayList<>();
        // Counts follow the order of list_sort_api. Key 0 gets a constant, so its sort check
        // always passes, and its order is checked by id below instead.
        counts.add(e -> 0);
        counts.add(MapEntry::getViewCount);
        counts.add(MapEntry::getDownCount);
        counts.add(MapEntry::getLikeCount);
        for (int i = 0; i < keys.length; i++) {
            List<MapEntry> list = AppShareHelper.getMapApi().getTownHallDesigns(11, "war", keys[i]).execute().body();
            assertEquals(3, list.size());
            assertSorted(list, counts.get(i));
        }
        List<MapEntry> recent = AppShareHelper.getMapApi().getTownHallDesigns(11, "war", keys[0]).execute().body();
        // The first key returns th11-war-1 first and th11-war-3 last.
        assertEquals("th11-war-1", recent.get(0).getId());
        assertEquals("th11-war-3", recent.get(2).getId());
    }

    /** Taps the row of the map, answers the detail screen with a changed entry. */
    private static void roundTrip(AppCompatActivity a, String name) {
        View row = find(a.getWindow().getDecorView(), name);
        // Climbs from the matched TextView to the RecyclerView's direct child, which is the row
        // that handles clicks.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(DetailMapActivity_.class.getName(), started.intent.getComponent().getClassName());
        // The detail screen must be started for a result with request code 1234.
        assertEquals(1234, started.requestCode);
        MapEntry changed = new MapEntry();
        // A new MapEntry is filled with copyFrom from the entry that was sent, so only the
        // returned copy carries the edited like count.
        changed.copyFrom((MapEntry) started.intent.getSerializableExtra("extra_map"));
        assertEquals(name, changed.getName());
        changed.setLikeCount(777);
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("extra_map", changed));
        // The wait holds until the list shows the returned count of 777.
        waitFor(() -> shows(a, "777"));
    }

    private static void chooseRow(int recyclerId, int position) {
        // The chooser list is looked up in the last dialog shown. It is scrolled first so the row
        // has a holder to click.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(recyclerId);
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idleFor(100);
    }

    private static void chooseSort(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A list click with a null view, using the same value for position and id, runs the
        // dialog's item handler.
        dialog.getListView().performItemClick(null, which, which);
        idleFor(100);
    }

    private static void assertSorted(List<MapEntry> list, ToIntFunction<MapEntry> count) {
        // Starts at Integer.MAX_VALUE so the first counted item always passes. Items with a null
        // id are skipped and do not reset last.
        int last = Integer.MAX_VALUE;
        for (MapEntry e : list) {
            if (e.getId() != null) {
                assertTrue(list.toString(), count.applyAsInt(e) <= last);
                last = count.applyAsInt(e);
            }
        }
    }

    private static boolean shows(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text) != null;
    }

    private static View find(View v, String text) {
        // contentEquals compares against any CharSequence, so text held as spans still matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean thumbnailShown(Activity a) {
        View v = a.getWindow().getDecorView().findViewById(R.id.img_new_label);
        // True only when a view with img_new_label exists, is an ImageView and already holds a
        // drawable.
        return v instanceof ImageView && ((ImageView) v).getDrawable() != null;
    }
}
