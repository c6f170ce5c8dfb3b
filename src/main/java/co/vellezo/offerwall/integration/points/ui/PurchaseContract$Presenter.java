/*
 * Presenter for buying a product with a phone number: request a confirmation code, check it,
 * purchase with it, or show the privacy policy.
 */
package co.vellezo.offerwall.integration.points.ui;

import co.vellezo.offerwall.ui.base.BasePresenter;

public interface PurchaseContract$Presenter extends BasePresenter {
    void requestConfirmCode(int productId, String phoneNumber);

    void checkConfirmCode(int productId, String phoneNumber, String confirmCode);

    void purchase(int productId, String phoneNumber, String confirmCode);

    void showPrivacyPolicy();
}
