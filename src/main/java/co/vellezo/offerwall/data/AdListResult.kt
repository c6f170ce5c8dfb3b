package co.vellezo.offerwall.data

/**
 * Body of the ad list call.
 */
class AdListResult {
    var tabs: List<Tab> = emptyList()
    var ads: List<Ad> = emptyList()
}
