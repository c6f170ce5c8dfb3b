package co.vellezo.offerwall

/**
 * Told when the offerwall list screen opens and when it finishes.
 */
interface LifeCycleListener {
    fun offerwallOpen()

    fun offerwallClosed()
}
