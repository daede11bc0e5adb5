package o;


/**
 * The data-binding component under the name the muci.ui bindings and mapper use (o.DataBindingComponent).
 */
public interface getValueInclusion extends DataBindingComponent {
}
