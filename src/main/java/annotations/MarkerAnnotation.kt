/*
 * Runtime-retained marker with no members, placed only on annotation classes.
 */
package annotations

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
internal annotation class MarkerAnnotation
