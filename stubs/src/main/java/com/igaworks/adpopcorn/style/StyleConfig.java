// Stand-in for the IGAW Adpopcorn SDK's StyleConfig (the SDK is not served): the campaign dialog's style table, at its default look.
package com.igaworks.adpopcorn.style;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

public class StyleConfig {
    private static final StyleConfig INSTANCE = new StyleConfig();
    private final Map<String, Object> values = new HashMap<>();

    private StyleConfig() {
        int white = Color.WHITE;
        values.put("CAMPAIGN_DIALOG_TOP_LAYOUT_BG_COLOR", white);
        values.put("CAMPAIGN_DIALOG_MIDDLE_LAYOUT_BG_COLOR", white);
        values.put("CAMPAIGN_DIALOG_BOTTOM_LAYOUT_BG_COLOR", white);
        values.put("CAMPAIGN_DIALOG_POSITIVE_BTN_BG_COLOR", Color.parseColor("#42A5F5"));
        values.put("CAMPAIGN_DIALOG_NEGATIVE_BTN_BG_COLOR", white);
        values.put("MATERIAL_STYLE_DIALOG_BTN_TEXT_COLOR", Color.parseColor("#1E88E5"));
        values.put("CAMPAIGN_DIALOG_BADGE_TEXT_SIZE_DP", 11);
        values.put("CAMPAIGN_DIALOG_BTN_CORNER_ROUND_DP", 4);
        values.put("CAMPAIGN_DIALOG_BTN_STROKE_DP", 1);
        values.put("CAMPAIGN_DIALOG_DESC_TEXT_SIZE_DP", 13);
        values.put("CAMPAIGN_DIALOG_NEGATIVE_BTN_TEXT_SIZE_DP", 15);
        values.put("CAMPAIGN_DIALOG_POSITIVE_BTN_TEXT_SIZE_DP", 15);
        values.put("CAMPAIGN_DIALOG_REWARD_VIEW_CORNER_ROUND_DP", 4);
        values.put("CAMPAIGN_DIALOG_REWARD_VIEW_STROKE_DP", 1);
        values.put("CAMPAIGN_DIALOG_REWARD_VIEW_TEXT_SIZE_DP", 16);
        values.put("CAMPAIGN_DIALOG_TITLE_TEXT_SIZE_DP", 16);
        values.put("DIALOG_BG_OPACITY", 60);
        values.put("DIALOG_DIVIDER_LR_PADDING", 16);
        values.put("CAMPAIGN_DIALOG_BOTTOM_DIVIDER_COLOR", "#E0E0E0");
        values.put("CAMPAIGN_DIALOG_DESC_TEXT_COLOR", "#616161");
        values.put("CAMPAIGN_DIALOG_NEGATIVE_BTN_LINE_COLOR", "#BDBDBD");
        values.put("CAMPAIGN_DIALOG_NEGATIVE_BTN_TEXT_COLOR", "#616161");
        values.put("CAMPAIGN_DIALOG_POSITIVE_BTN_TEXT_COLOR", "#FFFFFF");
        values.put("CAMPAIGN_DIALOG_REWARD_VIEW_LINE_COLOR", "#FF7043");
        values.put("CAMPAIGN_DIALOG_REWARD_VIEW_TEXT_COLOR", "#FF7043");
        values.put("CAMPAIGN_DIALOG_TITLE_TEXT_COLOR", "#212121");
        values.put("CAMPAIGN_DIALOG_EXCHANGE_BTN_POSITION", false);
        values.put("USE_MATERIAL_STYLE_CAMPAIGN_DIALOG", false);
        values.put("CAMPAIGN_DIALOG_APP_ICON_SIZE", new APSize(56, 56));
        values.put("CAMPAIGN_DIALOG_BADGE_SIZE", new APSize(48, 18));
        values.put("CAMPAIGN_DIALOG_REWARD_VIEW_SIZE", new APSize(80, 28));
        values.put("CAMPAIGN_DIALOG_POSITIVE_BTN_SIZE", new APSize(128, 44));
        values.put("CAMPAIGN_DIALOG_NEGATIVE_BTN_SIZE", new APSize(128, 44));
    }

    public static StyleConfig instance() {
        return INSTANCE;
    }

    /**
     * An unknown key is 0, null or false.
     */
    public int getInt(String key) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }

    public APSize getSize(String key) {
        Object value = values.get(key);
        return value instanceof APSize ? (APSize) value : new APSize(0, 0);
    }
}
