/*
 * Holds tab metadata and per-tab ad lists in memory, keyed by tab slug and then ad id; a tab's
 * list exists only after saveTabList registered its slug, and writes to unregistered slugs are
 * dropped.
 */
package co.vellezo.offerwall.data.source.local

import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.data.source.AdDataSource
import co.vellezo.offerwall.data.source.LocalAdDataSource

internal class MemoryCacheAdDataSource : LocalAdDataSource {

  private var cachedTabList: List<Tab> = ArrayList()

  class AdList {
    // Insertion order is kept, so ads come back in the order of the list they were saved from.
    var cachedAdList: LinkedHashMap<Int, Ad> = LinkedHashMap()

    val isEmpty: Boolean
      get() = this.cachedAdList.isEmpty()
  }

  private val cachedTabAdList = hashMapOf<String, AdList>()

  override fun getAdListWithSync(): List<Ad> {
    return cachedTabAdList["all"]?.cachedAdList?.values?.toList() ?: ArrayList()
  }

  override fun isEmpty(slug: String): Boolean {
    // A slug with no registered list counts as empty.
    return cachedTabAdList[slug]?.isEmpty ?: true
  }
  override fun clear() {
    cachedTabAdList.clear()
  }

  override fun getAd(adId: Int, from: String, callback: AdDataSource.GetAdCallback) {

  }

  override fun getAdList(slug: String, from: String, callback: AdDataSource.LoadAdListCallback) {
    // Throws NullPointerException if the slug was never registered by saveTabList.
    callback.onAdListLoaded(cachedTabList, cachedTabAdList[slug]?.cachedAdList!!.values.toList())
  }

  override fun saveAd(slug: String, ad: Ad) {
    cachedAndPerform(slug, ad) {
    }
  }

  override fun saveAdList(slug: String, adList: List<Ad>) {
    val sortedAdList = adjustPriority(slug, adList)
    cachedTabAdList[slug]?.cachedAdList?.clear()

    sortedAdList.forEach {
      // Only ads visible for the configured gender and birth year are cached.
      if (it.isVisible(VellezoInternal.params.gender, VellezoInternal.params.birthYear)) {
        saveAd(slug, it)
      }
    }
  }

  override fun saveTabList(tabList: List<Tab>?): String {
    var selectedTabId: String? = null

    tabList?.let {
      cachedTabList = it

      // If several tabs are marked selected the last one wins; with none, all is returned.
      it.forEach { tab ->
        if (tab.selected)
          selectedTabId = tab.slug

        if (cachedTabAdList[tab.slug] == null)
          cachedTabAdList[tab.slug] = AdList()
      }
    }

    return selectedTabId ?: "all"
  }

  // Keeps the priority of ads that are already cached for this tab
  private fun adjustPriority(slug: String, ads: List<Ad>): List<Ad> {
    val sortedAds = arrayListOf<Ad>()
    ads.forEach {
      // Copies the priority of a cached ad with the same id onto the incoming one, so this has to
      // run before saveAdList clears the tab's list.
      cachedTabAdList[slug]?.cachedAdList?.get(it.id)?.let { ad ->
        it.priority = ad.priority
      }
      sortedAds.add(it)
    }

    return sortedAds
  }

  fun cachedAndPerform(slug: String, ad: Ad, perform: (Ad) -> Unit) {
    cachedTabAdList[slug]?.cachedAdList?.set(ad.id, ad)
    perform(ad)
  }
}
