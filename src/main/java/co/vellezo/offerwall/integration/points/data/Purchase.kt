/*
 * Holds one purchase record: time, points, brand, product name and thumbnail.
 */
package co.vellezo.offerwall.integration.points.data

import com.google.gson.annotations.SerializedName

class Purchase {
    lateinit var createdAt: String
    var points: Int = 0
    /**
     * Filled from JSON key company_name.
     */
    @SerializedName("company_name")
    var brandName: String? = null
    lateinit var productName: String
    var thumbnailUrl: String? = null
}
