/*
 * Holds one page of a paginated list with its position, navigation flags and total count.
 */
package me.pelbemex.model

data class Page<T>(
        val page: Int,
        val pages: Int,
        val perPage: Int,
        val hasPrev: Boolean,
        val hasNext: Boolean,
        val totalCount: Int,
        val items: List<T>
)
