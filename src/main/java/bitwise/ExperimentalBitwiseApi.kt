package bitwise

/**
 * This API should not be used directly.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@SinceKotlin("1.3")
@Deprecated(
    "",
    level = DeprecationLevel.ERROR
)
/**
 * Can only mark annotation classes, and both the opt-in and the deprecation are at error level, so
 * any use fails to compile.
 */
public annotation class ExperimentalBitwiseApi
