package co.vellezo.offerwall.data

/**
 * Reply to joining an ad: the click key kept for install postbacks and the page to open.
 */
class Participate {
    var clickKey: String? = null
    var landingUrl: String = ""
}
