/*
 * Shows a paged feed of goods, fetching pages of PAGE_SIZE items from MainViewModel and adding
 * them to GoodsPagerAdapter as the user nears the end of what is loaded. The fields page, loading
 * and noMoreData hold the paging state; loadPage reads and updates them, and checkLoadMore uses
 * them to decide when to ask for the next page. updateState switches the full-screen loading and
 * error layouts only for the first page. Each page selection stores the position, may trigger the
 * next load, and posts the selected goods id on the "GOODS_SELECT" LiveEventBus channel. An action
 * passed to start reaches the view model through onNewIntent.
 */
package com.ixvirex.hotshopping.ui.ac

import analytics.Analytics
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.NetworkUtils
import com.ixvirex.hotshopping.R
import app.databinding.GoodsPagerBinding as ActivityMainBinding
import com.ixvirex.hotshopping.extension.debounceClick
import com.ixvirex.hotshopping.extension.setNavigationBarStyle
import com.ixvirex.hotshopping.ui.SwitchAnimDrawable
import com.ixvirex.hotshopping.ui.main.GoodsPagerAdapter
import com.ixvirex.hotshopping.ui.setting.SettingsActivity
import com.ixvirex.hotshopping.ui.viewmodel.MainViewModel
import com.ixvirex.hotshopping.utils.ShareApis
import com.jeremyliao.liveeventbus.LiveEventBus
import com.shuyu.gsyvideoplayer.GSYVideoManager
import dagger.hilt.android.AndroidEntryPoint
import data.DataManager
import kotlin.jvm.JvmStatic
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : MainActivityBase() {

    companion object {
        /**
         * Page numbers start at 1, and loadPage treats page 1 as a full refresh that replaces the
         * adapter data.
         */
        const val FIRST_PAGE = 1
        const val PAGE_SIZE = 20

        private const val ACTION_KEY = "KEY_ACTION"

        /**
         * 回到首页
         */
        const val ACTION_HOME = "KEY_ACTION_HOME"

        /**
         * 回到我的足迹页
         */
        const val ACTION_MINE_FOOTPRINT = "KEY_ACTION_MINE_FOOTPRINT"

        /**
         * The action extra is put on the intent only when it is non-null, so handleIntent then
         * finds no action and dispatches nothing.
         */
        @JvmStatic
        fun start(context: Context, action: String? = null) {
            Intent(context, MainActivity::class.java).also { intent ->
                action?.let { intent.putExtra(ACTION_KEY, it) }
                context.startActivity(intent)
            }
        }
    }

    enum class ScreenState {
        LOADING,
        ERROR,
        SUCCESS
    }

    private val binding by viewBinding<ActivityMainBinding>()

    private val viewModel by viewModels<MainViewModel>()

    private val adapter by lazy {
        GoodsPagerAdapter(this)
    }

    /**
     * Last page that loaded successfully; the next page requested is this value plus one.
     */
    private var page = FIRST_PAGE

    /**
     * Set while a request is in flight so that loadPage ignores any further call until that
     * request succeeds or fails.
     */
    private var loading = false // 是否正在加载

    /**
     * Once set, checkLoadMore stops requesting further pages.
     */
    private var noMoreData = false//没有更多数据

    @Inject
    lateinit var dataManager: DataManager

    private var selectedPosition = 0 // 存当前显示的下标

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private var lastBackPressTime = 0L

    override fun initView(savedInstanceState: Bundle?) {
        // 及时沉浸式处理
        setNavigationBarStyle(true)
        setContentView(binding.root)
        val drawable = SwitchAnimDrawable()
        binding.loadingLayout.ivLoading.setImageDrawable(drawable)
        drawable.start()
        // Autoplay is turned off and one page is kept alive on each side of the visible one.
        binding.viewPager.registerLifecycleObserver(lifecycle)
                .setAutoPlay(false)
                .setOffScreenPageLimit(1)
                .setAdapter(adapter)
                .create()
        //注册监听
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 保存当前位置
                selectedPosition = position
                checkLoadMore(position)
                //发送当前商品的id
                if (position < adapter.items.size) {
                    val goods = adapter.items[position]
                    LiveEventBus.get<String>("GOODS_SELECT").post(goods.id)
                }
            }
        })
        // Loading starts as soon as the view is built; page 1 shows the full-screen loading
        // layout.
        loadPage(FIRST_PAGE)
        //页面停留
        Analytics.trackEvent("ResumeMainPage")
    }

    override fun initObservers() {
        //重新加载
        binding.errorLayout.btnRetry.debounceClick {
            // A retry starts again from page 1, which replaces the adapter data rather than
            // appending to it.
            loadPage(FIRST_PAGE)
        }
        //进入设置页面
        binding.settingBtn.debounceClick {
            Analytics.trackEvent("ClickSetting")
            SettingsActivity.start(this)
        }
        //下一条数据
        binding.nextGoodsBtn.debounceClick {
            Analytics.trackEvent("ClickNextGoodsBtn")
            binding.viewPager.showNextPage()
        }
    }

    /**
     * Only called from onNewIntent here, so an action reaches the view model only when an existing
     * instance receives a new intent.
     */
    private fun handleIntent(intent: Intent?) {
        intent ?: return
        val action = intent.getStringExtra(ACTION_KEY)
        action?.let { viewModel.dispatchAction(it) }
    }

    /**
     * 检查是否需要加载更多数据
     *
     * @param position 当前显示的item位置
     */
    private fun checkLoadMore(position: Int) {
        //判断是否为最后几条数据
        if (noMoreData) return
        // This is the number of items from the current position to the end. For example, with 20
        // items, position 16 gives 4 and loads the next page, position 19 gives 1, and position 15
        // gives 5 and does nothing.
        val lastIndex = adapter.items.size - position
        if (lastIndex in 1..4) {
            loadPage(page + 1)
        }
    }

    /**
     * 加载指定页的商品数据
     *
     * @param page 要加载的页码
     */
    private fun loadPage(page: Int) {
        // While a request is pending, any new request is dropped rather than queued, so fast
        // swiping asks for a page only once.
        if (loading) return
        updateState(ScreenState.LOADING, page)
        loading = true
        viewModel.fetchGoodsPage(page, PAGE_SIZE).observe(this) {
            it.onSuccess { data ->
                loading = false
                // page changes only on success, so after a failed load the same page number is
                // requested again the next time checkLoadMore fires.
                this.page = page
                data?.data?.let { goods ->
                    if (this.page == FIRST_PAGE) {
                        adapter.replaceData(goods)
                        binding.viewPager.visibility = View.VISIBLE
                    } else {
                        adapter.appendData(goods)
                    }
                }
                // Only an explicit false from hasMore ends paging; a null response leaves
                // noMoreData unchanged.
                if (data?.hasMore() == false) {//没有更多数据
                    noMoreData = true
                    // When there are no more pages, looping is enabled on the pager.
                    binding.viewPager.setCanLoop(true)
                }
                updateState(ScreenState.SUCCESS, page)
            }.onError { msg ->
                loading = false
                updateState(ScreenState.ERROR, page)
                // A first-page error is shown by the error layout, so the toast is only needed for
                // later pages.
                if (page != FIRST_PAGE) showToast(msg)
            }
        }
    }

    //非首页时只隐藏加载和错误布局
    private fun updateState(state: ScreenState, page: Int) {
        // Checks the page being loaded: for a later page the full-screen loading and error layouts
        // are only hidden, so the goods already shown stay visible.
        if (page != FIRST_PAGE) {
            binding.loadingLayout.layoutLoading.visibility = View.GONE
            binding.errorLayout.layoutError.visibility = View.GONE
            return
        }
        when (state) {
            ScreenState.LOADING -> {
                binding.loadingLayout.layoutLoading.visibility = View.VISIBLE
                binding.errorLayout.layoutError.visibility = View.GONE
            }

            ScreenState.ERROR -> {
                binding.loadingLayout.layoutLoading.visibility = View.GONE
                binding.errorLayout.layoutError.visibility = View.VISIBLE
                // The error text depends on whether the device is connected at the moment the
                // error arrives.
                if (!NetworkUtils.isConnected()) {
                    binding.errorLayout.tvError.text = getString(R.string.network_error)
                } else {
                    binding.errorLayout.tvError.text = getString(R.string.click_load)
                }
            }

            ScreenState.SUCCESS -> {
                // The top area is made visible on the first successful page load and nothing here
                // hides it again.
                binding.topArea.visibility = View.VISIBLE
                binding.loadingLayout.layoutLoading.visibility = View.GONE
                binding.errorLayout.layoutError.visibility = View.GONE
            }
        }
    }

    //单位为毫秒
    override fun onBackPressed() {
        // Two presses within 2000 ms close the screen. A press at 5000 ms after one at 4000 ms
        // goes to super, while one at 6500 ms shows the toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
            lastBackPressTime = System.currentTimeMillis()
            showToast(getString(R.string.press_again))
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every video held by GSYVideoManager when this screen is destroyed.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results on to ShareApis so that its share flows get their callbacks.
        ShareApis.getInstance().onActivityResult(requestCode, resultCode, data)
    }

    class ViewHolderReceiver(val view: TextView?) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

        }
    }
}
