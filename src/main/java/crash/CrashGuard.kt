package crash

import app.log.AppLog

/**
 * Writes every uncaught exception to the app log before the handler that was installed before
 * it (the platform's, or a crash reporter's) gets it.
 */
object CrashGuard {
    private const val TAG = "CrashGuard"

    private var installed = false

    fun init() {
        // A second init would wrap this handler again and log each crash twice.
        if (installed) return
        installed = true
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            AppLog.logError(TAG, throwable, "uncaught in ${thread.name}")
            // Null when no handler was set before; then nothing runs after the log entry.
            previous?.uncaughtException(thread, throwable)
        }
    }
}
