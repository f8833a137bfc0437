package com.ixvirex.hotshopping.base

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import t0.b_2

/**
 * The item view is the binding's root, so the holder and the binding always refer to the same
 * inflated layout.
 */
open class VBBaseViewHolder<VB : b_2>(val viewBinding: VB) : BaseViewHolder(viewBinding.root)
