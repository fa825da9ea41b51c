/*
 * Shows top-bar predictions (words, emojis, services and searches) in three slots of an inflated
 * layout, reusing prediction views from pools. init must run first. It inflates the layout, finds
 * the slots, sets `containers` so that `initialized` turns true, and replays the last stored
 * predictions. Before that, most entry points return early. onPredictionsChanged places a service
 * in the left slot, then words and emojis when next-word prediction is on. Each placement goes
 * through setPrediction, which swaps the slot's child for the new view or pools the new view when
 * nothing changed.
 */
package co.quavinia.syremex.core.prediction.strategy

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.core.view.ViewCompat
import co.quavinia.syremex.core.common.DeviceUtils
import co.quavinia.syremex.core.engine.models.EngineEventsModel
import co.quavinia.syremex.core.prediction.model.PredictionModel
import co.quavinia.syremex.core.prediction.model.PredictionWordType
import co.quavinia.syremex.core.prediction.ui.EmojiPrediction
import co.quavinia.syremex.core.prediction.ui.EmojiPredictionPool
import co.quavinia.syremex.core.prediction.ui.NextSearchPrediction
import co.quavinia.syremex.core.prediction.ui.NextServicePrediction
import co.quavinia.syremex.core.prediction.ui.SearchPredictionPool
import co.quavinia.syremex.core.prediction.ui.ServicePredictionPool
import co.quavinia.syremex.core.prediction.ui.TopBarPrediction
import co.quavinia.syremex.core.prediction.ui.WordPrediction
import co.quavinia.syremex.core.prediction.ui.WordPredictionPool
import co.quavinia.syremex.core.themes.KeyboardTheme

/**
 * Subclasses only supply the service prediction views. init is final, so its inflate-then-wire
 * order stays fixed.
 */
@Keep
abstract class TripleContainerStrategy : PredictionStrategy {

    private lateinit var containerLeft: ViewGroup
    private lateinit var containerMiddle: ViewGroup
    private lateinit var containerRight: ViewGroup

    private var nextWordPredictionEnabled = true
    /**
     * Stays null until init, and its being non-null is what `initialized` checks. The middle,
     * left, right order is the order predictionLayout reports slots in.
     */
    private var containers: List<ViewGroup?>? = null
    /**
     * Holds the last list given to setNextWords, stored even before init so that init can show it
     * once the slots exist.
     */
    private var currentWordPredictions = listOf<PredictionModel>()

    private val initialized get() = containers != null

    /**
     * These lateinit fields throw if read before init. onParentContainerChanged reads `view`
     * without checking `initialized`.
     */
    lateinit var parent: FrameLayout
    lateinit var context: Context
    lateinit var view: View
    lateinit var listener: PredictionListener

    /**
     * Only the PredictionModel.Service overload is called here, from setNextService, with the
     * first service in the list.
     */
    abstract fun getNextServicePrediction(eventModel: EngineEventsModel?): NextServicePrediction?
    abstract fun getNextServicePrediction(model: PredictionModel.Service): NextServicePrediction?

    final override fun init(parent: FrameLayout, listener: PredictionListener) {
        // Inflated without attaching, because the view is added to the parent explicitly further
        // down.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.prediction_triple_containers, parent, false)
        containerLeft = ViewCompat.requireViewById(view, R.id.container_left)
        containerMiddle = ViewCompat.requireViewById(view, R.id.container_middle)
        containerRight = ViewCompat.requireViewById(view, R.id.container_right)
        // Empties all four pools before any view is fetched for the new layout.
        clearPools()
        parent.addView(view)
        this.parent = parent
        this.listener = listener
        // Assigned after the three lateinit slots, so `initialized` is true only once they are
        // usable.
        this.containers = listOf(containerMiddle, containerLeft, containerRight)
        this.view = view
        this.context = parent.context
        // Replays the whole list last passed to setNextWords, including its emoji and service
        // entries.
        onPredictionsChanged(currentWordPredictions)
    }

    override fun reset() {
        // Without this guard, the lateinit slots would throw when init has not run.
        if (!initialized) return

        containerLeft.removeAllViews()
        containerMiddle.removeAllViews()
        containerRight.removeAllViews()
    }

    override fun setNextWordPredictionEnabled(nextWordPredictionEnabled: Boolean) {
        this.nextWordPredictionEnabled = nextWordPredictionEnabled
    }

    override fun onParentContainerChanged(parent: FrameLayout, listener: PredictionListener) {
        this.listener = listener
        // A View that still has a parent cannot be added to another ViewGroup, so it is detached
        // from the old parent first.
        val parentLayout: ViewGroup? = view.parent as? ViewGroup

        if (parentLayout != null) {
            val prev = parentLayout.indexOfChild(view)
            if (prev != -1) {
                parentLayout.removeView(view)
            }
        }

        parent.addView(view)
    }

    override fun onPredictionsChanged(predictions: List<PredictionModel>) {
        // Service placement runs whether or not next-word prediction is on. Words run before
        // emojis, so setEmojis can overwrite what setNextWords put in a slot.
        setNextService(predictions)

        if (nextWordPredictionEnabled) {
            setNextWords(predictions)
            setEmojis(predictions)
        }
    }

