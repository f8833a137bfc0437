package com.ixvirex.hotshopping.start

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import com.ixvirex.hotshopping.App
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.SplashAc
import com.ixvirex.hotshopping.ui.ac.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shopstub.ReportCollector
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    companion object {
        private val collector = ReportCollector()

        @BeforeClass
        @JvmStatic
        fun startCollector() {
            collector.start()
            System.setProperty("shop.report.url", collector.baseUrl)
            System.setProperty("bugly.url", collector.baseUrl + "bugly")
        }

        @AfterClass
        @JvmStatic
        fun stopCollector() {
            collector.stop()
            System.clearProperty("shop.report.url")
            System.clearProperty("bugly.url")
        }
    }

    private val app = RuntimeEnvironment.getApplication() as App

    /** The launcher as Android starts it: the package's launch intent. */
    private fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashAc::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SplashAc::class.java, intent).setup().get()
    }

    @Test
    fun firstLaunchShowsTheConsentScreenAndAgreeingStartsTheServices() {
        val splash = launch()
        assertTrue(splash.findViewById<View>(R.id.privacyArea).isShown)
        assertNull(shadowOf(splash).nextStartedActivity)

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        collector.reports.clear()
        splash.findViewById<View>(R.id.tvAgree).performClick()
        assertTrue(app.dataManager.isPrivacyAgreed())
        // AppInitializer.init ran: its launch report reaches the collector.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (collector.reports.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertEquals("ResumeLaunchPage", collector.reports.single().second["active"].asJsonObject["eventId"].asString)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun returningLaunchGoesOnToTheMainScreen() {
        app.dataManager.setPrivacyAgreed()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val splash = launch()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
