package co.vellezo.offerwall.integration.points.data

/**
 * Body of the product detail call.
 */
class ProductInfo {
    lateinit var product: Product
}
