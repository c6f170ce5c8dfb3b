/*
 * Holds the privacy policy text, an empty string until a reply fills it.
 */
package co.vellezo.offerwall.data

class Policy {
    var content: String = ""
}
