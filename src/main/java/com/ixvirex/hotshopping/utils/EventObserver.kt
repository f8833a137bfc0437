/*
 * Wraps a callback so it runs at most once per Event; null events and already-handled ones are
 * ignored.
 */
package com.ixvirex.hotshopping.utils

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        event?.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
