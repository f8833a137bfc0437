/*
 * Runs the app's one-time startup wiring. init reads the channel from the optional data manager
 * once and passes it to analytics and the self-update monitor. It then sets up, in order, crash
 * reporting, the OAID lookup, a launch report and a listener for confirm-jump events. The two
 * reports share the long-lived main-thread scope: each builds a ReportReq, fills its base fields
 * from the data manager, turns it into a JSON request body with Gson and sends it through report
 * inside runCatchingLog. A null data manager gives a null channel and skips the OAID store, both
 * reports and the system-name step.
 */
package com.ixvirex.hotshopping.utils.init

import android.app.Application
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.LogUtils
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.data.source.remote.request.Active
import com.ixvirex.hotshopping.data.source.remote.request.ReportReq
import com.ixvirex.hotshopping.data.source.remote.runCatchingLog
import com.ixvirex.hotshopping.utils.DeviceInfo
import com.ixvirex.hotshopping.utils.GsonUtils
import com.tallalix.oaid.OaidHelper
import com.tallalix.updateself.update.UpdateMonitor
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.bugly.crashreport.CrashReport
import analytics.Analytics
import app.log.AppLog
import data.DataManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Centralizes one-time SDK/bootstrap initialization: feedback, analytics,
 * self-update, crash reporting, OAID and the startup reports.
 */
object AppInitializer {

    /** Shared coroutine scope that is never cancelled; used for one-shot network reports. */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * The same channel value, null when there is no data manager, goes to analytics, the update
     * monitor's channel and its server URL.
     */
    fun init(application: Application, dataManager: DataManager?) {
        val channel = dataManager?.getChannel()

        FeedbackAPI.init(
            application,
            "YOUR_FEEDBACK_APP_KEY",
            "YOUR_FEEDBACK_APP_SECRET"
        )
        Analytics.init(application, channel)

        UpdateMonitor.UpdateMonitorBuilder.create(application)
            .setApplication(application)
            .setMobileAllowed(false)
            .setQueryFrequency(application.resources.getInteger(R.integer.query_frequency))
            .setAutoCheck(true)
            .setSilentInstall(true)
            .setChannel(channel)
            .setServerUrl(channel)
            .monitor()

        initCrashReport(application)
        initOaidHelper(dataManager)
        reportResumeLaunchPage(application, dataManager)
        observeConfirmJump(dataManager)
    }

    /**
     * Repeats only the analytics step, with the deferred variant, and reads the channel again
     * rather than reusing the one from init.
     */
    fun initDeferred(application: Application, dataManager: DataManager?) {
        Analytics.initDeferred(application, dataManager?.getChannel())
    }

    private fun initCrashReport(application: Application) {
        val packageName = application.packageName
        val processName = ProcessUtils.getCurrentProcessName()
        val strategy = CrashReport.UserStrategy(application).apply {
            // Only the main process uploads crash reports
            setUploadProcess(processName == packageName)
            setAppVersion(AppUtils.getAppVersionName(packageName))
            setDeviceID(AppUtils.getAppUid().toString())
        }
        // The setting bugly.url points crash uploads at another server (tests and the runner keep them on this machine)
        System.getProperty("bugly.url")?.let { CrashReport.setServerUrl(it) }
        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false, strategy)
    }

    private fun initOaidHelper(dataManager: DataManager?) {
        try {
            // The OAID arrives through a callback, so it may be stored after init has already
            // returned.
            OaidHelper.initDeviceIds(true) { supplier ->
                val oaid = supplier.getOAID()
                // A blank OAID is dropped, so it never overwrites an ID already held by the data
                // manager.
                if (!oaid.isBlank() && dataManager != null) {
                    dataManager.setOaid(oaid)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            AppLog.logDebug("deviceId", e.message)
        }
    }

    private fun reportResumeLaunchPage(application: Application, dataManager: DataManager?) {
        scope.launch {
            // Leaving the coroutine early means no report is built or sent and the system name is
            // not checked without a data manager.
            dataManager ?: return@launch
            val req = ReportReq(
                active = Active(
                    "ResumeLaunchPage",
                    "ResumeLaunchPage"
                ),
                eventName = "HotShoppingResumeLaunchPage"
            )
            req.initDmBase(dataManager)
            val body = GsonUtils.getGson().toJson(req).toByteArray()
                .toRequestBody("application/json; charset=UTF-8".toMediaType())
            val baseResponse = runCatchingLog { dataManager.report(body) }
            LogUtils.d("ReportReq", baseResponse.toString())

            // Runs after the report call, only fills a missing system name, and never replaces one
            // already stored.
            if (dataManager.getSystemName() == null) {
                dataManager.setSystemName(
                    DeviceInfo.getSystemProperty(
                        application,
                        "ro.build.freemeos_label"
                    )
                )

            }
        }
    }

    private fun observeConfirmJump(dataManager: DataManager?) {
        // Each string posted on the event bus starts its own report, with that string as the third
        // Active argument.
        LiveEventBus.get<String>("CONFIRM_JUMP").observeForever {
            scope.launch {
                dataManager ?: return@launch
                val req = ReportReq(
                    active = Active(
                        "ConfirmDialogConfirm",
                        "ConfirmDialogConfirm",
                        it
                    )
                )
                req.initDmBase(dataManager)
                val body = GsonUtils.getGson().toJson(req).toByteArray()
                    .toRequestBody("application/json; charset=UTF-8".toMediaType())
                runCatchingLog { dataManager.report(body) }
            }
        }
    }
}
