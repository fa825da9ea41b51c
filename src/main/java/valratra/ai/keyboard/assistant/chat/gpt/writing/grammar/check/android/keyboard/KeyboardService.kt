/*
 * Runs the keyboard's input-method service together with an AI writing assistant shown above the
 * keys: a top bar holding the DynamicIsland tab strip (improve, ask-AI and reply tabs) and a
 * full-size panel for longer results. inflateViews builds the bindings and wires the listeners.
 * Taps go through onIslandTabTapped and showTabPanel, which inflate one panel binding at a time
 * into topBarContainer or fullViewContainer after removing the previous one. Text requests go to
 * the shared AssistantViewModel, and coroutines launched under getJob() receive the inflated
 * bindings. The island view is detached from its current parent before each move between the top
 * bar and the full view, and dismissNeuroPanel, resetAiState and onDestroy return everything to
 * the idle state.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.keyboard

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ApiErrorBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.AppIconViewBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.AskAiTopBarBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.FullViewBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveChangeToneResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveContinueResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveEmojifyResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveFixGrammarResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveFullViewBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveRePhraseResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveSummarizeResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveTopBarBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveVersifyResultBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ReplyEditTopBarBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ReplyFullViewBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ReplyHowToBinding
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.TopBarBinding
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.ClipboardManager
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Vibrator
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.TextView
import co.quavinia.syremex.core.keyboard.InputHelper
import co.quavinia.syremex.core.keyboard.KeyboardConfiguration
import co.quavinia.syremex.core.keyboard.PanelHelper
import co.quavinia.syremex.core.languages.KeyboardLanguage
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewModelScope
import com.syremex.keyboard.sdk.actions.AssistantViewModel
import com.syremex.keyboard.sdk.actions.ImproveTextCoroutine
import com.syremex.keyboard.sdk.actions.ObserveReplyCoroutine
import com.syremex.keyboard.sdk.actions.VersifyCoroutine
import com.syremex.keyboard.sdk.actions.EmojifyImproveAction
import com.syremex.keyboard.sdk.actions.SummarizeCoroutine
import com.syremex.keyboard.sdk.actions.ContinueImproveAction
import com.syremex.keyboard.sdk.actions.RephraseCoroutine
import com.syremex.keyboard.sdk.actions.changeToneCoroutine
import com.syremex.keyboard.sdk.actions.FixGrammarImproveAction
import com.syremex.keyboard.sdk.ai.AiAction
import com.syremex.keyboard.sdk.ai.AssistMode
import com.syremex.keyboard.sdk.result.ErrorResult
import com.syremex.keyboard.sdk.actions.ClipboardListener
import com.syremex.keyboard.sdk.actions.GeneratedComponentService
import com.syremex.keyboard.sdk.actions.LoadUserDataCoroutine
import com.syremex.keyboard.sdk.actions.KeyboardConfigurationCoroutine
import com.syremex.keyboard.sdk.assistant.ReplyData
import com.syremex.keyboard.sdk.dots.DotLayout
import com.syremex.keyboard.sdk.island.DynamicIsland
import com.syremex.keyboard.sdk.repository.RemoteRepository
import com.syremex.keyboard.sdk.repository.UserDataRepository
import com.syremex.keyboard.sdk.usecase.ReplyUseCase
import com.syremex.keyboard.sdk.usecase.WriteUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.syremex.keyboard.sdk.assistant.ActionClickListener
import com.syremex.keyboard.sdk.assistant.AskAiSuggestionAdapter
import com.syremex.keyboard.sdk.assistant.ChangeToneCategory
import com.syremex.keyboard.sdk.assistant.ChangeToneCategoryAdapter
import com.syremex.keyboard.sdk.assistant.ReplyAdapter
import com.syremex.keyboard.sdk.assistant.ImproveCategory
import com.syremex.keyboard.sdk.assistant.ImproveCategoryAdapter
import com.syremex.keyboard.sdk.actions.PanelActionTask
import com.syremex.keyboard.sdk.actions.PanelClickListener
import com.syremex.keyboard.sdk.actions.ConnectionFocusListener
import com.syremex.keyboard.sdk.actions.EditorActionListener
import com.syremex.keyboard.sdk.actions.EnumSwitchMaps
import com.syremex.keyboard.sdk.actions.AskAiInputWatcher
import com.syremex.keyboard.sdk.actions.KeyboardServiceCallback
import com.syremex.keyboard.sdk.actions.KeyboardServiceValueCallback
import com.syremex.keyboard.sdk.actions.ReplyClickListener
import com.syremex.keyboard.sdk.actions.KeyboardActivityEventHandler
import com.syremex.keyboard.sdk.actions.SuggestMoreClickListener
import com.syremex.keyboard.sdk.actions.AskAiActionRunner
import com.syremex.keyboard.sdk.actions.ImproveVersifyClickListener
import com.syremex.keyboard.sdk.actions.SummarizeClickListener
import com.syremex.keyboard.sdk.actions.EmojifyClickListener
import kotlin.jvm.internal.Ref
import com.syremex.keyboard.sdk.errors.ErrorAction
import com.syremex.keyboard.sdk.bridge.AnimatorEndListener
import com.syremex.keyboard.sdk.display.dpToPx
import com.syremex.keyboard.sdk.functions2.KeyboardUtils
import android.os.VibrationEffect
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearSnapHelper
import com.cyvazo.android.core.api.extension.isSensitive

/**
 * Implements LifecycleOwner through lifecycleDispatcher, so lifecycle-aware components can observe
 * the service as they would an activity.
 */
class KeyboardService : GeneratedComponentService(), LifecycleOwner {

