// Stand-in for androidx.compose.ui:ui-tooling-preview (not served here): the @Preview marker,
// which only the IDE reads.
package androidx.compose.ui.tooling.preview

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
annotation class Preview
