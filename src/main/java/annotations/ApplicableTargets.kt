package annotations

/**
 * Declares valid targets for annotations.
 */
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
@MarkerAnnotation
internal annotation class ApplicableTargets(
    val allowedTargets: Array<AnnotationTarget>
)
