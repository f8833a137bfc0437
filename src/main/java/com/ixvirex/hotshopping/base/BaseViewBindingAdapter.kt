package com.ixvirex.hotshopping.base

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 基础ViewBinding adapter
 */
abstract class BaseViewBindingAdapter<T : MultiItemEntity> :
    BaseMultiItemQuickAdapter<T, VBBaseViewHolder<ViewBinding>>() {

    /**
     * key： ViewType
     * value:  (LayoutInflater, ViewGroup, Boolean) -> ViewBinding
     * 例： LayoutMyFriendsListItemBinding::inflate
     */
    private val bindingRegistry: SparseArray<(LayoutInflater, ViewGroup, Boolean) -> ViewBinding> by lazy(LazyThreadSafetyMode.NONE) { SparseArray() }

    /**
     * 向当前adapter注册一个ViewBinding 类型。 将它与viewType 关联起来，
     * 当oncreateViewHolder 中需要适配到它时。
     *
     * key： ViewType
     * value:  (LayoutInflater, ViewGroup, Boolean) -> ViewBinding
     * 例： LayoutMyFriendsListItemBinding::inflate
     */
    fun registerViewBinding(
        viewType: Int,
        inflate: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
    ) {
        // A later registration for the same viewType replaces the earlier inflater; only one
        // binding per viewType is kept.
        bindingRegistry.put(viewType, inflate)
    }

    // 根据 viewType 取出已注册的 ViewBinding 创建 ViewHolder
    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): VBBaseViewHolder<ViewBinding> {
        // An unregistered viewType fails fast here, so every viewType the data can produce must be
        // registered before the list is shown.
        val inflate = bindingRegistry[viewType]
            ?: throw IllegalArgumentException("ViewType: $viewType found ViewBinding，please use addViewBinding() first!")
        val layoutInflater = LayoutInflater.from(parent.context)
        return VBBaseViewHolder(inflate(layoutInflater, parent, false))
    }

}
