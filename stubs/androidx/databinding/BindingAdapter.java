// Stand-in for androidx.databinding:databinding-common (BindingAdapter), which no registry here
// serves. Written from the Kotlin binding adapters that carry it.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the layout attributes a static method sets. The committed binding classes already call
 * these methods directly, so nothing reads the annotation at build or run time.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface BindingAdapter {
  String[] value();

  boolean requireAll() default true;
}
