/*
 * Resolves this app's layout resource ids to their data binding classes for the AndroidX data
 * binding runtime. A static table turns each R.layout id into a small local code from 1 to 34.
 * getDataBinder uses that code to pick a switch case, checks that the root view's tag names the
 * same layout with the "_0" suffix, and builds the matching binding around the view. Ids missing
 * from the table give null, which leaves them to the mapper returned by collectDependencies.
 * getLayoutId runs the other way, from a root tag back to a resource id, and accepts only ids the
 * table holds.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ApiErrorBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.AppIconViewBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.AskAiFullViewBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.AskAiResultBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.AskAiSuggestionDividerBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.AskAiSuggestionItemBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.AskAiTopBarBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.FullViewBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveCategoryItemBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveChangeToneCategoryBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveChangeToneCategoryItemBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveChangeToneResultBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveContinueResultBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveEmojifyResultBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveFixGrammarDoneBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveFixGrammarResultBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveFullViewBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveHelpBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveRePhraseResultBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveResponseBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveSummarizeResultBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveTopBarBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveVersifyResultBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.IslandBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.IslandTabBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.LoadingBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ReplyEditTopBarBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ReplyFullViewBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ReplyHowToBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ReplyLoadingItemBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ReplyReponseItemBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ReplyResultBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ReplyTopBarBindingImpl;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.TopBarBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: every method reads only its arguments and the static lookup table, so
 * any two instances answer every call the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes start at 1 and run without gaps to 34. None may be 0, because SparseIntArray.get
     * returns 0 for a missing key and both getDataBinder and getLayoutId treat 0 as "not this
     * app's layout". Each value must also be distinct, since the switch in getDataBinder uses
     * these constants as case labels.
     */
    private static final int LAYOUT_API_ERROR = 1;
    private static final int LAYOUT_APPICONVIEW = 2;
    private static final int LAYOUT_ASKAIFULLVIEW = 3;
    private static final int LAYOUT_ASKAIRESULT = 4;
    private static final int LAYOUT_ASKAISUGGESTIONDIVIDER = 5;
    private static final int LAYOUT_ASKAISUGGESTIONITEM = 6;
    private static final int LAYOUT_ASKAITOPBAR = 7;
    private static final int LAYOUT_FULLVIEW = 8;
    private static final int LAYOUT_IMPROVECATEGORYITEM = 9;
    private static final int LAYOUT_IMPROVECHANGETONECATEGORY = 10;
    private static final int LAYOUT_IMPROVECHANGETONECATEGORYITEM = 11;
    private static final int LAYOUT_IMPROVECHANGETONERESULT = 12;
    private static final int LAYOUT_IMPROVECONTINUERESULT = 13;
    private static final int LAYOUT_IMPROVEEMOJIFYRESULT = 14;
    private static final int LAYOUT_IMPROVEFIXGRAMMARDONE = 15;
    private static final int LAYOUT_IMPROVEFIXGRAMMARRESULT = 16;
    private static final int LAYOUT_IMPROVEFULLVIEW = 17;
    private static final int LAYOUT_IMPROVEHELP = 18;
    private static final int LAYOUT_IMPROVERESPHRASERESULT = 19;
    private static final int LAYOUT_IMPROVERESPONSE = 20;
    private static final int LAYOUT_IMPROVESUMMARIZERESULT = 21;
    private static final int LAYOUT_IMPROVETOPBAR = 22;
    private static final int LAYOUT_IMPROVEVERSIFYRESULT = 23;
    private static final int LAYOUT_ISLAND = 24;
    private static final int LAYOUT_ISLANDTAB = 25;
    private static final int LAYOUT_LOADING = 26;
    private static final int LAYOUT_REPLYEDITTOPBAR = 27;
    private static final int LAYOUT_REPLYFULLVIEW = 28;
    private static final int LAYOUT_REPLYHOWTO = 29;
    private static final int LAYOUT_REPLYLOADINGITEM = 30;
    private static final int LAYOUT_REPLYREPONSEITEM = 31;
    private static final int LAYOUT_REPLYRESULT = 32;
    private static final int LAYOUT_REPLYTOPBAR = 33;
    /**
     * The highest code equals the table size of 34. Adding a layout takes four matching edits: the
     * next code here, a put in the static block, a case in getDataBinder and the import of its
     * binding class.
     */
    private static final int LAYOUT_TOPBAR = 34;

    /**
     * Keys are R.layout resource ids and values are the local codes above. The initial capacity of
     * 34 matches the number of puts, so filling the table needs no growth. As a static field it is
     * filled once, during class initialization, before any method here can run.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

    static {
        // Each put pairs one layout resource with its code. A layout given a code here but no case
        // in the switch would pass the null-tag check in getDataBinder, fall out of the switch and
        // get null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.api_error, LAYOUT_API_ERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.app_icon_view, LAYOUT_APPICONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.ask_ai_full_view, LAYOUT_ASKAIFULLVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.ask_ai_result, LAYOUT_ASKAIRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.ask_ai_suggestion_divider, LAYOUT_ASKAISUGGESTIONDIVIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.ask_ai_suggestion_item, LAYOUT_ASKAISUGGESTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.ask_ai_top_bar, LAYOUT_ASKAITOPBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.full_view, LAYOUT_FULLVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.improve_category_item, LAYOUT_IMPROVECATEGORYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.improve_change_tone_category, LAYOUT_IMPROVECHANGETONECATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.improve_change_tone_category_item, LAYOUT_IMPROVECHANGETONECATEGORYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.improve_change_tone_result, LAYOUT_IMPROVECHANGETONERESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.improve_continue_result, LAYOUT_IMPROVECONTINUERESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.improve_emojify_result, LAYOUT_IMPROVEEMOJIFYRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.improve_fix_grammar_done, LAYOUT_IMPROVEFIXGRAMMARDONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.improve_fix_grammar_result, LAYOUT_IMPROVEFIXGRAMMARRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.improve_full_view, LAYOUT_IMPROVEFULLVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.improve_help, LAYOUT_IMPROVEHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.improve_re_phrase_result, LAYOUT_IMPROVERESPHRASERESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.improve_response, LAYOUT_IMPROVERESPONSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.improve_summarize_result, LAYOUT_IMPROVESUMMARIZERESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.improve_top_bar, LAYOUT_IMPROVETOPBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.improve_versify_result, LAYOUT_IMPROVEVERSIFYRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.island, LAYOUT_ISLAND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.island_tab, LAYOUT_ISLANDTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.loading, LAYOUT_LOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.reply_edit_top_bar, LAYOUT_REPLYEDITTOPBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.reply_full_view, LAYOUT_REPLYFULLVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.reply_how_to, LAYOUT_REPLYHOWTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.reply_loading_item, LAYOUT_REPLYLOADINGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.reply_reponse_item, LAYOUT_REPLYREPONSEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.reply_result, LAYOUT_REPLYRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.reply_top_bar, LAYOUT_REPLYTOPBAR);
        // If the same resource id were put twice, the later put would overwrite the earlier value,
        // so each resource id maps to exactly one code.
        INTERNAL_LAYOUT_ID_LOOKUP.put(valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.top_bar, LAYOUT_TOPBAR);
    }

    /**
     * Returns a fresh one-element list on each call. It names the base adapters mapper from the
     * AndroidX data binding library as the only other mapper, which the runtime can consult for
     * layouts that this class answers with null.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A capacity of 1 matches the single add that follows.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a layout with a single root view. For example, layoutId =
     * R.layout.island looks up code 24 and reaches case LAYOUT_ISLAND. With tag "layout/island_0"
     * it returns a new IslandBindingImpl. With tag "layout/island_1" it throws
     * IllegalArgumentException naming island and the received tag. For an id absent from the table
     * it returns null without reading the tag. The component argument is not passed to any
     * binding.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A miss gives 0 from SparseIntArray.get, and no local code uses 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known to be in the table, so views inflated
            // from other layouts may carry any tag, or none.
            final Object tag = view.getTag();
            // A null tag throws before the switch, for every layout in the table, with a message
            // that names no layout.
            if(tag == null) {
                // This is a plain RuntimeException rather than the IllegalArgumentException used
                // for a mismatched tag, so a caller that catches only the latter will not catch
                // this one.
                throw new RuntimeException("view must have a tag");
            }
            // Each case calls equals on the string literal rather than on the tag. A tag that is
            // not a String therefore just fails the match and reaches the
            // IllegalArgumentException, whose message appends the tag through its toString.
            switch(localizedLayoutId) {
                // Only the "_0" form of each tag is accepted. A view tagged for the same layout
                // with any other suffix is rejected rather than given a binding.
                case  LAYOUT_API_ERROR: {
                    if("layout/api_error_0".equals(tag)) {
                        return new ApiErrorBindingImpl(view);
                    }
                    // Throwing here, instead of returning null, keeps a tag mismatch on a known
                    // layout from looking like an unknown layout to the caller.
                    throw new IllegalArgumentException("The tag for api_error is invalid. Received: " + tag);
                }
                case  LAYOUT_APPICONVIEW: {
                    if("layout/app_icon_view_0".equals(tag)) {
                        return new AppIconViewBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for app_icon_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ASKAIFULLVIEW: {
                    if("layout/ask_ai_full_view_0".equals(tag)) {
                        return new AskAiFullViewBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for ask_ai_full_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ASKAIRESULT: {
                    if("layout/ask_ai_result_0".equals(tag)) {
                        return new AskAiResultBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for ask_ai_result is invalid. Received: " + tag);
                }
                case  LAYOUT_ASKAISUGGESTIONDIVIDER: {
                    if("layout/ask_ai_suggestion_divider_0".equals(tag)) {
                        return new AskAiSuggestionDividerBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for ask_ai_suggestion_divider is invalid. Received: " + tag);
                }
                case  LAYOUT_ASKAISUGGESTIONITEM: {
                    if("layout/ask_ai_suggestion_item_0".equals(tag)) {
                        return new AskAiSuggestionItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for ask_ai_suggestion_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ASKAITOPBAR: {
                    if("layout/ask_ai_top_bar_0".equals(tag)) {
                        return new AskAiTopBarBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for ask_ai_top_bar is invalid. Received: " + tag);
                }
                // Matching is exact and case-sensitive: the literal must equal the layout name
                // from R.layout with "layout/" in front and "_0" after it, or every view of that
                // layout fails with IllegalArgumentException.
                case  LAYOUT_FULLVIEW: {
                    if("layout/full_view_0".equals(tag)) {
                        return new FullViewBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for full_view is invalid. Received: " + tag);
                }
                case  LAYOUT_IMPROVECATEGORYITEM: {
                    if("layout/improve_category_item_0".equals(tag)) {
                        return new ImproveCategoryItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for improve_category_item is invalid. Received: " + tag);
                }
                case  LAYOUT_IMPROVECHANGETONECATEGORY: {
                    if("layout/improve_change_tone_category_0".equals(tag)) {
                        return new ImproveChangeToneCategoryBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for improve_change_tone_category is invalid. Received: " + tag);
                }
                case  LAYOUT_IMPROVECHANGETONECATEGORYITEM: {
                    if("layout/improve_change_tone_category_item_0".equals(tag)) {
                        return new ImproveChangeToneCategoryItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for improve_change_tone_category_item is invalid. Received: " + tag);
                }
                case  LAYOUT_IMPROVECHANGETONERESULT: {
                    if("layout/improve_change_tone_result_0".equals(tag)) {
                        return new ImproveChangeToneResultBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for improve_change_tone_result is invalid. Received: " + tag);
                }
                case  LAYOUT_IMPROVECONTINUERESULT: {
                    if("layout/improve_continue_result_0".equals(tag)) {
                        return new ImproveContinueResultBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for improve_continue_result is invalid. Received: " + tag);
                }
                case  LAYOUT_IMPROVEEMOJIFYRESULT: {
                    if("layout/improve_emojify_result_0".equals(tag)) {
                        return new ImproveEmojifyResultBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for improve_emojify_result is invalid. Received: " + tag);
                }
                case  LAYOUT_IMPROVEFIXGRAMMARDONE: {
                    if("layout/improve_fix_grammar_done_0".equals(tag)) {
                        return new ImproveFixGrammarDoneBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for improve_fix_grammar_done is invalid. Received: " + tag);
                }
                case  LAYOUT_IMPROVEFIXGRAMMARRESULT: {
                    if("layout/improve_fix_grammar_result_0".equals(tag)) {
                        return new ImproveFixGrammarResultBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for improve_fix_grammar_result is invalid. Received: " + tag);
                }
                case  LAYOUT_IMPROVEFULLVIEW: {
                    if("layout/improve_full_view_0".equals(tag)) {
                        return new ImproveFullViewBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for improve_full_view is invalid. Received: " + tag);
                }
                case  LAYOUT_IMPROVEHELP: {
                    if("layout/improve_help_0".equals(tag)) {
                        return new ImproveHelpBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for improve_help is invalid. Received: " + tag);
                }
                case  LAYOUT_IMPROVERESPHRASERESULT: {
                    if("layout/improve_re_phrase_result_0".equals(tag)) {
                        return new ImproveRePhraseResultBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for improve_re_phrase_result is invalid. Received: " + tag);
                }
                case  LAYOUT_IMPROVERESPONSE: {
                    if("layout/improve_response_0".equals(tag)) {
                        return new ImproveResponseBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for improve_response is invalid. Received: " + tag);
                }
                case  LAYOUT_IMPROVESUMMARIZERESULT: {
                    if("layout/improve_summarize_result_0".equals(tag)) {
                        return new ImproveSummarizeResultBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for improve_summarize_result is invalid. Received: " + tag);
                }
                case  LAYOUT_IMPROVETOPBAR: {
                    if("layout/improve_top_bar_0".equals(tag)) {
                        return new ImproveTopBarBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for improve_top_bar is invalid. Received: " + tag);
                }
                case  LAYOUT_IMPROVEVERSIFYRESULT: {
                    if("layout/improve_versify_result_0".equals(tag)) {
                        return new ImproveVersifyResultBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for improve_versify_result is invalid. Received: " + tag);
                }
                case  LAYOUT_ISLAND: {
                    if("layout/island_0".equals(tag)) {
                        return new IslandBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for island is invalid. Received: " + tag);
                }
                case  LAYOUT_ISLANDTAB: {
                    if("layout/island_tab_0".equals(tag)) {
                        return new IslandTabBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for island_tab is invalid. Received: " + tag);
                }
                case  LAYOUT_LOADING: {
                    if("layout/loading_0".equals(tag)) {
                        return new LoadingBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for loading is invalid. Received: " + tag);
                }
                case  LAYOUT_REPLYEDITTOPBAR: {
                    if("layout/reply_edit_top_bar_0".equals(tag)) {
                        return new ReplyEditTopBarBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for reply_edit_top_bar is invalid. Received: " + tag);
                }
                case  LAYOUT_REPLYFULLVIEW: {
                    if("layout/reply_full_view_0".equals(tag)) {
                        return new ReplyFullViewBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for reply_full_view is invalid. Received: " + tag);
                }
                case  LAYOUT_REPLYHOWTO: {
                    if("layout/reply_how_to_0".equals(tag)) {
                        return new ReplyHowToBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for reply_how_to is invalid. Received: " + tag);
                }
                case  LAYOUT_REPLYLOADINGITEM: {
                    if("layout/reply_loading_item_0".equals(tag)) {
                        return new ReplyLoadingItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for reply_loading_item is invalid. Received: " + tag);
                }
                case  LAYOUT_REPLYREPONSEITEM: {
                    if("layout/reply_reponse_item_0".equals(tag)) {
                        return new ReplyReponseItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for reply_reponse_item is invalid. Received: " + tag);
                }
                case  LAYOUT_REPLYRESULT: {
                    if("layout/reply_result_0".equals(tag)) {
                        return new ReplyResultBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for reply_result is invalid. Received: " + tag);
                }
                case  LAYOUT_REPLYTOPBAR: {
                    if("layout/reply_top_bar_0".equals(tag)) {
                        return new ReplyTopBarBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for reply_top_bar is invalid. Received: " + tag);
                }
                // This is the last of 34 cases. Codes 1 to 34 each have exactly one case, so every
                // layout in the table reaches a constructor when its tag matches.
                case  LAYOUT_TOPBAR: {
                    if("layout/top_bar_0".equals(tag)) {
                        return new TopBarBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for top_bar is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids absent from the table, since every code present in the table
        // returns or throws inside its case.
        return null;
    }

    /**
     * Handles layouts whose binding spans several root views. It returns null for an empty array
     * and throws when the first view of a known layout has no tag. Otherwise it returns null for
     * every layout id, this app's included, so none of the 34 layouts yields a binding through
     * this overload.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The length check comes first, so views[0] is never read from an empty array. A null
        // array would instead throw NullPointerException at this line.
        if(views.length == 0) {
            // An empty array gives null before the lookup, even for a layout id that is in the
            // table.
            return null;
        }
        // Same lookup as the single-view overload: 0 means the id is not in the table.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the rest of the array is not read.
            final Object tag = (views[0]).getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached both after a non-null tag on a known layout and for ids outside the table.
        return null;
    }

    /** The layout id for a root tag such as "layout/island_0"; 0 when the layout is not this app's. */
    @Override
    public final int getLayoutId(String tag) {
        // The order of the tests matters: the null test runs first, so startsWith and endsWith are
        // never called on null. Tags without the "layout/" prefix or the "_0" suffix return 0 with
        // no reflection.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        // Strips the 7-character "layout/" prefix and the 2-character "_0" suffix. For example,
        // "layout/island_tab_0" has length 19, so substring(7, 17) gives "island_tab".
        String name = tag.substring("layout/".length(), tag.length() - 2);
        try {
            // Reads the public field of that name from R.layout by reflection. Passing null as the
            // target to getInt is accepted only for a static field, as R.layout ids are.
            int layoutId = valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R.layout.class.getField(name).getInt(null);
            // A name that exists in R.layout but has no entry in the table gives 0 instead of its
            // id. Callers therefore only receive ids that getDataBinder has a case for.
            return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            // NoSuchFieldException, for a name with no field in R.layout, and
            // IllegalAccessException both extend ReflectiveOperationException. Either one becomes
            // 0 here rather than propagating to the caller.
            return 0;
        }
    }

    /** The bindings take their variables through their setters; no BR id is looked up by name. */
    @Override
    public final String convertBrIdToString(int localId) {
        // Returns null for every id, 0 included, whatever the caller passes.
        return null;
    }
}
