package androidx.databinding;

/** Generated in a Gradle build: DataBindingUtil creates it and asks the app's mapper for bindings. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new ysm.tmscgg.kgwpg.DataBinderMapperImpl());
    }
}
