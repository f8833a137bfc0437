package app.parcel

/**
 * Repeatable source-only marker for classes and properties.
 */
@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.CLASS)
public annotation class Repeatable2
