/*
 * View side of the product detail contract, bound to its presenter through BaseView, that receives
 * a Product to display.
 */
package co.vellezo.offerwall.integration.points.ui;

import co.vellezo.offerwall.integration.points.data.Product;
import co.vellezo.offerwall.ui.base.BaseView;

public interface ProductDetailContract$View extends BaseView<ProductDetailContract$Presenter> {
    void updateProduct(Product p);
}
