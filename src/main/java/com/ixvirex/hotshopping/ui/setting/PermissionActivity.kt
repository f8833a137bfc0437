/*
 * Lists the permission groups this app requests, one row per group, each showing whether its
 * permission is granted. loadPermissions reads the requested permissions from PackageManager and
 * maps each to a group; on Android Q and later an UNDEFINED group is remapped through a view model
 * table. The first permission seen in a group stands for that group, and the label and description
 * come from view model tables or the system. The list goes into the view model, and the activity
 * observes it to fill the adapter. Tapping any row opens the system app details settings, and on
 * return onRestart rechecks each row's permission and republishes only if a state changed.
 */
package com.ixvirex.hotshopping.ui.setting

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixvirex.hotshopping.R
import app.databinding.MineBaseBinding as ActivityPermissionBinding
import app.databinding.PermissionBinding
import dagger.hilt.android.AndroidEntryPoint
import ui.entity.PermissionBean as PermissionItem

@AndroidEntryPoint
class PermissionActivity : PermissionBaseActivity() {
    private val binding by lazy(mode = LazyThreadSafetyMode.NONE) {
        ActivityPermissionBinding.inflate(layoutInflater)
    }
    private val viewModel by viewModels<PermissionViewModel>()
    /**
     * Rows use a data-binding holder so the layout can bind the granted flag.
     */
    private val adapter = PermissionAdapter(R.layout.permission)

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, PermissionActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        // Every row opens the same app details screen; the position is ignored.
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package-scheme URI names this app, so settings opens its own details page.
            val uri = Uri.fromParts("package", this.packageName, null)
            intent.data = uri
            startActivity(intent)
        }
        binding.recyclerView.adapter = adapter

        binding.header.apply {
            setActivity(this@PermissionActivity)
            headerTitle.setText(R.string.permission_title)
        }
    }

    override fun initData() {
        // The list is built once here; later grant changes come through refreshPermissionStates.
        loadPermissions()
    }

    override fun onRestart() {
        // onRestart runs when the user comes back from the settings screen after a stop, so grants
        // changed there are picked up.
        super.onRestart()
        refreshPermissionStates()
    }

    private fun refreshPermissionStates() {
        // Null until loadPermissions has published, in which case nothing is refreshed.
        val items = viewModel.permissions.value
        val newList = mutableListOf<PermissionItem>()
        var hasChanged = false

        if (items != null) {
            // newList holds the same item objects, so the flags flipped below are already in it
            // when it is republished.
            newList.addAll(items)
            items.forEach { item ->
                // If permission was not granted before but now it is
                if (!item.granted && checkSelfPermission(item.permission) == PackageManager.PERMISSION_GRANTED) {
                    item.granted = true
                    hasChanged = true
                    // If permission was granted but now it isn't
                } else if (item.granted && checkSelfPermission(item.permission) != PackageManager.PERMISSION_GRANTED) {
                    item.granted = false
                    hasChanged = true
                }
            }
            // Skips republishing, and so rebinding, when no grant state changed.
            if (hasChanged) {
                viewModel.updatePermissions(newList)
            }
        }
    }

    private fun loadPermissions() {
        try {
            val pm = packageManager
            val packageName = pm.getPackageInfo(this.packageName, 0).packageName
            val packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
            // Null when the app requests no permissions; the !! then throws, and the outer catch
            // logs it without publishing a list.
            val requestedPermissions = packageInfo.requestedPermissions
            val items = mutableListOf<PermissionItem>()
            // Used as a set of groups already shown: if permissions at indices 3 and 5 share a
            // group, one row with index 3 is made.
            val permissionGroupSet = mutableListOf<String>()
            requestedPermissions!!.forEachIndexed { index, permission ->
                try {
                    // Throws for an unknown permission; the inner catch skips only that permission
                    // and continues with the rest.
                    val permissionInfo = pm.getPermissionInfo(permission, 0)
                    var groupName = permissionInfo.group
                    // Permissions with no group get no row.
                    if (groupName != null) {
                        // If the remap table has no entry for this permission, the group name
                        // stays UNDEFINED.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && groupName == "android.permission-group.UNDEFINED") {
                            viewModel.permissionToGroup[permission]?.let {
                                groupName = it
                            }
                        }

                        if (!permissionGroupSet.contains(groupName)) {
                            // Throws for an unknown group name, so that permission is skipped even
                            // when the tables supply its label and description.
                            val groupInfo = pm.getPermissionGroupInfo(groupName, 0)
                            val finalGroupName = groupName!!
                            // Falls back to the raw group name when the table has no label.
                            val label = viewModel.groupLabels[finalGroupName] ?: finalGroupName
                            val desc = viewModel.groupDescriptions[finalGroupName] ?: groupInfo.loadDescription(pm).toString()
                            // The index is the permission's position in requestedPermissions, not
                            // its position in the row list.
                            val item = PermissionItem(index, label, desc)
                            item.permission = permission
                            val permissionStatus = checkSelfPermission(item.permission)
                            if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
                                item.granted = true
                            }
                            items.add(item)
                            permissionGroupSet.add(finalGroupName)
                        }
                    }
                } catch (e: Exception) {
                }
            }

            // An empty result publishes nothing and leaves any earlier value in place.
            if (items.size > 0) {
                viewModel.updatePermissions(items)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class PermissionAdapter(@LayoutRes layoutResId: Int, list: MutableList<PermissionItem>? = null): BaseQuickAdapter<PermissionItem, BaseDataBindingHolder<PermissionBinding>>(layoutResId, list) {
        override fun convert(holder: BaseDataBindingHolder<PermissionBinding>, item: PermissionItem) {
            holder.setText(R.id.tv_title, item.label)
            holder.setText(R.id.tv_desc, item.description)
            // Passes the granted flag to the row layout's binding for display.
            holder.dataBinding?.setGranted(item.granted)
        }
    }

    private fun updateList(list: List<PermissionItem>?) {
        adapter.setList(list)
    }

    override fun initListener() {
        // Each published list, from the first load or a refresh, replaces the adapter's data.
        viewModel.permissions.observe(this, Observer {
            updateList(it)
        })
    }
}
