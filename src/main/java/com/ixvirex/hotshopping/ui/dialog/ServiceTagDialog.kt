/*
 * Dialog that lists the service tags of one goods item. newInstance puts the GoodsDto into the
 * arguments as a Parcelable. onViewCreated reads it back and gives the adapter a mutable copy of
 * its services list. The close button dismisses the dialog.
 */
package com.ixvirex.hotshopping.ui.dialog

import shop.adapter.ServiceTagAdapter
import android.os.Bundle
import android.view.View
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.data.source.remote.dto.GoodsDto
import app.databinding.BottomServiceTagBinding
import com.ixvirex.hotshopping.extension.ViewBindingProperty
import com.ixvirex.hotshopping.extension.debounceClick
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ServiceTagDialog : ServiceTagDialogBase(R.layout.bottom_service_tag) {
    private val binding: BottomServiceTagBinding by ViewBindingProperty(BottomServiceTagBinding::class.java)

    private val serviceAdapter = ServiceTagAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = serviceAdapter
        binding.imageButtonClose.debounceClick {
            dismiss()
        }

        val goods = arguments?.getParcelable<GoodsDto>(EXTRA_GOODS)
        // If the argument or its services is null, null reaches the adapter. Otherwise
        // toMutableList makes a new list, so the adapter does not share the DTO's list.
        serviceAdapter.setNewInstance(goods?.services?.toMutableList())
    }

    companion object {
        private const val EXTRA_GOODS = "KEY_GOODS"

        fun newInstance(goods: GoodsDto?): ServiceTagDialog {
            val bundle = Bundle()
            // A null goods is stored as null, and getParcelable later returns null for it.
            bundle.putParcelable(EXTRA_GOODS, goods)
            return ServiceTagDialog().apply {
                arguments = bundle
            }
        }
    }
}
