// Stand-in for the IGAW Adpopcorn SDK's ResourceLoader (the SDK is not served): resources of the host app looked up by name.
package com.igaworks.adpopcorn.cores;

import android.content.Context;
import android.widget.ImageView;

public class ResourceLoader {
    public static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Shows the drawable named like the file without its extension ("a.png" is drawable "a");
     * a missing one leaves the view as it is. scale asks for the image to fill the view.
     */
    public static void loadImage(Context context, String fileName, ImageView view, boolean scale) {
        int dot = fileName.lastIndexOf('.');
        int id = getIdentifier(context, dot < 0 ? fileName : fileName.substring(0, dot), "drawable");
        if (id == 0) return;
        if (scale) view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setImageResource(id);
    }
}
