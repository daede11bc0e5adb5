// Stands in for the root DataBinderMapperImpl that the data-binding compiler generates into the app.
package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from: it hands every layout to the app's mapper
 * (hr.telleza.android.jimba.mUCI.si.DataBinderMapperImpl, loaded by name on first use), which lists
 * the module mappers as its dependencies. The module mappers are named here as well, so that each
 * one serves its layouts as soon as it is in the build, before the app's mapper (which needs all of
 * them) is; a mapper already added through the app's is not added twice.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("hr.telleza.android.jimba.mUCI.si");
    addMapper("hr.telleza.android.ae.core");
    addMapper("hr.telleza.android.muci.ae");
    addMapper("hr.telleza.android.muci.ui");
    // a layout of the app whose binding is written here (the app's mapper names no layout of its own)
    addMapper(new o.ContactSearchBinding.Mapper());
    // layouts whose bindings are built but that no module mapper names
    addMapper(o.BuiltLayouts.INSTANCE);
  }
}
