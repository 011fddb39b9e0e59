/*
 * Registers the app's mapper in the constructor; MergedDataBinderMapper then tries each registered
 * mapper in turn for every lookup.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name; the data-binding compiler writes it into the app.
 * It hands every lookup to the app's own mapper, which chains the base adapters' mapper in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zalvalor.DataBinderMapperImpl());
  }
}
