package app.io

import kotlin.PublishedApi
import kotlin.SinceKotlin

@PublishedApi
    @SinceKotlin("1.2")
    internal fun AutoCloseable?.closeFinally(cause: Throwable?): Unit = when {
        this == null -> {}
        cause == null -> close()
        else ->
            try {
                close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
    }

// Runs the block with this resource and closes it afterwards; a failure while closing
// after the block failed is added to the block's exception as suppressed.
@SinceKotlin("1.2")
inline fun <T : AutoCloseable?, R> T.use(block: (T) -> R): R {
    val result = try {
        block(this)
    } catch (e: Throwable) {
        closeFinally(e)
        throw e
    }
    // Closing only happens here after the block succeeded, so an exception from close reaches the
    // caller.
    closeFinally(null)
    return result
}
