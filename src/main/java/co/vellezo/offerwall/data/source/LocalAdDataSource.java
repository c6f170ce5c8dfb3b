package co.vellezo.offerwall.data.source;

import java.util.List;

import co.vellezo.offerwall.data.Ad;
import co.vellezo.offerwall.data.Tab;

/**
 * The cache of ads per tab slug.
 */
public interface LocalAdDataSource extends AdDataSource {
    /**
     * The ads cached under "all".
     */
    List<Ad> getAdListWithSync();

    boolean isEmpty(String slug);

    void clear();

    void saveAd(String slug, Ad ad);

    void saveAdList(String slug, List<Ad> adList);

    /**
     * Keeps the tabs and returns the slug the ads of this load belong to.
     */
    String saveTabList(List<Tab> tabList);
}
