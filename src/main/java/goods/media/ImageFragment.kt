/*
 * Shows one product image whose URL comes from the fragment arguments, loading it with
 * GlideImageLoader into the bound view with a default banner drawable. On every resume it sends a
 * ShowGoodsImage analytics event carrying the same URL, so a page shown again counts once per
 * resume.
 */
package goods.media

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.databinding.ItemImageBinding as FgImageBinding
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.extension.ViewBindingProperty
import com.ixvirex.hotshopping.ui.viewmodel.MainViewModel
import com.ixvirex.hotshopping.utils.glide.GlideImageLoader
import dagger.hilt.android.AndroidEntryPoint
import analytics.Analytics

@AndroidEntryPoint
class ImageFragment : BaseImageFragment(R.layout.fg_image) {
    private val binding by ViewBindingProperty(FgImageBinding::class.java)
    private val viewModel by activityViewModels<MainViewModel>()

    override fun onResume() {
        super.onResume()
        // No event is sent when the URL argument is missing or null.
        arguments?.getString(URL_ARG_KEY)?.let { url ->
            Analytics.trackEvent(
                    "ShowGoodsImage",
                    url
                )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = arguments?.getString(URL_ARG_KEY)
        GlideImageLoader.loadImage(requireContext(), url, binding.image, R.drawable.goods_banner_default)
    }

    companion object {
        const val URL_ARG_KEY = "KEY_URL"

        /**
         * The URL is stored under URL_ARG_KEY, which both onViewCreated and onResume read back.
         */
        fun newInstance(url: String?): ImageFragment {
            val args = Bundle().apply {
                putString(URL_ARG_KEY, url)
            }
            return ImageFragment().apply { arguments = args }
        }
    }
}
