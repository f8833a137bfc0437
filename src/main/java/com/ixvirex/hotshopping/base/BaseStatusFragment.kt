package com.ixvirex.hotshopping.base

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.extension.debounceClick
import com.hjq.toast.m_2
import com.kingja.loadsir.callback.a_2
import com.kingja.loadsir.core.b_2
import com.kingja.loadsir.core.c_2
import d.a0_2
import app.loadstate.EmptyCallback
import app.loadstate.ErrorCallback
import app.loadstate.LoadingCallback

abstract class BaseStatusFragment(@a0_2 private val layoutRes: Int) : BaseLazyFragment(layoutRes),
    LoadStatusView {
    private var loadService: b_2<*>? = null

    override fun showEmpty(msg: String?) {
        loadService?.g(EmptyCallback::class.java)
    }

    override fun bindLoadService(view: View, reloadAction: (View) -> Unit) {
        // The load service wraps the view only once; later calls just switch back to the loading
        // state.
        if (loadService == null) {
            loadService = c_2.c().e(view, ReloadListener(reloadAction))
        }
        loadService?.g(LoadingCallback::class.java)
    }

    override fun showError(msg: String?, reloadAction: (View) -> Unit) {
        loadService?.g(ErrorCallback::class.java)
        // The error view is configured on every showError, so the message and retry action always
        // match the latest failure.
        loadService?.f(ErrorCallback::class.java) { context, view ->
            showErrorView(msg, reloadAction, context, view)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The reference is dropped with the view, so the next bindLoadService wraps the new view
        // instead of a stale one.
        loadService = null
    }

    override fun showContent() {
        loadService?.h()
    }

    fun showToast(o: Any?) {
        m_2.C(o)
    }

    private fun showErrorView(
        msg: String?, reloadAction: (View) -> Unit, context: Context, view: View
    ) {
        view.findViewById<AppCompatTextView>(R.id.tvError).text = msg
        val reloadButton = view.findViewById<View>(R.id.btnRetry)
        // Retry is debounced so rapid taps do not start several reloads.
        reloadButton.debounceClick { reloadAction(it) }
    }

    private class ReloadListener(private val reloadAction: (View) -> Unit) :
        a_2.b_2 {
        override fun r1(view: View) {
            this.reloadAction(view)
        }

    }

}
