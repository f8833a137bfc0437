package com.ixvirex.hotshopping.start

import android.view.View
import android.widget.FrameLayout
import app.loadstate.ErrorCallback
import com.ixvirex.hotshopping.App
import com.ixvirex.hotshopping.AppTestRunner
import com.ixvirex.hotshopping.R
import com.kingja.loadsir.core.LoadSir
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsFromTheManifestInjectedWithTheLoadStatesRegistered() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        // The check inside assertTrue gives no smart cast. This cast does, for the rest of the
        // test.
        app as App
        assertSame(app, App.instance)
        // The injected DataManager reads the app's store: a fresh install has no consent.
        assertFalse(app.dataManager.isPrivacyAgreed())

        // LoadSir got the app's state views: a registered view starts in the loading state.
        val parent = FrameLayout(app)
        val content = View(app)
        parent.addView(content)
        // Registering wraps content in a load layout, which takes its place as the parent's first
        // child.
        val service = LoadSir.getDefault().register(content) {}
        val loadLayout = parent.getChildAt(0) as FrameLayout
        assertNotNull(loadLayout.findViewById(R.id.loading_image))
        // Switching to ErrorCallback must swap in its retry button within the same layout.
        service.showCallback(ErrorCallback::class.java)
        assertNotNull(loadLayout.findViewById(R.id.btnRetry))
    }
}
