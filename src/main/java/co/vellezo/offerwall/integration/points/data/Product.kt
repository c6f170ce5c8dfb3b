/*
 * Describes one exchangeable product; most setters are private, so outside code only reads them,
 * while status and expirationText stay writable.
 */
package co.vellezo.offerwall.integration.points.data

import com.google.gson.annotations.SerializedName

class Product {
    /**
     * Filled from JSON key company_name.
     */
    @SerializedName("company_name")
    var brandName: String? = null
        private set
    var id: Int = 0
        private set
    var duration: Int = 0
        private set
    /**
     * Starts as "normal" until another value is set.
     */
    var status: String? = "normal"
    var expirationText: String? = null
    var itemInfo: String? = null
        private set
    var name: String? = null
        private set
    var price: Int = 0
        private set
    /**
     * Read from key status_infos; reading it before it is set throws.
     */
    @SerializedName("status_infos")
    lateinit var statusInfo: StatusInfo
    var thumbnailUrl: String? = null
        private set
}
