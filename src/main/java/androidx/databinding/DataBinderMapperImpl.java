package androidx.databinding;

/** Loaded by name by DataBindingUtil; hands every layout on to the app's own mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cyvatro.rabex.DataBinderMapperImpl());
  }
}
