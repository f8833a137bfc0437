package com.ixvirex.hotshopping.base

import android.os.Bundle
import androidx.fragment.app.f_2
import com.ixvirex.hotshopping.extension.setStatusBarStyle
import com.hjq.toast.m_2

abstract class BaseFragment : f_2() {

    fun showToast(o: Any?) {
        m_2.C(o)
    }

    /**
     * Subclass hooks run in fixed order: view, observers, listeners, then data, so observers exist
     * before any data load can emit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Status bar style is applied before super.onCreate runs.
        setStatusBarStyle(true)
        super.onCreate(savedInstanceState)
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
