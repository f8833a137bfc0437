/*
 * Sets up process-wide services when the app starts. It keeps a static Application reference and
 * turns on debug mode, logging, toasts, crash handling, LoadSir state layouts and LiveEventBus,
 * then records the launch. Full initialization runs here only when privacy consent is already
 * stored; otherwise SplashAc runs it when the user agrees.
 */
package com.ixvirex.hotshopping

import android.app.Application
import com.ixvirex.hotshopping.utils.init.AppInitializer
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.core.LoadSir
import crash.CrashGuard
import dagger.hilt.android.HiltAndroidApp
import data.DataManager
import javax.inject.Inject
import app.loadstate.EmptyCallback
import app.loadstate.ErrorCallback
import app.loadstate.LoadingCallback
import app.log.AppLog
import me.jessyan.autosize.AutoSizeConfig

@HiltAndroidApp
class App : HotShoppingApplication() {

    companion object {
        /**
         * Assigned in onCreate, so reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: Application
            private set
    }

    @Inject
    lateinit var dataManager: DataManager

    override fun onCreate() {
        // Hilt performs field injection inside super.onCreate(), so dataManager can be used only
        // after this call.
        super.onCreate()
        instance = this

        dataManager.setDebug(true)
        // 日志打印
        AppLog.plantTree()
        // 吐司初始化
        Toaster.init(this)
        CrashGuard.init()
        // 统一管理状态布局
        initLoadSir()
        // 初始化 LiveEventBus
        initLiveEventBus()

        dataManager.recordLaunch()
        // 延迟初始化
        AppInitializer.initDeferred(this, dataManager)
        // 已同意隐私政策时直接初始化
        if (dataManager.isPrivacyAgreed()) {
            AppInitializer.init(this, dataManager)
        }
        // 忽略系统字体缩放
        AutoSizeConfig.getInstance().setExcludeFontScale(true)
    }

    /**
     * 统一管理状态布局
     */
    private fun initLoadSir() {
        // Loading is the default, so targets registered with LoadSir start in the loading state.
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(EmptyCallback())
            .addCallback(ErrorCallback())
            .setDefaultCallback(LoadingCallback::class.java)
            .commit()
    }

    /**
     * 初始化LiveEventBus
     */
    private fun initLiveEventBus() {
        LiveEventBus
            .config()
            .setContext(this)
            .lifecycleObserverAlwaysActive(false)
            .autoClear(true)
    }

}
