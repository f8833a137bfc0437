/*
 * Annotation kept in class files but not at runtime. It records a root type, its originating root,
 * and the annotation class marking it.
 */
package hilt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface AggregatedRoot {
  String originatingRoot();
  String root();
  Class<?> rootAnnotation();
}