    /**
     * These four are read in onCreate and copied into the view model there, so they must be
     * assigned before onCreate runs; reading an unassigned lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var getWriteUseCase: WriteUseCase
    lateinit var getReplyUseCase: ReplyUseCase
    lateinit var getImproveUseCase: RemoteRepository
    lateinit var userDataRepository: UserDataRepository
    /**
     * The view fields below are assigned in inflateViews, which both onCreate and
     * onConfigurationChanged call; each call replaces them, so a reference kept from an earlier
     * call points at views that are no longer the current ones.
     */
    lateinit var topBarViewBinding: TopBarBinding
    lateinit var fullViewBinding: FullViewBinding
    lateinit var dynamicIsland: DynamicIsland
    lateinit var neuroButton: DotLayout
    lateinit var appIconBinding: AppIconViewBinding
    /**
     * Unregistered from the system ClipboardManager in onDestroy.
     */
    val clipboardListener = ClipboardListener(this)
    /**
     * Each lifecycle callback below calls the matching onServicePre hook before super, which is
     * the order ServiceLifecycleDispatcher requires to dispatch its events in step with the
     * service.
     */
    val lifecycleDispatcher = ServiceLifecycleDispatcher(this)
    /**
     * Owned by the service rather than by an activity; onDestroy clears it, which clears the
     * AssistantViewModel and cancels its viewModelScope along with every coroutine launched there.
     */
    private val viewModelStore = ViewModelStore()
    /**
     * Creates the AssistantViewModel on first access of viewModel; NewInstanceFactory builds it
     * through its no-argument constructor, so the use cases and repository are set on it
     * afterwards in onCreate instead of being passed in.
     */
    val viewModelLazy = ViewModelLazy(
        AssistantViewModel::class,
        { viewModelStore },
        { ViewModelProvider.NewInstanceFactory() },
        { CreationExtras.Empty }
    )
    var selectedLanguage = KeyboardLanguage("en-US")
    var languageList: List<KeyboardLanguage> = listOf(selectedLanguage)
    /**
     * Parent job for the result coroutines launched from this class; dismissNeuroPanel and
     * onDestroy cancel it, and getJob replaces it once it is cancelled.
     */
    var scopeJob: Job = Job()

    companion object {
        @JvmField
        val quickEmojis: Set<String> = setOf(
            "\ud83d\ude02", "\ud83d\ude0d", "\ud83d\ude2d", "\u263a\ufe0f", "\ud83d\ude18", "\ud83d\udc4f",
            "\ud83d\ude4f", "\ud83d\udc4c", "\ud83d\udc4d", "\ud83d\ude4c", "\u2764\ufe0f", "\ud83d\udc95",
            "\ud83d\udc93", "\ud83d\udc99", "\ud83d\udc97", "\u2728", "\ud83d\udd25", "\ud83c\udf89",
            "\ud83d\udcaf", "\ud83d\ude48", "\ud83c\udf82", "\ud83c\udf55", "\ud83c\udf53", "\ud83c\udf7b",
            "\u2615"
        )

        // Placeholder items shown while replies are being generated
        @JvmField
        var loadingItems: ArrayList<ReplyData> = arrayListOf(ReplyData(), ReplyData(), ReplyData(), ReplyData(), ReplyData())

        // Fills an error view from the ErrorResult and wires its button. The title, message and
        // button label come straight from the result, and the button runs an ActionClickListener
        // built from the parsed error action, the service and the onRetry callback.
        @JvmStatic
        fun showApiError(
            service: KeyboardService,
            binding: ApiErrorBinding,
            error: ErrorResult,
            onRetry: () -> Unit
        ) {
            // fromValue can return null for an unrecognised buttonAction; the null case is handled
            // when the colour is picked below.
            val errorType = ErrorAction.fromValue(error.buttonAction)
            binding.applyButton.setOnClickListener(com.syremex.keyboard.sdk.actions.ActionClickListener(errorType, service, onRetry))
            binding.errorTitle.text = error.title
            binding.errorMessage.text = error.message
            binding.buttonText.text = error.buttonTitle
            // The enum switch table maps the action's ordinal to a case number, and a null action
            // gives -1. Only case 1 picks R.color.yellow; every other value, -1 included, picks
            // R.color.retry_button. For example, a null action gives -1, which picks retry_button.
            val colorCase = if (errorType == null) -1 else EnumSwitchMaps.`$EnumSwitchMapping$2`[errorType.ordinal]
            val context = binding.root.context
            val colorRes = if (colorCase != 1) R.color.retry_button else R.color.yellow
            // getColorStateList resolves the colour against the error view's own context, so the
            // tint follows that view's theme.
            binding.applyButton.backgroundTintList = ContextCompat.getColorStateList(context, colorRes)
        }

        // Switches the assistant to one tab. Improve moves the island into the top bar (hiding the
        // full view) and replaces the top-bar content with a list of improve categories. AskAi
        // delegates to showAskAiPanel with no preset text, Reply and ReplyHelp both open the
        // how-to page in the full view, and any other mode leaves the panels untouched.
        @JvmStatic
        fun showTabPanel(service: KeyboardService, tab: AssistMode) {
            when (tab) {
                AssistMode.Improve -> {
                    service.attachIslandToTopBar(PanelHelper)
                    val binding = ImproveTopBarBinding.inflate(service.getLayoutInflater())
                    // The container is emptied first so the new bar is its only child; the same
                    // remove-then-add pattern is used for every panel swap in this class.
                    service.topBarViewBinding.topBarContainer.removeAllViews()
                    service.topBarViewBinding.topBarContainer.addView(binding.root)
                    val categoryAdapter = ImproveCategoryAdapter(KeyboardServiceValueCallback(service, 1))
                    binding.improveCategoryList.adapter = categoryAdapter
                    // actionItems carry a selected flag that resetAiState clears and
                    // updateImproveResult sets, so this list shows whatever selection was last
                    // stored on those items.
                    categoryAdapter.submitList(service.viewModel.actionItems)
                    binding.close.setOnClickListener(PanelClickListener(service, 6))
                }
                AssistMode.AskAi -> service.showAskAiPanel(null)
                // Both modes show the same how-to page; its close and got-it buttons use the
                // shared PanelClickListener with different integers.
                AssistMode.ReplyHelp, AssistMode.Reply -> {
                    service.showIslandInFullView()
                    val binding = ReplyHowToBinding.inflate(service.getLayoutInflater())
                    service.fullViewBinding.fullViewContainer.removeAllViews()
                    service.fullViewBinding.fullViewContainer.addView(binding.root)
                    binding.closeButton.setOnClickListener(PanelClickListener(service, 4))
                    binding.gotItButton.setOnClickListener(PanelClickListener(service, 5))
                }
                else -> {}
            }
        }

        // Counts null and zero-length text as empty. Only the length is checked, so text of two
        // spaces has length 2 and is not empty, which lets an improve request go out with blank
        // text.
        @JvmStatic
        fun isInputEmpty(): Boolean {
            val text = InputHelper.currentText
            return text == null || text.length == 0
        }

        // Clears the field before inserting at offset 0, so the result is exactly the given text;
        // inserting first would put the text in front of the old content, and the clear would then
        // remove both.
        @JvmStatic
        fun replaceInputText(text: String) {
            val helper = InputHelper
            helper.clearText()
            helper.insertText(0, text)
        }

        // Animates the top bar to the height used by the given tab
        @JvmStatic
        fun showTabContent(service: KeyboardService, tab: AssistMode) {
            // Heights are in dp before dpToPx, and modes without an entry return here without
            // animating. For Reply, 152f goes through dpToPx and toInt drops any fraction, so a
            // result of 399.5 becomes 399.
            val heightDp = when (tab) {
                AssistMode.Improve -> 96.0f
                AssistMode.AskAi -> 136.0f
                AssistMode.ReplyHelp -> 96.0f
                AssistMode.Reply -> 152.0f
                else -> return
            }
            val parent: View = service.topBarViewBinding.root
            val targetHeight = service.dpToPx(heightDp).toInt()
            // Animates from the bar's current height; a bar not yet laid out reports 0, so the
            // animation then starts from zero. The 200 ms duration matches the other height
            // animations in this class.
            val animator = ValueAnimator.ofInt(parent.height, targetHeight).setDuration(200L)
            animator.addUpdateListener(heightUpdater(parent))
            val animatorSet = AnimatorSet()
            animatorSet.interpolator = AccelerateDecelerateInterpolator()
            animatorSet.play(animator)
            animatorSet.start()
            // The end listener is added after start, which still works because the animation ends
            // at least 200 ms later; null means nothing runs at the end.
            animatorSet.addListener(AnimatorEndListener(null))
        }
    }

