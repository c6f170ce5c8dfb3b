package co.vellezo.offerwall.integration.points.data

/**
 * One page of the coupon purchases.
 */
class PurchaseList {
    var purchases: List<Purchase> = emptyList()
}
