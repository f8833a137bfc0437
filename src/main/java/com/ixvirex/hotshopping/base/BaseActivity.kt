package com.ixvirex.hotshopping.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.ixvirex.hotshopping.extension.setStatusBarStyle
import com.hjq.toast.Toaster

abstract class BaseActivity : AppCompatActivity() {

    fun showToast(text: Any?) {
        Toaster.show(text)
    }

    /**
     * Binding inflated on first use with the binding class's static `inflate(LayoutInflater)`;
     * the screen still sets its root as the content view.
     */
    inline fun <reified T : ViewBinding> viewBinding(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
        // The binding type T must declare a static inflate(LayoutInflater), or the first access
        // throws NoSuchMethodException. NONE adds no locking, so read the binding only on the main
        // thread.
        T::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as T
    }

    /**
     * Subclass hooks run in fixed order: view, observers, listeners, then data, so observers exist
     * before any data load can emit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Status bar style is applied before super.onCreate runs.
        setStatusBarStyle(true)
        super.onCreate(savedInstanceState)
        // Gets the saved state so views can restore themselves before observers and data run.
        initView(savedInstanceState)
        initObservers()
        initListener()
        initData()
    }

    /**
     * 初始化View
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 初始化监听器
     */
    open fun initListener() {}

    /**
     * 初始化数据
     */
    open fun initData() {}

    /**
     * 初始化observer
     */
    open fun initObservers() {}
}
