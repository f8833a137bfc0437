/*
 * Orders SKUs ascending by defaultSort via compareValues, so a null value sorts before any
 * non-null one.
 */
package com.ixvirex.hotshopping.data.source.remote.dto

import kotlin.comparisons.compareValues

class SkuDefaultSortComparator : Comparator<GoodsSkuDto> {
    override fun compare(first: GoodsSkuDto, second: GoodsSkuDto): Int {
        return compareValues(first.defaultSort, second.defaultSort)
    }
}
