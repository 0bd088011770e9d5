/*
 * Settings screen where the user picks a town hall level and a builder hall level from two icon
 * spinners and saves them. loadData sets up both adapters and selection listeners, then asks
 * UserPresenter to restore the stored indices. The save button passes the fragment's current
 * indices to the presenter, which stores them and triggers a success toast.
 */
package app.usersettings;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import app.ui.base.BaseFragment;

import brarevo.clashofclans.cocmap.baselayout.links.R;

public class UserBaseFragment extends BaseFragment<UserPresenter> implements UserView {

    public Spinner townHallSpinner;

    public Spinner builderSpinner;

    public Button saveButton;

    /**
     * Tracks the spinner positions; both start at 0 and change through the selection listeners or
     * setSelectedIndices.
     */
    public int townHallIndex = 0;
    public int builderIndex = 0;

    @Override
    public void loadData() {
        final String[] townHallList = getResources().getStringArray(R.array.list_town_hall);
        // Paired by position with list_town_hall, so the icon at index i is shown beside entry i.
        final int[] townHallImages = {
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
        };
        townHallSpinner.setAdapter(new TownHallSpinnerAdapter(getContext(),
                android.R.layout.simple_spinner_item, townHallList, townHallImages));
        townHallSpinner.setOnItemSelectedListener(new TownHallItemSelectedListener(this));

        final String[] builderList = getResources().getStringArray(R.array.list_builder);
        final int[] builderImages = {
                R.drawable.builder_hall4,
                R.drawable.builder_hall5,
                R.drawable.builder_hall6,
                R.drawable.builder_hall7,
                R.drawable.builder_hall8,
                R.drawable.builder_hall9
        };
        builderSpinner.setAdapter(new TownHallSpinnerAdapter(getContext(),
                android.R.layout.simple_spinner_item, builderList, builderImages));
        builderSpinner.setOnItemSelectedListener(new BuilderItemSelectedListener(this));

        // Must come after both setAdapter calls, so the restored positions refer to items that are
        // already loaded.
        loadSelections();

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.saveSelections(townHallIndex, builderIndex);
            }
        });
    }

    @Override
    public void setSelectedIndices(int townHallIndex, int builderIndex) {
        townHallSpinner.setSelection(townHallIndex);
        builderSpinner.setSelection(builderIndex);
        // Also copied into the fields here, so a save matches the restored positions even if no
        // selection event follows.
        this.townHallIndex = townHallIndex;
        this.builderIndex = builderIndex;
    }

    @Override
    public void showSuccess() {
        showToast(getString(R.string.change_success));
    }

    /**
     * Static setter called by the selection listeners; it returns the index it stored.
     */
    public static int setTownHallIndex(UserBaseFragment fragment, int townHallIndex) {
        fragment.townHallIndex = townHallIndex;
        return townHallIndex;
    }

    public static int setBuilderIndex(UserBaseFragment fragment, int builderIndex) {
        fragment.builderIndex = builderIndex;
        return builderIndex;
    }

    @Override
    public void initViews() {
        presenter = new UserPresenter(getContext());
    }

    public void loadSelections() {
        presenter.loadSelections();
    }
}
