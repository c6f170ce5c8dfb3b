/*
 * Defines the two item kinds. Each supplies a Korean suffix through getText, which PaymentHistory
 * appends to amounts, and a short code through getTypeForApi.
 */
package me.pelbemex.model

enum class PaymentItemType {
    COIN {
        override fun getText(): String {
            return "코인"
        }

        override fun getTypeForApi(): String {
            return "C"
        }
    },
    BALLOON {
        override fun getText(): String {
            return "풍선"
        }

        override fun getTypeForApi(): String {
            return "PT"
        }
    };

    abstract fun getText(): String
    abstract fun getTypeForApi(): String
}
