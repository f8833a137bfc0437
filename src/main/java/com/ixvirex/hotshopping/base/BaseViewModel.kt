/*
 * Base ViewModel that holds a DataManager for subclasses. launchWithLoading starts the block on
 * viewModelScope with the given context and start mode and returns its Job. The work is cancelled
 * when the ViewModel is cleared.
 */
package com.ixvirex.hotshopping.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.DataManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

open class BaseViewModel(val dataManager: DataManager) : ViewModel() {

    fun launchWithLoading(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return viewModelScope.launch(context, start, block)
    }
}
