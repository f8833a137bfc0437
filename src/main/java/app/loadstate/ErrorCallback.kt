/*
 * LoadSir state for failed responses: it inflates the error layout, returns false from the reload
 * hook as the empty state does, and on attach only defers to the base class.
 */
package app.loadstate

import android.content.Context
import android.view.View
import com.ixvirex.hotshopping.R
import com.kingja.loadsir.callback.Callback

class ErrorCallback : Callback() {
    override fun onReloadEvent(context: Context, view: View): Boolean {
        return false
    }

    override fun onCreateView(): Int {
        return R.layout.layout_error
    }

    override fun onAttach(context: Context, view: View) {
        super.onAttach(context, view)
    }
}