    /**
     * Reading this the first time creates the view model through viewModelLazy; later reads return
     * the same instance.
     */
    val viewModel: AssistantViewModel get() = viewModelLazy.value

    /**
     * Returns a live job for launching result coroutines. After dismissNeuroPanel or onDestroy
     * cancels scopeJob, the next call swaps in a fresh Job, so a later panel's coroutines do not
     * start out cancelled. An active job is returned as is and is shared by every launch until it
     * is cancelled.
     */
    fun getJob(): Job {
        if (scopeJob.isCancelled) {
            scopeJob = Job()
        }
        return scopeJob
    }

    /**
     * Returns the assistant to an unselected state: the view model drops its last result, every
     * improve category loses its selected flag, and loadingItems becomes a new list of five empty
     * ReplyData, so changes made to the earlier list or its items do not reach the next reply
     * panel.
     */
    fun resetAiState() {
        viewModel.clearResult()
        for (category in viewModel.actionItems) {
            category.selected = false
        }
        loadingItems = arrayListOf(
            ReplyData(),
            ReplyData(),
            ReplyData(),
            ReplyData(),
            ReplyData()
        )
    }

    /**
     * Moves the island into the top bar's tab container. The removal must come first: a view can
     * have only one parent, and addView throws IllegalStateException for a view that still has
     * one. The helper then hides the full view.
     */
    fun attachIslandToTopBar(helper: PanelHelper) {
        if (dynamicIsland.parent != null) {
            val parent = dynamicIsland.parent as ViewGroup
            parent.removeView(dynamicIsland)
        }
        topBarViewBinding.tabContainer.addView(dynamicIsland)
        helper.hideFullView()
    }

    /**
     * Builds fresh bindings for the top bar, full view and app icon, plus a new island and a new
     * dot button. It then places the dot button inside the app icon and wires the click listeners.
     * Listeners are attached only to the new instances, so views from an earlier call keep their
     * old listeners.
     */
    fun inflateViews() {
        val inflate = TopBarBinding.inflate(getLayoutInflater())

        topBarViewBinding = inflate
        fullViewBinding = FullViewBinding.inflate(getLayoutInflater())
        appIconBinding = AppIconViewBinding.inflate(getLayoutInflater())
        dynamicIsland = DynamicIsland(this)
        neuroButton = DotLayout(this, 40, false)
        neuroButton.id = R.id.neuro_button
        // Empties both tab containers of any children declared in their layouts, so the island
        // added later is the only tab content.
        topBarViewBinding.tabContainer.removeAllViews()
        fullViewBinding.tabContainer.removeAllViews()
        appIconBinding.appIcon.addView(neuroButton)
        topBarViewBinding.root.isSensitive = false
        fullViewBinding.root.isSensitive = false
        fullViewBinding.rootLayout.setOnClickListener(com.syremex.keyboard.sdk.actions.ClickRouter(0))
        // The three island tabs and the dot button share PanelClickListener, told apart by the
        // integer passed with the service.
        dynamicIsland.improve.setOnClickListener(PanelClickListener(this, 0))
        dynamicIsland.askAi.setOnClickListener(PanelClickListener(this, 1))
        dynamicIsland.reply.setOnClickListener(PanelClickListener(this, 2))
        neuroButton.setOnClickListener(PanelClickListener(this, 3))
    }

