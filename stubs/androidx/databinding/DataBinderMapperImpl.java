// Stands in for the root DataBinderMapperImpl that the data-binding compiler generates into the app.
package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from: it hands every layout to the app's mapper
 * (hr.telleza.android.jimba.mUCI.si.DataBinderMapperImpl, loaded by name on first use), which lists
 * the module mappers as its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("hr.telleza.android.jimba.mUCI.si");
  }
}
