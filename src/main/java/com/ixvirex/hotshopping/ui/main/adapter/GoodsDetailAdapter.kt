/*
 * Shows a product detail page as a list with four row kinds. Each GoodsDetailItem carries an
 * optional payload, and convert picks a bind routine by the class of the binding that init
 * registered for the row's view type. The header row chains several binders over one
 * GoodsDetailBinding, each filling or hiding its own section. The comment, info-list and
 * illustration rows each have one binder. User taps go to the nullable ActionListener, some with
 * analytics events, and the field mainSkuIndex is shared between the sku binder and the divider
 * decoration it installs.
 */
package com.ixvirex.hotshopping.ui.main.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.SizeUtils
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.base.VBBaseViewHolder
import com.ixvirex.hotshopping.base.BaseViewBindingAdapter
import com.ixvirex.hotshopping.data.source.remote.dto.CommentDto
import com.ixvirex.hotshopping.data.source.remote.dto.GoodsDto
import com.ixvirex.hotshopping.data.source.remote.dto.GoodsSkuDto
import com.ixvirex.hotshopping.extension.dpToPx
import com.ixvirex.hotshopping.ui.adapter.CommentDetailAdapter
import com.ixvirex.hotshopping.ui.main.GoodsMainMediaActivity
import com.ixvirex.hotshopping.ui.setting.WebActivity
import com.ixvirex.hotshopping.ui.view.ItemSpacing
import com.ixvirex.hotshopping.ui.view.TagSpan
import com.ixvirex.hotshopping.utils.NumberFormatter
import com.ixvirex.hotshopping.utils.glide.GlideImageLoader

import shop.adapter.PriceListAdapter
import model.CommentsInfo
import model.GoodsBasicInfo
import model.GoodsDetailItem
import model.GoodsInfo
import model.IllustrationInfo

import app.databinding.GoodsCommentsBinding
import app.databinding.GoodsDetailHeaderBinding as GoodsDetailBinding
import app.databinding.GoodsIllustrationBinding
import app.databinding.GoodsInfoBinding

import analytics.Analytics
import androidx.viewbinding.ViewBinding
import java.util.Locale

class GoodsDetailAdapter : BaseViewBindingAdapter<GoodsDetailItem>() {

    /**
     * Callbacks the adapter raises from clicks inside its rows; the adapter only forwards them and
     * keeps no state of its own about what was chosen.
     */
    interface ActionListener {
        fun onSkuSelected(sku: GoodsSkuDto)
        fun onCommentChecked(item: CommentDto, isChecked: Boolean)
        fun onCommentsMore()
        fun onParamsMore()
        fun onServiceSelected(goods: GoodsDto)
    }

    /**
     * Every call goes through a safe call on this field, so taps are dropped while no listener is
     * set.
     */
    var listener: ActionListener? = null

    // Position read by the sku divider decoration and used as the selected sku
    private var mainSkuIndex = 0

    /**
     * View types 1 to 4 map to the header, comments, info lists and illustration layouts. convert
     * and the illustration spacing check depend on these numbers.
     */
    init {
        registerViewBinding(1, GoodsDetailBinding::inflate)
        registerViewBinding(2, GoodsCommentsBinding::inflate)
        registerViewBinding(3, GoodsInfoBinding::inflate)
        registerViewBinding(4, GoodsIllustrationBinding::inflate)
    }

    /**
     * The row kind is chosen by the binding's class, not by reading the view type again. When the
     * matching payload is null, the view is not touched and keeps whatever an earlier bind left in
     * it.
     */
    override fun convert(holder: VBBaseViewHolder<ViewBinding>, item: GoodsDetailItem) {
        val binding = holder.viewBinding
        if (binding is GoodsDetailBinding) {
            item.goodsBasicInfo?.let { bindHeader(it, binding) }
        } else if (binding is GoodsCommentsBinding) {
            item.commentsInfo?.let { bindComments(it, binding) }
        } else if (binding is GoodsInfoBinding) {
            item.goodsInfo?.let { bindDetailLists(it, binding) }
        } else if (binding is GoodsIllustrationBinding) {
            item.illustrationInfo?.let {
                // getItemPosition gives the item's adapter position, which is needed to look up the view type
                // of the item before it.
                val position = getItemPosition(item)
                // Example: an illustration at position 5 with another illustration at 4 hides its
                // head, one right after the comments row at 4 shows it, and one at position 0
                // never shows it.
                val showSpacing =position > 0 && getItemViewType(position - 1) != 4
                bindIllustration(it, binding, showSpacing)
            }
        }
    }