    /**
     * Shows (z1 true) or hides the island, and does nothing when its visibility already matches.
     * Showing grows the top bar to 96 dp and runs a KeyboardServiceCallback when the growth ends;
     * visibility itself is not set in that branch. Hiding plays the island's animation, sets it
     * GONE, resets the ask-AI tab's rotation, shrinks the bar to 52 dp and clears the bar's
     * content.
     */
    fun animateIslandVisibility(z1: Boolean) {
        // Visibility 0 is View.VISIBLE. Example: an island that is GONE (8) with z1 true gives
        // false != true, so the show branch runs; a VISIBLE island with z1 true gives true ==
        // true, so the call returns without animating.
        if ((dynamicIsland.visibility == 0) != z1) {
            if (z1) {
                val parent: View = topBarViewBinding.root
                val targetHeight = this.dpToPx(96.0f).toInt()
                val onEnd = KeyboardServiceCallback(this, 9)
                val animator = ValueAnimator.ofInt(parent.height, targetHeight).setDuration(200L)
                animator.addUpdateListener(heightUpdater(parent))
                val animatorSet = AnimatorSet()
                animatorSet.interpolator = AccelerateDecelerateInterpolator()
                animatorSet.play(animator)
                animatorSet.start()
                animatorSet.addListener(AnimatorEndListener(onEnd))
                return
            }
            val island: View = dynamicIsland
            island.startAnimation(AnimationUtils.loadAnimation(island.context, R.anim.scale_in_island))
            island.visibility = 8
            val askAi = dynamicIsland.askAi
            // Both the tab's stored icon rotation and the image's current rotation are zeroed, so
            // the ask-AI icon starts unrotated the next time the island appears.
            askAi.iconRotation = 0.0f
            askAi.tabImage.rotation = 0.0f
            val parent: View = topBarViewBinding.root
            val targetHeight = this.dpToPx(52.0f).toInt()
            val animator = ValueAnimator.ofInt(parent.height, targetHeight).setDuration(200L)
            animator.addUpdateListener(heightUpdater(parent))
            val animatorSet = AnimatorSet()
            animatorSet.interpolator = AccelerateDecelerateInterpolator()
            animatorSet.play(animator)
            animatorSet.start()
            animatorSet.addListener(AnimatorEndListener(null))
            topBarViewBinding.topBarContainer.removeAllViews()
            // The 200 ms delay equals the shrink animation's duration, so the posted task runs at
            // about the time the bar reaches 52 dp.
            topBarViewBinding.topBarContainer.postDelayed(PanelActionTask(this, 0), 200L)
        }
    }

    /**
     * Opens the assistant from the apps button. It shows the frame view, clears earlier AI state
     * and animates to the Improve height. It then moves the island into the top bar with the same
     * detach-then-add step as attachIslandToTopBar, but without hiding the full view. Finally it
     * shows the island and sets the enabled state of its tab images through a callback.
     */
    override fun onAppsButtonClicked() {
        PanelHelper.showFrameView(topBarViewBinding.root)
        resetAiState()
        showTabContent(this, AssistMode.Improve)
        if (dynamicIsland.parent != null) {
            val parent = dynamicIsland.parent as ViewGroup
            parent.removeView(dynamicIsland)
        }
        topBarViewBinding.tabContainer.addView(dynamicIsland)
        animateIslandVisibility(true)
        dynamicIsland.setAllIslandImageEnable(KeyboardServiceCallback(this, 10))
    }

    /**
     * Requires inflateViews to have run, which onCreate does; after a configuration change this
     * returns the newly inflated root.
     */
    override fun getLeadingTopBarView(): View {
        return appIconBinding.root
    }

    /**
     * Reloads the keyboard configuration, then inflates every view again so the new bindings are
     * built with the resources of the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        reloadConfiguration()
        inflateViews()
    }

    /**
     * runBlocking holds the calling thread until KeyboardConfigurationCoroutine finishes, so the
     * configuration is complete when it is returned, and the thread stalls for as long as the read
     * takes.
     */
    override fun createConfiguration(): KeyboardConfiguration {
        // The keyboard types in the selected language and offers the languages of languageList,
        // with the stored keyboard settings and theme, read at once.
        return runBlocking(block = KeyboardConfigurationCoroutine(this))
    }

    /**
     * Order matters: the dispatcher hook precedes super, the view model gets its use cases and
     * repository before the user-data load is launched, and the views are inflated last. Each
     * viewModel read returns the same instance, so vm, repositoryOwner and loader are one object.
     */
    override fun onCreate() {
        lifecycleDispatcher.onServicePreSuperOnCreate()
        super.onCreate()
        eventBus.activity.subscribe(KeyboardActivityEventHandler(this))
        val vm = viewModel
        val writeUseCase = getWriteUseCase
        val replyUseCase = getReplyUseCase
        val improveUseCase = getImproveUseCase
        vm.getWriteUseCase = writeUseCase
        vm.getReplyUseCase = replyUseCase
        vm.getImproveUseCase = improveUseCase
        val repositoryOwner = viewModel
        repositoryOwner.userDataRepository = userDataRepository
        val loader = viewModel
        // viewModelScope runs on Dispatchers.Main.immediate and is cancelled when viewModelStore
        // is cleared in onDestroy, which also stops this load if it is still running.
        loader.viewModelScope.launch { LoadUserDataCoroutine(loader).load() }
        inflateViews()
    }

    /**
     * Tears down in this order: the dispatcher hook and super run first, then the clipboard
     * listener is removed if a ClipboardManager is returned. Next, scopeJob is cancelled, which
     * stops the result coroutines launched under it. Last, the store is cleared, which cancels
     * viewModelScope and the requests running there.
     */
    override fun onDestroy() {
        lifecycleDispatcher.onServicePreSuperOnDestroy()
        super.onDestroy()

        // "clipboard" is the value of Context.CLIPBOARD_SERVICE; the nullable cast lets a null
        // service through as null instead of throwing.
        val clipboardManager = getApplication().getSystemService("clipboard") as ClipboardManager?
        if (clipboardManager != null) {
            clipboardManager.removePrimaryClipChangedListener(clipboardListener)
        }
        scopeJob.cancel()
        viewModelStore.clear()
    }

    /**
     * onStart is the deprecated service callback; it is overridden only so the dispatcher can
     * record the start before super runs.
     */
    override fun onStart(intent: Intent?, startId: Int) {
        lifecycleDispatcher.onServicePreSuperOnStart()
        super.onStart(intent, startId)
    }

    override val lifecycle: Lifecycle
        get() = lifecycleDispatcher.lifecycle

