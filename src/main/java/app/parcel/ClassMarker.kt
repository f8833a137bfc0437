package app.parcel

/**
 * Binary-retained marker for classes.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
public annotation class ClassMarker
