/*
 * Holds one points history entry: campaign, creation time and points.
 */
package co.vellezo.offerwall.integration.points.data

class PointsHistory {
    lateinit var campaignName: String
    lateinit var createdAt: String
    var points: Int = 0
}
