package co.vellezo.offerwall.integration.points.data

/**
 * The points user: current points and the product wished for.
 */
class User {
    var uid: String? = null
    var currentPoints: Int = 0
    var wishedProduct: Product? = null
}
