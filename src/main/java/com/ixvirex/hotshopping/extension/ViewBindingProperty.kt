package com.ixvirex.hotshopping.extension

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's current view with the binding class's static `bind(View)`; a new view
 * (after the old one was destroyed) gets a new binding.
 */
class ViewBindingProperty<T : ViewBinding>(private val bindingClass: Class<T>) :
    ReadOnlyProperty<Fragment, T> {

    private var boundView: View? = null
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val view = thisRef.requireView()
        // Reused only while the fragment holds the very same view; a recreated view fails the
        // identity check and is bound anew.
        binding?.let { if (boundView === view) return it }
        @Suppress("UNCHECKED_CAST")
        val newBinding = bindingClass.getMethod("bind", View::class.java).invoke(null, view) as T
        boundView = view
        binding = newBinding
        return newBinding
    }
}
