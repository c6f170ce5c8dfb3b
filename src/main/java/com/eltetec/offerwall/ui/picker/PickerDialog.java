/*
 * Shows a modal list of choices of one kind and reports the tapped row through PickerCallback
 * before closing. The kind is telecom (0), sex (1) or birth year (2). show builds the dialog from
 * resources found by name, calls fillItems for the kind, binds the result through PickerAdapter
 * and wires the click handler. The items list is shared by fillItems, the adapter and that
 * handler, so it must be filled before the adapter is made.
 */
package com.eltetec.offerwall.ui.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.eltetec.offerwall.utils.log.Logger;

import java.util.ArrayList;
import java.util.Calendar;

public class PickerDialog {

    private static final String TAG = "a";

    private ArrayList<String> items;
    private Context context;
    private Dialog dialog;
    private PickerCallback callback;

    public PickerDialog(Context context, PickerCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * A dialog still showing from an earlier call is closed first, so this instance shows one list
     * at a time.
     */
    public void show(int type) {
        dismiss();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            // A color of 0 is fully transparent, so only the layout's own background is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setContentView(
                context.getResources().getIdentifier("layout_eltetec_list", "layout", context.getPackageName()));

        // ListView 등록 및 설정
        ListView listView = dialog.findViewById(
                context.getResources().getIdentifier("listview_eltetec", "id", context.getPackageName()));
        // fillItems replaces items with a new list, and the adapter then holds that new list.
        fillItems(type);
        listView.setAdapter(new PickerAdapter(context, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Logger.log(TAG, "onItemClick : position=" + position);
                // A position outside the list triggers no callback, but the dialog still closes
                // below.
                if (items != null && items.size() > position) {
                    if (type == 0) { // 통신사
                        callback.onTelecomSelected(items.get(position));
                    } else if (type == 1) { // 성별
                        // Sex is reported 1-based: row 0 gives 1 and row 1 gives 2, the only
                        // values TargetPopup stores.
                        callback.onSexSelected(position + 1);
                    } else if (type == 2) { // 나이
                        callback.onAgeSelected(items.get(position));
                    }
                }
                // The dialog closes after every tap, whether or not a callback ran.
                dismiss();
            }
        });

        // Not cancelable, so the back key does not close it; a row must be tapped.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Any exception from closing is printed and swallowed. The reference is cleared only when the
     * dialog was showing.
     */
    private void dismiss() {
        try {
            if (dialog == null) {
                return;
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fillItems(int type) {
        // A fresh list is made on each call, so a type other than 0, 1 or 2 gives an empty list.
        items = new ArrayList<>();
        if (type == 0) { // 통신사
            items.add(context
                    .getString(context.getResources().getIdentifier("eltetec_offerwall_skt", "string", context.getPackageName())));
            items.add(context
                    .getString(context.getResources().getIdentifier("eltetec_offerwall_kt", "string", context.getPackageName())));
            items.add(context
                    .getString(context.getResources().getIdentifier("eltetec_offerwall_lgt", "string", context.getPackageName())));
        } else if (type == 1) { // 성별
            items.add(context
                    .getString(context.getResources().getIdentifier("eltetec_offerwall_male", "string", context.getPackageName())));
            items.add(context
                    .getString(context.getResources().getIdentifier("eltetec_offerwall_female", "string", context.getPackageName())));
        } else if (type == 2) { // 나이
            int startYear = 1945;
            int thisYear = Calendar.getInstance().get(Calendar.YEAR);
            // Years run newest first. For a current year Y, the entries are Y, Y-1 and so on down
            // to 1945, which is Y-1944 rows.
            for (int index = thisYear; index >= startYear; index--) {
                // Each entry is the year digits followed by the unit string. TargetPopup strips
                // that unit off again to keep only the year.
                String year = index + context
                        .getString(context.getResources().getIdentifier("eltetec_offerwall_age_unit", "string", context.getPackageName()));
                items.add(year);
            }
        }
    }

    /**
     * Which method fires depends on the type given to show: telecom for 0, sex for 1, age for 2.
     */
    public interface PickerCallback {
        void onTelecomSelected(String telecom);
        void onSexSelected(int sex);
        void onAgeSelected(String age);
    }
}
