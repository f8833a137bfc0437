/*
 * Runtime-retained marker that can only be placed on annotation classes.
 */
package annotations

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ExperimentalAnnotation
