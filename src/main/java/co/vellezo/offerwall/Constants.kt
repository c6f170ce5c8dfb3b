/*
 * Groups the four endpoints used by the code (logic API, postback, contact help form and points
 * API) into one UrlInfo per environment. Only the production set is public. The staging and
 * development sets are private to the companion.
 */
package co.vellezo.offerwall

interface Constants {
    /**
     * contactUrl is a full page URL that already has its own query string. The other three are
     * bare host URLs.
     */
    data class UrlInfo(
        val logicUrl: String, val postbackUrl: String, val contactUrl: String, val pointsUrl: String
    )

    companion object {
        val PRODUCTION_URLS = UrlInfo(
            "https://api-offerwall.offerhub.example",
            "https://postback-offerwall.offerhub.example",
            "https://cs-offerwall.offerhub.example/help_requests/new?headless=true",
            "https://api-points.offerhub.example"
        )

        private val STG_URLS = UrlInfo(
            "https://api-ao-stg.offerhub.example",
            "https://postback-ao-stg.offerhub.example",
            "https://cs-ao-stg.offerhub.example/help_requests/new?headless=true",
            "https://api-points-stg.offerhub.example"
        )

        private val DEV_URLS = UrlInfo(
            "https://api-ao-dev.offerhub.example",
            "https://postback-ao-dev.offerhub.example",
            "https://api-ao-dev.offerhub.example/help_requests/new?headless=true",
            "https://api-points-dev.offerhub.example"
        )
    }
}
