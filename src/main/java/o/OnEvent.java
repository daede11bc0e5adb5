/*
 * Declares a deprecated method annotation that is kept at runtime, so reflection can read the
 * lifecycle event it names.
 */
package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Deprecated
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface OnEvent {
    androidx.lifecycle.Lifecycle.Event value();
}
