/*
 * Spinner adapter that shows each entry as an icon plus a label from item_list_town_hall_user,
 * drawing the closed spinner and its drop-down list the same way. names and icons are paired by
 * position, so icons needs at least as many entries as names or the lookup at position fails.
 */
package app.usersettings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import brarevo.clashofclans.cocmap.baselayout.links.R;

public class TownHallSpinnerAdapter extends ArrayAdapter<String> {

    public String[] names;
    public int[] icons;

    public TownHallSpinnerAdapter(Context context, int resource,  String[] objects, int[] icons) {
        // The layout resource passed here does not draw the rows, because both view methods
        // inflate item_list_town_hall_user themselves.
        super(context, resource, objects);
        names = objects;
        this.icons = icons;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    public final View getItemView(int position, View convertView, ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A fresh view is inflated on every call, and convertView is not reused.
        final View rootView = inflater.inflate(R.layout.item_list_town_hall_user, parent, false);
        final TextView textView = rootView.findViewById(R.id.text_town_hall);
        textView.setText(names[position]);

        final ImageView imageView = rootView.findViewById(R.id.img_spinner);
        imageView.setImageResource(icons[position]);

        return rootView;
    }
}
