package com.tallalix.updateself

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.core.content.FileProvider
import com.ixvirex.hotshopping.AppTestRunner
import com.tallalix.updateself.activity.UpdateDialogActivity
import com.tallalix.updateself.app.UpdateManager
import com.tallalix.updateself.helper.NotifyHelper
import com.tallalix.updateself.helper.UpdatePrefs
import com.tallalix.updateself.server.UpdateServer
import com.tallalix.updateself.update.DownManager
import com.tallalix.updateself.update.UpdateMonitor
import com.liulishuo.okdownload.OkDownload
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import util.ForegroundTracker

@RunWith(AppTestRunner::class)
class UpdateFlowTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: UpdateServer

    @Before
    fun setUp() {
        // Each test is a fresh app process: the module's process-wide singletons start empty.
        reset(UpdateMonitor::class.java, "sInstance", null)
        reset(UpdateManager::class.java, "sInstance", null)
        reset(DownManager::class.java, "lastQueryTime", 0L)
        // 0 means no activity is counted as started.
        reset(ForegroundTracker::class.java, "startedCount", 0)
        reset(FileProvider::class.java, "sCache", HashMap<String, Any>())
        // Cleared so a download engine built in an earlier test is not reused.
        reset(OkDownload::class.java, "singleton", null)
        server = UpdateServer()
        // Each test gets its own server, so this property is set again before each test.
        System.setProperty("update.url", server.queryUrl())
    }

    @After
    fun tearDown() {
        server.close()
        System.clearProperty("update.url")
    }

    @Test
    fun manualCheckFindsUpdateAndPromptsWithDialogAndNotification() {
        server.publish(2, 1, apk(1))
        // With an activity started, the update found must also open the dialog.
        Robolectric.buildActivity(Activity::class.java).setup()

        UpdateMonitor.startScheduledUpdate(app)

        val started = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(UpdateDialogActivity::class.java.name, started.component!!.className)
        assertEquals(5, started.getIntExtra(UpdateDialogActivity.EXTRA_TYPE, 0))
        waitFor { notification() }
        // A newer version found is stored for later use.
        assertEquals(2, UpdatePrefs.getUpdateInfo(app).versionCode)

        val helper = UpdateMonitor.getInstance(app).installHelper
        helper.showUpdatePausedNotification(false)
        assertTrue(helper.isPaused)
    }

    @Test
    fun timerRepeatsAtTheQueryFrequency() {
        UpdateMonitor.getInstance(app)

        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()
        // 24 × 3,600,000 ms is one day.
        assertEquals(24 * 3_600_000L, alarm!!.intervalMs)
    }

    @Test
    fun manualCheckWithoutNewerVersionSaysUpToDate() {
        server.publish(1, 1, apk(1))

        UpdateMonitor.startScheduledUpdate(app)

        assertEquals("当前已是最新版本", waitFor { ShadowToast.getTextOfLatestToast() })
        // When no newer version is found, no update info is stored.
        assertNull(UpdatePrefs.getUpdateInfo(app))

        // A later automatic check, with automatic updates turned off, does not query.
        UpdatePrefs.setAutoUpdateEnabled(app, false)
        // The last query time is set to 0, so only the switch can keep this check from querying; a
        // query would show the toast again.
        UpdatePrefs.setLastQueryTime(app, 0)
        ShadowToast.reset()
        DownManager.queryUpdateIfIdle(app)
        settle()
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun manualCheckWithTheServerDownDoesNotSayUpToDate() {
        // The server is stopped before the check, so a failed query must not count as being up to
        // date.
        server.close()

        UpdateMonitor.startScheduledUpdate(app)
        settle()

        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun downloadedUpdateOpensTheInstallerThroughTheFileProvider() {
        server.publish(2, 2, apk(300_000))

        val install = downloadFromNotification()

        assertNotNull(install)
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content", install.data!!.scheme)
        assertEquals("com.ixvirex.hotshopping.update", install.data!!.authority)
    }

    @Test
    fun fileNotMatchingTheReportedMd5IsNotInstalled() {
        server.publish(2, 2, apk(1000))

        // The file is swapped after the query has reported its MD5, so the downloaded bytes no
        // longer match.
        assertNull(downloadFromNotification { server.replaceFile(apk(1001)) })
    }

    @Test
    fun leftoverFileNotMatchingTheMd5IsDownloadedAgain() {
        server.publish(2, 2, apk(1000))

        val install = downloadFromNotification {
            // A file left at the download path with other bytes must be fetched again, not
            // installed.
            UpdatePrefs.getDownloadInfo(app).getApkFile(app).apply { parentFile!!.mkdirs() }.writeBytes(apk(1500))
        }

        assertNotNull(install)
    }

    /**
     * Finds the update by a manual check (policy 2: notification only), taps the notification's
     * action on WiFi (after [afterQuery]) and waits until the download is ready and the install step has run. Returns
     * the install intent, if one was started.
     */
    private fun downloadFromNotification(afterQuery: () -> Unit = {}): Intent? {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // Reports 1,048,576 free blocks for filesDir, so free space is not what stops the
        // download.
        ShadowStatFs.registerStats(app.filesDir, 1 shl 20, 1 shl 20, 1 shl 20)
        UpdateMonitor.startScheduledUpdate(app)
        val action = waitFor { notification()?.actions?.firstOrNull() }
        afterQuery()

        action.actionIntent.send()

        waitFor { UpdatePrefs.getDownloadInfo(app)?.takeIf { it.state == 4 } }
        UpdateMonitor.getExecutor().submit {}.get()
        // Drains the started intents and skips any that are not a view intent, such as the dialog;
        // gives null when no installer was started.
        return generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
    }

    /** Lets the update tasks and the messages they post run out. */
    private fun settle() = repeat(4) {
        // Four rounds let executor work post to the main thread and let that work queue more
        // executor work.
        UpdateMonitor.getExecutor().submit {}.get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun reset(owner: Class<*>, field: String, value: Any?) =
        owner.getDeclaredField(field).run { isAccessible = true; set(null, value) }

    private fun notification() = shadowOf(app.getSystemService(NotificationManager::class.java))
        .getNotification(NotifyHelper.NOTIFY_ID)

    /**
     * The bytes depend on the size, so apk(1000) and apk(1001) differ in content and MD5 as well
     * as length.
     */
    private fun apk(size: Int) = ByteArray(size) { (it * 31 + size).toByte() }

    private fun <T> waitFor(value: () -> T?): T {
        // A wall-clock limit, because the work runs on other threads; the main looper is idled on
        // every pass, and the wait fails after 15 s.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
