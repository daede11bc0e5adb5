package o;

/**
 * The view model of the linear layout binding (LinearLayoutDataBinding, variable viewModel).
 */
public interface BoundModel {
}
