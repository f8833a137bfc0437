/*
 * String keys that name in-app events, grouped under EventKeys so callers reference constants
 * instead of literals.
 */
package com.ixvirex.hotshopping.extension

object EventConstants {
    object EventKeys {
        // 收藏商品
        const val favorItem = "FAVOR_ITEM"
        
        const val skuImageSelect = "SKU_IMAGE_SELECT"
        
        const val confirmJump = "CONFIRM_JUMP"
        
        // 视频播放器状态变更
        const val videoStatusChange = "VIDEO_STATUS_CHANGE"
        
        //商品选择
        const val goodsSelect = "GOODS_SELECT"
    }
}
