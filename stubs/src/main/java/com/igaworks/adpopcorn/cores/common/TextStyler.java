// Stand-in for the IGAW Adpopcorn SDK's TextStyler (the SDK is not served): text styling and the campaign type badge.
package com.igaworks.adpopcorn.cores.common;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

public class TextStyler {
    private static boolean isVideo(int type) {
        return type == 16 || type == 26 || type == 27;
    }

    /**
     * "#AARRGGBB" of the colour at alphaPercent opacity.
     */
    public static String withAlpha(int color, int alphaPercent) {
        return String.format("#%02X%06X", Math.round(alphaPercent * 255 / 100f), color & 0xFFFFFF);
    }

    public static int colorFor(int type) {
        return Color.WHITE;
    }

    public static int backgroundFor(int type) {
        return isVideo(type) ? Color.parseColor("#FF7043") : Color.parseColor("#42A5F5");
    }

    public static String textFor(CampaignTexts texts, int type) {
        return isVideo(type) ? "동영상" : "참여형";
    }

    /**
     * maxLines 0 leaves the line count free.
     */
    public static void apply(TextView view, String text, int sizeDp, int color, Typeface typeface, int style,
                             int maxLines, TextUtils.TruncateAt ellipsize, boolean bold) {
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        view.setTextColor(color);
        view.setTypeface(typeface, bold ? Typeface.BOLD : style);
        if (maxLines > 0) view.setMaxLines(maxLines);
        view.setEllipsize(ellipsize);
    }
}
