/*
 * View for the product list: it receives product lists to display and a saveDone callback that
 * pairs with the presenter's saveData.
 */
package co.vellezo.offerwall.integration.points.ui;

import co.vellezo.offerwall.integration.points.data.Product;
import co.vellezo.offerwall.ui.base.BaseView;

import java.util.List;

public interface ProductListContract$View extends BaseView<ProductListContract$Presenter> {
    void updateProductList(List<Product> productList);

    void saveDone();
}
