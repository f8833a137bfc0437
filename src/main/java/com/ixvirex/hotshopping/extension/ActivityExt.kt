/*
 * Window helpers that switch an Activity between edge-to-edge and inset layouts and choose light
 * or dark system-bar icons. Each helper sets the icon mode through both BarUtils and the
 * WindowInsetsController, then sets the bar colors.
 */
package com.ixvirex.hotshopping.extension

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.blankj.utilcode.util.BarUtils

/**
 * 设置状态栏的前景色为黑色或白色。
 */
fun Activity.setStatusBarStyle(isLightStatusBar: Boolean) {
    BarUtils.setStatusBarLightMode(this, isLightStatusBar)
    // Edge-to-edge: content draws under the bars, so the transparent status bar shows the content
    // behind it.
    WindowCompat.setDecorFitsSystemWindows(this.window, false)
    this.window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.BLACK
    // The navigation bar divider color exists only from Android P, hence the version check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        window.navigationBarDividerColor = Color.TRANSPARENT
    }
    ViewCompat.getWindowInsetsController(window.decorView)?.run {
        // A light appearance means dark icons, which suit a light background.
        isAppearanceLightStatusBars = isLightStatusBar
        isAppearanceLightNavigationBars = isLightStatusBar
    }
}

/**
 * 重置状态栏
 */
fun Activity.resetStatusBar() {
    // Leaves fullscreen mode and makes both bars transparent with light icons over edge-to-edge
    // content.
    this.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    BarUtils.setStatusBarLightMode(this, false)
    WindowCompat.setDecorFitsSystemWindows(this.window, false)
    this.window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        window.navigationBarDividerColor = Color.TRANSPARENT
    }
    ViewCompat.getWindowInsetsController(window.decorView)?.run {
        isAppearanceLightStatusBars = false
        isAppearanceLightNavigationBars = false
    }
}

/**
 * 设置导航栏的前景色为黑色或白色。
 */
fun Activity.setNavigationBarStyle(isLightNavigationBar: Boolean) {
    // This also sets the status bar icon mode, and it turns edge-to-edge off so content is laid
    // out inside the bars.
    BarUtils.setStatusBarLightMode(this, isLightNavigationBar)
    WindowCompat.setDecorFitsSystemWindows(this.window, true)
    window.navigationBarColor = Color.BLACK
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        window.navigationBarDividerColor = Color.BLACK
    }
    ViewCompat.getWindowInsetsController(window.decorView)?.run {
        isAppearanceLightStatusBars = isLightNavigationBar
        isAppearanceLightNavigationBars = isLightNavigationBar
    }
}

fun Activity.setContentFullscreen(isFullscreen: Boolean) {
    if (isFullscreen) {
        // true hides the status and navigation bars through the content view's insets controller;
        // false shows them and returns to edge-to-edge.
        WindowCompat.setDecorFitsSystemWindows(this.window, true)
        ViewCompat.getWindowInsetsController(findViewById<View>(android.R.id.content)!!)?.run {
            hide(WindowInsetsCompat.Type.systemBars())
        }
    } else {
        WindowCompat.setDecorFitsSystemWindows(this.window, false)
        ViewCompat.getWindowInsetsController(findViewById<View>(android.R.id.content)!!)?.run {
            show(WindowInsetsCompat.Type.systemBars())
            // This swipe behavior applies to later hides: swiping then reveals the bars only
            // briefly.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }
}
