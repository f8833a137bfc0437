/*
 * Sends app logging through Timber with one filtering tree, so log calls made before plantTree
 * reach no tree. Both switches start from Log.isLoggable at VERBOSE for their tag, read once at
 * initialisation. Only the general switch can change later, through setEnabled.
 */
package app.log

import android.util.Log
import timber.log.Timber

object AppLog {
    const val discountTag: String = "Discount"
    const val networkTag: String = "Network"
    const val discountXposedTag: String = "Discount_XPosed"
    /**
     * Read once when the object is initialised and never reassigned.
     */
    private val xposedEnabled = isLoggable(discountXposedTag)

    var isEnabled: Boolean = isLoggable(discountTag)
        private set

    @JvmStatic
    fun isXposedEnabled(): Boolean = xposedEnabled

    fun plantTree() {
        Timber.plant(FilteringTree())
    }

    class FilteringTree : Timber.DebugTree() {
        /**
         * Example: with logging off, a DEBUG message under networkTag is dropped while WARN
         * passes; under the xposed tag every priority follows isXposedEnabled.
         */
        override fun isLoggable(tag: String?, priority: Int): Boolean {
            // log everything while logging is enabled
            if (isEnabled) {
                return true
            }
            // the xposed tag follows its own switch
            if (tag == discountXposedTag) {
                return isXposedEnabled()
            }
            // otherwise skip VERBOSE, DEBUG and INFO
            return priority !in setOf(Log.VERBOSE, Log.DEBUG, Log.INFO)
        }

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (!isLoggable(tag, priority)) {
                return
            }
            super.log(priority, tag, message, t)
        }

    }

    @JvmStatic
    fun logVerbose(tag: String, message: String?, vararg args: Any?) =
        Timber.tag(tag).v(message, *args)

    @JvmStatic
    fun logInfo(tag: String, message: String?, vararg args: Any?) =
        Timber.tag(tag).i(message, *args)

    @JvmStatic
    fun logDebug(tag: String, message: String?, vararg args: Any?) =
        Timber.tag(tag).d(message, *args)

    @JvmStatic
    fun logError(tag: String, t: Throwable?, message: String?) = Timber.tag(tag).e(t, message)

    @JvmStatic
    fun logWarn(tag: String, message: String?, vararg args: Any?) =
        Timber.tag(tag).w(message, *args)

    @JvmStatic
    fun logErrorMessage(tag: String, message: String?, vararg args: Any?) =
        Timber.tag(tag).e(message, *args)

    /**
     * Logs the whole stack trace as a single ERROR message instead of passing the throwable to
     * Timber.
     */
    @JvmStatic
    fun logException(tag: String, t: Throwable?) =
        Timber.tag(tag).e(Log.getStackTraceString(t))

    /**
     * The new Exception records the current call stack, so this logs where it was called from.
     */
    fun logStackTrace(tag: String) = logException(tag, Exception())

    private fun isLoggable(tag: String) = Log.isLoggable(tag, Log.VERBOSE)

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }
}
