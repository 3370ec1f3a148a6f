/*
 * The package-private constructor registers a new app mapper for each instance; lookups then go
 * through MergedDataBinderMapper.
 */
package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil instantiates: it hands every layout to the app's own mapper,
 * which brings in the library mappers through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.norravio.qihuo.DataBinderMapperImpl());
  }
}