    /**
     * Returns from the assistant to the collapsed dot button. It makes the button visible with the
     * scale-out animation and spawns its dots, hides the island, and resets and deselects the
     * tabs. It then moves the island back into the top bar (hiding the full view), clears AI state
     * and cancels the result job.
     */
    fun dismissNeuroPanel() {
        val dot: View = neuroButton
        dot.visibility = 0
        val animation = AnimationUtils.loadAnimation(dot.context, R.anim.scale_out)
        dot.startAnimation(animation)
        neuroButton.spawnDots(null, true)
        animateIslandVisibility(false)
        dynamicIsland.resetTabs()
        attachIslandToTopBar(PanelHelper)
        dynamicIsland.selectTab(null, null)
        resetAiState()
        // Cancels the coroutines launched under getJob(), such as the result coroutines of
        // updateImproveResult and showReplyResultPanel. Requests launched by requestAiFunction run
        // under the view model's currentJob and are not affected. If scopeJob was already
        // cancelled, getJob hands out a new job and this cancels that one too; the next getJob
        // call replaces it again.
        getJob().cancel(null)
    }

    /**
     * Shows the ask-AI bar in the top bar. A tapped suggestion replaces the field's text and
     * expands the field. A non-null s1 does the same before any tap, while null leaves the field
     * as the layout defines it. Focus, typing, the arrow and the keyboard's action key each get a
     * listener bound to this binding.
     */
    fun showAskAiPanel(s1: String?) {
        attachIslandToTopBar(PanelHelper)
        val inflate = AskAiTopBarBinding.inflate(getLayoutInflater())
        topBarViewBinding.topBarContainer.removeAllViews()
        topBarViewBinding.topBarContainer.addView(inflate.root)
        val editText = inflate.askAiText
        editText.isSensitive = false
        // The lambda captures this binding's field, so a suggestion always writes into the panel
        // it was listed in, even after a newer panel replaces it.
        val suggestionAdapter = AskAiSuggestionAdapter { item ->
            editText.setText(item.value)
            setAskAiInputExpanded(inflate, true)
        }
        inflate.aiSuggestionsList.adapter = suggestionAdapter
        suggestionAdapter.submitList(viewModel.sampleItems)
        inflate.close.setOnClickListener(PanelClickListener(this, 7))
        if (s1 != null) {
            editText.setText(s1)
            setAskAiInputExpanded(inflate, true)
        }
        editText.setOnFocusChangeListener(ConnectionFocusListener(this, inflate, 0))
        editText.addTextChangedListener(AskAiInputWatcher(this, inflate))
        inflate.askArrow.setOnClickListener(ActionClickListener(this, 3, inflate))
        editText.setOnEditorActionListener(EditorActionListener(this, inflate, 0))
    }

    /**
     * Sends the whole current input text, the action's value and an optional extra to the view
     * model. CHANGE_TONE passes the chosen tone's value as s1, and the other calls shown here pass
     * null. The improve branches that call this directly do so only after isInputEmpty returned
     * false.
     */
    fun requestAiFunction(a2: AiAction, s1: String?) {
        val q1 = viewModel
        val input = InputHelper.currentText.toString()
        val functionalityType = a2.value
        val scope = q1.viewModelScope
        // This follows the same rule as getJob(): currentJob is replaced once it is cancelled, so
        // the new request is never launched under a cancelled job.
        if (q1.currentJob.isCancelled) {
            q1.currentJob = Job()
        }
        // The request runs in viewModelScope under currentJob, not under scopeJob, so the cancel
        // in dismissNeuroPanel does not stop it; clearing viewModelStore in onDestroy does.
        scope.launch(q1.currentJob, block = ImproveTextCoroutine(q1, input, functionalityType, s1))
    }

    /**
     * Expanded (z1 true) hides the suggestion list, makes the field 94 dp tall and shows the send
     * arrow; collapsed shows the list, sets 36 dp and hides the arrow. requestLayout is needed
     * because changing layoutParams.height in place does not by itself re-measure the view.
     */
    fun setAskAiInputExpanded(binding: AskAiTopBarBinding, z1: Boolean) {
        if (z1) {
            binding.aiSuggestionsList.visibility = 8
            val askAiText: View = binding.askAiText
            askAiText.layoutParams.height = this.dpToPx(94.0f).toInt()
            askAiText.requestLayout()
            binding.askArrow.visibility = 0
        } else {
            binding.aiSuggestionsList.visibility = 0
            val askAiText: View = binding.askAiText
            askAiText.layoutParams.height = this.dpToPx(36.0f).toInt()
            askAiText.requestLayout()
            binding.askArrow.visibility = 8
        }
    }

    /**
     * Grows the ask-AI field from its current height to 140 over 200 ms and runs AskAiActionRunner
     * when the growth ends. The 140 goes to the animator as pixels, without dpToPx. view!! throws
     * NullPointerException if no view is passed.
     */
    fun animateAskAiInput(binding: AskAiTopBarBinding, view: TextView?) {
        val askAiText: View = binding.askAiText
        val onEnd = AskAiActionRunner(this, view!!, 0)
        val animator = ValueAnimator.ofInt(askAiText.height, 140).setDuration(200L)
        animator.addUpdateListener(heightUpdater(askAiText))
        val animatorSet = AnimatorSet()
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.play(animator)
        animatorSet.start()
        animatorSet.addListener(AnimatorEndListener(onEnd))
    }

    /**
     * Runs two animations at once: the top bar toward 96 dp and the reply field toward 140 pixels.
     * Only the reply-field animation carries the AskAiActionRunner, so the runner fires when the
     * field has grown; view!! throws if view is null.
     */
    fun animateReplyInput(binding: ReplyEditTopBarBinding, view: TextView?) {
        val parent = topBarViewBinding.root
        animateHeight(parent, this.dpToPx(96.0f).toInt(), null)
        val replyText = binding.replyText
        animateHeight(replyText, 140, AskAiActionRunner(this, view!!, 1))
    }

    /**
     * clearTemporaryInputConnection runs before the move. The island is then detached from
     * whatever parent holds it and added to the full view's tab strip, and the full view is shown.
     */
    fun showIslandInFullView() {
        clearTemporaryInputConnection()
        val panelHelper = PanelHelper
        if (dynamicIsland.parent != null) {
            val parent = dynamicIsland.parent as ViewGroup
            parent.removeView(dynamicIsland)
        }
        fullViewBinding.tabContainer.addView(dynamicIsland)
        panelHelper.showFullView(fullViewBinding.root)
    }

