/*
 * Base for bottom-anchored dialog fragments that inflate a given layout into a dialog without a
 * title. onCreate applies the dialog style and onCreateView inflates the layout. Every onStart
 * then reapplies, in this order, the cancel flags, a transparent window background, a click guard
 * and the window layout. All window sizing goes through setWindowLayout, which both helper
 * functions also call, so a subclass that overrides it changes all three paths. showDialog uses
 * the class's simple name as the fragment tag and removes any earlier fragment carrying that tag.
 */
package com.ixvirex.hotshopping.base

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.ixvirex.hotshopping.R

abstract class BaseDialogFragment(@LayoutRes private val contentLayoutId: Int) :
    AppCompatDialogFragment() {

    /**
     * Tag used by showDialog; every instance of the same concrete class shares it, so showing one
     * removes another already added under that name.
     */
    val className = this.javaClass.simpleName

    open fun shouldCancelOnBackPress(): Boolean = true

    open fun shouldCancelOnTouchOutside(): Boolean = true

    /** Called on a dialog when a dialog it showed as its child was confirmed. */
    open fun onConfirmed() {}

    /**
     * Does nothing while the dialog or its window is null, so it has no effect before the dialog
     * exists. The defaults give a full-width window, as tall as its content, at the bottom, with
     * half dimming behind it.
     */
    open fun setWindowLayout(
        gravity: Int = Gravity.BOTTOM,
        width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        dimAmount: Float = 0.5f
    ) {
        dialog?.window?.apply {
            setDimAmount(dimAmount)
            setGravity(gravity)
            setLayout(width, height)
        }
    }

    /**
     * onStart calls setWindowLayout() with its defaults afterwards, so a layout applied through
     * this or setupWindow before a start is replaced. Overriding setWindowLayout is the way to
     * make a change last.
     */
    fun setWindowParams(
        gravity: Int,
        width: Int,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        dimAmount: Float = 0.5f
    ) = setWindowLayout(gravity, width, height, dimAmount)

    fun setupWindow(gravity: Int, windowHeight: Int) =
        setWindowLayout(gravity, height = windowHeight)

    /**
     * Removing a fragment under the same tag, adding the back-stack entry and adding this dialog
     * all happen in one transaction, which show commits.
     */
    fun showDialog(fragmentManager: FragmentManager) {
        fragmentManager.beginTransaction().apply {
            fragmentManager.findFragmentByTag(className)?.let { remove(it) }
            addToBackStack(null)
        }.apply {
            this@BaseDialogFragment.show(this, className)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    @SuppressLint("WrongConstant")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(STYLE_NO_TITLE)
        return inflater.inflate(contentLayoutId, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Cancel flags, transparent background and click guard are reapplied on every start, so
        // overridden should-cancel answers take effect each time the dialog is shown.
        dialog?.let { dialog ->
            // 设置是否可以在外部点击dismiss
            dialog.setCanceledOnTouchOutside(shouldCancelOnTouchOutside())
            dialog.setCancelable(shouldCancelOnBackPress())

            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Binds a guard with an empty listener; the guard releases that listener when the
            // window detaches.
            DialogClickGuard { _, _ -> }.bindToDialog(dialog)
        }
        setWindowLayout()
    }

    /**
     * Both listeners are detached from the dialog before the fragment dismisses it, so neither is
     * invoked from here on.
     */
    override fun dismiss() {
        dialog?.setOnDismissListener(null)
        dialog?.setOnKeyListener(null)
        super.dismiss()
    }

    /**
     * Detaches the same listeners as dismiss, on the path that tolerates state loss.
     */
    override fun dismissAllowingStateLoss() {
        dialog?.setOnDismissListener(null)
        dialog?.setOnKeyListener(null)
        super.dismissAllowingStateLoss()
    }

}
