/*
 * Shows a centred, non-cancelable prompt that names a shop holder, and reports the user's
 * confirmation to the caller. Callers go through show, which builds the dialog with the holder in
 * its arguments, attaches a wrapped callback and displays it. onViewCreated reads the argument
 * back into the message text and wires the two buttons. Confirm passes true to the callback, and
 * the wrapper from show then dismisses the dialog and notifies a BaseDialogFragment parent. Cancel
 * only dismisses, and back press and outside touches do nothing.
 */
package com.ixvirex.hotshopping.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.base.BaseDialogFragment
import app.databinding.ConfirmDialogBinding as DialogConfirmJumpBinding
import com.ixvirex.hotshopping.extension.ViewBindingProperty
import com.ixvirex.hotshopping.extension.debounceClick
import com.ixvirex.hotshopping.extension.dpToPx
import analytics.Analytics
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConfirmJumpDialog : ConfirmJumpDialogBase(R.layout.dialog_confirm_jump) {
    private val mBinding by ViewBindingProperty(DialogConfirmJumpBinding::class.java)
    /**
     * Set through setConfirmCallback. The confirm button invokes it with true, and while it is
     * null a confirm tap does nothing.
     */
    private var confirmCallback: ((Boolean) -> Unit)? = null

    fun setConfirmCallback(callback: (Boolean) -> Unit) {
        confirmCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies its style when it creates the dialog, so this must run in
        // onCreate, before onCreateDialog. Theme 0 keeps the default theme.
        setStyle(STYLE_NORMAL, 0)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so sizing happens here: centred, 290 dp converted
        // to pixels, with 0.8 background dim.
        setWindowParams(Gravity.CENTER, 290.dpToPx(), dimAmount = 0.8f)
    }

    override fun shouldCancelOnBackPress(): Boolean = false

    override fun shouldCancelOnTouchOutside(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this argument, the content text keeps whatever the layout defines.
        val shopHolder = arguments?.getString(ARG_SHOP_HOLDER)
        shopHolder?.let {
            mBinding.textViewContent.text = getString(R.string.go_to_other_apps, it)
        }
        mBinding.textViewCancel.debounceClick {
            dismiss()
        }
        mBinding.textViewConfirm.debounceClick {
            confirmCallback?.invoke(true)
        }
        Analytics.log("ConfirmDialogShow")

    }

    companion object {
        const val ARG_SHOP_HOLDER = "KEY_SHOP_HOLDER"
        /**
         * Private, so every instance comes from show, which always attaches the callback.
         */
        private fun createInstance(shopHolder : String): ConfirmJumpDialog {
            val args = Bundle()
            args.putString(ARG_SHOP_HOLDER, shopHolder)
            val fragment = ConfirmJumpDialog()
            fragment.arguments = args
            return fragment
        }

        fun show(shopHolder : String,fragmentManager: FragmentManager, callback: (Boolean) -> Unit) {
            val dialog = createInstance(shopHolder)
            // Order inside the wrapper: the caller's callback runs first, then the dialog
            // dismisses, then the parent is notified.
            dialog.setConfirmCallback { confirmed ->
                callback(confirmed)
                dialog.dismiss()
                (dialog.parentFragment as? BaseDialogFragment)?.onConfirmed()
            }
            dialog.showDialog(fragmentManager)
        }
    }
}
