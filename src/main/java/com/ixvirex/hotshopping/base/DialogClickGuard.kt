/*
 * Wraps a dialog click listener and drops its reference once the dialog's decor view detaches from
 * the window; clicks after that do nothing. The release only happens after bindToDialog has been
 * called; without it, the listener is kept.
 */
package com.ixvirex.hotshopping.base

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewTreeObserver

class DialogClickGuard(listener: DialogInterface.OnClickListener?) : DialogInterface.OnClickListener {

    private var listener: DialogInterface.OnClickListener?

    init {
        this.listener = listener
    }

    /**
     * 绑定 dialog，在 dialog detach 时释放强引用
     */
    fun bindToDialog(dialog: Dialog) {
        dialog.window?.decorView?.viewTreeObserver?.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {

            override fun onWindowAttached() {}

            override fun onWindowDetached() {
                // dispose
                listener = null
            }
        })
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        listener?.onClick(dialog, which)
    }
}
