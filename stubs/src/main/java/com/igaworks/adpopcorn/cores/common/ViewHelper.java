// Stand-in for the IGAW Adpopcorn SDK's ViewHelper (the SDK is not served): drops the images a view tree holds.
package com.igaworks.adpopcorn.cores.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ViewHelper {
    public static void release(View view) {
        if (view == null) return;
        if (view instanceof ImageView) ((ImageView) view).setImageDrawable(null);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) release(group.getChildAt(i));
        }
    }
}
