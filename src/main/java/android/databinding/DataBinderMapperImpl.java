package android.databinding;

/**
 * The root mapper that DataBindingUtil creates in its static initialiser: it merges the app's
 * mapper, which brings its dependencies' mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lanrerix.readapp.DataBinderMapperImpl());
    }
}
