// Stand-in for Google Mobile Ads 19 (com.google.android.gms:play-services-ads, not served): no ad server
// is reachable here, so by default every load ends in "no fill" and nothing can be shown (or rewarded);
// with fill on, a load succeeds and showing the ad plays it to the end, which earns the reward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class RewardedAd {
    private static final String DOMAIN = "com.google.android.gms.ads";

    /** Whether loads fill; off, as no ad server answers. */
    public static volatile boolean fill;

    private final String adUnitId;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                loaded = true;
                callback.onRewardedAdLoaded();
            } else {
                callback.onRewardedAdFailedToLoad(
                        new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad to show for " + adUnitId + ".", DOMAIN));
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** An ad shows once: opened, watched to the end (the reward), closed. */
    public void show(Activity activity, RewardedAdCallback callback) {
        boolean ready = loaded;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!ready) {
                callback.onRewardedAdFailedToShow(new AdError(1, "The ad is not ready.", DOMAIN));
                return;
            }
            callback.onRewardedAdOpened();
            callback.onUserEarnedReward(new RewardItem() {});
            callback.onRewardedAdClosed();
        });
    }
}
