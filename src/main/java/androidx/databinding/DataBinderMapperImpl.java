package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: the app's layouts (and, through them, the
 * library's).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Only the app's mapper is added here; that mapper brings in the library's mapper itself.
        addMapper(new com.ixvirex.hotshopping.DataBinderMapperImpl());
    }
}
