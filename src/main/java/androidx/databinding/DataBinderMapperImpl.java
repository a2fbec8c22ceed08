package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name. It registers the app module's mapper, which pulls in
 * the SDK and base adapter mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lanmefen.pistons.DataBinderMapperImpl());
  }
}
