package com.ixvirex.hotshopping.res

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import app.databinding.PermissionBinding
import app.databinding.TitleBarBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixvirex.hotshopping.AppTestRunner
import com.ixvirex.hotshopping.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class DataBindingRowTest {

    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    @Test
    fun permissionRowShowsItsGrantedState() {
        val activity = activity()
        val view = LayoutInflater.from(activity).inflate(R.layout.permission, null, false)
        // the path PermissionActivity's adapter takes: BRVAH's holder binds through DataBindingUtil
        val binding = BaseDataBindingHolder<PermissionBinding>(view).dataBinding!!

        binding.setGranted(false)
        binding.executePendingBindings()
        assertEquals(activity.getString(R.string.permission_go), binding.goButton.text.toString())
        assertTrue(binding.goButton.isEnabled)

        binding.setGranted(true)
        binding.executePendingBindings()
        assertEquals(activity.getString(R.string.permission_granted), binding.goButton.text.toString())
        assertFalse(binding.goButton.isEnabled)
    }

    @Test
    fun titleBarBackClosesTheScreen() {
        val activity = activity()
        val header = TitleBarBinding.inflate(activity.layoutInflater)
        header.setActivity(activity)
        header.executePendingBindings()
        header.back.performClick()
        assertTrue(activity.isFinishing)
    }
}
