/*
 * A serializable bean for one offer. Setters named after the server's fields fill it, and getters
 * under other names read the same fields back; several fields answer to two or three getters.
 * Equality and hash code use only the app key, so offers sharing a key collapse into one in sets
 * and maps even when their other fields differ.
 */
package com.eltetec.offerwall.model;

import java.io.Serializable;

/**
 * One offer of the "offer" page. Two offers are the same offer when their app keys are.
 */
public class Offer implements Serializable {
    private String appKey;
    /**
     * Starts empty rather than null. getAdFlag, getRewardType and getAdType all return this one
     * value.
     */
    private String adFlag = "";
    private String adCategory;
    private int adCategoryInt;
    private String appIcon;
    private String appName;
    private String context;
    private String actionPlan;
    private String packageName;
    private String coin;
    private int coinInt;
    /**
     * Defaults to "0", not joined. Both setTryFlag and setStatus write it.
     */
    private String tryFlag = "0";
    private String targetOkPackage;
    private String targetNoPackage;
    /**
     * isFeatured reads cpsFlag and isPremium reads ticFlag. Both default to false, so an offer
     * with neither set belongs to neither the second nor the third tab.
     */
    private boolean cpsFlag;
    private boolean ticFlag;
    private String listImage;
    private String viewImage;
    private String viewMainText;
    private String viewContext;
    /**
     * Has no setter, so it stays "0" for every instance.
     */
    private String displayFlag = "0";

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * The app key doubles as the offer id, so ids match whatever equals compares.
     */
    public String getOfferId() {
        return appKey;
    }

    /**
     * "CPI" for an install offer.
     */
    public void setAdFlag(String adFlag) {
        this.adFlag = adFlag;
    }

    public String getAdFlag() {
        return adFlag;
    }

    /**
     * The same adFlag value as getAdFlag, so "CPI" comes back from all three getters.
     */
    public String getRewardType() {
        return adFlag;
    }

    public String getAdType() {
        return adFlag;
    }

    public void setAdCategory(String adCategory) {
        this.adCategory = adCategory;
    }

    public String getCategoryName() {
        return adCategory;
    }

    /**
     * 1 CPI, 2 CPE, 3 CPS, 4 CPC, 5 CPA, 6 CPM.
     */
    public void setAdCategoryInt(int adCategoryInt) {
        this.adCategoryInt = adCategoryInt;
    }

    /**
     * Returns the numeric code from setAdCategoryInt, for example 2 for CPE; getCategoryName gives
     * the text form.
     */
    public int getCategory() {
        return adCategoryInt;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getIconUrl() {
        return appIcon;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getTitle() {
        return appName;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getSubTitle() {
        return context;
    }

    /**
     * getSubTitle and getSubtitle read the same context field under two spellings.
     */
    public String getSubtitle() {
        return context;
    }

    /**
     * What the user has to do, asked for confirmation before joining.
     */
    public void setActionPlan(String actionPlan) {
        this.actionPlan = actionPlan;
    }

    public String getConfirmMessage() {
        return actionPlan;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * getPackageName and getAppPackage both return the one packageName.
     */
    public String getAppPackage() {
        return packageName;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getRewardText() {
        return coin;
    }

    public void setCoinInt(int coinInt) {
        this.coinInt = coinInt;
    }

    /**
     * Widens the int coin count to long; the text form comes from getRewardText.
     */
    public long getReward() {
        return coinInt;
    }

    /**
     * "0" not joined yet, "1" joined and waiting for the install check.
     */
    public void setTryFlag(String tryFlag) {
        this.tryFlag = tryFlag;
    }

    /**
     * Writes the same field as setTryFlag, so whichever of the two is called last wins.
     */
    public void setStatus(String status) {
        this.tryFlag = status;
    }

    public String getStatus() {
        return tryFlag;
    }

    public void setTargetOkPackage(String targetOkPackage) {
        this.targetOkPackage = targetOkPackage;
    }

    public String getTargetOkPackage() {
        return targetOkPackage;
    }

    public void setTargetNoPackage(String targetNoPackage) {
        this.targetNoPackage = targetNoPackage;
    }

    public String getTargetNoPackage() {
        return targetNoPackage;
    }

    /**
     * Shown under the second tab.
     */
    public void setCpsFlag(boolean cpsFlag) {
        this.cpsFlag = cpsFlag;
    }

    public boolean isFeatured() {
        return cpsFlag;
    }

    /**
     * Shown under the third tab.
     */
    public void setTicFlag(boolean ticFlag) {
        this.ticFlag = ticFlag;
    }

    public boolean isPremium() {
        return ticFlag;
    }

    public void setListImage(String listImage) {
        this.listImage = listImage;
    }

    public String getListImage() {
        return listImage;
    }

    public void setViewImage(String viewImage) {
        this.viewImage = viewImage;
    }

    public String getImageUrl() {
        return viewImage;
    }

    public void setViewMainText(String viewMainText) {
        this.viewMainText = viewMainText;
    }

    public String getViewMainText() {
        return viewMainText;
    }

    public void setViewContext(String viewContext) {
        this.viewContext = viewContext;
    }

    /**
     * The detail view's context text, returned under the warning name.
     */
    public String getWarning() {
        return viewContext;
    }

    /**
     * "1" shows the offer whatever is installed; the server sends no such flag, so every offer
     * goes through the install targeting.
     */
    public String getDisplayFlag() {
        return displayFlag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Offer)) return false;
        Offer other = (Offer) o;
        // Two offers with null app keys count as equal. Because instanceof is used, a subclass
        // instance can equal a plain Offer.
        return appKey != null ? appKey.equals(other.appKey) : other.appKey == null;
    }

    @Override
    public int hashCode() {
        // A null key hashes to 0, which keeps the hash consistent with equals treating two null
        // keys as equal.
        return appKey != null ? appKey.hashCode() : 0;
    }
}
