package co.vellezo.offerwall.data

/**
 * Error body of a 4xx reply ({code, message}), also built by the SDK for local refusals.
 */
class VellezoError(var code: Int = 0, var message: String? = null)