    /**
     * bindTitle runs after bindPrice on purpose in effect: bindPrice may show
     * goodsPriceTitleDivider for an activity sku, and a blank title then hides it again, so
     * reordering these calls would change that outcome.
     */
    @SuppressLint("SetTextI18n")
    private fun bindHeader(item: GoodsBasicInfo, binding: GoodsDetailBinding) {
        // Media and gallery
        bindCover(item, binding)
        // sku list external
        bindSkuList(item, binding)
        // price
        bindPrice(item, binding)
        // title
        bindTitle(item, binding)
        // params
        bindParams(item, binding)
        // activity list
        bindActivities(item, binding)
        // service tags
        bindServices(item, binding)
    }

    private fun bindSkuList(item: GoodsBasicInfo, binding: GoodsDetailBinding) {
        val skuList = item.skuList
        if (!skuList.isNullOrEmpty()) {
            val skuAdapter = SkuAdapter()

            // The click hands the tapped sku to the listener and logs an event only when the goods
            // id is non-null. The selected position is not changed here; it is set only by
            // setSelectedPosition during a bind.
            skuAdapter.setOnItemClickListener { _, _, position ->
                val skuItem = skuAdapter.getItem(position)
                listener?.onSkuSelected(skuItem)
                // 点击展示菜单
                item.goods?.id?.let { Analytics.trackGoodsEvent("ClickDisplayedMenu", it) }
            }
            binding.goodsExternalSku.adapter = skuAdapter
            // Columns equal the sku count capped at 4: 2 skus give 2 columns, 7 give 4 columns
            // over two rows. The list is non-empty here, so the count is never 0.
            var spanCount = 4
            if (skuList.size < spanCount) {
                spanCount = skuList.size
            }
            binding.goodsExternalSku.layoutManager = GridLayoutManager(context, spanCount)
            // The same value feeds the divider decoration's excluded position and the selected
            // position. The provider reads the field when asked, so it returns whatever mainSkuIndex
            // holds at that time.
            mainSkuIndex = item.mainSkuIndex
            val dividerDecoration = ListDividerDecoration(context, ListDividerDecoration.HORIZONTAL)
            dividerDecoration.setExcludedPositionProvider(object : ListDividerDecoration.ExcludedPositionProvider {
                override fun getExcludedPosition(): Int? {
                    return mainSkuIndex
                }
            })
            // The decoration of an earlier bind is replaced, so dividers do not stack on a rebind.
            if (binding.goodsExternalSku.itemDecorationCount > 0) {
                binding.goodsExternalSku.removeItemDecorationAt(0)
            }
            binding.goodsExternalSku.addItemDecoration(dividerDecoration)
            skuAdapter.setList(skuList)
            // An active promotion on the main sku switches both the divider drawable and the grid
            // background, keeping the two in step.
            if (item.mainSku.goodsSkuActivity != null) {
                dividerDecoration.setDivider(context.getDrawable(R.drawable.divider_sku_article))
                binding.goodsExternalSku.setBackgroundResource(R.color.black)
            } else {
                dividerDecoration.setDivider(context.getDrawable(R.drawable.divider_sku))
                binding.goodsExternalSku.setBackgroundResource(R.color.black_t0)
            }
            // Called after setList so the index refers to the list just set.
            skuAdapter.setSelectedPosition(mainSkuIndex)
        } else {
            binding.goodsExternalSku.visibility = View.GONE
        }
    }

