/*
 * Pages one RecyclerView per tab title, each backed by a list in tabItems that keeps its entries
 * after the page is destroyed. A page fetches designs for the current town hall level, tab and
 * sort only when its list is empty; otherwise it just reloads favorites. Calling resetTabs and
 * then refresh empties all lists and, because every page reports POSITION_NONE, rebuilds the pages
 * so they fetch again. showMapDetail remembers which entry it opened so that setItemDataForIndex
 * can write back the returned entry.
 */
package app.home.village;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import app.api.model.MapEntry;

import utils.share.AppShareHelper;

import java.util.ArrayList;

import brarevo.clashofclans.cocmap.baselayout.links.R;
import brarevo.clashofclans.cocmap.baselayout.links.ui.home_village.HomeVillageActivity;
import brarevo.clashofclans.cocmap.baselayout.links.ui.map_detail_page.DetailMapActivity_;

public class VillagePagerAdapter extends PagerAdapter {
    /**
     * One list per tab, indexed by page position; each list is shared with that page's adapter and
     * callback, which fill it in place.
     */
    public ArrayList<ArrayList<MapEntry>> tabItems = new ArrayList<>();
    public Context context;
    public int townHallLevel;
    public int sortIndex;
    public String[] tabTitles;
    public String[] tabApiNames;
    public String[] sortApiNames;
    public int selectedTab;
    public int selectedIndex;
    public int pageLayout;
    public VillagePagerAdapter(Context ctx, int pageLayout, int townHallLevel, int sortIndex) {
        this.context = ctx;
        this.pageLayout = pageLayout;
        tabTitles = context.getResources().getStringArray(R.array.list_tab_layout);
        this.townHallLevel = townHallLevel;
        this.sortIndex = sortIndex;
        // Must have at least as many entries as tabTitles, since pages index both arrays by
        // position.
        tabApiNames = context.getResources().getStringArray(R.array.list_tab_api);
        sortApiNames = context.getResources().getStringArray(R.array.list_sort_api);
        for (int i = 0;i<tabTitles.length;i++){
            tabItems.add(new ArrayList<MapEntry>());
        }
    }

    public void showMapDetail(int mainIndex,ArrayList<MapEntry> items, int subIndex) {
        this.selectedTab = mainIndex;
        this.selectedIndex = subIndex;
        MapEntry entry = items.get(subIndex);
        System.out.println(entry.toString());
        // Request code 1234 identifies this launch when the detail screen returns its result to
        // the starting activity.
        DetailMapActivity_.intent(context).extra("extra_map",items.get(subIndex)).startForResult(1234);
    }

    // always report the page as changed so it gets recreated
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void resetTabs(int townHallLevel, int sortIndex){
        this.townHallLevel = townHallLevel;
        this.sortIndex = sortIndex;
        tabItems.clear();
        for (int i = 0;i<tabTitles.length;i++){
            tabItems.add(new ArrayList<MapEntry>());
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the view itself.
        return view == object;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(pageLayout, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_village);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        ArrayList<MapEntry> items = tabItems.get(position);
        // Clicks report the row index, so the opened entry is looked up in this tab's list.
        MapListAdapter adapter = new MapListAdapter(context, items, index -> showMapDetail(position, items, index));
        recyclerView.setAdapter(adapter);
        // An empty list means this tab has not loaded since the last reset, so it is fetched; the
        // context must be a HomeVillageActivity for the loading calls.
        if (items.isEmpty()) {
            ((HomeVillageActivity) context).showLoading();
            AppShareHelper.getMapApi().getTownHallDesigns(townHallLevel, tabApiNames[position], sortApiNames[sortIndex])
                    .enqueue(new MapListCallback(this, items, adapter));
        } else {
            adapter.loadFavorites();
            adapter.closeRealm();
        }
        container.addView(view);
        return view;
    }

    /**
     * Puts the entry in the place of the one that showMapDetail opened.
     */
    public void setItemDataForIndex(MapEntry mapEntry) {
        tabItems.get(selectedTab).set(selectedIndex, mapEntry);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

}
