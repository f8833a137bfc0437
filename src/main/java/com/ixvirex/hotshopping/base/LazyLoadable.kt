package com.ixvirex.hotshopping.base

/**
 * 该接口有助于应用管理fragment的懒加载
 */
interface LazyLoadable {

    /**
     * 当前数据是否已经加载
     */
    fun isDataLoaded(): Boolean

    /**
     * 当fragment显示时调用
     */
    fun onPageShow() {}

    /**
     * 当fragment隐藏时调用
     */
    fun onPageHide() {}

    /**
     * 当fragment第一次显示时调用
     */
    fun onFirstShow() {}

    /**
     * 数据需要被释放时回调
     */
    fun onRelease() {}
}
