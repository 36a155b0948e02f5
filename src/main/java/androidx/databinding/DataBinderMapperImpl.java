package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it hands every lookup to the app's own mapper,
 * com.example.innovation.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only code in androidx.databinding can create it.
     */
    DataBinderMapperImpl() {
        // Only the app's mapper is added, so a layout it does not list has no binding.
        addMapper(new com.example.innovation.DataBinderMapperImpl());
    }
}
