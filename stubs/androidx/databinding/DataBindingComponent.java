// Stands in for the DataBindingComponent that the data-binding compiler generates into the app.
package androidx.databinding;

/**
 * Component handed to the bindings. The generated form has a getter for each owner of an instance
 * BindingAdapter; the bindings here call only static adapters, so it declares none.
 */
public interface DataBindingComponent {
}
