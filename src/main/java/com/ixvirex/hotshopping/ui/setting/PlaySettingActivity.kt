/*
 * Screen where the user picks one of three auto-play modes. Each row saves its mode through
 * SettingsViewModel and then redraws the three check boxes from the stored value. The check boxes
 * are not toggled directly: updateAutoModeChecks derives them from playAutoMode after loading and
 * after every save, so one box is checked whenever the stored mode matches a known value.
 */
package com.ixvirex.hotshopping.ui.setting

import app.prefs.AppPreferencesHelper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.ixvirex.hotshopping.R
import app.databinding.AutoDownloadBaseBinding as ActivityPlaySettingsBinding
import com.ixvirex.hotshopping.extension.setStatusBarStyle
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlaySettingActivity : PlaySettingBaseActivity() {


    /**
     * Calls the binding class's static inflate(LayoutInflater) method by reflection. The lazy uses
     * no locking because it is only read from activity callbacks on the UI thread.
     */
    private val binding: ActivityPlaySettingsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPlaySettingsBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityPlaySettingsBinding
    }


    private val settingsViewModel: SettingsViewModel by viewModels()

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PlaySettingActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarStyle(true)
        setContentView(binding.root)
        binding.header.setActivity(this)
        binding.header.headerTitle.setText(R.string.play_setting_title)
    }

    override fun initData() {
        updateAutoModeChecks()
    }

    override fun initObservers() {
        binding.autoAllLayout.setOnClickListener { selectAutoModeAll() }
        binding.autoWifiLayout.setOnClickListener { selectAutoModeWifiOnly() }
        binding.autoNoLayout.setOnClickListener { selectAutoModeNo() }
    }

    /**
     * Saving must come before refreshing. The refresh reads the mode back from the view model, so
     * the boxes show what was stored rather than what was tapped.
     */
    private fun selectAutoModeAll() {
        settingsViewModel.saveMode(AppPreferencesHelper.PLAY_AUTO_MODE_ALL_VALUE)
        updateAutoModeChecks()

    }

    private fun selectAutoModeWifiOnly() {
        settingsViewModel.saveMode(AppPreferencesHelper.PLAY_AUTO_MODE_WIFI_ONLY_VALUE)
        updateAutoModeChecks()
    }

    private fun selectAutoModeNo() {
        settingsViewModel.saveMode(AppPreferencesHelper.PLAY_AUTO_MODE_NO_VALUE)
        updateAutoModeChecks()
    }

    /**
     * A value outside the three known constants matches no branch, so every check box stays in its
     * current state.
     */
    private fun updateAutoModeChecks() {
        when (settingsViewModel.playAutoMode) {
            AppPreferencesHelper.PLAY_AUTO_MODE_ALL_VALUE -> {
                binding.autoAllCheckBox.isChecked = true
                binding.autoWifiCheckBox.isChecked = false
                binding.autoNoCheckBox.isChecked = false
            }

            AppPreferencesHelper.PLAY_AUTO_MODE_WIFI_ONLY_VALUE -> {
                binding.autoAllCheckBox.isChecked = false
                binding.autoWifiCheckBox.isChecked = true
                binding.autoNoCheckBox.isChecked = false
            }

            AppPreferencesHelper.PLAY_AUTO_MODE_NO_VALUE -> {
                binding.autoAllCheckBox.isChecked = false
                binding.autoWifiCheckBox.isChecked = false
                binding.autoNoCheckBox.isChecked = true
            }
        }
    }
}
