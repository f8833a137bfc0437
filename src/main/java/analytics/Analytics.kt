package analytics

import android.app.Application
import app.log.AppLog

/**
 * Event recorder for the screens. Nothing leaves the device: events are written to the app log,
 * and only after [init] (which the app calls once the user agreed to the privacy terms);
 * [initDeferred] only notes the channel.
 */
object Analytics {
    /**
     * Events are only written to the app log under this tag; nothing is sent anywhere.
     */
    private const val TAG = "Analytics"

    private var channel: String? = null
    private var started = false

    /**
     * Keeps the channel but leaves started false, so events are still dropped until init is
     * called.
     */
    fun initDeferred(application: Application, channel: String?) {
        this.channel = channel
    }

    fun init(application: Application, channel: String?) {
        this.channel = channel
        started = true
    }

    fun onEvent(event: String, value: String? = null) {
        // Events before init are dropped, not queued for later.
        if (!started) return
        AppLog.logDebug(TAG, "event=%s value=%s channel=%s", event, value, channel)
    }

    fun trackEvent(event: String, value: String? = null) = onEvent(event, value)

    fun trackGoodsEvent(event: String, goodsId: String) = onEvent(event, goodsId)

    fun track(event: String) = onEvent(event)

    fun log(event: String) = onEvent(event)

    fun logWithValue(event: String, value: String?) = onEvent(event, value)
}
