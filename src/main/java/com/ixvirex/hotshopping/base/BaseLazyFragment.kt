/*
 * Turns the platform's resume and pause, hidden-state and user-visible-hint callbacks into one
 * visible flag. It calls onFirstShow the first time the flag turns on, onPageShow on later turns,
 * and onRelease when it turns off. Each change is pushed down to child fragments of the same
 * class. A child cannot turn visible while a BaseLazyFragment parent's flag is off.
 */
package com.ixvirex.hotshopping.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

open class BaseLazyFragment(@LayoutRes layoutId: Int) : Fragment(layoutId), LazyLoadable {
    private var visible = false
    private var firstLoad = true
    /**
     * Reports the visibility flag rather than any loaded data; child fragments read it on their
     * parent before they show.
     */
    override fun isDataLoaded(): Boolean {
        return visible
    }

    private fun dispatchInvisibleToChildren() {
        childFragmentManager.fragments.forEach {
            if (it is BaseLazyFragment) {
                it.handleInvisible()
            }
        }
    }

    private fun dispatchVisibleToChildren() {
        childFragmentManager.fragments.forEach {
            if (it is BaseLazyFragment) {
                it.handleVisible()
            }
        }
    }

    private fun handleInvisible() {
        // Because of this guard, repeated pause or hide callbacks fire onRelease only once per
        // visible period.
        if (visible) {
            visible = false
            onRelease()
            dispatchInvisibleToChildren()
        }
    }

    private fun handleVisible() {
        val parent = parentFragment
        // Without this check, a child inside a hidden parent could fire onFirstShow too early. The
        // parent's own dispatch calls handleVisible on the child again once the parent is shown.
        if (parent != null && parent is BaseLazyFragment && !parent.isDataLoaded()) {
            return
        }
        if (isResumed && !isHidden && userVisibleHint && !visible) {
            visible = true
            // On the first show onFirstShow is called, and later shows call onPageShow; firstLoad
            // only flips once per instance.
            if (firstLoad) {
                firstLoad = false
                onFirstShow()
            } else {
                onPageShow()
            }
            dispatchVisibleToChildren()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            handleInvisible()
        } else {
            handleVisible()
        }
    }

    override fun onPause() {
        super.onPause()
        handleInvisible()
    }

    override fun onResume() {
        super.onResume()
        handleVisible()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            handleVisible()
        } else {
            handleInvisible()
        }
    }
}
