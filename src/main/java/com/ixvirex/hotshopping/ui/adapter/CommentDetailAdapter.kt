/*
 * Binds each comment row with its avatar, name, score, text, image grid, date, praise count and
 * praise checkbox. Tapping the praise area flips the checkbox while it is marked pressed, so the
 * checked-change handler accepts the flip. The handler then updates the item's hasPraise and
 * praiseNum, redraws the count and passes the item to the listener set through setPraiseListener.
 * updatePraiseState copies praise fields from another DTO into the row with the same id and
 * redraws that row. Each ViewHolder keeps its own image adapter and reuses it every time it is
 * bound.
 */
package com.ixvirex.hotshopping.ui.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RatingBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.data.source.remote.dto.CommentDto
import com.ixvirex.hotshopping.ui.ac.CommentMediaActivity
import com.ixvirex.hotshopping.utils.NumberFormatter
import com.ixvirex.hotshopping.utils.glide.GlideImageLoader

import decoration.GridSpaceItemDecoration
import shop.adapter.ImageUrlAdapter

class CommentDetailAdapter : BaseQuickAdapter<CommentDto, CommentDetailAdapter.ViewHolder>(R.layout.item_comment_detail){
    /**
     * Set only through setPraiseListener; while it is null, a user's praise toggle still updates
     * the row but tells no one.
     */
    private var praiseListener: ((data: CommentDto, isPraise: Boolean) -> Unit)? = null
    override fun convert(holder: ViewHolder, item: CommentDto) {
        val headView = holder.getView<ImageView>(R.id.iv_head_portrait)
        GlideImageLoader.loadRoundedImage(context, item.headPortrait, headView, placeholderResId = R.mipmap.ic_default_head);
        holder.setText(R.id.tv_nick_name, item.nickName)
        val ratingBar = holder.getView<RatingBar>(R.id.rating_bar)
        // A missing score shows as zero stars.
        ratingBar.rating = item.score ?: 0f
        holder.setText(R.id.tv_content, item.content)
        holder.bindImages(item)
        holder.setText(R.id.tv_create_date, item.createDate)

        holder.setText(R.id.tv_praise_num, NumberFormatter.format(item.praiseNum))

        val praiseArea = holder.getView<View>(R.id.layout_praise)
        val checkBoxPraise = holder.getView<CheckBox>(R.id.cb_praise)
        // On a recycled holder, the listener from the previous binding is still attached, so this
        // assignment can fire it with the old item; the isPressed guard makes that call return at
        // once.
        checkBoxPraise.isChecked = item.hasPraise ?: false
        val textViewPraiseNo = holder.getView<AppCompatTextView>(R.id.tv_praise_num)
        // The count text's selected state follows the box, so both show the same praise state.
        textViewPraiseNo.isSelected = checkBoxPraise.isChecked
        praiseArea.setOnClickListener {
            toggleCheckBox(checkBoxPraise, it)
        }

        // This listener is set again on every bind, so the handler always holds this row's item
        // rather than one bound earlier.
        checkBoxPraise.setOnCheckedChangeListener { checkBox, isChecked ->
            onPraiseChanged(item, textViewPraiseNo, this, checkBox, isChecked)
        }
    }

    private fun toggleCheckBox(checkBox: CheckBox, view: View) {
        // The box is pressed while it flips, so the change handler takes it as the user's.
        checkBox.isPressed = true
        checkBox.isChecked = !checkBox.isChecked
        checkBox.isPressed = false
    }

    private fun onPraiseChanged(
        item: CommentDto,
        textViewPraiseNo: AppCompatTextView,
        adapter: CommentDetailAdapter,
        checkBox: CompoundButton,
        isChecked: Boolean
    ) {
        // Only react to changes made by the user, not to programmatic ones
        if(!checkBox.isPressed){
            return
        }
        if(isChecked){
            item.hasPraise = true
            // A null count stays null; a count of 5 becomes 6.
            item.praiseNum = item.praiseNum?.let{ it + 1 }
        }else{
            item.hasPraise = false
            // Unchecking a count of 6 gives 5.
            item.praiseNum = item.praiseNum?.let{ it - 1 }
        }

        textViewPraiseNo.text = NumberFormatter.format(item.praiseNum)
        textViewPraiseNo.isSelected = isChecked
        // The listener gets the item after its praise fields have already been changed.
        adapter.praiseListener?.invoke(item, isChecked)
    }

    fun updatePraiseState(dto: CommentDto) {
        // Rows are matched by id; when no row matches, the index is -1 and nothing changes.
        val position = data.indexOfFirst { it.id == dto.id }
        if (position != -1) {
            // The list element is changed in place, and the redraw then reads the new values from
            // it.
            data[position].apply {
                hasPraise = dto.hasPraise
                praiseNum = dto.praiseNum
            }
            notifyItemChanged(position)
        }
    }

    fun setPraiseListener(listener: (CommentDto, Boolean) -> Unit) {
        this.praiseListener = listener
    }

    class ViewHolder(view : View) : BaseViewHolder(view){
        private val context = view.context
        /**
         * The image list view is looked up once, when the holder is built, and reused for every
         * item bound to it.
         */
        private val recyclerView = getView<RecyclerView>(R.id.rv_images)
        /**
         * This image adapter belongs to the holder, and setList swaps in each new item's images.
         */
        private val adapter = ImageUrlAdapter()
        fun bindImages(item: CommentDto) {
            if(item.imageUrlList.isNullOrEmpty()){
                recyclerView.visibility = View.GONE
                return
            }
            recyclerView.visibility = View.VISIBLE
            recyclerView.adapter = adapter

            // Three columns when there are at least three images, otherwise two
            val num = if(item.imageUrlList?.size ?: 0 >= 3) 3 else 2
            // A new layout manager is set on each bind, so the column count fits the current item
            // even on a recycled holder.
            recyclerView.layoutManager = GridLayoutManager(context, num)
            // The holder is reused, so the spacing decoration is added only once; adding it on
            // every bind would stack the spacing.
            if(recyclerView.itemDecorationCount == 0){
                recyclerView.addItemDecoration(GridSpaceItemDecoration(6, 0))
            }

            adapter.setList(item.imageUrlList)
            // The click listener is replaced on every bind, so a tap opens the media screen for
            // this item at the tapped image's index.
            adapter.setOnItemClickListener { _, _, position ->
                CommentMediaActivity.start(context, item, position)
            }
        }
    }
}
