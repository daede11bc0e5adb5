package o;

/**
 * The data-binding component under the name the bindings of package o take without an import; the
 * module mappers' components (getValueInclusion, BindingComponent) are this one.
 */
public interface DataBindingComponent extends androidx.databinding.DataBindingComponent {
}
