package store

import com.ixvirex.hotshopping.data.source.remote.dto.GoodsSkuDto

/**
 * The SKU the user has chosen last, for screens opened from the goods page that act on it
 * (e.g. the buy button on the comment media screen).
 */
object GoodsSkuStore {
    /**
     * Shared across the whole process; null until a sku is selected, and select(null) clears it.
     */
    private var sku: GoodsSkuDto? = null

    fun currentSku(): GoodsSkuDto? = sku

    fun select(sku: GoodsSkuDto?) {
        this.sku = sku
    }
}
