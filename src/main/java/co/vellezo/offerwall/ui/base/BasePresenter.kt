package co.vellezo.offerwall.ui.base

/**
 * A presenter starts its work when its view resumes and stops it when the view pauses.
 */
interface BasePresenter {
    fun subscribe()

    fun unsubscribe()
}