    override fun onPanelExpanded() {
        /** Unused interface method */
    }

    override fun onSuggestionsChanged(suggestions: List<String>, start: Int, count: Int) {
        /** Unused interface method */
    }

    override fun onPanelCollapsed() {
        /** Unused interface method */
    }

    override fun onThemeChanged(theme: KeyboardTheme) {
        // Empties the pools, then passes the theme only to the prediction views currently sitting
        // in the slots.
        clearPools()
        containers?.let {
            for (container in it) {
                // The list type allows null entries, so those are skipped.
                if (container == null) continue
                (0 until container.childCount).map { index -> container.getChildAt(index) }
                    .filterIsInstance<TopBarPrediction>().forEach { prediction ->
                        prediction.onThemeChanged(theme)
                    }
            }
        }
    }

    override fun onLanguageChanged(locale: String) {
        /** Unused interface method */
    }

    override fun addNextSearch(search: PredictionModel.Search) {
        if (!initialized) return
        // The search view goes to the left slot and may replace a service or word shown there.
        val nextSearchPrediction = SearchPredictionPool.getInstance().getPrediction(
            context, search.brand, search.url, search.provider, listener
        )
        setPrediction(containerLeft, nextSearchPrediction)
        listener.onNextSearchPredictionAdded(nextSearchPrediction)
    }

    override fun isFullSize(): Boolean = false

    override fun predictionLayout(): List<Pair<PredictionModel, Rect>> {
        // Gives one entry per slot whose first child is a WordPrediction with a non-null word or
        // an EmojiPrediction. Empty slots and other child types are left out.
        return containers?.mapNotNull { getPrediction(it) } ?: emptyList()
    }

    private fun getPrediction(container: ViewGroup?): Pair<PredictionModel, Rect>? {
        return when (val view = container?.getChildAt(0)) {
            is WordPrediction -> {
                view.word?.let {
                    // The drawing rect is in the view's own coordinates, so it is shifted by the
                    // on-screen origin. For a 200x80 view at screen (100, 1800), that gives
                    // Rect(100, 1800, 300, 1880).
                    val location = IntArray(2)
                    view.getLocationOnScreen(location)
                    val wordBounds = Point(location[0], location[1])
                    val wordRect = Rect()
                    view.getDrawingRect(wordRect)
                    it to Rect(
                        wordRect.left + wordBounds.x,
                        wordRect.top + wordBounds.y,
                        wordRect.right + wordBounds.x,
                        wordRect.bottom + wordBounds.y,
                    )
                }
            }
            is EmojiPrediction -> {
                // Several emojis in one view are reported as a single Emoji model, joined with
                // joinToString's default ", " separator.
                PredictionModel.Emoji(view.currentEmoji.joinToString()) to Rect().apply {
                    val location = IntArray(2)
                    view.getLocationOnScreen(location)
                    val wordBounds = Point(location[0], location[1])
                    val viewRect = Rect()
                    view.getDrawingRect(viewRect)
                    set(
                        viewRect.left + wordBounds.x,
                        viewRect.top + wordBounds.y,
                        viewRect.right + wordBounds.x,
                        viewRect.bottom + wordBounds.y,
                    )
                }
            }
            else -> null
        }
    }

    private fun clearPools() {
        WordPredictionPool.getInstance().clear()
        EmojiPredictionPool.instance.clear()
        ServicePredictionPool.getInstance().clear()
        SearchPredictionPool.getInstance().clear()
    }

    private fun getEmojiPredictionFromPool(vararg emoji: PredictionModel.Emoji): EmojiPrediction {
        // A single emoji uses the pool's single-content overload, and two or more use the list
        // overload.
        return if (emoji.size == 1) {
            EmojiPredictionPool.instance.getPrediction(context, emoji[0].content, listener)
        } else {
            EmojiPredictionPool.instance.getPrediction(context, emoji.map { it.content }, listener)
        }
    }

    private fun getWordPredictionFromPool(word: PredictionModel.Word): WordPrediction {
        return WordPredictionPool.getInstance().getPrediction(context, word, listener)
    }

    /**
     * Any TopBarPrediction of a type not listed here is not pooled.
     */
    private fun movePredictionToPool(prediction: TopBarPrediction) {
        when (prediction) {
            is WordPrediction -> WordPredictionPool.getInstance().addPredictionToPool(prediction)
            is EmojiPrediction -> EmojiPredictionPool.instance.addPredictionToPool(prediction)
            is NextServicePrediction -> ServicePredictionPool.getInstance().addPredictionToPool(prediction)
            is NextSearchPrediction -> SearchPredictionPool.getInstance().addPredictionToPool(prediction)
        }
    }

    private fun addPrediction(container: ViewGroup, nextPrediction: TopBarPrediction) {
        container.addView(nextPrediction)
    }

