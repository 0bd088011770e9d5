/*
 * Lets the user pick a town hall and a builder hall level, then stores the choice through
 * SplashPresenter, or goes straight to the home screen when a choice is already saved. initViews
 * starts the check. onDataReady then either leaves or sets up both spinners with their icon lists,
 * asks for any saved positions and wires the start button. The two index fields hold the current
 * picks between spinner changes and the save.
 */
package brarevo.clashofclans.cocmap.baselayout.links.ui.splash_page;

import android.widget.Button;
import android.widget.Spinner;

import app.cocmap.base.layout.links.ui.splash.BuilderSelectionListener;
import app.cocmap.base.layout.links.ui.splash.SplashPresenter;
import app.cocmap.base.layout.links.ui.splash.SplashView;
import app.cocmap.base.layout.links.ui.splash.TownHallSelectionListener;
import app.usersettings.TownHallSpinnerAdapter;
import coc.maps.base.app.shared.util.AppPreferences;

import brarevo.clashofclans.cocmap.baselayout.links.R;
import brarevo.clashofclans.cocmap.baselayout.links.base.BaseActivity;
import brarevo.clashofclans.cocmap.baselayout.links.ui.home_page.HomePageActivity_;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashView{
    public Spinner townHallSpinner;
    public Spinner builderSpinner;
    public Button startButton;

    /**
     * Zero-based spinner positions. Both stay 0 until a spinner selection or restoreSelection
     * changes them.
     */
    public int townHallIndex =0;
    public int builderIndex = 0;

    @Override
    public void onDataReady(boolean selectionSaved) {
        if(selectionSaved){
            openHomePage();
        }else {
            String[] townHallNames = getResources().getStringArray(R.array.list_town_hall);
            // Ten icons, from town_hall4 through town_hall13, are passed alongside the names from
            // list_town_hall.
            townHallSpinner.setAdapter(new TownHallSpinnerAdapter(this, android.R.layout.simple_spinner_item,
                    townHallNames, new int[]{
                    R.drawable.town_hall4,
                    R.drawable.town_hall5,
                    R.drawable.town_hall6,
                    R.drawable.town_hall7,
                    R.drawable.town_hall8,
                    R.drawable.town_hall9,
                    R.drawable.town_hall10,
                    R.drawable.town_hall11,
                    R.drawable.town_hall12,
                    R.drawable.town_hall13
            }));

            townHallSpinner.setOnItemSelectedListener(new TownHallSelectionListener(this));

            String[] builderNames = getResources().getStringArray(R.array.list_builder);
            // The builder spinner reuses the same adapter class, with six icons from builder_hall4
            // through builder_hall9.
            builderSpinner.setAdapter( new TownHallSpinnerAdapter(this, android.R.layout.simple_spinner_item,
                    builderNames, new int[]{
                    R.drawable.builder_hall4,
                    R.drawable.builder_hall5,
                    R.drawable.builder_hall6,
                    R.drawable.builder_hall7,
                    R.drawable.builder_hall8,
                    R.drawable.builder_hall9
            }));

            builderSpinner.setOnItemSelectedListener(new BuilderSelectionListener(this));

            // Requested only after both adapters and listeners are in place, so any positions
            // applied afterwards land on filled spinners.
            presenter.loadSavedSelection();
            startButton.setOnClickListener(view -> {
                // Saves whatever the two fields hold at click time. For example, it saves 0 and 0
                // if the user never touched a spinner and nothing was restored.
                presenter.saveSelection(townHallIndex, builderIndex);
            });
        }
    }

    @Override
    public void initViews() {
        // Set before checkSavedSelection so that AppPreferences already has a context when the
        // check runs.
        AppPreferences.context = this;
        presenter.checkSavedSelection();
    }

    /**
     * Static setters take the activity as an argument, store the index on it and hand back the
     * same index.
     */
    public static int setTownHallIndex(SplashActivity splashActivity, int selectedIndex) {
        splashActivity.townHallIndex = selectedIndex;
        return selectedIndex;
    }

    public static int setBuilderIndex(SplashActivity splashActivity, int selectedIndex) {
        splashActivity.builderIndex = selectedIndex;
        return selectedIndex;
    }

    @Override
    public void restoreSelection(int townHallSelected, int builderSelected) {
        townHallSpinner.setSelection(townHallSelected);
        builderSpinner.setSelection(builderSelected);
        // The fields are written directly, so they hold the restored values even before either
        // spinner reports a selection.
        townHallIndex = townHallSelected;
        builderIndex = builderSelected;
    }

    @Override
    public void openHomePage() {
        HomePageActivity_.intent(this).start();
        // finish() takes the splash screen off the back stack, so pressing Back on the home screen
        // does not return here.
        finish();
    }

    @Override
    public void createPresenter() {
        presenter=new SplashPresenter(this);
    }
}
