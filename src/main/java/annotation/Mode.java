package annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the PermissionX dialog mode: the theme resource the request dialogs are built with.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Mode {
}
