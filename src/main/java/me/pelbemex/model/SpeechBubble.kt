/*
 * Speech bubble whose equality and hash depend on text and direction only, never on id.
 */
package me.pelbemex.model

import java.util.UUID

class SpeechBubble(val text: String, val direction: String) {
    /**
     * Generated once on first access, so two equal bubbles still get different ids.
     */
    val id by lazy {
        UUID.randomUUID().toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact classes, so a subclass instance never equals a SpeechBubble.
        if (other?.javaClass != SpeechBubble::class.java) return false
        other as SpeechBubble
        return (text == other.text) && (direction == other.direction)
    }

    override fun hashCode(): Int {
        // Computes text hash times 31 plus direction hash, consistent with equals.
        return text.hashCode().times(31).plus(direction.hashCode())
    }
}
