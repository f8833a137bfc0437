package com.ixvirex.hotshopping.start

import android.Manifest
import android.app.Activity
import android.graphics.SurfaceTexture
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.TextureView
import android.view.View
import android.widget.TextView
import com.ixvirex.hotshopping.App
import com.ixvirex.hotshopping.AppTestRunner
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.SplashAc
import com.ixvirex.hotshopping.settle
import com.ixvirex.hotshopping.ui.ac.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import shopstub.ReportCollector
import java.time.Duration

@RunWith(AppTestRunner::class)
class LaunchTest {

    companion object {
        /**
         * One collector serves the whole class. Its URLs go into system properties before any
         * test's App reads them.
         */
        private val collector = ReportCollector()

        @BeforeClass
        @JvmStatic
        fun startCollector() {
            collector.start()
            // Both report endpoints point at the local collector, so launch and crash reports stay
            // inside the test.
            System.setProperty("shop.report.url", collector.baseUrl)
            System.setProperty("bugly.url", collector.baseUrl + "bugly")
        }

        @AfterClass
        @JvmStatic
        fun stopCollector() {
            collector.stop()
            // Cleared so later test classes do not inherit these URLs.
            System.clearProperty("shop.report.url")
            System.clearProperty("bugly.url")
        }
    }

    private val app = RuntimeEnvironment.getApplication() as App

    /** The launcher as Android starts it: the package's launch intent. */
    private fun launch(): Activity {
        // The manifest's launch intent must still name SplashAc, so the test fails if another
        // activity becomes the launcher.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashAc::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SplashAc::class.java, intent).setup().get()
    }

    @Test
    fun firstLaunchShowsTheConsentScreenAndAgreeingStartsTheServices() {
        val splash = launch()
        assertTrue(splash.findViewById<View>(R.id.privacyArea).isShown)
        // Until consent is given, nothing is started.
        assertNull(shadowOf(splash).nextStartedActivity)

        // The permission and a fixed ANDROID_ID are set before the tap, because the report sent
        // during init carries the device id.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // Reports from earlier tests are dropped, so only the one from this tap can match.
        collector.reports.clear()
        splash.findViewById<View>(R.id.tvAgree).performClick()
        assertTrue(app.dataManager.isPrivacyAgreed())
        // AppInitializer.init ran: its launch report reaches the collector.
        val report = settle { collector.reports.singleOrNull() }.second
        assertEquals("ResumeLaunchPage", report["active"].asJsonObject["eventId"].asString)
        // OaidHelper was initialised, so the SDK was asked; it gives no OAID and the ANDROID_ID is sent instead.
        assertTrue(ShadowLog.getLogsForTag("OaidHelper").any { it.msg == "cert not init or check not pass" })
        assertEquals("a1b2c3d4e5f60718", report["base"].asJsonObject["deviceId"].asString)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun returningLaunchGoesOnToTheMainScreen() {
        // Consent is stored before launch, so this start is a returning one.
        app.dataManager.setPrivacyAgreed()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val splash = launch()
        // The consent panel stays hidden behind anything a relaunch shows.
        assertEquals(View.GONE, splash.findViewById<View>(R.id.privacyArea).visibility)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // Only one activity is started: a second read of the queue finds nothing.
        assertNull(shadowOf(splash).nextStartedActivity)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun offlineAgreeWaitsWithARetryThatReachesTheMainScreenOnceOnline() {
        // Every media source reports a 3000 ms duration and no preparation delay, so the guide
        // video can be prepared here.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val splash = launch()
        // The guide video gets its surface and is prepared.
        splash.findViewById<TextureView>(R.id.videoPlayView).surfaceTextureListener!!
            .onSurfaceTextureAvailable(SurfaceTexture(0), 360, 640)
        // Robolectric never makes the TextureView's surface, so the listener above is called by
        // hand with 360x640. One second of main-looper time then lets the prepare finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The active network has no internet capability yet, so the agree tap meets the offline
        // path.
        splash.findViewById<View>(R.id.tvAgree).performClick()
        val retry = splash.findViewById<TextView>(R.id.networkCheckBtn)
        assertTrue(retry.isShown)
        assertEquals(app.getString(R.string.network_check_failed), retry.text.toString())
        assertNull(shadowOf(splash).nextStartedActivity)

        val cm = app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Adding NET_CAPABILITY_INTERNET to the active network is what lets the retry reach the
        // main screen.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)
        retry.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
