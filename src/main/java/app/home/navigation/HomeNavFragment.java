/*
 * Drives a bottom navigation bar that swaps three tab fragments inside R.id.main_container,
 * showing home on first load. Home is built up front, while the favorite and user tabs are created
 * the first time they are selected. Every switch goes through switchFragment, which hides the tab
 * at currentIndex and then either shows the target again or adds it once and records it in tabs.
 * Tabs are hidden rather than replaced, so each keeps its state between switches.
 */
package app.home.navigation;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.favorite.FavoriteBaseFragment;
import app.favorite.FavoriteFragment;
import app.home.HomeBaseFragment;
import app.home.HomeFragment;
import app.ui.base.BaseFragment;
import app.usersettings.UserBaseFragment;
import app.usersettings.UserFragment;

import brarevo.clashofclans.cocmap.baselayout.links.R;
import brarevo.clashofclans.cocmap.baselayout.links.ui.home_page.HomePageActivity;

public class HomeNavFragment extends BaseFragment implements BottomNavigationView.OnNavigationItemSelectedListener{
    /**
     * Must be assigned before loadData runs, since loadData registers this class as its listener.
     */
    public BottomNavigationView bottomNav;

    public HomeBaseFragment homeTab = new HomeFragment();
    public FavoriteBaseFragment favoriteTab = null;
    public UserBaseFragment userTab = null;
    /**
     * Holds the fragment added for each tab index (0 home, 1 favorite, 2 user); a slot stays null
     * until that tab is first added.
     */
    public Fragment[] tabs = new Fragment[3];
    /**
     * Index of the visible tab, or -1 before the first switch so that nothing is hidden.
     */
    public int currentIndex = -1;


    @Override
    public void initViews() {


    }

    @Override
    public void loadData() {
        bottomNav.setOnNavigationItemSelectedListener(this);
        switchFragment(homeTab, 0, getString(R.string.home_title));

    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()){
            case R.id.nav_bottom_home:
                switchFragment(homeTab,0,getString(R.string.home_title));
                break;
            case R.id.nav_bottom_favorite:
                if (favoriteTab==null){
                    favoriteTab = new FavoriteFragment();
                }
                switchFragment(favoriteTab,1,getString(R.string.favorite_title));

                break;
            case R.id.nav_bottom_user:
                if (userTab==null){
                    userTab = new UserFragment();
                }
                switchFragment(userTab,2, getString(R.string.user_title));
                break;
        }
        // Returning true for every item lets the bar mark the tapped item as selected.
        return true;
    }

    public final void switchFragment(Fragment to,int index, String title){
        // Re-selecting the visible tab does nothing, so the toolbar title and the transactions are
        // not repeated.
        if (currentIndex==index){
            return;
        }
        if(getActivity() instanceof HomePageActivity){
            ((HomePageActivity)getActivity()).setToolbarTitle(title);
        }
        if (currentIndex!=-1 && tabs[currentIndex]!=null) {
            // hide the tab shown so far
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment from = tabs[currentIndex];
            transaction.hide(from);
            transaction.commit();
        }
        if (to.isAdded()){
            // show the already added tab
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.show(to);
            transaction.commit();
            // Only the user tab reloads its selections when it is shown again; the other tabs
            // reappear unchanged.
            if (to instanceof UserBaseFragment){
                ((UserBaseFragment) to).loadSelections();
            }
        }else{
            // add the tab to the container
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.main_container, to);
            transaction.commit();
            tabs[index] = to;
        }
        currentIndex = index;
    }
}
