/*
 * Display contract for user state: it updates user details, fills the prepared product list and
 * switches the screen to the product list.
 */
package co.vellezo.offerwall.integration.points.ui;

import co.vellezo.offerwall.integration.points.data.Product;
import co.vellezo.offerwall.integration.points.data.User;

import java.util.List;

public interface UserView {
    void updateDisplay(User user);

    void updatePrepare(List<Product> productList);

    void showProductList();
}
