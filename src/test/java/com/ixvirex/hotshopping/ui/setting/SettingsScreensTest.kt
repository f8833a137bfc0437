package com.ixvirex.hotshopping.ui.setting

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PermissionGroupInfo
import android.content.pm.PermissionInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AboutBinding
import app.databinding.FragmentMineBinding
import com.ixvirex.hotshopping.AdActivity
import com.ixvirex.hotshopping.App
import com.ixvirex.hotshopping.AppTestRunner
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.data.source.remote.AdUrl
import com.ixvirex.hotshopping.settle
import com.ixvirex.hotshopping.ui.ac.MainActivity
import com.tallalix.updateself.app.UpdateManager
import com.tallalix.updateself.helper.NotifyHelper
import com.tallalix.updateself.server.UpdateServer
import com.tallalix.updateself.update.DownManager
import com.tallalix.updateself.update.UpdateMonitor
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import shopstub.ShopServer
import java.io.File
import java.time.Duration

/** The settings screens as the user reaches them: settings from the feed, about from settings, and the screens started directly. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class SettingsScreensTest {

    /**
     * One shop server and one update server serve every test in this class; they start once before
     * the first test and stop after the last.
     */
    companion object {
        private val shop = ShopServer()
        private lateinit var update: UpdateServer

        @BeforeClass
        @JvmStatic
        fun startServers() {
            shop.start()
            update = UpdateServer()
            // Both URLs are set before any test opens a screen, because the app under test reaches
            // the servers only through these properties.
            System.setProperty("shop.api.url", shop.baseUrl)
            System.setProperty("update.url", update.queryUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            shop.stop()
            update.close()
            // Cleared so later classes in the same JVM never see the address of a server that is
            // now stopped.
            listOf("shop.api.url", "update.url").forEach { System.clearProperty(it) }
        }
    }

    private val app = RuntimeEnvironment.getApplication() as App

    /** The screens a test opened; closed after it, so no screen outlives its test in process-wide activity lists. */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    /**
     * The controller is listed before setup(), so a screen whose setup throws is still closed
     * after the test.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    @After
    fun closeScreens() = screens.asReversed().forEach { it.close() }

    /** Settings as the feed's settings button opens it. */
    private fun settings(): Activity {
        // Frames come only as the clock moves, so the feed's endless loading animation cannot hold the looper.
        ShadowChoreographer.setPaused(true)
        val main = open(MainActivity::class.java)
        main.findViewById<View>(R.id.settingBtn).performClick()
        return next()
    }

    /** Starts the activity last started, as Android would. */
    private fun next(): Activity {
        // Each read takes one intent off the started queue; if nothing was started, the next line
        // throws.
        val intent = shadowOf(app).nextStartedActivity
        return open(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
    }

    private fun row(screen: Activity, position: Int): View {
        // With frames paused, the list lays out its rows only when the clock moves, and an unlaid
        // row gives null here, which fails the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return screen.findViewById<RecyclerView>(R.id.recycle1).findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Depth-first in child order, so index 0 is the first text a row shows; views that are not
     * TextViews add nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    /** A screen that the code starts directly, started from an activity as its start(...) expects. */
    private fun started(start: (Activity) -> Unit): Activity {
        // A bare Activity stands in as the caller; it is closed after the test like every opened
        // screen.
        start(open(Activity::class.java))
        return next()
    }


    @Test
    fun settingsShowsItsRowsFindsTheNewerVersionAndClearsTheCache() {
        // A fresh app process: the update module's process-wide singletons start empty.
        for ((owner, field) in listOf(UpdateMonitor::class.java to "sInstance", UpdateManager::class.java to "sInstance", DownManager::class.java to "lastQueryTime")) {
            // A Long field gets 0L and the others get null, because a primitive field cannot take
            // null.
            owner.getDeclaredField(field).run { isAccessible = true; set(null, if (type == Long::class.javaPrimitiveType) 0L else null) }
        }
        // Version 2 is the number the notification must name below.
        update.publish(2, 1, ByteArray(100))
        val settings = settings()
        val header = DataBindingUtil.findBinding<AboutBinding>(settings.findViewById(R.id.recycle1))!!
        // The version line must sit below the app name, not over it.
        assertTrue(header.versionView.top >= header.appNameView.bottom)
        assertEquals(listOf("检测新版本", "清除缓存", "意见反馈", "关于我们"), (0..3).map { texts(row(settings, it))[0] })

        row(settings, 0).performClick()
        val found = settle { shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(NotifyHelper.NOTIFY_ID) }
        assertTrue(found.extras.getString(Notification.EXTRA_TEXT)!!.startsWith(app.getString(R.string.notify_version, "2")))

        // 3 shl 20 is 3,145,728 bytes, so the toast must read 3.0. The file sits in a subfolder,
        // so nested files must go too.
        val cached = File(settings.cacheDir, "c/img").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(3 shl 20)) }
        row(settings, 1).performClick()
        // The text is read from the toast's own view.
        assertEquals(app.getString(R.string.clear_cache_result, 3.0), settle { ShadowToast.getLatestToast()?.view?.let { texts(it).firstOrNull() } })
        assertFalse(cached.exists())
    }

    @Test
    fun aboutRowOpensItsPageAndTheSwitchStoresTheChoice() {
        val settings = settings()
        // Row 3 is 关于我们, as the row order above shows.
        row(settings, 3).performClick()
        val about = next()

        row(about, 0).performClick()
        assertEquals("https://policy.example/protocols/app/user_agreement.html", shadowOf(app).nextStartedActivity.getStringExtra("web_url"))
        // Expecting the opposite of the stored value keeps the test valid whatever the default is.
        val wanted = !app.dataManager.isAutoUpdateOpen()
        row(about, 6).performClick()
        assertEquals(wanted, app.dataManager.isAutoUpdateOpen())
        // The row is fetched again after the click, so the checkbox must show the stored value.
        assertEquals(wanted, row(about, 6).findViewById<CheckBox>(R.id.cb_switch).isChecked)
        // The title bar's back closes the screen.
        DataBindingUtil.findBinding<FragmentMineBinding>(about.findViewById(R.id.recycle1))!!.header.back.performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun playSettingTapStoresTheMode() {
        val play = started { PlaySettingActivity.start(it) }
        // The second option is Wi-Fi only; picking it must clear the first option's check.
        play.findViewById<View>(R.id.second_option_layout).performClick()
        assertEquals("PLAY_AUTO_MODE_WIFI_ONLY", app.dataManager.getPlayAutoMode())
        assertTrue(play.findViewById<CheckBox>(R.id.second_option_check).isChecked)
        assertFalse(play.findViewById<CheckBox>(R.id.first_option_check).isChecked)
    }

    @Test
    fun permissionRowShowsItsState() {
        // The system's own definitions, as a device has them (Android 10+ reports the undefined group).
        shadowOf(app.packageManager).addPermissionInfo(PermissionInfo().apply { name = Manifest.permission.READ_PHONE_STATE; group = "android.permission-group.UNDEFINED" })
        shadowOf(app.packageManager).addPermissionGroupInfo(PermissionGroupInfo().apply { name = "android.permission-group.PHONE" })
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val row = texts(row(started { PermissionActivity.start(it) }, 0))
        // row[1] is not checked; only the label and the granted state are.
        assertEquals(listOf("电话", app.getString(R.string.permission_granted)), listOf(row[0], row[2]))
    }

    @Test
    fun adSkipOpensTheMainScreen() {
        val ad = started { AdActivity.start(it, AdUrl(adDuration = 3)) }
        ad.findViewById<View>(R.id.textViewBottom).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(ad.isFinishing)
    }
}
