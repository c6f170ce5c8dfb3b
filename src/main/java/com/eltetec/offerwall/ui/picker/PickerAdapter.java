/*
 * Supplies the rows of a string list to an Android list view. Each row is inflated from a layout
 * looked up by name at runtime, and its string goes into the row's text view. A holder stored as
 * the row's tag lets recycled rows skip the lookups.
 */
package com.eltetec.offerwall.ui.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class PickerAdapter extends BaseAdapter {

    private static final String TAG = PickerAdapter.class.getSimpleName();

    private LayoutInflater inflater;
    private Context context;
    /**
     * The list is held by reference, not copied, so changes made to it later show up in the rows.
     */
    private ArrayList<String> items;

    public PickerAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked for a position in that case.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        // Only newly inflated rows look up the layout and the text view by resource name. Recycled
        // rows reuse the holder kept in their tag, so these lookups run once per row view.
        if (convertView == null) {
            final ViewHolder holder = new ViewHolder();
            // Passing the parent with false gives the row the parent's layout params without
            // attaching it, since the list view attaches rows itself.
            rowView = inflater.inflate(
                    context.getResources().getIdentifier("layout_eltetec_offerwall_target_item", "layout", context.getPackageName()),
                    parent, false);
            holder.textView = (TextView) rowView
                    .findViewById(context.getResources().getIdentifier("text_eltetec_target_item", "id", context.getPackageName()));
            rowView.setTag(holder);
        }

        final ViewHolder holder = (ViewHolder) rowView.getTag();
        // A null entry leaves the text untouched, so a recycled row would keep the string it
        // showed before.
        if (items.get(position) != null) {
            holder.textView.setText(items.get(position));
        }

        return rowView;
    }

    private class ViewHolder {
        private TextView textView;
    }
}
