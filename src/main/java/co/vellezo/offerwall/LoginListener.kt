package co.vellezo.offerwall

/**
 * Told once the host app has logged the user in (Vellezo.uid set to a non-null id).
 */
fun interface LoginListener {
    fun success()
}
