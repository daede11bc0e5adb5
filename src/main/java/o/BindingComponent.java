package o;

/**
 * The data-binding component under the name the bindings and the app and core mappers use; the
 * same component as getValueInclusion, so the core mapper hands it on to bindings taking either.
 */
public interface BindingComponent extends getValueInclusion {
}
