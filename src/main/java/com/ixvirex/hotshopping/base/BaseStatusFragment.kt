/*
 * Adds LoadSir status pages (loading, empty, error, content) to a lazy-loading fragment.
 * bindLoadService must run first: it registers the given view once for each view lifetime and
 * shows loading. Until then, and after onDestroyView clears the service, showEmpty, showError and
 * showContent do nothing. showError also fills the error layout's message and connects its retry
 * button to the given action.
 */
package com.ixvirex.hotshopping.base

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.extension.debounceClick
import androidx.annotation.LayoutRes
import com.hjq.toast.Toaster
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.loadstate.EmptyCallback
import app.loadstate.ErrorCallback
import app.loadstate.LoadingCallback

abstract class BaseStatusFragment(@LayoutRes private val layoutRes: Int) : BaseLazyFragment(layoutRes),
    LoadStatusView {
    private var loadService: LoadService<*>? = null

    override fun showEmpty(msg: String?) {
        loadService?.showCallback(EmptyCallback::class.java)
    }

    override fun bindLoadService(view: View, reloadAction: (View) -> Unit) {
        // The reload action is fixed by the first registration; later calls with a different
        // action only show the loading page again.
        if (loadService == null) {
            loadService = LoadSir.getDefault().register(view, ReloadListener(reloadAction))
        }
        loadService?.showCallback(LoadingCallback::class.java)
    }

    override fun showError(msg: String?, reloadAction: (View) -> Unit) {
        loadService?.showCallback(ErrorCallback::class.java)
        loadService?.setCallBack(ErrorCallback::class.java) { context, view ->
            showErrorView(msg, reloadAction, context, view)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing it lets the next view that is created register its own status layer.
        loadService = null
    }

    override fun showContent() {
        loadService?.showSuccess()
    }

    fun showToast(text: Any?) {
        Toaster.show(text)
    }

    private fun showErrorView(
        msg: String?, reloadAction: (View) -> Unit, context: Context, view: View
    ) {
        view.findViewById<AppCompatTextView>(R.id.tvError).text = msg
        val reloadButton = view.findViewById<View>(R.id.btnRetry)
        reloadButton.debounceClick { reloadAction(it) }
    }

    /**
     * Passes LoadSir's reload events on to the action from the first bindLoadService call.
     */
    private class ReloadListener(private val reloadAction: (View) -> Unit) :
        Callback.OnReloadListener {
        override fun onReload(view: View) {
            this.reloadAction(view)
        }

    }

}
