// Stand-in for the DataBindingComponent interface that the data-binding compiler writes into an app.
package androidx.databinding;

/**
 * Would hand out instances of non-static binding adapters. Every adapter of this app is static,
 * so the interface has no methods and the default component is null.
 */
public interface DataBindingComponent {
}
