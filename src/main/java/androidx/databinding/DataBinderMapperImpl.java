package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: the app's own, which brings in the libraries'
 * mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new me.pelbemex.DataBinderMapperImpl());
  }
}