    private fun removePrediction(container: ViewGroup) {
        // Only the first child is looked at. If that child is not a TopBarPrediction, nothing is
        // removed.
        val currentPrediction = container.getChildAt(0) as? TopBarPrediction ?: return
        container.removeView(currentPrediction)
    }

    private fun replacePrediction(
        container: ViewGroup,
        currentPrediction: TopBarPrediction,
        nextPrediction: TopBarPrediction
    ) {
        // The old view leaves the container before it goes back to the pool, so it has no parent
        // if the pool hands it out again.
        removePrediction(container)
        movePredictionToPool(currentPrediction)
        addPrediction(container, nextPrediction)
    }

    private fun setPrediction(container: ViewGroup, predictionUpdate: TopBarPrediction) {
        val prediction = container.getChildAt(0) as? TopBarPrediction
        if (prediction == null) {
            addPrediction(container, predictionUpdate)
        } else {
            // When the shown view is not different, it stays, and the freshly fetched view goes
            // straight back to the pool unused.
            if (prediction.isDifferent(predictionUpdate)) {
                replacePrediction(container, prediction, predictionUpdate)
            } else {
                movePredictionToPool(predictionUpdate)
            }
        }
    }

    private fun setNextService(predictions: List<PredictionModel>) {
        val services = predictions.filterIsInstance<PredictionModel.Service>()
        // Only the first service is used, and only in portrait after init.
        if (services.isNotEmpty() && !DeviceUtils.isLandscape && initialized) {
            getNextServicePrediction(services.first())?.let {
                setPrediction(containerLeft, it)
                listener.onNextServicePredictionAdded(it)
            }
        }
    }

    private fun setNextWords(predictions: List<PredictionModel>) {
        // Stored before the init check so that init can replay it.
        currentWordPredictions = predictions
        if (!initialized) return

        val words = predictions.filterIsInstance<PredictionModel.Word>()
        // The entered word goes left and the correction goes middle. Suggestions, in list order,
        // fill any slot these leave free. EMOJI-type words come before suggestions in the right
        // slot but after them in the middle. For example, entered plus three suggestions gives
        // entered, s1, s2. Entered, correction, one emoji word and two suggestions gives entered,
        // correction, emoji word.
        val entered = words.find { it.type.isEntered() }
        val correction = words.find { it.type.isCorrection() }
        val suggestions = words.filter { it.type == PredictionWordType.SUGGESTION }.toMutableList()
        val emojis = words.filter { it.type == PredictionWordType.EMOJI }.toMutableList()

        if (entered != null) setPrediction(containerLeft, getWordPredictionFromPool(entered))
        else if (suggestions.size > 0) setPrediction(containerLeft, getWordPredictionFromPool(suggestions.removeAt(0)))
        else removePrediction(containerLeft)

        if (correction != null) setPrediction(containerMiddle, getWordPredictionFromPool(correction))
        else if (suggestions.size > 0) setPrediction(containerMiddle, getWordPredictionFromPool(suggestions.removeAt(0)))
        else if (emojis.size > 0) setPrediction(containerMiddle, getWordPredictionFromPool(emojis.removeAt(0)))
        else removePrediction(containerMiddle)

        if (emojis.size > 0) setPrediction(containerRight, getWordPredictionFromPool(emojis.removeAt(0)))
        else if (suggestions.size > 0) setPrediction(containerRight, getWordPredictionFromPool(suggestions.removeAt(0)))
        else removePrediction(containerRight)
    }

    private fun setEmojis(predictions: List<PredictionModel>) {
        val emojis = predictions.filterIsInstance<PredictionModel.Emoji>()
        // Returns without touching the slots, so whatever setNextWords placed stays.
        if (emojis.isEmpty() || !initialized) return

        val services = predictions.filterIsInstance<PredictionModel.Service>()
        val wordsPresent = predictions.filterIsInstance<PredictionModel.Word>().isNotEmpty()

        // When words or a service are present, up to three emojis share one view in the right
        // slot, replacing what setNextWords put there. Otherwise each emoji gets its own slot, and
        // slots beyond the count are cleared. For example, two emojis alone fill left and middle
        // and empty the right slot.
        if (wordsPresent || services.isNotEmpty()) {
            when {
                emojis.size == 1 -> setPrediction(containerRight, getEmojiPredictionFromPool(emojis[0]))
                emojis.size == 2 -> setPrediction(containerRight, getEmojiPredictionFromPool(emojis[0], emojis[1]))
                emojis.size >= 3 -> setPrediction(containerRight, getEmojiPredictionFromPool(emojis[0], emojis[1], emojis[2]))
            }
        } else {
            setPrediction(containerLeft, getEmojiPredictionFromPool(emojis[0]))

            if (emojis.size >= 2) {
                setPrediction(containerMiddle, getEmojiPredictionFromPool(emojis[1]))
            } else {
                removePrediction(containerMiddle)
            }

            if (emojis.size >= 3) {
                setPrediction(containerRight, getEmojiPredictionFromPool(emojis[2]))
            } else {
                removePrediction(containerRight)
            }
        }
    }
}
