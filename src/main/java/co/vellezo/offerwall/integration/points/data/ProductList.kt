package co.vellezo.offerwall.integration.points.data

/**
 * Body of the product list call.
 */
class ProductList {
    var products: List<Product> = emptyList()
}
