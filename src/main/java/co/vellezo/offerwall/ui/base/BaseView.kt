package co.vellezo.offerwall.ui.base

/**
 * A view holds the presenter that drives it; the presenter sets itself here when it is built.
 */
interface BaseView<T> {
    var presenter: T
}
