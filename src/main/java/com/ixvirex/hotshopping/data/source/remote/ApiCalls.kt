package com.ixvirex.hotshopping.data.source.remote

import app.log.AppLog
import kotlinx.coroutines.CancellationException

/**
 * Runs a call and hands back its answer; a failure (no connection, HTTP error, bad JSON) becomes an
 * error response carrying the failure's message. Cancellation is passed on.
 */
suspend fun <T> safeApiCall(block: suspend () -> ApiResponse<T>): ApiResponse<T> {
    return try {
        block()
    } catch (e: CancellationException) {
        // This is rethrown so cancelling the scope still stops the coroutine. Otherwise it would
        // turn into an error response.
        throw e
    } catch (e: Throwable) {
        AppLog.logVerbose(AppLog.networkTag, "request failed: $e")
        // If the throwable has no message, its toString becomes the error text.
        ApiResponse.error(e.message ?: e.toString())
    }
}

/**
 * Runs block and returns its value, or null after logging the failure. Cancellation is passed on.
 */
suspend fun <T> runCatchingLog(block: suspend () -> T): T? {
    return try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        AppLog.logVerbose(AppLog.networkTag, "request failed: $e")
        // A null here cannot be told apart from a block that itself returned null.
        null
    }
}
