/*
 * Registers the app's layout mapper with the merged data-binding mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new mx.gob.peltenia.DataBinderMapperImpl());
  }
}
