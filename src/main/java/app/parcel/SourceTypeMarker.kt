package app.parcel

/**
 * Source-only marker for type usages.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
public annotation class SourceTypeMarker
