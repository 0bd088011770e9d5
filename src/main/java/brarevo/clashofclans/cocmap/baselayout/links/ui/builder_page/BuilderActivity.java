/*
 * Shows Builder Hall base maps fetched from the map API, with one dialog to pick the hall level
 * and another to pick the sort order. A SortPresenter drives the screen through the SortView
 * callbacks. showSelection sets up the toolbar, ad, list and adapter and starts the first load.
 * reloadMaps starts a request whose SortCallback reports back to the presenter, and showItems
 * fills the list. Tapping a map opens the detail screen for a result, and onActivityResult writes
 * the returned map back into the same slot.
 */
package brarevo.clashofclans.cocmap.baselayout.links.ui.builder_page;

import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.sort.SortCallback;
import app.editor.sort.SortPresenter;
import app.editor.sort.SortView;
import app.editor.sort.TownHallListAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import brarevo.clashofclans.cocmap.baselayout.links.R;
import brarevo.clashofclans.cocmap.baselayout.links.base.BaseActivity;
import app.api.model.MapEntry;
import brarevo.clashofclans.cocmap.baselayout.links.ui.map_detail_page.DetailMapActivity_;
import app.home.village.MapListAdapter;
import utils.share.AppShareHelper;

// Activity hiển thị danh sách bản đồ theo Builder Hall của người chơi
public class BuilderActivity extends BaseActivity<SortPresenter> implements SortView {
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public TextView sortText;
    public LinearLayout sortLayout;
    public AdView adView;
    public LinearLayout builderLayout;

    /**
     * Backing list shared with the adapter; besides fetched maps it holds blank MapEntry
     * placeholders inserted by showItems, so its positions are adapter positions.
     */
    public ArrayList<MapEntry> maps = new ArrayList<>();
    public String[] optionNames;
    public MapListAdapter adapter;
    /**
     * Images in hall order 4 to 9, the same range reloadMaps derives from hallIndex; they go to
     * the hall picker together with optionNames.
     */
    public int[] builderImages = {R.drawable.builder_hall4,
            R.drawable.builder_hall5,
            R.drawable.builder_hall6,
            R.drawable.builder_hall7,
            R.drawable.builder_hall8,
            R.drawable.builder_hall9};
    /**
     * sortIndex indexes both the R.array.list_option labels in the sort dialog and
     * presenter.sortOptions in the request, so the two must list options in the same order.
     * editIndex remembers the tapped row so the detail result goes back to that slot.
     */
    public int sortIndex = 0;
    public int hallIndex = 0;
    public int editIndex = 0;

    @Override
    public void initViews() {
        optionNames = getResources().getStringArray(R.array.list_builder);

        builderLayout.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_builder, null);
            builder.setView(dialogView);
            final AlertDialog dialog = builder.create();
            if (dialog.getWindow() != null) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
            }
            dialog.show();

            RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_builder);
            TownHallListAdapter adapter = new TownHallListAdapter(this, builderImages, optionNames, i -> {
                dialog.dismiss();
                // Picking the hall already shown only closes the dialog; any other choice updates
                // hallIndex and the title first, because reloadMaps reads hallIndex.
                if (hallIndex == i) {
                    return;
                }
                hallIndex = i;
                getSupportActionBar().setTitle(optionNames[hallIndex]);
                reloadMaps();
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);

            ImageView closeImage = dialogView.findViewById(R.id.img_close_builder);
            closeImage.setOnClickListener(v -> dialog.dismiss());
        });

        sortLayout.setOnClickListener(v -> {
            final String[] items = getResources().getStringArray(R.array.list_option);
            Dialog dialog = new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.sort_by))
                    .setSingleChoiceItems(items, sortIndex, (dialog1, item) -> {
                        dialog1.dismiss();
                        // Choosing the current sort order only dismisses the dialog; otherwise
                        // sortIndex must change before reloadMaps reads it.
                        if (sortIndex == item) {
                            return;
                        }
                        sortIndex = item;
                        sortText.setText(items[item]);
                        reloadMaps();
                    })
                    .create();
            if (dialog.getWindow() != null) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
            }
            dialog.show();
        });

        // Only listeners are set up here; the list, adapter and first load are created in
        // showSelection, the SortView callback that takes the starting hall index.
        presenter.restoreBuilderHall();
    }

    // Tải lại danh sách bản đồ theo Builder Hall và kiểu sắp xếp đang chọn
    public final void reloadMaps() {
        // hallIndex 0..5 maps to level 4..9, e.g. index 2 gives level 6. sortIndex must stay
        // within presenter.sortOptions.
        int hallLevel = hallIndex + 4;
        // showLoading goes through the presenter's view reference, and SortCallback hands the
        // response to the presenter rather than to this activity.
        presenter.view.showLoading();
        AppShareHelper.getMapApi().getBuilderHallDesigns(hallLevel, presenter.sortOptions[sortIndex]).enqueue(new SortCallback(presenter));
    }

    @Override
    public void createPresenter() {
        presenter = new SortPresenter(this);
    }

    @Override
    public void showSelection(int index) {
        // adapter is created only in this method, so showItems, onActivityResult and onDestroy
        // depend on it having run; the index also selects the toolbar title, so it must lie within
        // optionNames.
        hallIndex = index;
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(optionNames[hallIndex]);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        adapter = new MapListAdapter(this, maps, i -> {
            editIndex = i;
            // Request code 1234 and the extra key extra_map match what onActivityResult checks and
            // reads.
            DetailMapActivity_.DetailMapActivityBuilder builder = DetailMapActivity_.intent(this);
            builder.extra("extra_map", maps.get(i));
            builder.startForResult(1234);
        });
        recyclerView.setAdapter(adapter);
        reloadMaps();
    }

    @Override
    public void showItems(ArrayList<MapEntry> items) {
        maps.clear();
        maps.addAll(items);
        // A blank MapEntry is inserted at 3i+2 after every two fetched maps. For five maps counter
        // is 2, giving [a, b, blank, c, d, blank, e]. For four maps the second insert lands at
        // index 5, which equals the size and appends. Fewer than two maps adds nothing.
        int counter = maps.size() / 2;
        for (int i = 0; i < counter; i++) {
            maps.add((i + 1) * 2 + i, new MapEntry());
        }
        adapter.loadFavorites();
        adapter.notifyDataSetChanged();
    }

    // Cập nhật lại bản đồ đã sửa khi quay về từ màn hình chi tiết
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234 && resultCode == RESULT_OK && data != null) {
            MapEntry map = (MapEntry) data.getSerializableExtra("extra_map");
            // editIndex is the position tapped in the list, so the returned map replaces exactly
            // that entry and only that row is redrawn.
            maps.set(editIndex, map);
            adapter.loadFavorites();
            adapter.notifyItemChanged(editIndex);
        }
    }
    
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // closeRealm relies on showSelection having created the adapter before the activity is
        // destroyed.
        adapter.closeRealm();
        super.onDestroy();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause and resumed after super.onResume, so it runs
        // within the activity's resumed window.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
