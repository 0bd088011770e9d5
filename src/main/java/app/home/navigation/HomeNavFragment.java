package app.home.navigation;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import b.n.a.D;
import b.n.a.O;
import b.n.a.k;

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

/**
 * Hosts three bottom-nav tabs in R.id.main_container. Tabs are hidden and shown rather than
 * replaced, so each tab keeps its state between switches.
 */
public class HomeNavFragment extends BaseFragment implements BottomNavigationView.OnNavigationItemSelectedListener{
    public BottomNavigationView bottomNav;

    public HomeBaseFragment homeTab = new HomeFragment();
    public FavoriteBaseFragment favoriteTab = null;
    public UserBaseFragment userTab = null;
    /**
     * Slots are 0 home, 1 favorite and 2 user. A slot is filled only once that tab has been added.
     */
    public k[] tabs = new k[3];
    /**
     * Stays -1 until the first switch, then holds the index of the visible tab.
     */
    public int currentIndex = -1;


    @Override
    public void initViews() {


    }

    @Override
    public void loadData() {
        bottomNav.setOnNavigationItemSelectedListener(this);
        // Home is shown first, so it is the only tab created up front.
        switchFragment(homeTab, 0, getString(R.string.home_title));

    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()){
            case R.id.nav_bottom_home:
                switchFragment(homeTab,0,getString(R.string.home_title));
                break;
            case R.id.nav_bottom_favorite:
                // The favorite and user tabs are created on first selection and reused after that.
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
        // Returning true lets the bottom bar mark the item as selected.
        return true;
    }

    public final void switchFragment(k to,int index, String title){
        // Reselecting the visible tab changes nothing, not even the toolbar title.
        if (currentIndex==index){
            return;
        }
        if(getActivity() instanceof HomePageActivity){
            ((HomePageActivity)getActivity()).setToolbarTitle(title);
        }
        if (currentIndex!=-1 && tabs[currentIndex]!=null) {
            // hide the tab shown so far (op 4)
            b.n.a.a_2 transaction = (b.n.a.a_2) getActivity().h().a();
            k from = tabs[currentIndex];
            D manager = from.mFragmentManager;
            // A tab owned by a different manager than the one running this transaction is refused.
            if (manager != null && manager != transaction.r) {
                throw new IllegalStateException("Cannot hide Fragment attached to a different FragmentManager. Fragment "
                        + from.toString() + " is already attached to a FragmentManager.");
            }
            transaction.a(new O.a_2(4, from));
            transaction.a();
        }
        if (to.isAdded()){
            // show the already added tab (op 5)
            b.n.a.a_2 transaction = (b.n.a.a_2) getActivity().h().a();
            D manager = to.mFragmentManager;
            if (manager != null && manager != transaction.r) {
                throw new IllegalStateException("Cannot show Fragment attached to a different FragmentManager. Fragment "
                        + to.toString() + " is already attached to a FragmentManager.");
            }
            transaction.a(new O.a_2(5, to));
            transaction.a();
            // The user tab reloads its selections each time it is shown again. The first add does
            // not call this.
            if (to instanceof UserBaseFragment){
                ((UserBaseFragment) to).loadSelections();
            }
        }else{
            // add the tab to the container (op 1)
            O transaction = getActivity().h().a();
            transaction.a(R.id.main_container, to, null, 1);
            transaction.a();
            // The tab is recorded only after it is added, so a later switch away can hide it.
            tabs[index] = to;
        }
        currentIndex = index;
    }
}