    private fun bindActivities(item: GoodsBasicInfo, binding: GoodsDetailBinding) {
        if (!item.activities.isNullOrEmpty()) {
            binding.activityRolling.visibility = View.VISIBLE
            // Names are copied in list order, so the rolling view's current index lines up with
            // the same index in item.activities.
            val dataSource = ArrayList<String>()
            item.activities!!.forEach {
                dataSource.add(it.name)
            }
            binding.activityRolling.apply {
                setDataSource(dataSource)
                setOnClickListener {
                    // The list is read again at click time and the index is checked against its
                    // size, so a tap never indexes past the end. A null or blank URL makes the tap
                    // do nothing and logs no event.
                    val activities = item.activities
                    if (activities != null) {
                        val index = binding.activityRolling.currentItemIndex
                        if (index < activities.size) {
                            val webUrl = activities[index].url
                            if (!webUrl.isNullOrEmpty() && !webUrl.isBlank()) {
                                Analytics.trackEvent("ClickActivity")
                                this@GoodsDetailAdapter.context.let {
                                    WebActivity.start(it, webUrl)
                                }
                            }
                        }
                    }
                }
                // Scrolling starts on every bind that has activities.
                startAutoScroll()
            }
        } else {
            binding.activityRolling.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindParams(item: GoodsBasicInfo, binding: GoodsDetailBinding) {
        if (!item.params.isNullOrEmpty()) {
            val params = item.params!!
            // A new ParamAdapter is built for each bind, and its click goes to the same
            // onParamsMore as the container tap below.
            val paramAdapter = ParamAdapter(object : ParamAdapter.OnParamClickListener {
                override fun onClick() {
                    listener?.onParamsMore()
                }
            })
            binding.goodsOutstandingParams.adapter = paramAdapter
            // Same capping as the sku grid: 3 params give 3 columns, 9 give 4.
            var spanCount = 4
            if (params.size < spanCount) {
                spanCount = params.size
            }
            binding.goodsOutstandingParams.layoutManager = GridLayoutManager(context, spanCount)
            val dividerDecoration = ListDividerDecoration(context, ListDividerDecoration.HORIZONTAL)
            dividerDecoration.setDivider(context.getDrawable(R.drawable.divider_param_vertical))
            // The decoration is added only when none is present, so a rebound view keeps the first
            // one instead of stacking dividers.
            if (binding.goodsOutstandingParams.itemDecorationCount == 0) {
                binding.goodsOutstandingParams.addItemDecoration(dividerDecoration)
            }
            paramAdapter.setNewInstance(params.toMutableList())
            binding.goodsParamsContainer.setOnClickListener {
                listener?.onParamsMore()
            }
            binding.goodsParamsContainer.visibility = View.VISIBLE
        } else {
            binding.goodsParamsContainer.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindPrice(item: GoodsBasicInfo, binding: GoodsDetailBinding) {
        // Builds the price text with two decimals. With price 12.5 and originalPrice 20.0 it is
        // "¥12.50  ¥20.00", with two spaces; a null or 0.0 original price leaves "¥12.50 " with
        // one trailing space.
        val priceTitle =
            "\uffe5${"%.2f".format(Locale.ROOT, item.price)} ${
                item.originalPrice?.let {
                    if (it == 0.0) "" else " \uffe5${"%.2f".format(Locale.ROOT, it)}"
                } ?: ""
            }"
        val priceSpan = SpannableString(priceTitle)
        // Enlarges only the integer digits, from just after the leading "¥" up to the first "."
        // (for "¥12.50" that is "12"). The "%.2f" format uses the root locale, so it always emits a
        // dot and the end index is never -1.
        priceSpan.setSpan(
            AbsoluteSizeSpan(SizeUtils.sp2px(31f)),
            1,
            priceTitle.indexOf("."),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The last "¥" marks the original price. In "¥12.50  ¥20.00" it sits at index 8, so the
        // strikethrough covers "¥20.00". With no original price the only "¥" is at 0 and no
        // strikethrough is set.
        val index = priceTitle.lastIndexOf("\uffe5")
        if (index > 0) {
            priceSpan.setSpan(
                StrikethroughSpan(),
                index,
                priceTitle.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.goodsPrice.text = priceSpan
        // For an activity sku, it.first is the icon URL loaded by Glide and it.second decides the
        // layout. A value of 2000 or more starts the countdown from it and uses activityIcon; a
        // lower value hides the countdown and uses activityIconNoCountdown.
        item.mainSku.goodsSkuActivity?.let {
            binding.goodsPriceTitleDivider.visibility = View.VISIBLE
            binding.goodsPriceActivity.setBackgroundResource(R.mipmap.bg_goods_activity_price)
            val priceColor = context.getColor(R.color.white)
            binding.goodsPrice.setTextColor(priceColor)
            if (it.second >= 2000) {
                binding.countDownView.start(it.second)
                binding.activityIconNoCountdown.visibility = View.GONE
                binding.activityIcon.visibility = View.VISIBLE
                binding.countDownView.visibility = View.VISIBLE
                GlideImageLoader.loadImage(
                    context,
                    it.first,
                    binding.activityIcon
                )
            } else {
                binding.activityIcon.visibility = View.GONE
                binding.countDownView.visibility = View.GONE
                binding.activityIconNoCountdown.visibility = View.VISIBLE
                GlideImageLoader.loadImage(
                    context,
                    it.first,
                    binding.activityIconNoCountdown
                )
            }

        } ?: run {
            // Without an activity the section goes back to a white background and black price, and
            // the countdown is stopped and zeroed, so a view rebound from an activity sku does not
            // keep a running or stale timer.
            binding.goodsPriceTitleDivider.visibility = View.GONE
            binding.goodsPriceActivity.setBackgroundColor(Color.WHITE)
            val priceColor = context.getColor(R.color.black)
            binding.goodsPrice.setTextColor(priceColor)
            binding.activityIcon.visibility = View.GONE
            binding.activityIconNoCountdown.visibility = View.GONE
            binding.countDownView.visibility = View.GONE
            binding.countDownView.stop()
            binding.countDownView.allShowZero()
        }
        // When the countdown ends, adapter position 0 is refreshed; this reaches the header only
        // while the header is the first item.
        binding.countDownView.setOnCountdownEndListener {
            notifyItemChanged(0)
        }
    }

    private fun bindTitle(item: GoodsBasicInfo, binding: GoodsDetailBinding) {
        val title = SpannableStringBuilder()
        // The tag is placed before the title text only when tagName has non-blank content.
        item.goods?.tagName?.let { tagName ->
            if (tagName.isNotBlank() && tagName.isNotEmpty()) {
                if (tagName.length > 6) {
                    val tempName = tagName.substring(0, 6)
                }
                var fgColor: Int
                var bgColor: Int
                // Both colors are parsed in one try, so a bad or null value in either one makes
                // both fall back to the white-on-red defaults together.
                try {
                    fgColor = Color.parseColor(item.goods?.tagFgColor)
                    bgColor = Color.parseColor(item.goods?.tagBgColor)
                } catch (e: Exception) {
                    fgColor = Color.parseColor("#FFFFFF")
                    bgColor = Color.parseColor("#F51439")
                }
                val spanNum =
                    TagSpan(bgColor, fgColor, tagName, dpToPx(3), 0.85f)
                title.append(tagName)
                // The span covers exactly the tag characters just appended, from length minus tag
                // length to length.
                title.setSpan(
                    spanNum,
                    title.length - tagName.length,
                    title.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // The separating space is added only when a tag was written.
        if (title.isNotEmpty()) {
            title.append(" ")
        }

        title.append(
            (item.goods?.goodsTitle ?: "") + (item.goods?.goodsDescription ?: "")
        )


        // A title with neither tag nor text is hidden together with the divider above it.
        if (!title.isBlank()) {
            binding.goodsTitle.text = title
            binding.goodsTitle.visibility = View.VISIBLE
        } else {
            binding.goodsTitle.visibility = View.GONE
            binding.goodsPriceTitleDivider.visibility = View.GONE
        }
    }

    private fun bindServices(item: GoodsBasicInfo, binding: GoodsDetailBinding) {
        if (!item.services.isNullOrEmpty()) {
            val services = item.services!!
            var serviceString = ""
            var i = 0
            // Joins at most the first three service names with " • ": ["A","B","C","D"] gives "A •
            // B • C", and a single entry gives just "A".
            for (service in services) {
                i++
                if (i > 1) {
                    serviceString += " \u2022 "
                }
                serviceString += service.name
                if (i >= 3) {
                    break
                }
            }
            binding.goodsServiceContent.text = serviceString
            // The tap reports the goods object and does nothing when it is null.
            binding.goodsServiceContainer.setOnClickListener {
                item.goods?.let {
                    listener?.onServiceSelected(it)
                }
            }
            binding.goodsServiceContainer.visibility = View.VISIBLE
        } else {
            binding.goodsServiceContainer.visibility = View.GONE
        }
    }

    private fun bindComments(item: CommentsInfo, binding: GoodsCommentsBinding) {
        // A fresh CommentDetailAdapter and layout manager are set on each bind, replacing whatever
        // the recycled view held.
        val adapter = CommentDetailAdapter()
        // The lambda's item is the tapped comment, which shadows the CommentsInfo parameter.
        adapter.setPraiseListener { item, isChecked ->
            listener?.onCommentChecked(item, isChecked)
        }

        binding.commentList.let { commentList ->
            commentList.adapter = adapter
            commentList.layoutManager = LinearLayoutManager(commentList.context)
        }
        adapter.setNewInstance(item.comments.toMutableList())

        // A count of zero or less hides the number. A positive count is formatted by
        // NumberFormatter inside parentheses.
        if (item.commentCount > 0) {
            binding.commentsNum.text = "(${NumberFormatter.format(item.commentCount)})"
            binding.commentsNum.visibility = View.VISIBLE
        } else {
            binding.commentsNum.visibility = View.GONE
        }
        // A tap on any comment row and a tap on the container both lead to onCommentsMore.
        adapter.setOnItemClickListener { _, _, _ ->
            listener?.onCommentsMore()
        }
        binding.commentsContainer.setOnClickListener {
            listener?.onCommentsMore()
        }
    }

    /**
     * withHeader comes from convert's check of the row before this one.
     */
    private fun bindIllustration(
        item: IllustrationInfo,
        binding: GoodsIllustrationBinding,
        withHeader: Boolean
    ) {
        if (withHeader) {
            binding.goodsIllustrationHead.visibility = View.VISIBLE
        } else {
            binding.goodsIllustrationHead.visibility = View.GONE
        }
        GlideImageLoader.loadImage(
            context,
            item.url,
            binding.goodsIllustration,
            error = R.mipmap.ic_placeholder,
            cacheStrategy = true
        )
    }

    /**
     * The cover image is loaded with Glide, using the placeholder on error and no cross-fade.
     */
    private fun bindCover(item: GoodsBasicInfo, binding: GoodsDetailBinding) {
        GlideImageLoader.loadImage(
            context,
            item.coverUrl,
            binding.goodsCoverImage,
            error = R.mipmap.ic_placeholder,
            crossFade = false
        )
        // The play overlay shows only for a sku with a video, also when a view is bound again.
        if (!item.coverVideo.isNullOrEmpty()) {
            binding.goodsCoverVideoPlay.visibility = View.VISIBLE
        } else {
            binding.goodsCoverVideoPlay.visibility = View.GONE
        }
        // A cover tap logs an event when the goods id is known and opens the media screen for the
        // main sku.
        binding.goodsCoverImage.setOnClickListener {
            item.goods?.id?.let { Analytics.trackGoodsEvent("ClickMainDiagram", it) }
            item.mainSku?.let {
                GoodsMainMediaActivity.start(
                    context,
                    it
                )
            }
        }
    }

    private fun bindDetailLists(item: GoodsInfo, binding: GoodsInfoBinding) {
        // Each info section shows its head and list together and hides both when it has no items.
        // Only the device list is filled through setList, while the other two use setNewInstance.
        if (item.goodsInfoItems.isNotEmpty()) {
            // Each section gets a new PriceListAdapter on every bind, so no list state carries
            // over from an earlier item.
            val adapter = PriceListAdapter()
            val context = binding.goodsInfoList.context
            binding.goodsInfoList.let {
                // Added once, since a rebound view keeps it.
                if (it.itemDecorationCount == 0) it.addItemDecoration(ItemSpacing(context, 1))
                it.adapter = adapter
            }
            adapter.setNewInstance(item.goodsInfoItems)
            binding.goodsInfoHead.visibility = View.VISIBLE
            binding.goodsInfoList.visibility = View.VISIBLE
        } else {
            binding.goodsInfoHead.visibility = View.GONE
            binding.goodsInfoList.visibility = View.GONE
        }
        // The device section follows the same show and hide rule as the one above.
        if (item.deviceInfoItems.isNotEmpty()) {
            val adapter = PriceListAdapter()
            val context = binding.deviceInfoList.context
            binding.deviceInfoList.let {
                // Added once, since a rebound view keeps it.
                if (it.itemDecorationCount == 0) it.addItemDecoration(ItemSpacing(context, 1))
                it.adapter = adapter
            }
            adapter.setList(item.deviceInfoItems)
            binding.deviceInfoHead.visibility = View.VISIBLE
            binding.deviceInfoList.visibility = View.VISIBLE
        } else {
            binding.deviceInfoHead.visibility = View.GONE
            binding.deviceInfoList.visibility = View.GONE
        }
        // The basic section follows the same rule, with its head and list shown or hidden as a
        // pair.
        if (item.basicInfoItems.isNotEmpty()) {
            val adapter = PriceListAdapter()
            val context = binding.basicInfoList.context
            binding.basicInfoList.let {
                // Added once, since a rebound view keeps it.
                if (it.itemDecorationCount == 0) it.addItemDecoration(ItemSpacing(context, 1))
                it.adapter = adapter
            }
            adapter.setNewInstance(item.basicInfoItems)
            binding.basicInfoHead.visibility = View.VISIBLE
            binding.basicInfoList.visibility = View.VISIBLE
        } else {
            binding.basicInfoHead.visibility = View.GONE
            binding.basicInfoList.visibility = View.GONE
        }
    }
}
