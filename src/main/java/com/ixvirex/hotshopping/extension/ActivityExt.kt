package com.ixvirex.hotshopping.extension

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.f1_2
import androidx.core.view.q0_2
import com.blankj.utilcode.util.f_2

/**
 * 设置状态栏的前景色为黑色或白色。
 */
fun Activity.setStatusBarStyle(isLightStatusBar: Boolean) {
    f_2.L(this, isLightStatusBar)
    WindowCompat.setDecorFitsSystemWindows(this.window, false)
    this.window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.BLACK
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        window.navigationBarDividerColor = Color.TRANSPARENT
    }
    q0_2.B0(window.decorView)?.run {
        i(isLightStatusBar)
        h(isLightStatusBar)
    }
}

/**
 * 重置状态栏
 */
fun Activity.resetStatusBar() {
    this.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    f_2.L(this, false)
    WindowCompat.setDecorFitsSystemWindows(this.window, false)
    this.window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        window.navigationBarDividerColor = Color.TRANSPARENT
    }
    q0_2.B0(window.decorView)?.run {
        i(false)
        h(false)
    }
}

/**
 * 设置导航栏的前景色为黑色或白色。
 */
fun Activity.setNavigationBarStyle(isLightNavigationBar: Boolean) {
    f_2.L(this, isLightNavigationBar)
    WindowCompat.setDecorFitsSystemWindows(this.window, true)
    window.navigationBarColor = Color.BLACK
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        window.navigationBarDividerColor = Color.BLACK
    }
    q0_2.B0(window.decorView)?.run {
        i(isLightNavigationBar)
        h(isLightNavigationBar)
    }
}

fun Activity.setContentFullscreen(isFullscreen: Boolean) {
    if (isFullscreen) {
        WindowCompat.setDecorFitsSystemWindows(this.window, true)
        q0_2.B0(findViewById(android.R.id.content))?.run {
            k(f1_2.m_2.i())
        }
    } else {
        WindowCompat.setDecorFitsSystemWindows(this.window, false)
        q0_2.B0(findViewById(android.R.id.content))?.run {
            d(f1_2.m_2.i())
            j(2)
        }
    }
}
