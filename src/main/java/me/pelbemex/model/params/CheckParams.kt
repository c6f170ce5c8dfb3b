package me.pelbemex.model.params

/**
 * Body of the sign check: what is checked (type) and the values to check under their keys. Only
 * these two fields are sent, since the body is serialised as its declared type.
 */
abstract class CheckParams(val type: String, val values: Map<String, String>)
