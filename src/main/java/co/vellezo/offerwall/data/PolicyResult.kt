package co.vellezo.offerwall.data

/**
 * Body of the privacy policy call.
 */
class PolicyResult {
    var policy: Policy = Policy()
}
