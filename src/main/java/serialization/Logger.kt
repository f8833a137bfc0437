package serialization

/**
 * Marks a DTO whose contents may be written to the log.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class Logger
