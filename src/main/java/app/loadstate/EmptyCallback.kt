/*
 * LoadSir state for responses that carry no data: it inflates the empty layout and returns false
 * from the reload hook.
 */
package app.loadstate

import android.content.Context
import android.view.View
import com.ixvirex.hotshopping.R
import com.kingja.loadsir.callback.Callback

class EmptyCallback : Callback() {
    override fun onReloadEvent(context: Context, view: View): Boolean {
        return false
    }

    override fun onCreateView(): Int {
        return R.layout.layout_empty
    }
}