    /**
     * Shows the result page for a tapped improve category. Tapping the category that is already
     * selected does nothing, except for CHANGE_TONE, which is rebuilt every time so the tone list
     * reappears. Otherwise the old result is cleared, the selection flag moves to the tapped
     * category and the page for that action is inflated. A request is sent when there is input,
     * and a coroutine under getJob() gets the new binding.
     */
    fun updateImproveResult(
        binding: ImproveFullViewBinding,
        category: ImproveCategory,
        adapter: ImproveCategoryAdapter) {
        // Finds the first flagged item; with no flagged item, selected is null and sameCategory is
        // false for any non-null tapped text. Example: with REPHRASE selected, tapping REPHRASE
        // gives sameCategory true, and the method returns having changed nothing; tapping
        // CHANGE_TONE twice passes the check both times.
        val selected = adapter.currentList.firstOrNull { (it as ImproveCategory).selected } as ImproveCategory?
        val sameCategory = selected?.text == category.text
        val aiAction = category.enum
        if (!sameCategory || aiAction == AiAction.CHANGE_TONE) {
            viewModel.clearResult()
            var selectedIndex = -1
            // Only entries whose text matches the tapped category are flagged as selected, and all
            // others are cleared. selectedIndex stays -1 if none matches, and that value is passed
            // to b0 unchanged.
            adapter.currentList.forEachIndexed { index, item ->
                val entry = item as ImproveCategory
                entry.selected = entry.text == category.text
                if (entry.selected) {
                    selectedIndex = index
                }
            }
            // The flags are changed on the existing items rather than by submitting a new list, so
            // the adapter's list diffing would not see them; notifyDataSetChanged redraws every
            // row.
            adapter.notifyDataSetChanged()
            binding.topBar.improveCategoryList.scrollToPosition(selectedIndex)
            val container = binding.improveFullViewContainer
            // Removing the previous page keeps a single result page in the container.
            container.removeAllViews()
            when (aiAction) {
                // Each branch follows the same order. It inflates and adds the page, sets the
                // loading title, and either shows the help view when the input is empty or hides
                // it and sends the request. It then wires the help, apply, controller and copy
                // buttons and launches the action's coroutine with the page binding. The listeners
                // are wired even when the input is empty, so the help view's apply button works on
                // that page.
                AiAction.FIX_GRAMMAR -> {
                    val binding1 = ImproveFixGrammarResultBinding.inflate(getLayoutInflater())
                    container.addView(binding1.root)
                    binding1.loading.setTitle(getString(R.string.fixing_grammar))
                    if (isInputEmpty()) {
                        binding1.help.root.visibility = 0
                    } else {
                        binding1.help.root.visibility = 8

                        requestAiFunction(AiAction.FIX_GRAMMAR, null)
                    }
                    binding1.help.applyButton.setOnClickListener(com.syremex.keyboard.sdk.actions.ImproveFixGrammarClickListener(this, binding1, 0))
                    binding1.response.applyButton.setOnClickListener(com.syremex.keyboard.sdk.actions.ImproveFixGrammarClickListener(binding1, this))
                    binding1.fixGrammarDone.backButton.setOnClickListener(PanelClickListener(this, 13))
                    binding1.response.resultText.movementMethod = ScrollingMovementMethod()
                    binding1.response.controllerIcon.setOnClickListener(com.syremex.keyboard.sdk.actions.ImproveFixGrammarClickListener(this, binding1, 2))
                    binding1.response.copyIcon.setOnClickListener(com.syremex.keyboard.sdk.actions.ImproveFixGrammarClickListener(this, binding1, 3))
                    // Launched on the main thread under getJob(), so dismissNeuroPanel cancels it;
                    // the action object is invoked with the page binding it was built with.
                    CoroutineScope(Dispatchers.Main).launch(getJob()) { FixGrammarImproveAction(this@KeyboardService, binding1)() }
                }
                // Unlike the other actions, no request is sent when this page opens. With input
                // present, the help, loading, error and response views are hidden and the tone
                // list is shown; with empty input only the help view is made visible here. A
                // request goes out only when a tone is tapped.
                AiAction.CHANGE_TONE -> {
                    val binding1 = ImproveChangeToneResultBinding.inflate(getLayoutInflater())
                    container.addView(binding1.root)
                    binding1.loading.setTitle(getString(R.string.changing_tone))
                    val shownView: View = if (isInputEmpty()) {
                        binding1.help.root
                    } else {
                        binding1.help.root.visibility = 8
                        binding1.loading.visibility = 8
                        binding1.apiError.root.visibility = 8
                        binding1.response.root.visibility = 8
                        binding1.changeToneCategory.root
                    }
                    shownView.visibility = 0
                    binding1.help.applyButton.setOnClickListener(com.syremex.keyboard.sdk.actions.ChangeToneClickListener(this, binding1, 0))
                    // selectedTone is shared by reference: the tone lambda writes into it and the
                    // same Ref is handed to changeToneCoroutine, so that coroutine sees a tone
                    // chosen after it was launched.
                    val selectedTone = Ref.ObjectRef<Any?>()
                    val toneAdapter = ChangeToneCategoryAdapter { tone: ChangeToneCategory ->
                        // The chosen tone is kept for regenerate and sent with the request.
                        selectedTone.element = tone.enum.value
                        binding1.changeToneCategory.root.visibility = 8
                        // Tapping a tone swaps the tone list for the loading view before the
                        // request starts.
                        binding1.loading.visibility = 0
                        requestAiFunction(AiAction.CHANGE_TONE, tone.enum.value)
                    }
                    binding1.changeToneCategory.categoryList.adapter = toneAdapter
                    toneAdapter.submitList(viewModel.toneItems)
                    CoroutineScope(Dispatchers.Main).launch(getJob()) { changeToneCoroutine(this@KeyboardService, binding1, selectedTone) }
                    binding1.response.controllerIcon.setOnClickListener(com.syremex.keyboard.sdk.actions.ChangeToneClickListener(this, binding1, 1))
                    binding1.response.copyIcon.setOnClickListener(com.syremex.keyboard.sdk.actions.ChangeToneClickListener(this, binding1, 2))
                    binding1.response.applyButton.setOnClickListener(com.syremex.keyboard.sdk.actions.ChangeToneClickListener(binding1, this))
                    binding1.response.resultText.movementMethod = ScrollingMovementMethod()
                }
                // Same flow as FIX_GRAMMAR, with the page's views named helpView, loadingView and
                // responseView; the coroutine object is invoked with the launched coroutine's
                // scope.
                AiAction.REPHRASE -> {
                    val binding1 = ImproveRePhraseResultBinding.inflate(getLayoutInflater())
                    container.addView(binding1.root)
                    binding1.loadingView.setTitle(getString(R.string.rephrasing))
                    if (isInputEmpty()) {
                        binding1.helpView.root.visibility = 0
                    } else {
                        binding1.helpView.root.visibility = 8
                        requestAiFunction(AiAction.REPHRASE, null)
                    }
                    binding1.helpView.applyButton.setOnClickListener(com.syremex.keyboard.sdk.actions.RephraseClickListener(this, binding1, 0))
                    binding1.responseView.applyButton.setOnClickListener(com.syremex.keyboard.sdk.actions.RephraseClickListener(binding1, this))
                    binding1.responseView.resultText.movementMethod = ScrollingMovementMethod()
                    binding1.responseView.controllerIcon.setOnClickListener(com.syremex.keyboard.sdk.actions.RephraseClickListener(this, binding1, 2))
                    binding1.responseView.copyIcon.setOnClickListener(com.syremex.keyboard.sdk.actions.RephraseClickListener(this, binding1, 3))
                    CoroutineScope(Dispatchers.Main).launch(getJob()) { RephraseCoroutine(this@KeyboardService, binding1)(this) }
                }
                // Same flow as FIX_GRAMMAR, using the continue page and its own listener class.
                AiAction.CONTINUE -> {
                    val binding1 = ImproveContinueResultBinding.inflate(getLayoutInflater())
                    container.addView(binding1.root)
                    binding1.loading.setTitle(getString(R.string.working_on_it))
                    if (isInputEmpty()) {
                        binding1.help.root.visibility = 0
                    } else {
                        binding1.help.root.visibility = 8

                        requestAiFunction(AiAction.CONTINUE, null)
                    }
                    binding1.help.applyButton.setOnClickListener(com.syremex.keyboard.sdk.actions.ContinueClickListener(this, binding1, 0))
                    binding1.response.applyButton.setOnClickListener(com.syremex.keyboard.sdk.actions.ContinueClickListener(binding1, this))
                    binding1.response.resultText.movementMethod = ScrollingMovementMethod()
                    binding1.response.controllerIcon.setOnClickListener(com.syremex.keyboard.sdk.actions.ContinueClickListener(this, binding1, 2))
                    binding1.response.copyIcon.setOnClickListener(com.syremex.keyboard.sdk.actions.ContinueClickListener(this, binding1, 3))
                    CoroutineScope(Dispatchers.Main).launch(getJob()) { ContinueImproveAction(this@KeyboardService, binding1)() }
                }
                // Same flow, with the summarize page's views named improveHelp and
                // improveResponse; the coroutine receives the launched scope.
                AiAction.SUMMARIZE -> {
                    val binding1 = ImproveSummarizeResultBinding.inflate(getLayoutInflater())
                    container.addView(binding1.root)
                    binding1.loading.setTitle(getString(R.string.hold_on_loading))
                    if (isInputEmpty()) {
                        binding1.improveHelp.root.visibility = 0
                    } else {
                        binding1.improveHelp.root.visibility = 8
                        requestAiFunction(AiAction.SUMMARIZE, null)
                    }
                    binding1.improveHelp.applyButton.setOnClickListener(SummarizeClickListener(this, binding1, 0))
                    binding1.improveResponse.applyButton.setOnClickListener(SummarizeClickListener(binding1, this))
                    binding1.improveResponse.resultText.movementMethod = ScrollingMovementMethod()
                    binding1.improveResponse.controllerIcon.setOnClickListener(SummarizeClickListener(this, binding1, 2))
                    binding1.improveResponse.copyIcon.setOnClickListener(SummarizeClickListener(this, binding1, 3))
                    CoroutineScope(Dispatchers.Main).launch(getJob()) { SummarizeCoroutine(this@KeyboardService, binding1)(this) }
                }
                // Same flow as FIX_GRAMMAR, using the emojify page.
                AiAction.EMOJIFY -> {
                    val binding1 = ImproveEmojifyResultBinding.inflate(getLayoutInflater())
                    container.addView(binding1.root)
                    binding1.loading.setTitle(getString(R.string.emojify_loading))
                    if (isInputEmpty()) {
                        binding1.help.root.visibility = 0
                    } else {
                        binding1.help.root.visibility = 8

                        requestAiFunction(AiAction.EMOJIFY, null)
                    }
                    binding1.help.applyButton.setOnClickListener(EmojifyClickListener(this, binding1, 0))
                    binding1.response.applyButton.setOnClickListener(EmojifyClickListener(binding1, this))
                    binding1.response.resultText.movementMethod = ScrollingMovementMethod()
                    binding1.response.controllerIcon.setOnClickListener(EmojifyClickListener(this, binding1, 2))
                    binding1.response.copyIcon.setOnClickListener(EmojifyClickListener(this, binding1, 3))
                    CoroutineScope(Dispatchers.Main).launch(getJob()) { EmojifyImproveAction(this@KeyboardService, binding1)() }
                }
                // Same flow, using the versify page; the coroutine receives the launched scope.
                AiAction.VERSIFY -> {
                    val binding1 = ImproveVersifyResultBinding.inflate(getLayoutInflater())
                    container.addView(binding1.root)
                    binding1.loading.setTitle(getString(R.string.versify_loading))
                    if (isInputEmpty()) {
                        binding1.help.root.visibility = 0
                    } else {
                        binding1.help.root.visibility = 8


                        requestAiFunction(AiAction.VERSIFY, null)
                    }
                    binding1.help.applyButton.setOnClickListener(ImproveVersifyClickListener(this, binding1, 0))
                    binding1.response.applyButton.setOnClickListener(ImproveVersifyClickListener(binding1, this))
                    binding1.response.resultText.movementMethod = ScrollingMovementMethod()
                    binding1.response.controllerIcon.setOnClickListener(ImproveVersifyClickListener(this, binding1, 2))
                    binding1.response.copyIcon.setOnClickListener(ImproveVersifyClickListener(this, binding1, 3))
                    CoroutineScope(Dispatchers.Main).launch(getJob()) { VersifyCoroutine(this@KeyboardService, binding1)(this) }
                }
                else -> {}
            }
        }
    }

