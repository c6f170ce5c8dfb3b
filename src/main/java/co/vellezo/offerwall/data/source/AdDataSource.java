package co.vellezo.offerwall.data.source;

import java.util.List;

import co.vellezo.offerwall.data.Ad;
import co.vellezo.offerwall.data.Tab;

/**
 * Where ads come from: the memory cache or the logic server. "from" names the screen that asks
 * (ad_list, tooltip, refresh, reload).
 */
public interface AdDataSource {
    void getAdList(String slug, String from, LoadAdListCallback callback);

    void getAd(int adId, String from, GetAdCallback callback);

    interface LoadAdListCallback {
        void onAdListLoaded(List<Tab> tabs, List<Ad> adList);

        void onDataNotAvailable(Throwable throwable);
    }

    interface GetAdCallback {
        void onAdLoaded(Ad ad);

        void onDataNotAvailable(Throwable throwable);
    }
}
