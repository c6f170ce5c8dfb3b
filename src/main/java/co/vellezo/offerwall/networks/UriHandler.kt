/*
 * Builds request URLs from the shared parameters in VellezoInternal.params, either by substituting
 * placeholder keys inside the URL or by appending each key as a query parameter.
 */
package co.vellezo.offerwall.networks

import co.vellezo.offerwall.VellezoInternal
import okhttp3.HttpUrl

interface UriHandler {
    companion object {
        private fun getHashMap(): HashMap<String, String> = VellezoInternal.params.toHash()

        /**
         * Each key is replaced case-insensitively wherever it occurs; any exception returns the
         * URL unchanged.
         */
        fun replaceParams(url: String, map: Map<String, String>? = null): String {
            var ret = url
            try {
                map?.let { getHashMap().putAll(it) }

                var replaced = url
                for ((key, value) in getHashMap()) {
                    replaced = replaced.replace(key, value, true)
                }
                ret = replaced
            } catch (ex: Exception) {
            }

            return ret
        }

        fun appendDefaultParams(url: String): String {
            try {
                var ret = url

                HttpUrl.parse(url)?.let {
                    val builder = it.newBuilder()

                    for ((key, value) in getHashMap()) {
                        // Braces are stripped and the name is lowercased, so a key {UID} becomes
                        // the query name uid.
                        var param = key.replace("{", "").replace("}", "").toLowerCase()
                        builder.addQueryParameter(param, value)
                    }

                    ret = builder.build().toString()
                } ?: run {
                    // An unparseable URL throws here, and the catch then returns the input URL as
                    // given.
                    throw NullPointerException()
                }

                return ret
            } catch (ex: Exception) {
            }

            return url
        }
    }
}
