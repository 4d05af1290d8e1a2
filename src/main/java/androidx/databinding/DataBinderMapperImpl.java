package androidx.databinding;

/** Normally generated: merges the app's mapper (which pulls in the library mappers). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only the data binding runtime in this package creates it.
   */
  DataBinderMapperImpl() {
    addMapper(new com.welrerel.errorbook.DataBinderMapperImpl());
  }
}
