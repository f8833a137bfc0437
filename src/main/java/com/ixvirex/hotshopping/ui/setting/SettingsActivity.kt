/*
 * Shows the settings screen: a list of rows built by SettingsViewModel and drawn by an inner
 * multi-type adapter, with the app name and version bound into the layout. The activity observes
 * the view model's item LiveData and replaces the adapter's list on each emission. initData stores
 * the version name and then asks the view model to publish rows. Tapping a row logs an analytics
 * event and routes on the row's id to another screen, the update check, feedback, or cache
 * clearing.
 */
package com.ixvirex.hotshopping.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.extension.setStatusBarStyle
import com.tallalix.updateself.update.UpdateMonitor
import analytics.Analytics
import app.databinding.AboutBinding as ActivitySettingsBinding
import ui.entity.SettingItem
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

@AndroidEntryPoint
class SettingsActivity : SettingsBaseActivity() {

    /**
     * The binding is inflated on first access in initView, with no synchronization. initData reads
     * it later for the version and app name bindings.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySettingsBinding.inflate(layoutInflater) }

    private val viewModel: SettingsViewModel by viewModels()

    private val adapter = SettingsAdapter()

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, SettingsActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Maps each row's view type to a layout: TYPE_NORMAL rows show only a title, and TYPE_DETAIL
     * rows show a title plus content text.
     */
    inner class SettingsAdapter(list: MutableList<SettingItem>? = null) :
        BaseMultiItemQuickAdapter<SettingItem, BaseViewHolder>(list) {
        init {
            addItemType(SettingsViewModel.TYPE_NORMAL, R.layout.item_setting_normal)
            addItemType(SettingsViewModel.TYPE_DETAIL, R.layout.item_setting_detail)
        }

        /**
         * Every row gets its title first. The detail branch also fills tv_content, and any other
         * view type keeps just the title.
         */
        override fun convert(holder: BaseViewHolder, item: SettingItem) {
            holder.setText(R.id.tv_title, item.title)
            when (holder.itemViewType) {
                SettingsViewModel.TYPE_NORMAL -> {
                    holder.setText(R.id.tv_title, item.title)
                }

                SettingsViewModel.TYPE_DETAIL -> {
                    holder.setText(R.id.tv_title, item.title)
                    holder.setText(R.id.tv_content, item.content)
                }
            }
        }
    }

    override fun initListener() {
        // Each emission replaces the whole adapter list, so the positions passed to onItemClick
        // index the latest list.
        viewModel.items.observe(this, { updateList(it) })
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarStyle(true)
        setContentView(binding.root)
        val header = binding.header
        binding.recycler.adapter = adapter
        header.setActivity(this)
        header.headerTitle.setText(R.string.settings)
        adapter.setOnItemClickListener { _, _, position -> onItemClick(position) }
    }

    override fun initData() {
        // Read from the installed package's info, then kept on the view model and shown through
        // the binding.
        viewModel.versionName = packageManager.getPackageInfo(packageName, 0).versionName
        viewModel.refreshItems()
        binding.version = viewModel.versionName
        binding.appName = AppUtils.getAppName()
    }

    private fun updateList(list: List<SettingItem>) {
        adapter.setList(list)
    }

    /**
     * Position indexes the adapter's current list, so it must match the list last pushed by
     * updateList; the when below matches item.id against the SettingsViewModel ID constants.
     */
    private fun onItemClick(position: Int) {
        val item = adapter.data[position]
        Analytics.onEvent("ClickSettingContent", item.title)

        // Ids not listed here fall to the empty else branch and do nothing.
        when (item.id) {
            SettingsViewModel.ID_PLAY_SETTING -> {
                PlaySettingActivity.start(this)
            }

            SettingsViewModel.ID_CHECK_UPDATE -> {
                UpdateMonitor.startScheduledUpdate(this)
            }

            SettingsViewModel.ID_CLEAR_CACHE -> {
                // The size is measured before deletion so the toast reports what was found. For
                // example, 3,145,728 bytes becomes 3,145,728 / 1024 / 1024 = 3.0 for the
                // clear_cache_result format.
                lifecycleScope.launch(Dispatchers.Main) {
                    val size = calculateCacheSize()
                    clearCacheDirs()
                    ToastUtils.showShort(
                        getString(
                            R.string.clear_cache_result,
                            size / 1024.0 / 1024.0
                        )
                    )
                }
            }

            SettingsViewModel.ID_FEEDBACK -> {
                FeedbackAPI.openFeedbackActivity()
            }

            SettingsViewModel.ID_ABOUT -> {
                startActivity(Intent(this, AboutActivity::class.java))
            }

            else -> {}
        }
    }

    private fun clearCacheDirs() {
        deleteFile(cacheDir)
        // The external cache is touched only when external storage is mounted and the directory
        // reference is non-null. calculateCacheSize makes the same check, so measurement and
        // deletion cover the same directories.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val externalCacheDir = externalCacheDir
            if (externalCacheDir != null) {
                deleteFile(externalCacheDir)
            }
        }
    }

    // Stops at the first entry that cannot be deleted
    private fun deleteFile(file: File): Boolean {
        // Children are removed first because File.delete fails on a non-empty directory. A null
        // listFiles result skips straight to deleting the entry itself.
        if (file.isDirectory) {
            val array = file.listFiles()
            if (array != null) {
                for (ele in array) {
                    if (!deleteFile(ele)) return false
                }
            }
        }
        // This also tries to delete the cache root directory itself, not only its contents.
        return file.delete()
    }

    private fun calculateCacheSize(): Long {
        var length = computeFileSize(cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val externalCacheDir = externalCacheDir
            if (externalCacheDir != null) {
                length += computeFileSize(externalCacheDir)
            }
        }
        return length
    }

    /**
     * Sums file lengths recursively; directories add nothing of their own, and a null listFiles
     * result counts as 0. A directory holding 100- and 200-byte files and a subdirectory with a
     * 50-byte file gives 350.
     */
    private fun computeFileSize(file: File): Long {
        var size = 0L
        if (file.isDirectory) {
            val array = file.listFiles()
            if (array != null) {
                for (ele in array) {
                    size += computeFileSize(ele)
                }
            }
        } else {
            size += file.length()
        }
        return size
    }
}
