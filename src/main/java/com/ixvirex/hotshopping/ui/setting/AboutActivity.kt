/*
 * Shows an about screen built from a list the view model publishes; the activity observes that
 * list and hands each emission to a two-type adapter that draws plain text rows and one switch
 * row. Tapping a text row opens a fixed policy page in WebActivity, chosen by the entry's id.
 * Tapping the switch row asks the view model to invert the stored auto-update flag, which
 * republishes the list and redraws the checkbox. The checkbox only mirrors the stored state; the
 * row click is what changes it.
 */
package com.ixvirex.hotshopping.ui.setting

import android.os.Bundle
import android.widget.CheckBox
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvirex.hotshopping.R
import app.databinding.FragmentMineBinding as ActivityAboutBinding
import com.ixvirex.hotshopping.extension.setStatusBarStyle
import dagger.hilt.android.AndroidEntryPoint
import ui.entity.TitledEntity as AboutItem

@AndroidEntryPoint
class AboutActivity : AboutBaseActivity() {
    /**
     * Inflated on first access in initView; NONE skips locking because it is reached from
     * lifecycle callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityAboutBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<AboutViewModel>()
    /**
     * Created with the activity so the click listener and the RecyclerView can attach before any
     * data arrives.
     */
    private val adapter = AboutAdapter()

    private fun updateList(list: List<AboutItem>?) {
        adapter.setList(list)
    }

    /**
     * The layout for each row is picked by the item's itemType, which must be one of the two types
     * registered in init.
     */
    inner class AboutAdapter(list: MutableList<AboutItem>? = null) : BaseMultiItemQuickAdapter<AboutItem, BaseViewHolder>(list) {
        init {
            addItemType(AboutViewModel.TYPE_TEXT, R.layout.item_about_text)
            addItemType(AboutViewModel.TYPE_SWITCH, R.layout.item_about_switch)
        }

        override fun convert(holder: BaseViewHolder, item: AboutItem) {
            when (holder.itemViewType) {
                AboutViewModel.TYPE_TEXT -> {
                    holder.setText(R.id.tv_title, item.title)
                }

                AboutViewModel.TYPE_SWITCH -> {
                    holder.setText(R.id.tv_title, item.title)
                    holder.setText(R.id.tv_summary, item.summary)
                    val checkbox = holder.getView<CheckBox>(R.id.cb_switch)
                    // A null checked value renders as off.
                    checkbox.isChecked = item.checked ?: false
                }
            }
        }
    }

    fun showPrivacyDialog() {
        BottomDialog(this).show()
    }

    override fun initListener() {
        // Fires for the first load and again after each setAutoUpdate, so the whole list is
        // rebound each time.
        viewModel.items.observe(this, Observer {
            updateList(it)
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarStyle(true)
        setContentView(binding.root)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // Ids come from the view model's constants; an id with no branch does nothing on
            // click.
            when (item.id) {
                AboutViewModel.ITEM_USER_AGREEMENT -> WebActivity.start(this, "https://policy.example/protocols/app/user_agreement.html")
                AboutViewModel.ITEM_PRIVACY_POLICY -> WebActivity.start(this, "https://policy.example/protocols/app/privacy.html")
                AboutViewModel.ITEM_PERMISSION_RULES -> WebActivity.start(this, "https://policy.example/protocols/app/app_privilege.html")
                AboutViewModel.ITEM_PERSONAL_INFO_LIST -> WebActivity.start(this, "https://policy.example/protocols/app/person_info_list.html")
                AboutViewModel.ITEM_THIRD_PARTY_LIST -> WebActivity.start(this, "https://policy.example/protocols/app/thirdparty.html")
                AboutViewModel.ITEM_SOURCE_LICENSE -> WebActivity.start(this, "https://policy.example/protocols/app/source_license.html")
                AboutViewModel.ITEM_QUALIFICATION -> WebActivity.start(this, "https://policy.example/protocols/app/qualification.html")
                AboutViewModel.ITEM_AUTO_UPDATE -> {
                    // The new value is the inverse of the row's current state: a checked row calls
                    // setAutoUpdate(false), which stores it and republishes the list with checked
                    // false.
                    val current = item.checked ?: false
                    viewModel.setAutoUpdate(!current)
                }
            }
        }
        binding.recycler.adapter = adapter
        // The shared header needs the activity reference and gets this screen's title.
        binding.header.apply {
            setActivity(this@AboutActivity)
            headerTitle.setText(R.string.about_title)
        }
    }

    override fun initData() {
        // Runs base setup first, then builds the list that the observer from initListener renders.
        super.initData()
       viewModel.loadSettings()
    }
}
