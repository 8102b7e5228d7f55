// The mapper DataBindingUtil loads by this name, written by hand where the data-binding compiler would generate it: it hands on to the app's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // MergedDataBinderMapper tries each added mapper in turn, so every layout lookup that
        // reaches this class is answered by the one app mapper added here.
        addMapper(new app.databinding.DataBinderMapperImpl());
    }
}
