/*
 * ViewHolder that keeps its view binding; the binding's root becomes the item view.
 */
package com.ixvirex.hotshopping.base

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import androidx.viewbinding.ViewBinding

open class VBBaseViewHolder<VB : ViewBinding>(val viewBinding: VB) : BaseViewHolder(viewBinding.root)
