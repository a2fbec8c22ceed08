/*
 * Holds paging state: current page, page size 25, more-items flag and next id.
 */
package com.lanmefen.pistons.models

data class PagingModel(
    var page: Int = 1,
    val itemsPerPage: Int = 25,
    var canLoadMoreItems: Boolean = false,
    var nextId: String? = null
)
