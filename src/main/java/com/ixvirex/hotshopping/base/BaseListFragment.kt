/*
 * Generic paged list screen: a SmartRefresh layout wraps a RecyclerView whose adapter, layout
 * manager and decoration come from the subclass. Pull-to-refresh calls refresh, which resets page
 * and calls loadData(FIRST_PAGE); load-more calls loadData(page + 1). The subclass must report
 * back through onLoadSuccess or onLoadError. These close the indicators, fill or extend the
 * adapter, record the page and switch the status page. Status pages only appear after
 * refresh(true) has bound the load service to the refresh layout.
 */
package com.ixvirex.hotshopping.base

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.extension.ViewBindingProperty
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.databinding.RefreshListBinding as FragmentListBinding

/**
 * 通用列表 Fragment，支持下拉刷新、分页加载、状态页面切换
 * @param M 列表数据模型
 * @param VH 列表项 ViewHolder
 */
abstract class BaseListFragment<M, VH : BaseViewHolder> : BaseStatusFragment(R.layout.fragment_list) {

    companion object {
        const val FIRST_PAGE = 1
    }

    private val mBinding: FragmentListBinding by ViewBindingProperty(FragmentListBinding::class.java)

    /**
     * Last page reported by onLoadSuccess, or FIRST_PAGE right after refresh; loadNextPage asks
     * for the page after it.
     */
    private var page = FIRST_PAGE
    /**
     * Set in onViewCreated; reading it before then throws.
     */
    private lateinit var mAdapter: BaseQuickAdapter<M, VH>

    /**
     * 加载数据
     * @param page 页码
     */
    abstract fun loadData(page: Int)

    /**
     * 创建 Adapter
     */
    abstract fun createAdapter(): BaseQuickAdapter<M, VH>

    /**
     * 列表项点击事件
     */
    abstract fun onItemClick(data: M, view: View, position: Int)

    /**
     * 列表项长按事件
     */
    open fun onItemLongClick(data: M, view: View, position: Int) {}

    /**
     * 创建 LayoutManager，默认纵向列表
     */
    open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext())
    }

    /**
     * 创建 ItemDecoration
     */
    abstract fun createItemDecoration(): RecyclerView.ItemDecoration?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clicks pass the adapter's item at the clicked position together with the view. The
        // long-click handler returns true, so the long press is consumed.
        mAdapter = createAdapter().apply {
            setOnItemClickListener { _, view, position -> this@BaseListFragment.onItemClick(getItem(position), view, position) }
            setOnItemLongClickListener { _, view, position ->
                this@BaseListFragment.onItemLongClick(getItem(position), view, position)
                true
            }
        }
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(
            object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    refresh()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadNextPage()
                }
            }
        )
        setupRecyclerView()
    }

    /**
     * 刷新/重新加载数据
     */
    open fun refresh(isNeedLoading: Boolean = false) {
        // Only a true flag registers the status layer (on first use) and shows the loading page; a
        // plain pull refresh leaves the current page on screen.
        if (isNeedLoading) setupRefresh()
        // Reset before the request, so a failure of this load reaches onLoadError with page equal
        // to FIRST_PAGE and shows the error page.
        page = FIRST_PAGE
        loadData(FIRST_PAGE)
    }

    /**
     * 加载下一页数据
     */
    private fun loadNextPage() {
        // The field is not advanced here; it changes only when onLoadSuccess reports a page. For
        // example, after page 2 succeeds, a failed loadData(3) leaves page at 2, and the next
        // pull-up asks for 3 again.
        loadData(page + 1)
    }

    private fun setupRecyclerView() {
        // A null decoration adds nothing. Change animations are switched off, so notifyItemChanged
        // redraws a row in place instead of cross-fading it.
        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = createLayoutManager()
            createItemDecoration()?.let { addItemDecoration(it) }
            (itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        }
    }

    private fun setupRefresh() {
        // The reload action runs refresh(true), so a retry from the status layer shows loading
        // again and restarts from the first page.
        bindLoadService(mBinding.smartRefresh) {
            refresh(true)
        }
    }

    /**
     * 加载成功回调
     * @param page 页码
     * @param data 加载到的数据
     * @param hasMore 是否还有下一页 null 不做处理
     */
    open fun onLoadSuccess(page: Int, data: List<M>?, hasMore: Boolean?) {
        // Both indicators are finished whichever kind of load just completed.
        mBinding.smartRefresh.finishRefresh()
        mBinding.smartRefresh.finishLoadMore(true)
        if (page == FIRST_PAGE) {
            // A first page replaces the whole list, even with null or empty data. The empty or
            // content status is posted to the RecyclerView and shown 100 ms later.
            mAdapter.setList(data)
            if (data.isNullOrEmpty()) {
                mBinding.recyclerView.postDelayed({ showEmpty(null) }, 100)
            } else {
                mBinding.recyclerView.postDelayed({ showContent() }, 100)
            }
        } else {
            // Later pages append to the list; null data adds nothing.
            if (data != null) mAdapter.addData(data)
        }
        // Only an explicit false ends load-more; true and null leave the footer as it is.
        if (hasMore == false) {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData()
        }
        // Records the page just delivered; for example, onLoadSuccess(3, …) makes the next
        // load-more ask for page 4.
        this.page = page
    }

    /**
     * 加载失败回调
     */
    open fun onLoadError(msg: String?) {
        ToastUtils.showShort(msg)
        mBinding.smartRefresh.finishRefresh()
        // A failure of the first page's own load shows the full error page; a failed load-more
        // keeps the list and is marked failed.
        if (page == FIRST_PAGE && !mBinding.smartRefresh.isLoading) {
            // Example: refresh sets page to 1 and that request fails; nothing is loading more, so
            // the error page appears and its retry calls refresh(true). If page 1 had loaded and
            // the load of page 2 fails, isLoading is true and only the footer is marked as failed.
            showError(msg, { refresh(true) })
        } else {
            mBinding.smartRefresh.finishLoadMore(false)
        }
    }
}
