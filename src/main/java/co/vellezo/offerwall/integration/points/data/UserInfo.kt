package co.vellezo.offerwall.integration.points.data

/**
 * Body of the user calls.
 */
class UserInfo {
    lateinit var user: User
}
