package androidx.databinding;

/** Loaded by DataBindingUtil by this exact name; normally generated. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.book.obmero.DataBinderMapperImpl());
    }
}
