/*
 * Copies the town hall spinner's chosen position into the fragment's townHallIndex through
 * UserBaseFragment.setTownHallIndex, ready for saving. When nothing is selected, the previous
 * index stays.
 */
package app.usersettings;

import android.view.View;
import android.widget.AdapterView;

public class TownHallItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final UserBaseFragment fragment;

    public TownHallItemSelectedListener(UserBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        UserBaseFragment.setTownHallIndex(fragment, position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}
