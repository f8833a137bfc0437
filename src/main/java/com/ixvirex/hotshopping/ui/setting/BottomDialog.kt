/*
 * Shows the dialog_bottom layout in a plain dialog whose window is pinned to the bottom edge and
 * centred horizontally.
 */
package com.ixvirex.hotshopping.ui.setting

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.ixvirex.hotshopping.R

class BottomDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater: LayoutInflater = getLayoutInflater()
        val layout: View = inflater.inflate(R.layout.dialog_bottom, null, false)
        setContentView(layout)
        val params: WindowManager.LayoutParams? = window!!.attributes
        if (params != null) {
            //设置悬浮位置
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            // The attributes are written back to the window, because changing the gravity field
            // alone does not move the dialog.
            window!!.attributes = params
        }
    }
}
