/*
 * Supplies fragments to a ViewPager2 banner from a list of items, and can present that list as a
 * near-endless loop. When infinite mode is on and there are at least two items, getItemCount
 * reports MAX_ITEM_COUNT, and getItemId maps each adapter position back onto the real list by
 * modulo, so many positions share one item. Item ids are the items' hash codes, and containsItem
 * checks them so FragmentStateAdapter can tell which saved fragments still match an item.
 */
package com.ixvirex.hotshopping.ui.view.viewpager

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.blankj.utilcode.util.LogUtils

abstract class BannerPagerAdapter<T>(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    var items = mutableListOf<T>()
        private set

    private var infinite = false
    private var pageChangeListener: BannerViewPager.OnPageListener? = null

    /**
     * The inserted range starts at the old size. When the list was empty beforehand, the added
     * count equals the new size and a full refresh follows. For example, adding 3 items to an
     * empty list notifies range 0..2 and then the whole set.
     */
    fun appendData(newData: Collection<T>) {
        items.addAll(newData)
        notifyItemRangeInserted(items.size - newData.size, newData.size)
        if (newData.size == items.size) {
            notifyDataSetChanged()
        }
    }


    companion object{
        const val MAX_ITEM_COUNT = Int.MAX_VALUE - 1
    }






    fun getRealCount():Int{
        return items.size
    }


    override fun containsItem(itemId: Long): Boolean {
        return items.any{
            it.hashCode().toLong() == itemId
        }
    }

    fun getDataList(): List<T> {
        return items
    }

    fun isInfinite(): Boolean {
        return infinite
    }

    override fun onViewDetachedFromWindow(holder: FragmentViewHolder) {
        super.onViewDetachedFromWindow(holder)
        LogUtils.d("onViewDetachedFromWindow${holder.bindingAdapterPosition}")
    }

    fun setInfinite(infinite: Boolean) {
        this.infinite = infinite
    }


    override fun getItemCount(): Int {
        // A single item never loops, so the count stays 1.
        return if (infinite && getRealCount() > 1) MAX_ITEM_COUNT else getRealCount()
    }

    override fun getItemId(position: Int): Long {
        // For example, position 7 with 3 real items maps to index 1.
        return items[position % getRealCount()].hashCode().toLong()
    }


    fun replaceData(list: List<T>){
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setItems(items: MutableList<T>) {
        this.items = items
    }

    fun setPageChangeListener(pageChangeListener: BannerViewPager.OnPageListener?) {
        this.pageChangeListener = pageChangeListener
    }
}
