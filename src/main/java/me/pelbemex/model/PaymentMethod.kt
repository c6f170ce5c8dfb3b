/*
 * Lists seven payment methods and pairs each with a lowercase identifier and a Korean display
 * name. Every constant overrides the two abstract methods declared at the end.
 */
package me.pelbemex.model

enum class PaymentMethod {
    CARD {
        override fun getMethod(): String {
            return "card"
        }

        override fun getMethodName(): String {
            return "신용카드"
        }
    },

    CULTURELAND {
        override fun getMethod(): String {
            return "cultureland"
        }

        override fun getMethodName(): String {
            return "문화상품권"
        }
    },

    SMARTCULTURE {
        override fun getMethod(): String {
            return "smartculture"
        }

        override fun getMethodName(): String {
            return "스마트문상"
        }
    },

    HAPPYMONEY {
        override fun getMethod(): String {
            return "happymoney"
        }

        override fun getMethodName(): String {
            return "해피머니"
        }
    },

    KAKAOPAY {
        override fun getMethod(): String {
            return "kakaopay"
        }

        override fun getMethodName(): String {
            return "카카오페이"
        }
    },

    PHONE {
        override fun getMethod(): String {
            return "phone"
        }

        override fun getMethodName(): String {
            return "휴대폰소액결제"
        }
    },

    GOOGLE {
        override fun getMethod(): String {
            return "google"
        }

        override fun getMethodName(): String {
            return "구글결제"
        }
    };

    /**
     * Each constant returns its own name in lowercase; for example, KAKAOPAY gives "kakaopay".
     */
    abstract fun getMethod(): String
    /**
     * Returns a Korean label meant for display, separate from the identifier returned by
     * getMethod.
     */
    abstract fun getMethodName(): String
}
