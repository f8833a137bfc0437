/*
 * Pages the comments for one goods id and comment type through BaseListFragment, which calls
 * loadData with a page number. loadData queries MainViewModel and passes the list and hasMore flag
 * to onLoadSuccess. A praise toggle calls praiseComment; on success the item's flag is set, the
 * item joins a local list, and that whole list is posted on the "FAVOR_ITEM" LiveEventBus channel.
 * Each instance observes that channel, this one included, and updates the praise state of every
 * posted item. Arguments are read in onCreate, before onViewCreated starts the first refresh.
 */
package com.ixvirex.hotshopping.ui.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixvirex.hotshopping.base.BaseListFragment
import com.ixvirex.hotshopping.data.source.remote.dto.CommentDto
import com.ixvirex.hotshopping.ui.adapter.CommentDetailAdapter
import com.ixvirex.hotshopping.ui.viewmodel.MainViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

class CommentListFragment: BaseListFragment<CommentDto, CommentDetailAdapter.ViewHolder>() {
    companion object CommentListFragmentFactory {
        const val GOODS_ID_KEY = "KEY_GOODS_ID"
        const val COMMENT_TYPE_KEY = "KEY_COMMENT_TYPE"
        fun newInstance(id: String, type: String) = CommentListFragment().apply {
            arguments = Bundle().apply {
                putString(GOODS_ID_KEY, id)
                putString(COMMENT_TYPE_KEY, type)
            }
        }
    }

    private var goodsId: String? = null
    private var commentType: String? = null
    private val viewModel by activityViewModels<MainViewModel>()
    /**
     * Grows by each comment praised or unpraised successfully and is never cleared, so every post
     * carries all items toggled in this fragment's lifetime; contains relies on CommentDto
     * equality.
     */
    private val comments = mutableListOf<CommentDto>()
    var commentAdapter: CommentDetailAdapter

    /**
     * The listener is set before any view exists, but viewLifecycleOwner is read only when it
     * fires, which needs a shown list.
     */
    init {
        commentAdapter = CommentDetailAdapter().apply {
            setPraiseListener { item, isPraise ->
                item.id?.let { itemId ->
                    viewModel.praiseComment(itemId, isPraise).observe(viewLifecycleOwner) { response ->
                        response
                            .onError { message ->
                                showToast(message)
                            }.onSuccess {
                                // The local flag changes only after the server reports success, so
                                // a failed call leaves the item as it was.
                                item.hasPraise = isPraise
                                if (!comments.contains(item)) {
                                    comments.add(item)
                                }
                                LiveEventBus.get<List<CommentDto>>("FAVOR_ITEM").post(comments)
                            }
                    }
                }
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<CommentDto, CommentDetailAdapter.ViewHolder> {
        return commentAdapter
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    override fun onItemClick(item: CommentDto, view: View, position: Int) {
    }

    override fun loadData(page: Int) {
        // goodsId and commentType are passed as read, possibly null when the arguments lack them.
        viewModel.getCommentList(goodsId, page, commentType).observe(viewLifecycleOwner) { response ->
            response
                .onSuccess { data -> onLoadSuccess(page, data?.list, data?.hasMore) }
                .onError { message -> onLoadError(message) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        goodsId = arguments?.getString(GOODS_ID_KEY)
        commentType = arguments?.getString(COMMENT_TYPE_KEY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refresh(true)
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed, and
        // an instance without a view misses any posts sent in that time.
        LiveEventBus.get<List<CommentDto>>("FAVOR_ITEM").observe(viewLifecycleOwner) {
            for (item in it) {
                commentAdapter.updatePraiseState(item)
            }
        }
    }
}
