package com.ixvirex.hotshopping.base

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.i_2
import androidx.fragment.app.FragmentManager
import com.ixvirex.hotshopping.R
import d.a0_2

abstract class BaseDialogFragment(@a0_2 private val contentLayoutId: Int) :
    i_2(contentLayoutId) {

    val className = this.javaClass.simpleName

    open val cancelOnBackPress: Boolean
        get() = true

    open val cancelOnTouchOutside: Boolean
        get() = true

    open fun setWindowLayout(
        gravity: Int = Gravity.BOTTOM,
        width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        dimAmount: Float = 0.5f
    ) {
        u()?.window?.apply {
            setDimAmount(dimAmount)
            setGravity(gravity)
            setLayout(width, height)
        }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        fragmentManager.beginTransaction().apply {
            // Any dialog already added under this class name is removed first, so showing twice
            // never stacks two copies.
            fragmentManager.o0(className)?.let { C(it) }
            p(null)
        }.apply {
            // The tag is the simple class name, so it also serves as the lookup key for the
            // removal above.
            I(this, className)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A custom style is set in onCreate because it must be in place before the dialog is
        // created.
        G(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    @SuppressLint("WrongConstant")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        u()?.requestWindowFeature(STYLE_NO_TITLE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Cancel flags, transparent background and click guard are reapplied on every start, so
        // overridden getters take effect each time the dialog is shown.
        u()?.let { dialog ->
            // 设置是否可以在外部点击dismiss
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
            dialog.setCancelable(cancelOnBackPress)

            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            DialogClickGuard { _, _ -> }.bindToDialog(dialog)
        }
        // Default layout is bottom-aligned, full width, wrap height, with 0.5 dim; subclasses
        // override setWindowLayout to change it.
        setWindowLayout()
    }

    /**
     * Dismiss and key listeners are cleared before super so they cannot fire back into a fragment
     * that is going away.
     */
    override fun r() {
        u()?.setOnDismissListener(null)
        u()?.setOnKeyListener(null)
        super.r()
    }

    override fun s() {
        u()?.setOnDismissListener(null)
        u()?.setOnKeyListener(null)
        super.s()
    }

}
