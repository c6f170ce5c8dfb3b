/*
 * View side of the purchase flow: it shows the product, reveals the confirm field, enables
 * purchasing, reports success with the product and opens a privacy policy URL.
 */
package co.vellezo.offerwall.integration.points.ui;

import co.vellezo.offerwall.integration.points.data.Product;
import co.vellezo.offerwall.ui.base.BaseView;

public interface PurchaseContract$View extends BaseView<PurchaseContract$Presenter> {
    void updateProduct(Product product);

    void showConfirmField();

    void setEnablePurchaseButton();

    void purchaseSuccess(Product product);

    void showPrivacyPolicy(String processingUrl);
}
