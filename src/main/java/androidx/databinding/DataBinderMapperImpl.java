/*
 * Registers the app module's binding mapper with the merged mapper, so lookups for that module's
 * layouts can be answered.
 */
package androidx.databinding;

/**
 * App-level entry point that DataBindingUtil asks for every data-binding layout; it merges this module's mapper
 * with the mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cytafen.ios.DataBinderMapperImpl());
  }
}
