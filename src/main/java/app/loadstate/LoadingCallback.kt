/*
 * LoadSir state shown while content loads: on attach it puts a new SwitchAnimDrawable into the
 * view's loading_image and starts it, and it keeps the success content hidden meanwhile.
 */
package app.loadstate

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.ui.SwitchAnimDrawable
import com.kingja.loadsir.callback.Callback

class LoadingCallback : Callback() {

    private var loadingAnimation: AnimationDrawable? = null

    /**
     * Unlike the empty and error states, this returns true, so a tap on the loading view is
     * consumed here.
     */
    override fun onReloadEvent(context: Context, view: View): Boolean {
        return true
    }

    override fun onCreateView(): Int {
        return R.layout.layout_loading
    }

    override fun onAttach(context: Context, view: View) {
        super.onAttach(context, view)
        val imageView = view.findViewById<ImageView>(R.id.loading_image)
        val animation = SwitchAnimDrawable()
        imageView.setImageDrawable(animation)
        animation.start()
    }

    override fun onDetach() {
        super.onDetach()
        loadingAnimation?.stop()
    }

    /**
     * False keeps the success view hidden beneath the loading layout.
     */
    override fun getSuccessVisible(): Boolean {
        return false
    }
}
