package co.vellezo.offerwall.integration.points.data

/**
 * Status line of a product and its explanation, shown in a dialog.
 */
class StatusInfo {
    var title: String? = null
    var desc: String? = null
}
