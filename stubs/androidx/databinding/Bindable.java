// Stand-in for androidx.databinding:databinding-common (Bindable), which no registry here serves.
// Written from the binding classes that mark their variable fields with it.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a binding variable (or an observable getter). Only a marker here: no processor reads it. */
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Bindable {
  String[] value() default {};
}
