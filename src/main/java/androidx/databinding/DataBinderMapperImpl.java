package androidx.databinding;

/**
 * The data-binding compiler's per-app mapper that DataBindingUtil loads: merges the app's mapper
 * (com.melmelin.DataBinderMapperImpl) with the ones it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melmelin.DataBinderMapperImpl());
  }
}
