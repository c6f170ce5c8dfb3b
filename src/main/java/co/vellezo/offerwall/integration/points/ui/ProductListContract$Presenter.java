/*
 * Presenter contract for the product list, with a single save operation keyed by user id.
 */
package co.vellezo.offerwall.integration.points.ui;

import co.vellezo.offerwall.ui.base.BasePresenter;

public interface ProductListContract$Presenter extends BasePresenter {
    void saveData(int userId);
}
