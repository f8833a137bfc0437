/*
 * Builds CancellationException values that chain a cause, using either a given message or the
 * cause's own text as the message.
 */
package cancellation

@SinceKotlin("1.4")
internal inline fun cancellationWithMessage(msg: String, cause: Throwable): java.util.concurrent.CancellationException =
    java.util.concurrent.CancellationException(msg).apply { initCause(cause) }

/**
 * A null cause gives a null message and no chained cause.
 */
@SinceKotlin("1.4")
internal inline fun cancellationFromCause(cause: Throwable?): java.util.concurrent.CancellationException =
    java.util.concurrent.CancellationException(cause?.toString()).apply { initCause(cause) }

// Intentionally empty.
@SinceKotlin("1.4")
fun touch() {}
