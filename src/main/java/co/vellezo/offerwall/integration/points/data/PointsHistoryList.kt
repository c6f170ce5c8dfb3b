package co.vellezo.offerwall.integration.points.data

/**
 * One page of the points history.
 */
class PointsHistoryList {
    var pointsHistories: List<PointsHistory> = emptyList()
}
