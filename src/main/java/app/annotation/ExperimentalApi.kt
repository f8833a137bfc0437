package app.annotation

import kotlin.Experimental
import kotlin.RequiresOptIn
import kotlin.SinceKotlin
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

/**
 * Marks experimental API elements.
 *
 * Using them without opting in produces a warning.
 * */
@RequiresOptIn(
    level = RequiresOptIn.Level.WARNING,
)
@SinceKotlin("1.4")
@Experimental(
    level = Experimental.Level.WARNING,
)
/**
 * BINARY retention keeps the marker in compiled classes, so opt-in checks also apply to callers in
 * other modules.
 */
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class ExperimentalApi
