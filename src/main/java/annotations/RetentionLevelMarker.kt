package annotations

/**
 * Declares minimal retention level for annotation
 */
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
internal annotation class RetentionLevelMarker(val value: RetentionLevel = RetentionLevel.RUNTIME)
