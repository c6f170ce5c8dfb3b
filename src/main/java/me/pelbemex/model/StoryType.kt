/*
 * Defines two story kinds, each overriding a Korean display label and two boolean checks. For each
 * constant exactly one of isOriginal and isStandard returns true, so callers can test either one.
 */
package me.pelbemex.model

enum class StoryType {
    ORIGINAL {
        override val text: String
            get() = "오리지널"

        override fun isOriginal(): Boolean {
            return true
        }

        override fun isStandard(): Boolean {
            return false
        }
    },

    STANDARD {
        override val text: String
            get() = "스탠다드"

        override fun isOriginal(): Boolean {
            return false
        }

        override fun isStandard(): Boolean {
            return true
        }
    };

    abstract val text: String

    abstract fun isOriginal(): Boolean
    abstract fun isStandard(): Boolean
}
