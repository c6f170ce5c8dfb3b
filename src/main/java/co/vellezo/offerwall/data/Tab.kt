package co.vellezo.offerwall.data

/**
 * A tab of the list; ads are cached per slug ("all" when no tab is selected).
 */
class Tab {
    var slug: String = "all"
    var name: String? = null
    var selected: Boolean = false
}
