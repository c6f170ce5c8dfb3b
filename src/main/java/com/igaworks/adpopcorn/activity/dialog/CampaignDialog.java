/*
 * Builds a campaign offer dialog entirely in code from StyleConfig values and the Campaign's icon,
 * title, reward, description and optional banner. onCreate sets window dimming and animation, then
 * calls initDrawables to fill the shared drawable and colour fields, then calls buildContentView,
 * which reads those fields while stacking a header row, a middle section and a button row into one
 * root layout. Two constructor flags steer the layout: centerLayout widens and centres the card
 * and also suppresses the banner, while skipImage only suppresses the banner. A StyleConfig
 * boolean chooses between button background drawables and pressed-state text colours. The positive
 * button runs the caller's listener and the negative one dismisses the dialog.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.StateSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.activity.widget.RoundImageView;
import com.igaworks.adpopcorn.cores.PrefsManager;
import com.igaworks.adpopcorn.cores.ResourceLoader;
import com.igaworks.adpopcorn.cores.common.CampaignTexts;
import com.igaworks.adpopcorn.cores.common.DisplayUtil;
import com.igaworks.adpopcorn.cores.common.ImageLoader2;
import com.igaworks.adpopcorn.cores.common.TextStyler;
import com.igaworks.adpopcorn.cores.common.ViewHelper;
import com.igaworks.adpopcorn.cores.model.Campaign;
import com.igaworks.adpopcorn.style.APSize;
import com.igaworks.adpopcorn.style.StyleConfig;

public class CampaignDialog extends Dialog {
    private Context context;
    /**
     * Pressed and normal backgrounds for the positive button, built in initDrawables;
     * buildContentView applies it only when the material style is off.
     */
    private StateListDrawable positiveButtonBackground;
    /**
     * Counterpart of positiveButtonBackground for the negative button, with a stroke added to both
     * of its states.
     */
    private StateListDrawable negativeButtonBackground;
    private Campaign campaign;
    private CampaignTexts campaignTexts;
    /**
     * Attached only to the positive button; the negative button gets its own dismissing listener,
     * so this listener must close the dialog itself if that is wanted.
     */
    private View.OnClickListener buttonClickListener;
    private GradientDrawable rewardBorderDrawable;
    private GradientDrawable topLayoutBackground;
    private GradientDrawable middleLayoutBackground;
    private GradientDrawable bottomLayoutBackground;
    /**
     * Text colours used instead of the background drawables when the material style is on: a faded
     * colour while pressed and the plain colour otherwise.
     */
    private ColorStateList buttonTextColors;
    /**
     * True selects the 487dp-wide, vertically centred card with a fixed 103dp description area and
     * no banner; false selects the 336dp-wide card pinned to the bottom.
     */
    private boolean centerLayout;
    /**
     * When true the banner image is hidden even if the campaign has a usable banner URL.
     */
    private boolean skipImage;

    /**
     * Only stores its arguments; no view or drawable exists until onCreate runs, so the fields
     * built there are null before that.
     */
    public CampaignDialog(Context context, int themeResId, Campaign campaign,
                          CampaignTexts texts, View.OnClickListener listener,
                          boolean centerLayout, boolean skipImage) {
        super(context, themeResId);
        this.context = context;
        this.campaign = campaign;
        this.campaignTexts = texts;
        this.buttonClickListener = listener;
        this.centerLayout = centerLayout;
        this.skipImage = skipImage;
    }

    /**
     * Scales a pixel width by 376/720 and truncates, giving the banner height for a given banner
     * width; for example, if dpToPx returns 672, the result is 672 / 720 * 376 = 350.93, which
     * becomes 350.
     */
    private int scaleForScreen(int width) {
        return (int) ((double) width / 720.0 * 376.0);
    }

    /**
     * Must run before buildContentView, which assigns these fields as backgrounds and text
     * colours; if the order were reversed, those views would receive null drawables.
     */
    private void initDrawables() {
        // Shared by the top and bottom section backgrounds so that their rounded corners match.
        final int cornerRadius = DisplayUtil.dpToPx(this.context, 6);

        rewardBorderDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0, 0});
        rewardBorderDrawable.setShape(0);
        rewardBorderDrawable.setCornerRadius(DisplayUtil.dpToPx(this.context, StyleConfig.instance().getInt("CAMPAIGN_DIALOG_REWARD_VIEW_CORNER_ROUND_DP")));
        rewardBorderDrawable.setGradientType(0);
        rewardBorderDrawable.setStroke(DisplayUtil.dpToPx(this.context, StyleConfig.instance().getInt("CAMPAIGN_DIALOG_REWARD_VIEW_STROKE_DP")), Color.parseColor(StyleConfig.instance().getString("CAMPAIGN_DIALOG_REWARD_VIEW_LINE_COLOR")));

        topLayoutBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {StyleConfig.instance().getInt("CAMPAIGN_DIALOG_TOP_LAYOUT_BG_COLOR"), StyleConfig.instance().getInt("CAMPAIGN_DIALOG_TOP_LAYOUT_BG_COLOR")});
        topLayoutBackground.setShape(0);
        // Corner radii come in x,y pairs ordered top-left, top-right, bottom-right, bottom-left,
        // so only the top two corners are rounded; the middle section has no radius and the bottom
        // one rounds only its lower corners, so the three stacked sections form one card with
        // rounded outer corners.
        topLayoutBackground.setCornerRadii(new float[] {cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0.0F, 0.0F, 0.0F, 0.0F});
        topLayoutBackground.setGradientType(0);

        middleLayoutBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {StyleConfig.instance().getInt("CAMPAIGN_DIALOG_MIDDLE_LAYOUT_BG_COLOR"), StyleConfig.instance().getInt("CAMPAIGN_DIALOG_MIDDLE_LAYOUT_BG_COLOR")});
        middleLayoutBackground.setShape(0);
        middleLayoutBackground.setGradientType(0);

        bottomLayoutBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {StyleConfig.instance().getInt("CAMPAIGN_DIALOG_BOTTOM_LAYOUT_BG_COLOR"), StyleConfig.instance().getInt("CAMPAIGN_DIALOG_BOTTOM_LAYOUT_BG_COLOR")});
        bottomLayoutBackground.setShape(0);
        bottomLayoutBackground.setCornerRadii(new float[] {0.0F, 0.0F, 0.0F, 0.0F, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
        bottomLayoutBackground.setGradientType(0);

        GradientDrawable positiveNormal = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {StyleConfig.instance().getInt("CAMPAIGN_DIALOG_POSITIVE_BTN_BG_COLOR"), StyleConfig.instance().getInt("CAMPAIGN_DIALOG_POSITIVE_BTN_BG_COLOR")});
        positiveNormal.setShape(0);
        positiveNormal.setCornerRadius(DisplayUtil.dpToPx(this.context, StyleConfig.instance().getInt("CAMPAIGN_DIALOG_BTN_CORNER_ROUND_DP")));
        positiveNormal.setGradientType(0);
        GradientDrawable positivePressed = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {StyleConfig.instance().getInt("CAMPAIGN_DIALOG_POSITIVE_BTN_BG_COLOR"), StyleConfig.instance().getInt("CAMPAIGN_DIALOG_POSITIVE_BTN_BG_COLOR")});
        // The pressed variant differs from the normal one only by this alpha, 125 out of 255, so a
        // pressed button looks about half transparent.
        positivePressed.setAlpha(125);
        positivePressed.setShape(0);
        positivePressed.setCornerRadius(DisplayUtil.dpToPx(this.context, StyleConfig.instance().getInt("CAMPAIGN_DIALOG_BTN_CORNER_ROUND_DP")));
        positivePressed.setGradientType(0);

        GradientDrawable negativeNormal = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {StyleConfig.instance().getInt("CAMPAIGN_DIALOG_NEGATIVE_BTN_BG_COLOR"), StyleConfig.instance().getInt("CAMPAIGN_DIALOG_NEGATIVE_BTN_BG_COLOR")});
        negativeNormal.setShape(0);
        negativeNormal.setCornerRadius(DisplayUtil.dpToPx(this.context, StyleConfig.instance().getInt("CAMPAIGN_DIALOG_BTN_CORNER_ROUND_DP")));
        negativeNormal.setGradientType(0);
        negativeNormal.setStroke(DisplayUtil.dpToPx(this.context, StyleConfig.instance().getInt("CAMPAIGN_DIALOG_BTN_STROKE_DP")), Color.parseColor(StyleConfig.instance().getString("CAMPAIGN_DIALOG_NEGATIVE_BTN_LINE_COLOR")));
        GradientDrawable negativePressed = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {StyleConfig.instance().getInt("CAMPAIGN_DIALOG_NEGATIVE_BTN_BG_COLOR"), StyleConfig.instance().getInt("CAMPAIGN_DIALOG_NEGATIVE_BTN_BG_COLOR")});
        negativePressed.setShape(0);
        negativePressed.setAlpha(125);
        negativePressed.setCornerRadius(DisplayUtil.dpToPx(this.context, StyleConfig.instance().getInt("CAMPAIGN_DIALOG_BTN_CORNER_ROUND_DP")));
        negativePressed.setGradientType(0);
        negativePressed.setStroke(DisplayUtil.dpToPx(this.context, StyleConfig.instance().getInt("CAMPAIGN_DIALOG_BTN_STROKE_DP")), Color.parseColor(StyleConfig.instance().getString("CAMPAIGN_DIALOG_NEGATIVE_BTN_LINE_COLOR")));

        positiveButtonBackground = new StateListDrawable();
        // The pressed state must be added before the wildcard, because StateListDrawable uses the
        // first matching entry and WILD_CARD matches every state; in the other order the pressed
        // drawable would never show.
        positiveButtonBackground.addState(new int[] {android.R.attr.state_pressed}, positivePressed);
        positiveButtonBackground.addState(StateSet.WILD_CARD, positiveNormal);

        negativeButtonBackground = new StateListDrawable();
        negativeButtonBackground.addState(new int[] {android.R.attr.state_pressed}, negativePressed);
        negativeButtonBackground.addState(StateSet.WILD_CARD, negativeNormal);

        // withAlpha returns a colour string, which is parsed below; the pressed entry comes first
        // in the state list so that the empty state set, which matches everything, acts only as
        // the fallback.
        String halfAlphaColor = TextStyler.withAlpha(StyleConfig.instance().getInt("MATERIAL_STYLE_DIALOG_BTN_TEXT_COLOR"), 50);
        buttonTextColors = new ColorStateList(
                new int[][] {{android.R.attr.state_pressed}, new int[0]},
                new int[] {Color.parseColor(halfAlphaColor), StyleConfig.instance().getInt("MATERIAL_STYLE_DIALOG_BTN_TEXT_COLOR")}
        );
    }

    /**
     * Assembles the whole view tree and returns the root, which onCreate passes to setContentView.
     * Campaign text, icon and banner are read here once, so later changes to the Campaign are not
     * reflected in a dialog that has already been created.
     */
    private View buildContentView() {
        final String iconUrl = this.campaign.getIconUrl();
        final String title = this.campaign.getTitle();
        final String reward = this.campaign.getReward();
        final String description = this.campaign.getDescription();
        final int campaignType = this.campaign.getType();

        LinearLayout rootLayout = new LinearLayout(this.context);
        // Vertical orientation (1) stacks the top row, the middle section and the button row; the
        // root fills the window, and its gravity places the card in the centre or at the bottom.
        rootLayout.setOrientation(1);
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        if (centerLayout) {
            rootLayout.setGravity(Gravity.CENTER);
        } else {
            rootLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }

        final boolean isMaterialStyle = StyleConfig.instance().getBoolean("USE_MATERIAL_STYLE_CAMPAIGN_DIALOG");

        LinearLayout topLayout = new LinearLayout(this.context);
        // middleWidthPx is reused for the middle section, the dividers and the button row, so all
        // three line up with the top row's width.
        final int middleWidthPx;
        final int topHeightPx;
        if (this.centerLayout) {
            middleWidthPx = DisplayUtil.dpToPx(this.context, 487);
            topHeightPx = DisplayUtil.dpToPx(this.context, 96);
            topLayout.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dpToPx(this.context, 487), DisplayUtil.dpToPx(this.context, 96)));
        } else {
            middleWidthPx = DisplayUtil.dpToPx(this.context, 336);
            topHeightPx = DisplayUtil.dpToPx(this.context, 96);
            topLayout.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dpToPx(this.context, 336), DisplayUtil.dpToPx(this.context, 96)));
        }
        topLayout.setOrientation(0);
        topLayout.setGravity(Gravity.CENTER_VERTICAL);
        topLayout.setBackgroundDrawable(topLayoutBackground);

        APSize iconSize = StyleConfig.instance().getSize("CAMPAIGN_DIALOG_APP_ICON_SIZE");
        FrameLayout iconContainer = new FrameLayout(this.context);
        // The container is 30dp wider than the icon so that the centred icon has margin on both
        // sides, and it takes the full header height.
        iconContainer.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dpToPx(this.context, iconSize.getWidth() + 30), topHeightPx));
        final ImageView iconImage = new RoundImageView(this.context, DisplayUtil.dpToPx(this.context, 10));
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(
                DisplayUtil.dpToPx(this.context, iconSize.getWidth()),
                DisplayUtil.dpToPx(this.context, iconSize.getHeight())
        );
        iconParams.gravity = Gravity.CENTER;
        iconImage.setLayoutParams(iconParams);
        iconContainer.addView(iconImage);

        // Added to the same FrameLayout after the icon, so it is drawn on top of it, centred; its
        // visibility is decided later from the campaign type.
        final ImageView playIcon = new ImageView(this.context);
        FrameLayout.LayoutParams playParams = new FrameLayout.LayoutParams(
                DisplayUtil.dpToPx(this.context, 37),
                DisplayUtil.dpToPx(this.context, 37)
        );
        playParams.gravity = Gravity.CENTER;
        playIcon.setLayoutParams(playParams);
        iconContainer.addView(playIcon);
        topLayout.addView(iconContainer);

        LinearLayout textContainer = new LinearLayout(this.context);
        // Zero width with weight 1 makes the text column take whatever header width remains after
        // the icon container.
        textContainer.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0F));
        textContainer.setOrientation(1);
        textContainer.setGravity(Gravity.CENTER_VERTICAL);

        final TextView titleView = new TextView(this.context);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-1, -2);
        titleParams.rightMargin = DisplayUtil.dpToPx(this.context, 16);
        titleView.setLayoutParams(titleParams);
        titleView.setMaxLines(2);
        textContainer.addView(titleView);

        LinearLayout rewardContainer = new LinearLayout(this.context);
        LinearLayout.LayoutParams rewardContainerParams = new LinearLayout.LayoutParams(-1, DisplayUtil.dpToPx(this.context, 20));
        rewardContainerParams.topMargin = DisplayUtil.dpToPx(this.context, 9);
        rewardContainer.setLayoutParams(rewardContainerParams);
        rewardContainer.setOrientation(0);
        rewardContainer.setGravity(Gravity.CENTER_VERTICAL);
        textContainer.addView(rewardContainer);

        final TextView rewardBadgeView = new TextView(this.context);
        APSize badgeSize = StyleConfig.instance().getSize("CAMPAIGN_DIALOG_BADGE_SIZE");
        rewardBadgeView.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dpToPx(this.context, badgeSize.getWidth()), DisplayUtil.dpToPx(this.context, badgeSize.getHeight())));
        rewardBadgeView.setSingleLine();
        rewardBadgeView.setIncludeFontPadding(false);
        rewardBadgeView.setGravity(Gravity.CENTER);
        int badgeTextColor = TextStyler.colorFor(campaignType);
        int badgeBgColor = TextStyler.backgroundFor(campaignType);
        String badgeText = TextStyler.textFor(this.campaignTexts, campaignType);
        GradientDrawable badgeBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {badgeBgColor, badgeBgColor});
        badgeBackground.setShape(0);
        // A corner radius of half the badge height in pixels (integer division) rounds the short
        // ends fully into a pill shape.
        badgeBackground.setCornerRadius(DisplayUtil.dpToPx(this.context, badgeSize.getHeight()) / 2);
        badgeBackground.setGradientType(0);
        rewardBadgeView.setBackgroundDrawable(badgeBackground);
        TextStyler.apply(rewardBadgeView, badgeText, StyleConfig.instance().getInt("CAMPAIGN_DIALOG_BADGE_TEXT_SIZE_DP"), badgeTextColor, null, 0, 1, TextUtils.TruncateAt.END, false);
        // Badge text longer than 9 characters is set 6 units smaller than the configured size so
        // that it fits the fixed badge width; exactly 9 characters keeps the full size.
        if (badgeText != null && badgeText.length() > 9) {
            rewardBadgeView.setTextSize(1, StyleConfig.instance().getInt("CAMPAIGN_DIALOG_BADGE_TEXT_SIZE_DP") - 6);
        }
        rewardContainer.addView(rewardBadgeView);

        final TextView rewardView = new TextView(this.context);
        APSize rewardViewSize = StyleConfig.instance().getSize("CAMPAIGN_DIALOG_REWARD_VIEW_SIZE");
        LinearLayout.LayoutParams rewardParams = new LinearLayout.LayoutParams(-1, DisplayUtil.dpToPx(this.context, rewardViewSize.getHeight()));
        rewardParams.leftMargin = DisplayUtil.dpToPx(this.context, 8);
        rewardView.setLayoutParams(rewardParams);
        rewardView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        rewardContainer.addView(rewardView);

        topLayout.addView(textContainer);

        LinearLayout middleLayout = new LinearLayout(this.context);
        middleLayout.setLayoutParams(new LinearLayout.LayoutParams(middleWidthPx, -2));
        middleLayout.setOrientation(1);
        middleLayout.setBackgroundDrawable(middleLayoutBackground);

        // The banner height is derived from the 336dp card width; it is also used below to enlarge
        // the description area when no banner is shown.
        int bannerHeightPx = scaleForScreen(DisplayUtil.dpToPx(this.context, 336));
        final ImageView bannerImage = new ImageView(this.context);
        bannerImage.setLayoutParams(new LinearLayout.LayoutParams(-1, bannerHeightPx));

        // Without a banner, the description area below takes over the banner's height.
        if (this.skipImage || this.centerLayout || this.campaign.getBannerUrl() == null || this.campaign.getBannerUrl().length() <= 4) {
            // With the material style, a thin divider inset by DIALOG_DIVIDER_LR_PADDING on each
            // side replaces the banner at the top of the middle section.
            if (isMaterialStyle) {
                int dividerLRPadding = StyleConfig.instance().getInt("DIALOG_DIVIDER_LR_PADDING");
                ImageView topDivider = new ImageView(this.context);
                LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                        middleWidthPx - DisplayUtil.dpToPx(this.context, dividerLRPadding * 2),
                        DisplayUtil.dpToPx(this.context, 1)
                );
                dividerParams.gravity = Gravity.CENTER;
                topDivider.setLayoutParams(dividerParams);
                topDivider.setBackgroundColor(Color.parseColor("#251904"));
                middleLayout.addView(topDivider);
            }
            // 8 is View.GONE, so the hidden banner takes no space, and bannerHeightPx keeps its
            // value for the description height below.
            bannerImage.setVisibility(8);
        } else {
            // Zeroing bannerHeightPx afterwards leaves the banner at the height set in its own
            // layout params and stops that height being added to the description area.
            ImageLoader2.load(this.context, this.campaign.getBannerUrl(), bannerImage, 0, 0, null);
            bannerHeightPx = 0;
        }
        middleLayout.addView(bannerImage);

        LinearLayout descriptionContainer = new LinearLayout(this.context);
        // Worked sizes: in the centred layout the description is always 103dp tall; in the bottom
        // layout it is 124dp when a banner is shown, or 124dp plus scaleForScreen of the 336dp
        // width when none is shown.
        if (this.centerLayout) {
            descriptionContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, DisplayUtil.dpToPx(this.context, 103)));
        } else {
            descriptionContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, DisplayUtil.dpToPx(this.context, 124) + bannerHeightPx));
        }
        descriptionContainer.setOrientation(0);
        descriptionContainer.setVerticalScrollBarEnabled(true);

        final TextView descriptionView = new TextView(this.context);
        LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(-1, -1);
        descParams.gravity = Gravity.TOP;
        descParams.leftMargin = DisplayUtil.dpToPx(this.context, 15);
        descParams.rightMargin = DisplayUtil.dpToPx(this.context, 15);
        descriptionView.setLayoutParams(descParams);
        // The description area has a fixed height, so this movement method lets longer text scroll
        // inside it instead of being cut off.
        descriptionView.setMovementMethod(new ScrollingMovementMethod());
        // The leading newline pushes the description down one line from the top of its area; the
        // max-lines argument is 0 here, unlike the 1 or 2 passed for the other labels.
        TextStyler.apply(descriptionView, "\n" + description, StyleConfig.instance().getInt("CAMPAIGN_DIALOG_DESC_TEXT_SIZE_DP"), Color.parseColor(StyleConfig.instance().getString("CAMPAIGN_DIALOG_DESC_TEXT_COLOR")), null, 0, 0, TextUtils.TruncateAt.END, false);
        descriptionView.setPadding(0, DisplayUtil.dpToPx(this.context, 0), 0, DisplayUtil.dpToPx(this.context, 3));
        descriptionContainer.addView(descriptionView);
        middleLayout.addView(descriptionContainer);

        ImageView bottomDivider = new ImageView(this.context);
        // The bottom divider is inset by the same padding as the top divider in material style;
        // otherwise it spans the full card width.
        if (isMaterialStyle) {
            int dividerLRPadding = StyleConfig.instance().getInt("DIALOG_DIVIDER_LR_PADDING");
            LinearLayout.LayoutParams bottomDividerParams = new LinearLayout.LayoutParams(
                    middleWidthPx - DisplayUtil.dpToPx(this.context, dividerLRPadding * 2),
                    DisplayUtil.dpToPx(this.context, 1)
            );
            bottomDividerParams.gravity = Gravity.CENTER;
            bottomDivider.setLayoutParams(bottomDividerParams);
        } else {
            bottomDivider.setLayoutParams(new LinearLayout.LayoutParams(middleWidthPx, DisplayUtil.dpToPx(this.context, 1)));
        }
        bottomDivider.setBackgroundColor(Color.parseColor(StyleConfig.instance().getString("CAMPAIGN_DIALOG_BOTTOM_DIVIDER_COLOR")));
        middleLayout.addView(bottomDivider);

        APSize positiveButtonSize = StyleConfig.instance().getSize("CAMPAIGN_DIALOG_POSITIVE_BTN_SIZE");
        APSize negativeButtonSize = StyleConfig.instance().getSize("CAMPAIGN_DIALOG_NEGATIVE_BTN_SIZE");
        LinearLayout buttonContainer = new LinearLayout(this.context);
        // The row is 32dp taller than the positive button, leaving vertical room around the
        // buttons, and it has a 16dp bottom margin below the card.
        LinearLayout.LayoutParams buttonContainerParams = new LinearLayout.LayoutParams(middleWidthPx, DisplayUtil.dpToPx(this.context, positiveButtonSize.getHeight() + 32));
        // Material style pushes the buttons to the right edge; the other style centres them.
        buttonContainer.setGravity(isMaterialStyle ? Gravity.CENTER | Gravity.RIGHT : Gravity.CENTER);
        buttonContainerParams.bottomMargin = DisplayUtil.dpToPx(this.context, 16);
        buttonContainer.setLayoutParams(buttonContainerParams);
        buttonContainer.setOrientation(0);
        buttonContainer.setBackgroundDrawable(bottomLayoutBackground);

        // When true, the negative button is added before the positive one, and the right margins
        // below change to match the new order.
        boolean exchangePosition = StyleConfig.instance().getBoolean("CAMPAIGN_DIALOG_EXCHANGE_BTN_POSITION");
        int positiveRightMargin;
        int negativeRightMargin;

        final TextView positiveButton = new TextView(this.context);
        LinearLayout.LayoutParams positiveBtnParams = new LinearLayout.LayoutParams(
                DisplayUtil.dpToPx(this.context, positiveButtonSize.getWidth()),
                DisplayUtil.dpToPx(this.context, positiveButtonSize.getHeight())
        );
        positiveBtnParams.gravity = Gravity.CENTER;
        // Resulting right margins in dp: not exchanged, positive 16 and negative 0 (material 8 and
        // 15); exchanged, negative 10 and positive 0 (material 8 and 5).
        if (exchangePosition) {
            positiveRightMargin = isMaterialStyle ? DisplayUtil.dpToPx(this.context, 5) : 0;
        } else {
            positiveRightMargin = isMaterialStyle ? DisplayUtil.dpToPx(this.context, 8) : DisplayUtil.dpToPx(this.context, 16);
        }
        positiveBtnParams.rightMargin = positiveRightMargin;
        positiveButton.setLayoutParams(positiveBtnParams);
        positiveButton.setGravity(Gravity.CENTER);
        TextStyler.apply(positiveButton, this.campaignTexts.positiveText, StyleConfig.instance().getInt("CAMPAIGN_DIALOG_POSITIVE_BTN_TEXT_SIZE_DP"), Color.parseColor(StyleConfig.instance().getString("CAMPAIGN_DIALOG_POSITIVE_BTN_TEXT_COLOR")), null, 0, 1, TextUtils.TruncateAt.END, false);
        // Material style keeps the default background and shows the press only through text
        // colour; the other style shows the press only through the background drawable.
        if (isMaterialStyle) {
            positiveButton.setTextColor(buttonTextColors);
        } else {
            positiveButton.setBackgroundDrawable(positiveButtonBackground);
        }
        positiveButton.setOnClickListener(buttonClickListener);

        final TextView negativeButton = new TextView(this.context);
        LinearLayout.LayoutParams negativeBtnParams = new LinearLayout.LayoutParams(
                DisplayUtil.dpToPx(this.context, negativeButtonSize.getWidth()),
                DisplayUtil.dpToPx(this.context, negativeButtonSize.getHeight())
        );
        negativeBtnParams.gravity = Gravity.CENTER;
        if (exchangePosition) {
            negativeRightMargin = isMaterialStyle ? DisplayUtil.dpToPx(this.context, 8) : DisplayUtil.dpToPx(this.context, 10);
        } else {
            negativeRightMargin = isMaterialStyle ? DisplayUtil.dpToPx(this.context, 15) : 0;
        }
        negativeBtnParams.rightMargin = negativeRightMargin;
        negativeButton.setLayoutParams(negativeBtnParams);
        negativeButton.setGravity(Gravity.CENTER);
        TextStyler.apply(negativeButton, this.campaignTexts.negativeText, StyleConfig.instance().getInt("CAMPAIGN_DIALOG_NEGATIVE_BTN_TEXT_SIZE_DP"), Color.parseColor(StyleConfig.instance().getString("CAMPAIGN_DIALOG_NEGATIVE_BTN_TEXT_COLOR")), null, 0, 1, TextUtils.TruncateAt.END, false);
        if (isMaterialStyle) {
            negativeButton.setTextColor(buttonTextColors);
        } else {
            negativeButton.setBackgroundDrawable(negativeButtonBackground);
        }
        // The negative button only dismisses the dialog and does not call buttonClickListener.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CampaignDialog.this.dismiss();
            }
        });

        // The add order sets the left-to-right order in the horizontal row, so exchangePosition
        // swaps which button appears first.
        if (exchangePosition) {
            buttonContainer.addView(negativeButton);
            buttonContainer.addView(positiveButton);
        } else {
            buttonContainer.addView(positiveButton);
            buttonContainer.addView(negativeButton);
        }

        rootLayout.addView(topLayout);
        rootLayout.addView(middleLayout);
        rootLayout.addView(buttonContainer);

        // Only campaign types 16, 26 and 27 show the play overlay on the icon; every other type
        // removes it from the layout.
        if (campaignType == 16 || campaignType == 26 || campaignType == 27) {
            playIcon.setVisibility(View.VISIBLE);
            ResourceLoader.loadImage(this.context, "igaw_ap_ic_play.png", playIcon, false);
        } else {
            playIcon.setVisibility(View.GONE);
        }

        TextStyler.apply(titleView, title, StyleConfig.instance().getInt("CAMPAIGN_DIALOG_TITLE_TEXT_SIZE_DP"), Color.parseColor(StyleConfig.instance().getString("CAMPAIGN_DIALOG_TITLE_TEXT_COLOR")), null, 0, 2, TextUtils.TruncateAt.END, true);

        int rewardFontSize = StyleConfig.instance().getInt("CAMPAIGN_DIALOG_REWARD_VIEW_TEXT_SIZE_DP");
        // Reward font size steps down with text length: 9 or more characters take 4 off the
        // configured size, 7 or 8 take 2 off, and shorter text keeps the full size.
        if (reward != null && reward.length() >= 9) {
            rewardFontSize -= 4;
        } else if (reward != null && reward.length() >= 7) {
            rewardFontSize -= 2;
        }

        // A null or empty reward hides the reward view while the badge beside it stays visible.
        if (reward == null || reward.length() < 1) {
            rewardView.setVisibility(View.GONE);
        }

        TextStyler.apply(rewardView, "+" + reward, rewardFontSize, Color.parseColor(StyleConfig.instance().getString("CAMPAIGN_DIALOG_REWARD_VIEW_TEXT_COLOR")), null, 0, 1, TextUtils.TruncateAt.END, true);

        // The cache is cleared before the icon load; the icon is then requested at its pixel size,
        // while the banner load earlier passes 0 for both dimensions.
        ImageLoader2.clearCache(this.context);
        ImageLoader2.load(this.context, iconUrl, iconImage, DisplayUtil.dpToPx(this.context, iconSize.getWidth()), DisplayUtil.dpToPx(this.context, iconSize.getHeight()), null);

        return rootLayout;
    }

    @Override
    public void onAttachedToWindow() {
        // The lock-screen flag is read from shared preferences each time the window attaches and
        // defaults to false, so the flag is added only after the preference is set to true.
        if (PrefsManager.getInstance().getBoolean(this.context, "adpopcorn_sdk_flag", "use_flag_show_When_locked_sp", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DIALOG_BG_OPACITY is a percentage; for example, 60 gives a dim amount of 0.6.
        float dimAmount = (float) StyleConfig.instance().getInt("DIALOG_BG_OPACITY") / 100.0F;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // 2 is FLAG_DIM_BEHIND, which makes the dimAmount value take effect; a freshly built
        // WindowManager.LayoutParams also defaults to full width and height, so the window fills
        // the screen and the root layout's gravity positions the card.
        params.flags = 2;
        params.dimAmount = dimAmount;
        // The animation style is looked up by name at run time rather than through a compile-time
        // resource constant.
        params.windowAnimations = ResourceLoader.getIdentifier(this.context, "IGAWDialogAnimationFromBottom", "style");
        getWindow().setAttributes(params);
        // The drawables must exist before buildContentView reads them, and the content view is set
        // only after the window attributes above are applied.
        initDrawables();
        View contentView = buildContentView();
        setContentView(contentView);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The decor view is handed to ViewHelper.release every time the dialog stops.
        ViewHelper.release(getWindow().getDecorView());
    }
}