    /**
     * Gives a 100 ms vibration on every tap, using VibrationEffect from API 26 up and the older
     * vibrate(long) below it. Tapping a different tab clears AI state and selects the new tab with
     * a callback; tapping the current tab only plays the tapping animation. Example: with Improve
     * current, tapping Reply resets and calls selectTab(Reply, ...), while tapping Improve again
     * only animates.
     */
    fun onIslandTabTapped(b2: AssistMode) {
        // The non-null cast throws if the system returns no vibrator service.
        val vibrator = getSystemService("vibrator") as Vibrator
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(100L)
        }
        if (dynamicIsland.currentTab != b2) {
            resetAiState()
            dynamicIsland.selectTab(b2, KeyboardServiceValueCallback(this, 2))
            return
        }
        val island: View = dynamicIsland
        island.startAnimation(
            AnimationUtils.loadAnimation(
                island.context,
                R.anim.tapping_island
            )
        )
    }

    /**
     * Grows the top bar to 152 dp, the same height showTabContent uses for Reply, while swapping
     * its content for the reply edit bar. The send arrow is always made visible; a non-null str
     * prefills the field, and null leaves it as inflated. Focus, arrow and editor-action listeners
     * are bound to this binding.
     */
    fun showReplyEditPanel(str: String?) {
        val parent: View = topBarViewBinding.root
        val targetHeight = this.dpToPx(152.0f).toInt()
        val animator = ValueAnimator.ofInt(parent.height, targetHeight).setDuration(200L)
        animator.addUpdateListener(heightUpdater(parent))
        val animatorSet = AnimatorSet()
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.play(animator)
        animatorSet.start()
        animatorSet.addListener(AnimatorEndListener(null))
        val inflate = ReplyEditTopBarBinding.inflate(getLayoutInflater())
        topBarViewBinding.topBarContainer.removeAllViews()
        topBarViewBinding.topBarContainer.addView(inflate.root)
        val editText = inflate.replyText
        editText.isSensitive = false
        val imageView: View = inflate.replyArrow
        imageView.visibility = 0
        inflate.closeButton.setOnClickListener(PanelClickListener(this, 14))
        if (str != null) {
            editText.setText(str)
        }
        editText.setOnFocusChangeListener(ConnectionFocusListener(this, inflate, 1))
        imageView.setOnClickListener(ActionClickListener(this, 6, inflate))
        editText.setOnEditorActionListener(EditorActionListener(this, inflate, 1))
    }

    /**
     * Opens the full-view reply page for str. It animates to the Reply height, moves the island
     * into the full view and shows str as the original text. It then fills the list with
     * placeholders, asks the view model for replies and starts a coroutine under getJob() that
     * receives the page, the adapter, g1 and str.
     */
    fun showReplyResultPanel(str: String) {
        showTabContent(this, AssistMode.Reply)
        showIslandInFullView()
        // g1 is one Ref shared by the adapter's flag callback, SuggestMoreClickListener and the
        // observing coroutine; the flag callback does nothing until g1 holds a string.
        val g1 = Ref.ObjectRef<Any?>()
        val inflate = ReplyFullViewBinding.inflate(getLayoutInflater())
        fullViewBinding.fullViewContainer.removeAllViews()
        fullViewBinding.fullViewContainer.addView(inflate.root)
        val originText = inflate.replyText
        originText.setText(str)
        originText.isSensitive = false
        inflate.closeButton.setOnClickListener(PanelClickListener(this, 12))
        inflate.replyPen.setOnClickListener(ReplyClickListener(this, inflate, 0))
        originText.setOnClickListener(ReplyClickListener(this, inflate, 1))
        // The adapter's second callback calls showReplyResultPanel(str) again, which rebuilds the
        // page and sends a new request for the same text; the fourth opens
        // KeyboardUtils.openFlagResult with the string in g1, if there is one.
        val replyAdapter =
            ReplyAdapter(
                KeyboardServiceValueCallback(this, 3),
                { _ -> showReplyResultPanel(str) },
                KeyboardServiceValueCallback(this, 4),
                { _ -> (g1.element as String?)?.let { KeyboardUtils.openFlagResult(this, it) } }
            )
        val replyResult = inflate.replyResult
        replyResult.stopButton.setOnClickListener(
            com.syremex.keyboard.sdk.actions.ActionClickListener(
                this,
                replyAdapter,
                inflate,
                1))
        val recyclerView = replyResult.list
        recyclerView.adapter = replyAdapter
        // LinearSnapHelper makes the list stop with one reply centred after a fling.
        LinearSnapHelper().attachToRecyclerView(recyclerView)
        // The placeholders are the current loadingItems list, and resetAiState swaps in a new
        // list, so a later panel starts from fresh placeholders. Example: with five placeholders,
        // the generating label is formatted with "0" and "5".
        replyAdapter.submitList(loadingItems)
        val str2 = getString(R.string.generating_x_y, "0", loadingItems.size.toString())
        replyResult.generating.text = str2

        // The request is sent before the observing coroutine is launched below; the stop button
        // and the suggest-more control are both wired to this page's adapter and binding.
        viewModel.requestAction(str, null)
        val actionClickListener =
            SuggestMoreClickListener(
                replyAdapter,
                inflate,
                this,
                str,
                g1
            )
        replyResult.suggestMoreController.setOnClickListener(actionClickListener)

        // Runs on the main thread under getJob(), so dismissNeuroPanel stops it.
        CoroutineScope(Dispatchers.Main).launch(getJob()) { ObserveReplyCoroutine(this@KeyboardService, inflate, replyAdapter, g1, str).observe() }
    }

}
