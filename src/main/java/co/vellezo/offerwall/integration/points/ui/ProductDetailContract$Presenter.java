/*
 * Presenter for the product detail screen: request a confirmation code for a product and confirm
 * value, check the code, then purchase using all three values.
 */
package co.vellezo.offerwall.integration.points.ui;

import co.vellezo.offerwall.ui.base.BasePresenter;

public interface ProductDetailContract$Presenter extends BasePresenter {
    void requestConfirmCode(int productId, String confirmValue);

    void checkConfirmCode(int productId, String confirmValue, String confirmCode);

    void purchase(int productId, String confirmValue, String confirmCode);
}
