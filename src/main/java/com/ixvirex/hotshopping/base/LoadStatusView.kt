/*
 * Status-page contract for a screen that shows loading, empty, error or content states.
 */
package com.ixvirex.hotshopping.base

import android.view.View

interface LoadStatusView {
    fun showEmpty(msg: String? = null)

    fun bindLoadService(view: View, reloadAction: (View) -> Unit)

    fun showError(msg: String ?= null, reloadAction: (View) -> Unit)

    fun showContent()

}
