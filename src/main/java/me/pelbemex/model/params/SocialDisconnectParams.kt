/*
 * Holds only the social name, with data-class equals, hashCode and copy.
 */
package me.pelbemex.model.params

data class SocialDisconnectParams(val social: String)
