package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: the app's layouts merged with the libraries'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.DataBinderMapperImpl());
  }
}
