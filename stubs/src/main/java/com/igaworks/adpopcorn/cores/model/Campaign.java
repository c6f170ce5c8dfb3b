// Stand-in for the IGAW Adpopcorn SDK's Campaign (the SDK is not served): one offerwall campaign.
package com.igaworks.adpopcorn.cores.model;

public class Campaign {
    private final String iconUrl;
    private final String title;
    private final String reward;
    private final String description;
    private final String bannerUrl;
    private final int type;

    public Campaign(String iconUrl, String title, String reward, String description, String bannerUrl, int type) {
        this.iconUrl = iconUrl;
        this.title = title;
        this.reward = reward;
        this.description = description;
        this.bannerUrl = bannerUrl;
        this.type = type;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getReward() {
        return reward;
    }

    public String getDescription() {
        return description;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    /**
     * 16, 26 and 27 are video campaigns.
     */
    public int getType() {
        return type;
    }
}
