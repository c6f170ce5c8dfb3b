package co.vellezo.offerwall.data

/**
 * A header view of the list that redraws its data and follows the list's scroll offset.
 */
interface Refreshable {
    fun refresh()

    fun resize(overallYScroll: Int)
}
