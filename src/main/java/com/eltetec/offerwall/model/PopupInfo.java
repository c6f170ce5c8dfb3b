package com.eltetec.offerwall.model;

import android.graphics.Color;

import java.io.Serializable;

/**
 * How the offerwall looks and behaves: the layout type (below 2 list, 2 grid, above 2 premium;
 * 3 and 4 are the premium A and B lists), the theme colour, header and footer texts, and the
 * switches set through EltetecOfferwall. The server's "set" reply fills the texts and colour.
 */
public class PopupInfo implements Serializable {
    private static final int DEFAULT_COLOR = 0xFF3F51B5;

    private int type = 1;
    private String colorFlag;
    private String topTitle = "";
    private String bottomText = "";
    private String bottomUrl = "";
    private boolean hasMore;
    private boolean portrait = true;
    private boolean fullscreen;
    private boolean termsRequired = true;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getListType() {
        return type;
    }

    public int getPremiumType() {
        return type;
    }

    /**
     * A colour the server names as "#RRGGBB" (or a colour name); anything else keeps the default.
     */
    public void setColorFlag(String colorFlag) {
        this.colorFlag = colorFlag;
    }

    public int getColor() {
        if (colorFlag != null) {
            try {
                return Color.parseColor(colorFlag.trim());
            } catch (IllegalArgumentException | IndexOutOfBoundsException ignored) {
            }
        }
        return DEFAULT_COLOR;
    }

    public int getThemeColor() {
        return getColor();
    }

    public int getMainColor() {
        return getColor();
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }

    public String getTitle() {
        return topTitle;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public String getFooterTitle() {
        return bottomText;
    }

    public void setBottomUrl(String bottomUrl) {
        this.bottomUrl = bottomUrl;
    }

    public String getFooterUrl() {
        return bottomUrl;
    }

    /**
     * The "tic_view_flag" of the offer list: the ticket (exchange) features are on.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isTicketEnabled() {
        return hasMore;
    }

    public boolean isTabbed() {
        return true;
    }

    public boolean isTab3Hidden() {
        return false;
    }

    public boolean isHeaderShown() {
        return false;
    }

    public boolean isLoadingEnabled() {
        return true;
    }

    public boolean isTopButtonEnabled() {
        return true;
    }

    public void setTermsRequired(boolean termsRequired) {
        this.termsRequired = termsRequired;
    }

    public boolean isTermsRequired() {
        return termsRequired;
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    public boolean isPortrait() {
        return portrait;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public boolean isFullScreen() {
        return fullscreen;
    }

    @Override
    public String toString() {
        return "PopupInfo{type=" + type + ", color=" + colorFlag + ", title=" + topTitle
                + ", footer=" + bottomText + ", url=" + bottomUrl + ", ticket=" + hasMore
                + ", portrait=" + portrait + ", fullscreen=" + fullscreen + ", terms=" + termsRequired + "}";
    }
}
