package com.ixvirex.hotshopping

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tallalix.updateself.server.UpdateServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import shopstub.ReportCollector
import shopstub.ShopServer
import java.io.File

/**
 * The start command: starts the stand-in servers, points the app at them, launches the launcher
 * activity as Android would and then each activity it starts, printing every screen's class and
 * visible texts and writing target/screens/NN-Name.png. On the first-launch consent screen it taps
 * the agree button, and it answers a permission request with "allow", as a user would.
 * Not part of `mvn test` (surefire excludes it); run it with `mvn test -Dtest=StartApp`.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    companion object {
        private val shop = ShopServer()
        private val collector = ReportCollector()
        private lateinit var update: UpdateServer

        @BeforeClass
        @JvmStatic
        fun startServers() {
            shop.start()
            collector.start()
            update = UpdateServer()
            System.setProperty("shop.api.url", shop.baseUrl)
            System.setProperty("shop.report.url", collector.baseUrl)
            // Each property needs its server to be running first, because the values come from
            // those servers.
            System.setProperty("update.url", update.queryUrl())
            System.setProperty("bugly.url", collector.baseUrl + "bugly")
            println("servers: shop ${shop.baseUrl}, reports ${collector.baseUrl}, update ${update.queryUrl()}")
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            shop.stop()
            collector.stop()
            // The update server is released with close, not stop.
            update.close()
        }
    }

    private val dir = File("target/screens").apply { mkdirs() }

    @Test
    fun start() {
        // Frames come only as the runner moves the clock, so an endless animation cannot hold a screen.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var count = 0
        // Capped at 10 screens, so activities that keep starting each other still let the run end.
        while (intent != null && count < 10) {
            // An explicit component wins. Otherwise the intent is resolved, and null means nothing
            // here handles it.
            val target = intent.component?.className
                ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            if (target == null) {
                println("-> leaves the app: $intent")
                break
            }
            val activityClass = Class.forName(target).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            settle()
            show(activity, ++count)
            var next = nextScreen(activity)
            val agree = activity.findViewById<View>(R.id.tvAgree)
            // The agree button is tapped only when the screen started nothing by itself and the
            // button is visible.
            if (next == null && agree != null && agree.isShown) {
                println("-> tap ${activity.resources.getResourceEntryName(agree.id)}")
                agree.performClick()
                settle()
                // Tapping agree may ask for permissions. The request is answered before the next
                // screen is looked for, so the screen that follows can start.
                answerPermissionRequest(activity)
                next = nextScreen(activity)
            }
            intent = next
        }
        println("reports received: ${collector.reports.size}")
    }

    /** The next activity started, leaving out the system's permission dialog (answered below). */
    private fun nextScreen(activity: Activity): Intent? = generateSequence { shadowOf(activity).nextStartedActivity }
        .firstOrNull { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }

    /** Answers the last permission request with "allow" for every permission asked. */
    private fun answerPermissionRequest(activity: Activity) {
        // Returns without doing anything when no permission was asked.
        val request = shadowOf(activity).lastRequestedPermission ?: return
        println("-> allow ${request.requestedPermissions.joinToString()}")
        // The grant is recorded before the result arrives, so permission checks made inside the
        // callback see it.
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(
            request.requestCode,
            request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        )
        settle()
    }

    /** Runs the main looper while background work (network, timers) comes back. */
    private fun settle() {
        // 20 rounds of 100 ms looper time and 50 ms real sleep: 2 s of looper time, about 1 s of
        // real time.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    private fun show(activity: Activity, number: Int) {
        val root = activity.window.decorView
        println("screen $number: ${activity.javaClass.name}")
        texts(root).forEach { println("  $it") }
        // A window that has not been laid out reports 0. The display size is used then, so the
        // bitmap is never 0 wide.
        val width = root.width.takeIf { it > 0 } ?: activity.resources.displayMetrics.widthPixels
        val height = root.height.takeIf { it > 0 } ?: activity.resources.displayMetrics.heightPixels
        // Measured and laid out at the exact size, so draw has bounds even for a view that was
        // never laid out.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // For example, screen 3 being MainActivity gives 03-MainActivity.png.
        val file = File(dir, "%02d-%s.png".format(number, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  -> ${file.path}")
    }

    private fun texts(view: View): List<String> = when {
        // Hidden views and their whole subtrees contribute no text.
        !view.isShown -> emptyList()
        // Texts that are blank after trimming are dropped.
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
