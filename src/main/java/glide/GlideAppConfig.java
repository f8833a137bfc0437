/*
 * Annotation for types, kept in class files but not at runtime; glideName falls back to "GlideApp"
 * when not given.
 */
package glide;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface GlideAppConfig {

    String glideName() default "GlideApp";
}
