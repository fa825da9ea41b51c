/*
 * Paints an on-screen keyboard from a list of FLKey objects, with press highlights, hover popups,
 * a long-press panel of alternative labels, fading hover tiles, spacebar language labels or a
 * logo, and a tapering swipe trail. Callers push state in through updateKeys, updateLanguages,
 * applyTheme and updateTextSizes, and drive touch feedback through updateHoverKey, pressKey,
 * startHold, updateHoldPosition, releaseHold and resetHover; each of these leaves onDraw to
 * repaint from the shared fields. onDraw clips each key to its bounds and dispatches on
 * buttonType, then paints overlays above all keys. When hoverStyle or spacebarStyle is a Custom
 * object, it receives the same events and its will* flags decide which built-in drawing it
 * replaces. Theme paints are nullable, and a null keyBackgroundPaint turns off every keycap
 * background.
 */
package co.quavinia.syremex.core.keyboard

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import co.quavinia.syremex.core.common.FLLocaleHelper
import co.quavinia.syremex.core.themes.KeyboardTheme
import com.syremex.keyboard.sdk.bridge.WaveAnimationRenderer
import com.syremex.keyboard.sdk.display.dpToPx
import com.syremex.keyboard.sdk.keyboard.Direction
import com.syremex.keyboard.sdk.keylayout.getBottom
import com.syremex.keyboard.sdk.keylayout.getFirstLabel
import com.syremex.keyboard.sdk.keylayout.getLeft
import com.syremex.keyboard.sdk.keylayout.getRight
import com.syremex.keyboard.sdk.keylayout.getTop
import com.syremex.keyboard.sdk.keylayout.isSpecialButton
import com.syremex.keyboard.sdk.types.FieldAction
import com.syremex.keyboard.sdk.types.KeyboardID
import com.syremex.keyboard.sdk.viewutils.translatePoint
import com.sylato.syremex.api.FLKey
import java.util.Locale
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.floor
import kotlin.math.min

/**
 * The constructor passes a zero default style attribute. Paints take their fonts and sizes from
 * KeyboardHelper at construction and keep Paint's default colours until applyTheme runs.
 */
class KeyboardPanel(
    context: Context,
    attributeSet: AttributeSet?,
) : View(context, attributeSet, 0) {

    companion object {
        /**
         * These arrays are assigned to spacebarLogo's drawable state, so a stateful drawable can
         * show a pressed look while the type 5 key is hovered; emptyState returns it to its
         * default look.
         */
        private val pressedFocusedState = intArrayOf(android.R.attr.state_pressed, android.R.attr.state_focused)
        private val emptyState = intArrayOf()
        /**
         * The colour has alpha 64 on black and serves as the hover bubble's shadow until a theme
         * supplies keyShadow.
         */
        private val defaultShadowColor = Color.argb(64, 0, 0, 0)

        /**
         * Maps a buttonType to the icon glyph drawDefaultKey paints. Types missing from the map
         * draw their first label as text instead. Several types share one icon, for example 16 and
         * 10 both map to NEXT.
         */
        private val keyTypeIcons = mapOf(
            6 to Icon.BACKSPACE,
            12 to Icon.LETTERS,
            15 to Icon.NUMBERS,
            8 to Icon.SYMBOLS,
            2 to Icon.SHIFT_OFF,
            22 to Icon.SHIFT_OFF,
            23 to Icon.SHIFT_ON,
            7 to Icon.EMOJI,
            27 to Icon.EMOJI,
            20 to Icon.MIC_OFF,
            19 to Icon.MIC_ON,
            16 to Icon.NEXT,
            17 to Icon.PREVIOUS,
            21 to Icon.SYMBOLS_NUMPAD,
            28 to Icon.FLICK_PUNCT,
            24 to Icon.LANGUAGE_LEFT,
            25 to Icon.LANGUAGE_RIGHT,
            11 to Icon.GLOBE,
            29 to Icon.DROP_DOWN,
            9 to Icon.PREVIOUS,
            10 to Icon.NEXT,
        )

        /**
         * drawKeyIcon checks this set on the temp keyboard and draws matching labels as plain
         * letters rather than as icons.
         */
        private val commaLabels = setOf(",")

        /**
         * Looked up by enterIcon with the current field action; any action missing from this map
         * falls back to Icon.ENTER.
         */
        private val enterActionIcons = mapOf(
            FieldAction.FLFieldAction_SEARCH to Icon.SEARCH,
            FieldAction.FLFieldAction_GO to Icon.GO,
            FieldAction.FLFieldAction_DONE to Icon.DONE,
            FieldAction.FLFieldAction_EMOTICON to Icon.ENTER,
        )

        /**
         * Centre alignment makes the x passed to drawText the horizontal centre of the glyph,
         * which is why callers pass key.x directly.
         */
        private fun createTextPaint(typeface: Typeface?, size: Float) =
            createAntiAliasPaint().apply {
                this.typeface = typeface
                textSize = size
                this.textAlign = Paint.Align.CENTER
            }

        private fun createAntiAliasPaint() = Paint().apply {
            isAntiAlias = true
        }

        /**
         * A null colour yields a null paint, and drawKeyBackground and the `?:` fallbacks at the
         * draw sites treat null as "not themed". Otherwise the existing paint is reused, which
         * keeps its text size from updateTextSizes. If there is none, a copy of the fallback is
         * made so it inherits that paint's typeface and size. With no fallback, a new anti-aliased
         * paint is created. In each case the colour is then overwritten. Example: the first
         * applyTheme with a non-null buttonShiftLetters produces a copy of magicIconsPaint in that
         * colour.
         */
        private fun resolvePaint(color: Int?, paint: Paint?, fallback: Paint?): Paint? {
            if (color == null) return null
            val p = paint ?: fallback?.let { Paint(it) } ?: createAntiAliasPaint()
            p.color = color
            return p
        }

        /**
         * drawHoverKeyLabels draws no popup for these keyboards when the theme supplies no tile
         * icons.
         */
        private val numericKeyboardIds = setOf(
            KeyboardID.FLKeyboardID_NUMBERS,
            KeyboardID.FLKeyboardID_SYMBOLS,
            KeyboardID.FLKeyboardID_EMOJIS,
            KeyboardID.FLKeyboardID_NUMBER_PAD,
            KeyboardID.FLKeyboardID_NUMBER_PAD_SYMBOLS,
            KeyboardID.FLKeyboardID_TEMP,
        )

        /**
         * Centres the text vertically on key.y using the magic icons paint's metrics, whatever
         * paint is passed in. getIconsPadding is negative, so subtracting it moves the baseline
         * below the centre; with ascent -40 and descent 10 the padding is -15, and the baseline
         * lands at key.y + 15.
         */
        private fun drawKeyText(
            panel: KeyboardPanel,
            canvas: Canvas,
            key: FLKey,
            text: String,
            paint: Paint,
        ) {
            val padding = panel.getIconsPadding()
            canvas.drawText(text, key.x, key.y - padding, paint)
        }
    }

    internal val keyLettersPaint = createTextPaint(
        KeyboardHelper.getKeyboardTypeface(),
        KeyboardHelper.getMaxFontSize(),
    )
    /**
     * This is a copy of the letter paint; applyTheme recolours it to hoverLetters. Popups, hold
     * panel labels and unselected hold labels use it.
     */
    private val keyLettersDim = Paint(keyLettersPaint)
    private val iconsPaint = createTextPaint(KeyboardHelper.getIconsTypeface(), KeyboardHelper.getMaxFontSize())
    private val iconsBoldPaintBase = Paint(iconsPaint)
    /**
     * The size is 0.9 of the row size read at construction. It draws the flick popup glyphs, and
     * getFlickIconsPadding centres on its metrics.
     */
    private val flickIconsPaintBase = createTextPaint(KeyboardHelper.getIconsTypeface(), KeyboardHelper.getRowSize() * 0.9f)
    private val hoverTextPaintBase = Paint(keyLettersDim)
    /**
     * The shadow has an 8dp blur and sits 4dp lower. applyTheme sets it again with the theme's
     * keyShadow colour.
     */
    private val hoverBackgroundPaintBase = createAntiAliasPaint().apply {
        setShadowLayer(context.dpToPx(8f), 0f, context.dpToPx(4f), defaultShadowColor)
    }
    private val popLettersPaint = Paint(keyLettersPaint)
    private val magicIconsPaint = createTextPaint(KeyboardHelper.getIconsTypeface(), KeyboardHelper.getMaxFontSize())
    internal val buttonLettersPaint = Paint(magicIconsPaint)
    /**
     * Half alpha gives a dimmed icon colour. applyTheme sets alpha to 128 again after each colour
     * change, because setting a colour also replaces the alpha.
     */
    private val buttonLettersDimPaint = Paint(magicIconsPaint).apply { alpha = 128 }
    private val buttonActionPaint = createAntiAliasPaint()
    private val spacebarBackgroundPaint = createAntiAliasPaint()
    private val spacebarBackgroundPressedPaint = createAntiAliasPaint()
    private val languagePaint = createTextPaint(KeyboardHelper.getRegularTypeface(), KeyboardHelper.getTinyFontSize())
    private val spacebarLettersPaint = createTextPaint(KeyboardHelper.getBoldTypeface(), KeyboardHelper.getTinyFontSize())
    private val spacebarIconsPaint = createTextPaint(KeyboardHelper.getIconsTypeface(), KeyboardHelper.getTinyFontSize()).apply {
        textAlign = Paint.Align.RIGHT
    }
    private val hintPaint = createTextPaint(KeyboardHelper.getBoldTypeface(), KeyboardHelper.getHintFontSize()).apply {
        this.textAlign = Paint.Align.RIGHT
    }
    /**
     * drawHoverTile changes this paint's alpha on every frame. hoverAlpha keeps the theme's own
     * alpha so that fades scale from it, not from the previous frame's value.
     */
    private val hoverPopPaint = createTextPaint(KeyboardHelper.getIconsTypeface(), KeyboardHelper.getMaxPopSize() * 3f)
    private var hoverAlpha = 255
    private val hoverSelectedLettersPaint = Paint(keyLettersDim)
    private val hoverSelectedIconsPaint = Paint(iconsPaint)
    private val hoverSelectedBackgroundPaint = createAntiAliasPaint()
    /**
     * Fills the optional home row band in onDraw when drawHomeRow is set.
     */
    private val homeRowPaint = Paint()

    private var keyboardTypeface: Typeface? = null
    private var magicTypeface: Typeface? = null

    /**
     * Null means the theme gave no colour. drawKeyBackground draws nothing while
     * keyBackgroundPaint is null, so this field switches all keycap backgrounds on or off.
     */
    private var keyBackgroundPaint: Paint? = null
    private var keyBackgroundPressedPaint: Paint? = null
    private var keyShadowPaint: Paint? = null

    private var buttonBackgroundPaint: Paint? = null
    private var buttonBackgroundPressedPaint: Paint? = null
    private var buttonActionLettersPaint: Paint? = null
    private var buttonActionBackgroundPaint: Paint? = null
    private var buttonActionBackgroundPressedPaint: Paint? = null
    private var buttonShiftLettersPaint: Paint? = null
    private var buttonShiftLettersPressedPaint: Paint? = null
    private var buttonShiftBackgroundPaint: Paint? = null
    private var buttonShiftBackgroundPressedPaint: Paint? = null
    private var buttonBackspaceLettersPaint: Paint? = null
    private var buttonBackspaceLettersPressedPaint: Paint? = null
    private var buttonBackspaceBackgroundPaint: Paint? = null
    private var buttonBackspaceBackgroundPressedPaint: Paint? = null

    /**
     * Draw methods compare this key's buttonType, and in some cases its first label, with each key
     * to choose a pressed paint. Every key that matches is therefore drawn pressed, not only the
     * touched object.
     */
    var hoverKey: FLKey? = null
    var spacebarLogo: Drawable? = null
    var fitSpacebarLogo: Boolean = false
    var hoverStyle: HoverStyle? = null
    var spacebarStyle: SpacebarStyle = SpacebarStyle.Automatic
    /**
     * updateHoverKey increments this on every call. Tile icons are picked as tileIconIndex modulo
     * the list size, so successive presses cycle through the theme's icons.
     */
    private var tileIconIndex = 0
    var inFlickLayerMode = false
    /**
     * The label, animators and key object below are all keyed by key id. Linked maps keep
     * insertion order, so tiles draw in the order they started. An id's entries last from its
     * first hover until its fade-out animator ends.
     */
    private val tileLabels = LinkedHashMap<Int, String>()
    private val hoverAnimatorsIn = LinkedHashMap<Int, ValueAnimator>()
    private val hoverAnimatorsOut = LinkedHashMap<Int, ValueAnimator>()
    private val hoverKeysById = LinkedHashMap<Int, FLKey>()
    private var holdPanelData: HoldPanelData<String>? = null
    /**
     * The renderer's callback invalidates this view, so trail updates trigger onDraw, where
     * drawSwipeTrail paints the points it holds.
     */
    private val swipeTrail = WaveAnimationRenderer(context) { invalidate() }
    var keys: List<FLKey> = emptyList()
    var directionSelected = Direction.CENTER
    var directionText: String = ""
    /**
     * These Path and RectF fields are reset and reused on every draw, so onDraw allocates no
     * geometry.
     */
    private val trianglePath = Path()
    private val roundedPath = Path()
    private val hoverRect = RectF()
    private val keyRect = RectF()
    /**
     * Overlays use this area: drawSwipeTrail clips to it and a custom hover style gets a copy.
     * onSizeChanged sets it.
     */
    private val parentBounds = RectF()
    /**
     * languageOrder and languageNames are index-aligned; updateLanguages sets both together, and
     * drawLanguageLabels reads names by the order's index.
     */
    var languageOrder = emptySet<String>()
    var languageNames = emptyList<String>()
    var currentLanguage = ""
    var languageOrderMode: KeyboardConfiguration.LanguageOrderMode =
        KeyboardConfiguration.LanguageOrderMode.DYNAMIC
    private var keyboardTheme: KeyboardTheme? = null
    private var tileIcons: List<String>? = null
    private var boundsView: View? = null
    var autoCorrectEnabled = true
    var animateTiles = true

    private val decelerateInterpolator = DecelerateInterpolator()

    private var languageLabel: String? = null
    var drawHomeRow = false
    var allRowsHints = false
    var firstRowHints = false
    var hoverTileSizeFactor = 1.0f
    /**
     * These wrappers around this panel are handed to custom hover and spacebar styles during
     * prepare.
     */
    private val customHoverCallback = KeyboardPanelHoverListener(this)
    private val spacebarCallback = SpacebarCallback(this)

    /**
     * These are null unless the style is the Custom variant, so every `customHover?.` and
     * `customSpacebar?.` call is skipped for built-in styles.
     */
    private val customHover get() = hoverStyle as? HoverStyle.Custom
    private val customSpacebar get() = spacebarStyle as? SpacebarStyle.Custom

    /**
     * The init block gives these dp defaults, and applyTheme replaces them with the theme's dp
     * values. Hover width and height can also come from updateHoverSize.
     */
    private var keycapSpacingVertical: Float
    var hoverWidth: Float
    var hoverHeight: Float
    private var hoverCornerRadius: Float
    private var keycapCornerRadius: Float
    private var keycapSpacingHorizontal: Float
    private var keyShadowHeight: Float
    /**
     * It is evaluated on every read, so the enter glyph follows the field action current at each
     * draw.
     */
    private val enterIcon get() = enterActionIcons[KeyboardHelper.getEnterAction()] ?: Icon.ENTER

    /**
     * drawHoverKeyLabels compares this with numericKeyboardIds; it is separate from each key's own
     * keyboardID.
     */
    var keyboardId: KeyboardID = KeyboardID.FLKeyboardID_TEMP

    init {
        hoverWidth = context.dpToPx(42f)
        hoverHeight = context.dpToPx(74f)
        hoverCornerRadius = context.dpToPx(3f)
        keycapCornerRadius = context.dpToPx(6f)
        keycapSpacingHorizontal = context.dpToPx(2.5f)
        keycapSpacingVertical = context.dpToPx(5f)
        keyShadowHeight = context.dpToPx(1f)
    }

    /**
     * Replaces the key list. hoverKeysById entries are repointed to the new key objects with the
     * same id, so tiles that are still fading follow new positions; ids missing from the new list
     * keep their old object. Missing heights are filled, the hover size is recomputed because
     * FactorSizeBar depends on keys, and a custom spacebar is prepared again with the current
     * language and the new type 5 key geometry.
     */
    fun updateKeys(keys: List<FLKey>) {
        this.keys = keys

        // Only ids already present are visited, so no new tile entries are created here.
        hoverKeysById.keys.forEach { id ->
            keys.firstOrNull { it.id == id }?.let { hoverKeysById[id] = it }
        }

        // Keys without a height take the height of the previous key
        keys.forEachIndexed { index, key ->
            if (key.height == 0f && index > 0) {
                // Filling in order cascades through a run of zero heights: [40, 0, 0] becomes [40,
                // 40, 40]. A zero on the first key stays zero.
                key.height = keys[index - 1].height
            }
        }
        // This has to follow the height fill, since FactorSizeBar reads key heights.
        updateHoverSize()
        customSpacebar?.prepare(context, spacebarCallback, keyboardTheme)
        customSpacebar?.setLanguage(currentLanguage, languageOrder)
        // The spacebar geometry is passed only when a type 5 key exists.
        customSpacebar?.let { c -> getSpacebarKey()?.let { key -> c.setSpacebarKey(key.x, key.y, key.width, key.height) } }
    }

    /**
     * In DYNAMIC mode the current language is placed first. Set union keeps the first occurrence,
     * so current "de" with order {en, de} becomes {de, en} without a duplicate. Each code is
     * turned into an uppercase locale name. The spacebar label is rebuilt only in DYNAMIC mode; in
     * STATIC mode the previous languageLabel is left in place. Any hold panel is cleared and the
     * view redrawn.
     */
    fun updateLanguages(
        current: String,
        languageOrder: Set<String>,
        mode: KeyboardConfiguration.LanguageOrderMode,
    ) {
        currentLanguage = current
        languageOrderMode = mode
        val order = when (mode) {
            KeyboardConfiguration.LanguageOrderMode.DYNAMIC -> setOf(current) + languageOrder
            KeyboardConfiguration.LanguageOrderMode.STATIC -> languageOrder
        }
        this.languageOrder = order
        languageNames = order.map { code ->
            val locale = Locale(FLLocaleHelper.getLanguageForLanguageCode(code))
            locale.toString().uppercase(locale)
        }
        if (languageOrderMode == KeyboardConfiguration.LanguageOrderMode.DYNAMIC) {
            // With fewer than two languages there is no label, and drawAutomaticSpacebar shows the
            // logo instead.
            languageLabel = if (this.languageOrder.size < 2) {
                null
            } else {
                // Takes at most four codes, uppercased and joined by a bullet; {de, en, fr} gives
                // "DE • EN • FR".
                this.languageOrder.toList().take(4).joinToString(" \u2022 ") { it.uppercase() }
            }
        }
        customSpacebar?.setLanguage(currentLanguage, this.languageOrder)
        resetHoldState()
        invalidate()
    }

    /**
     * A key arriving with height 0 takes the height of the key in the current list with the same
     * id. If no such key exists, the height stays 0.
     */
    private fun fillMissingKeyHeight(key: FLKey?) {
        key ?: return
        if (key.height == 0f) {
            key.height = keys.firstOrNull { it.id == key.id }?.height ?: 0f
        }
    }

    /**
     * The hover entry point. It fills the height, advances the tile icon cycle, gives the spacebar
     * logo its pressed state when the type 5 key is hovered, then records the key. postInvalidate
     * can be called from outside the UI thread.
     */
    fun updateHoverKey(key: FLKey?) {
        fillMissingKeyHeight(key)
        tileIconIndex++
        spacebarLogo?.state = if (key?.buttonType == 5) pressedFocusedState else emptyState
        pressKey(key)
        postInvalidate()
    }

    /**
     * Records the hovered key and sends a hover-down to a custom hover style with the key's
     * labels. It updates a custom spacebar's pressed state but does not invalidate, so callers
     * redraw; updateHoverKey does this for them.
     */
    fun pressKey(key: FLKey?) {
        fillMissingKeyHeight(key)
        hoverKey = key
        if (key != null) {
            customHover?.onHoverDownInternal(key.buildHoverKey(key.labels))
        }
        customSpacebar?.updateState(hoverKey?.buttonType == 5, autoCorrectEnabled)
    }

    /**
     * Packs key geometry and ids for custom hover styles. The label list is the given labels with
     * the first label appended at the end. The first flag is true for keys that are neither
     * special buttons nor type 14, and the second is true only for type 13.
     */
    private fun FLKey.buildHoverKey(customLabels: Array<String>): HoverStyle.Custom.Key = HoverStyle.Custom.Key(
        x,
        y,
        width,
        height,
        getFirstLabel(),
        customLabels.asList() + getFirstLabel(),
        !isSpecialButton() && buttonType != 14,
        buttonType == 13,
        buttonType,
        keyboardID,
        id,
    )

    /**
     * Opens the hold panel only when there is more than one label; otherwise it returns false and
     * leaves holdPanelData untouched, though it still invalidates. Adding the key's first label to
     * the set collapses duplicates, so a label already among the alternatives appears once.
     * updateCurrent selects the first cell from the touch position, and a custom hover gets
     * hold-down with the same point.
     */
    fun startHold(key: FLKey, position: PointF, labels: Array<String>, holdStartIndex: Int, rightSide: Boolean): Boolean {
        val panel = labels.size > 1
        if (panel) {
            holdPanelData = HoldPanelData(
                PointF(key.x, key.y),
                labels.toSet() + key.getFirstLabel(),
                key.height,
                hoverWidth,
                width,
                hoverHeight,
                startIndex = holdStartIndex,
                rightSide = rightSide,
            ).apply {
                updateCurrent(position)
            }
            customHover?.onHoldDownInternal(key.buildHoverKey(labels), position)
        }
        invalidate()
        return panel
    }

    /**
     * A custom hold panel, when it draws, supplies the result. Otherwise the selected label of the
     * built-in panel is returned, or null when no hold is open. The panel is not cleared here;
     * resetHover or resetHoldState do that.
     */
    fun releaseHold(): String? {
        if (customHover?.willDrawCustomHoldPanel == true) {
            return customHover?.onHoldRelease()
        }
        holdPanelData?.let {
            return it.currentLabel()
        }
        return null
    }

    /**
     * Returns false with no open hold. The selected cell is copied before updating so that the
     * view redraws only when the selection moves to another cell. For a custom hold panel, that
     * style's drag result is returned and the view always redraws. Otherwise the result is whether
     * the touch is still within the panel's range.
     */
    fun updateHoldPosition(position: PointF): Boolean {
        val data = holdPanelData ?: return false
        val oldPoint = Point(data.current.x, data.current.y)
        data.updateCurrent(position)
        if (customHover?.willDrawCustomHoldPanel == true) {
            val r = customHover?.onHoldDrag(position.x, position.y) ?: false
            invalidate()
            return r
        }

        if (data.current.x != oldPoint.x || data.current.y != oldPoint.y) {
            invalidate()
        }

        return data.withinRange(position)
    }

    /**
     * For a custom hover, hold-up is sent before hover-up for the previous key. The key and panel
     * are then cleared, so the spacebar's pressed flag is passed as false.
     */
    fun resetHover() {
        hoverKey?.let { old ->
            customHover?.let { c ->
                c.onHoldUpInternal()
                c.onHoverUpInternal(old.buildHoverKey(old.labels))
            }
        }

        hoverKey = null
        holdPanelData = null
        spacebarLogo?.state = emptyState
        customSpacebar?.updateState(hoverKey?.buttonType == 5, autoCorrectEnabled)
        invalidate()
    }

    /**
     * Only later onSizeChanged calls read this view to take their horizontal overlay bounds from
     * it.
     */
    fun setBoundsView(view: View) {
        boundsView = view
    }

    /**
     * Non-positive heights are ignored. The view must already have layout params, since the cast
     * does not accept null; assigning them back requests a new layout.
     */
    fun setKeyboardHeight(height: Int) {
        if (height > 0) {
            val params = layoutParams as ViewGroup.LayoutParams
            params.height = height
            layoutParams = params
            invalidate()
        }
    }

    /**
     * drawSwipeTrail reads this duration as the time over which each trail point shrinks to its
     * minimum radius.
     */
    fun setSwipeDuration(duration: Long) {
        swipeTrail.duration = duration
    }

    /**
     * With a bounds view, its origin is translated into this view's coordinates. The horizontal
     * span then comes from that view and the vertical span from this view's height. Without one,
     * the bounds are this whole view. The hover size is recomputed because a custom hover style
     * receives these bounds.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        boundsView?.let { view ->
            val bounds = view.translatePoint(PointF(0f, 0f), this)
            parentBounds.left = bounds.x
            parentBounds.top = 0f
            parentBounds.right = view.width + bounds.x
            parentBounds.bottom = h.toFloat()
        } ?: run {
            parentBounds.left = 0f
            parentBounds.top = 0f
            parentBounds.right = width.toFloat()
            parentBounds.bottom = height.toFloat()
        }
        updateHoverSize()
    }

    /**
     * The animator starts at once and invalidates on every frame. drawHoverTiles reads
     * animatedValue during onDraw, so the decelerating value drives tile alpha directly.
     */
    private fun startAlphaAnimation(
        start: Float,
        end: Float,
        duration: Long,
    ): ValueAnimator = ValueAnimator().apply {
        interpolator = decelerateInterpolator
        setFloatValues(start, end)
        this.duration = duration
        addUpdateListener { invalidate() }
        this.start()
    }

    /**
     * Closes only the hold panel. hoverKey stays set, so the single-key popup shows again on the
     * next draw.
     */
    fun resetHoldState() {
        customHover?.onHoldUpInternal()
        holdPanelData = null
        customSpacebar?.updateState(hoverKey?.buttonType == 5, autoCorrectEnabled)
        invalidate()
    }

    /**
     * FixedSizeBar copies fixed sizes. FactorSizeBar scales the widest and tallest special
     * buttons, capped by the optional maximum. Custom receives a copy of the overlay bounds. For a
     * null style, the sizes set by applyTheme or init stay as they are.
     */
    private fun updateHoverSize() {
        when (val style = hoverStyle) {
            is HoverStyle.FixedSizeBar -> {
                hoverWidth = style.width
                hoverHeight = style.height
            }

            is HoverStyle.FactorSizeBar -> {
                // The selector scores non-special keys as 0. If no key is special, every score is
                // 0 and maxByOrNull returns the first key, so its size is used. An empty list
                // gives null and leaves the size unchanged.
                val maxKeyWidth = keys.maxByOrNull { if (it.isSpecialButton()) it.width else 0f }?.width
                val maxKeyHeight = keys.maxByOrNull { if (it.isSpecialButton()) it.height else 0f }?.height

                // Example: widthFactor 1.5, key width 40 and maxWidth 50 give min(50, 60) = 50.
                // With maxWidth null both arguments are 60.
                maxKeyWidth?.let { width -> hoverWidth = min(style.maxWidth ?: (style.widthFactor * width), style.widthFactor * width) }
                maxKeyHeight?.let { height -> hoverHeight = min(style.maxHeight ?: (style.heightFactor * height), style.heightFactor * height) }
            }

            is HoverStyle.Custom -> {
                style.prepareInternal(context, customHoverCallback, RectF(parentBounds), keyboardTheme, keyboardTypeface)
            }

            else -> Unit
        }
    }

    /**
     * Reads fonts and sizes from KeyboardHelper again and applies them to the paints that depend
     * on them. Call it after those settings change. The nullable themed paints are resized only if
     * applyTheme has already created them.
     */
    fun updateTextSizes() {
        keyboardTypeface = KeyboardHelper.getKeyboardTypeface()
        magicTypeface = KeyboardHelper.getMagicButtonTypeface()

        keyLettersPaint.apply {
            typeface = keyboardTypeface
            textSize = KeyboardHelper.getMaxFontSize()
        }

        keyLettersDim.apply {
            typeface = keyboardTypeface
            textSize = KeyboardHelper.getMaxFontSize()
        }

        hoverTextPaintBase.apply {
            typeface = keyboardTypeface
            textSize = KeyboardHelper.getMaxFontSize()
        }

        hoverSelectedLettersPaint.apply {
            typeface = keyboardTypeface
            textSize = KeyboardHelper.getMaxFontSize()
        }

        hoverPopPaint.textSize = KeyboardHelper.getMaxPopSize() * 3f

        popLettersPaint.apply {
            typeface = keyboardTypeface
            textSize = KeyboardHelper.getMaxFontSize()
        }

        magicIconsPaint.textSize = KeyboardHelper.getMaxFontSize()

        buttonLettersDimPaint.textSize = KeyboardHelper.getMaxFontSize()

        buttonActionLettersPaint?.textSize = KeyboardHelper.getMaxFontSize()

        languagePaint.textSize = KeyboardHelper.getTinyFontSize()
        spacebarLettersPaint.textSize = KeyboardHelper.getTinyFontSize()

        spacebarIconsPaint.textSize = KeyboardHelper.getTinyFontSize()

        iconsPaint.textSize = KeyboardHelper.getMaxFontSize()

        buttonLettersPaint.typeface = magicTypeface

        iconsBoldPaintBase.typeface = magicTypeface

        buttonShiftLettersPaint?.textSize = KeyboardHelper.getMaxFontSize()
        buttonShiftLettersPressedPaint?.textSize = KeyboardHelper.getMaxFontSize()
        buttonShiftBackgroundPaint?.textSize = KeyboardHelper.getMaxFontSize()
        buttonShiftBackgroundPressedPaint?.textSize = KeyboardHelper.getMaxFontSize()
        buttonBackspaceLettersPaint?.textSize = KeyboardHelper.getMaxFontSize()
        buttonBackspaceLettersPressedPaint?.textSize = KeyboardHelper.getMaxFontSize()
        buttonBackspaceBackgroundPaint?.textSize = KeyboardHelper.getMaxFontSize()
        buttonBackspaceBackgroundPressedPaint?.textSize = KeyboardHelper.getMaxFontSize()

        updateHoverSize()
        invalidate()
    }

    /**
     * Each padding is half of ascent plus descent for its paint, a negative number. Subtracting it
     * from a centre y moves the baseline down so the glyph is centred vertically, as in
     * drawKeyText.
     */
    internal fun getIconsPadding(): Float = magicIconsPaint.descent().let { descent -> (magicIconsPaint.ascent() + descent) / 2 }

    internal fun getTextPadding(): Float = keyLettersPaint.descent().let { descent -> (keyLettersPaint.ascent() + descent) / 2 }

    private fun getFlickIconsPadding(): Float = flickIconsPaintBase.descent().let { descent -> (flickIconsPaintBase.ascent() + descent) / 2 }

    private fun getLanguagePadding(): Float = languagePaint.let { paint -> (paint.ascent() + paint.descent()) / 2 }

    private fun getHintPadding(): Float = hintPaint.let { paint -> (paint.ascent() + paint.descent()) / 2 }

    private fun getTilePadding(): Float = hoverPopPaint.let { paint -> (paint.ascent() + paint.descent()) / 2 }

    /**
     * Returns the first type 5 key, or null when the layout has none.
     */
    private fun getSpacebarKey() = keys.firstOrNull { it.buttonType == 5 }

    /**
     * Keys are drawn first and overlays after them, so popups, the hold panel and the trail cover
     * neighbouring keys.
     */
    override fun onDraw(canvas: Canvas) {
        if (drawHomeRow) {
            // The band spans from one first-key height to two, so a height of 50 fills y 50 to 100
            // across the overlay bounds.
            val homeRowHeight = keys.firstOrNull()?.height
            if (homeRowHeight != null) {
                canvas.drawRect(parentBounds.left, homeRowHeight, parentBounds.right, 2 * homeRowHeight, homeRowPaint)
            }
        }

        keys.forEach { key ->

            val left = key.getLeft()
            val top = key.getTop()
            val right = key.getRight()
            val bottom = key.getBottom()

            // Clipping to each key keeps backgrounds, labels and hints inside it. The finally
            // block restores the canvas even when a draw call throws, so the next key is not
            // clipped wrongly.
            val save = canvas.save()
            canvas.clipRect(left, top, right, bottom)
            try {
                when (key.buttonType) {
                    1 -> drawLetterKey(canvas, key)

                    2, 22, 23 -> drawShiftKey(canvas, key)
                    3 -> {

                        // The enter key is drawn pressed whenever the hovered key has the same
                        // type. Its action paints fall back to the generic button paints.
                        val paint = if (hoverKey?.buttonType == key.buttonType) {
                            buttonActionBackgroundPressedPaint ?: buttonBackgroundPressedPaint
                        } else {
                            buttonActionBackgroundPaint ?: buttonBackgroundPaint
                        }

                        drawKeyBackground(canvas, key, paint)
                        drawKeyText(this, canvas, key, enterIcon.text, buttonActionLettersPaint ?: magicIconsPaint)
                    }

                    5 -> drawSpacebar(canvas, key)
                    6 -> drawBackspace(canvas, key)
                    13 -> drawKeyIcon(canvas, key)
                    997 -> drawSpaceNumpad(canvas, key)
                    // The label is skipped while this key is hovered, because drawHoldLabels draws
                    // it again above the popup circle.
                    998, 999 -> {
                        drawKeyBackground(canvas, key, keyBackgroundPaint)
                        if (hoverKey != key) {
                            canvas.drawText(
                                key.getFirstLabel(),
                                key.x,
                                key.y - getTextPadding(),
                                keyLettersPaint,
                            )
                        }
                    }

                    else -> drawDefaultKey(canvas, key)
                }
            } finally {
                canvas.restoreToCount(save)
            }
        }

        // The hold panel is drawn after the tiles so it covers them. A custom hover draws above
        // both, and the trail is drawn last.
        drawHoverTiles(canvas)
        drawHoldPanel(canvas)

        customHover?.onDraw(canvas)

        drawSwipeTrail(canvas)
    }

    /**
     * Starts a fade-in tile when a type 1 or 14 key is newly hovered. It moves finished fade-ins
     * for keys no longer hovered to a fade-out, draws every tile, then drops faded-out tiles.
     * Nothing happens without theme tile icons, with animateTiles off, or when a custom hover
     * draws.
     */
    private fun drawHoverTiles(canvas: Canvas) {
        val icons = tileIcons
        if (icons.isNullOrEmpty() || !animateTiles) return
        if (customHover?.willDrawCustomHover == true) return

        val currentKey = hoverKey
        val eligible = currentKey != null &&
            (currentKey.buttonType == 1 || currentKey.buttonType == 14)

        if (eligible && currentKey != null && !hoverAnimatorsIn.containsKey(currentKey.id)) {
            // If the key was fading out, the fade-in resumes from that tile's current alpha, so
            // quick re-presses don't jump back to transparent.
            val animOut = hoverAnimatorsOut.remove(currentKey.id)
            // Example: tileIconIndex 7 with three icons picks icons[1].
            tileLabels[currentKey.id] = icons[tileIconIndex % icons.size]
            val alpha = (animOut?.animatedValue as? Float) ?: 0.0f
            animOut?.cancel()
            hoverAnimatorsIn[currentKey.id] = startAlphaAnimation(alpha, 1f, 50L)
            hoverKeysById[currentKey.id] = currentKey
        }

        val iterator = hoverAnimatorsIn.iterator()
        while (iterator.hasNext()) {
            val (key, animator) = iterator.next()
            // isStarted is false once an animator has ended. A tile therefore finishes its 50ms
            // fade-in even after release, and only then starts a 250ms fade-out from its current
            // alpha.
            if (!animator.isStarted && hoverKey?.id != key) {
                val alpha = (animator.animatedValue as? Float) ?: 0f
                animator.cancel()
                hoverAnimatorsOut[key] = startAlphaAnimation(alpha, 0f, 250L)
                iterator.remove()
            }
        }

        // Fade-in tiles are hidden while a hold panel is open, but fade-out tiles keep drawing.
        if (holdPanelData == null) {
            hoverAnimatorsIn.forEach { animator ->
                drawHoverTile(canvas, animator.key, animator.value.animatedValue as Float)
            }
        }
        hoverAnimatorsOut.forEach { animator ->
            drawHoverTile(canvas, animator.key, animator.value.animatedValue as Float)
        }

        // Cleanup runs after drawing, so a finished fade-out is drawn once at its final alpha
        // before its label and key entries are removed.
        val visibleOutIterator = hoverAnimatorsOut.iterator()
        while (visibleOutIterator.hasNext()) {
            val (key, animator) = visibleOutIterator.next()
            if (!animator.isStarted) {
                tileLabels.remove(key)
                hoverKeysById.remove(key)
                visibleOutIterator.remove()
            }
        }
    }

    /**
     * Without an open panel, the single-key popup is drawn instead. When a custom hold panel
     * draws, nothing is drawn here. When only a custom hover draws, a plain rounded panel is
     * drawn. Otherwise the panel is joined to a stem hanging below it over the key, then the label
     * grid is drawn.
     */
    private fun drawHoldPanel(canvas: Canvas) {
        val data = holdPanelData
        if (data == null) {
            drawHoldLabels(canvas)
            return
        }
        if (customHover?.willDrawCustomHoldPanel == true) return

        if (customHover?.willDrawCustomHover == true) {
            canvas.drawRoundRect(data.rect, hoverCornerRadius, hoverCornerRadius, hoverBackgroundPaintBase)
        } else {
            // The stem is centred on the hover point and runs from the panel's bottom down
            // hoverHeight less the vertical key spacing.
            hoverRect.set(
                data.hover.x - hoverWidth / 2,
                data.rect.bottom,
                data.hover.x + hoverWidth / 2,
                data.rect.bottom + hoverHeight - keycapSpacingVertical,
            )

            val endCapRadius = hoverCornerRadius
            // When the stem's edge lines up with the panel's edge within 1px, the panel's matching
            // bottom corner is made square so the outline stays continuous.
            val topLeftRadius = if (abs(hoverRect.left - data.rect.left) < 1f) 0f else endCapRadius
            val topRightRadius = if (abs(hoverRect.right - data.rect.right) < 1f) 0f else endCapRadius

            roundedPath.reset()
            // The radii pairs go top-left, top-right, bottom-right, bottom-left, so the stem has a
            // square top and rounded bottom corners.
            roundedPath.addRoundRect(
                hoverRect,
                floatArrayOf(0f, 0f, 0f, 0f, endCapRadius, endCapRadius, endCapRadius, endCapRadius),
                Path.Direction.CW,
            )
            roundedPath.addRoundRect(
                data.rect,
                floatArrayOf(
                    endCapRadius,
                    endCapRadius,
                    endCapRadius,
                    endCapRadius,
                    topRightRadius,
                    topRightRadius,
                    topLeftRadius,
                    topLeftRadius,
                ),
                Path.Direction.CW,
            )
            roundedPath.close()
            canvas.drawPath(roundedPath, hoverBackgroundPaintBase)
        }

        // Cell (column, row) is centred at rect.left + itemWidth × column + itemWidth / 2. With
        // left 100, itemWidth 40 and column 2, that is 200. The y value works the same way with
        // itemHeight.
        val startX = data.rect.left + data.itemWidth / 2
        val startY = data.rect.top + data.itemHeight / 2
        val isSuggestion = hoverKey?.buttonType == 13
        val selectedPaint = if (isSuggestion) hoverSelectedIconsPaint else hoverSelectedLettersPaint
        val labelPaint = if (isSuggestion) {
            if (data.isMagic) iconsBoldPaintBase else iconsPaint
        } else {
            keyLettersDim
        }
        val padding = if (isSuggestion) getIconsPadding() else getTextPadding()
        // Null cells are empty slots and draw nothing. Only the cell equal to data.current gets
        // the selected background and paint.
        data.cells.forEachIndexed { row, cellRow ->
            cellRow.forEachIndexed { column, label ->
                if (label != null) {
                    val selected = data.current.x == column && data.current.y == row
                    if (selected) {
                        drawRoundKey(
                            canvas,
                            data.rect.left + data.itemWidth * column,
                            data.rect.top + data.itemHeight * row,
                            data.rect.left + data.itemWidth * column + data.itemWidth,
                            data.rect.top + data.itemHeight * row + data.itemHeight,
                            hoverSelectedBackgroundPaint,
                            hoverCornerRadius,
                        )
                    }
                    canvas.drawText(
                        label,
                        data.itemWidth * column + startX,
                        data.itemHeight * row + startY - padding,
                        if (selected) selectedPaint else labelPaint,
                    )
                }
            }
        }
    }

    /**
     * Draws the popup for the hovered key while no hold panel is open, chosen by type. Types 1 and
     * 14 use drawHoverKeyLabels. Type 13 gets a bubble with a raised icon, only on the temp
     * keyboard and only without a custom hover. Types 998 and 999 get a circle above the key.
     */
    private fun drawHoldLabels(canvas: Canvas) {
        val key = hoverKey ?: return
        when (key.buttonType) {
            1, 14 -> drawHoverKeyLabels(canvas, key)

            13 -> {
                if (customHover?.willDrawCustomHover != true && key.keyboardID == KeyboardID.FLKeyboardID_TEMP.ordinal) {
                    val bottomOffset = hoverHeight
                    // The bubble runs from hoverHeight above the key's top down to the key's
                    // bottom less the spacing. The icon is lifted by hoverHeight into its upper
                    // part.
                    drawRoundKey(canvas, key.x - hoverWidth / 2, key.getTop() - bottomOffset, key.x + hoverWidth / 2, key.getBottom() - keycapSpacingVertical, hoverBackgroundPaintBase, hoverCornerRadius)
                    drawKeyIcon(canvas, key, hoverHeight, true)
                }
            }

            998, 999 -> {
                // The radius is half the key height plus the spacing, and the centre sits so the
                // circle's bottom is one spacing above the key. For height 60 and spacing 5, the
                // radius is 35, the centre keyTop - 40 and the bottom keyTop - 5.
                val topPadding = key.height / 2 + keycapSpacingVertical
                val top = key.getTop() - keycapSpacingVertical - topPadding
                if (inFlickLayerMode) {
                    if (directionText.isNotEmpty()) {
                        canvas.drawCircle(key.x, top, topPadding, hoverBackgroundPaintBase)
                        canvas.drawText(directionText, key.x, top - getTextPadding() - paddingBottom, keyLettersDim)
                    }
                    val lineLeft = key.getLeft() + keycapSpacingHorizontal
                    val lineRight = key.getRight() - keycapSpacingHorizontal
                    val lineTop = key.getTop() + keycapSpacingVertical
                    val lineBottom = key.getBottom() - keycapSpacingVertical
                    // Each direction gives a triangle whose base is the matching key edge, inset
                    // by the spacing, and whose apex is the key centre. CENTER draws no triangle.
                    val selectedLines = when (directionSelected) {
                        Direction.CENTER -> null
                        Direction.SOUTH -> floatArrayOf(lineLeft, lineBottom, lineRight, lineBottom, key.x, key.y)
                        Direction.NORTH -> floatArrayOf(lineLeft, lineTop, lineRight, lineTop, key.x, key.y)
                        Direction.WEST -> floatArrayOf(lineLeft, lineTop, lineLeft, lineBottom, key.x, key.y)
                        Direction.EAST -> floatArrayOf(lineRight, lineTop, lineRight, lineBottom, key.x, key.y)
                    }
                    if (selectedLines != null && selectedLines.size == 6) {
                        trianglePath.reset()
                        trianglePath.moveTo(selectedLines[0], selectedLines[1])
                        trianglePath.lineTo(selectedLines[2], selectedLines[3])
                        trianglePath.lineTo(selectedLines[4], selectedLines[5])
                        trianglePath.close()
                        canvas.drawPath(trianglePath, buttonActionPaint)
                    }
                } else {
                    // Listed labels are drawn as their icon glyph in the flick icon paint, and any
                    // other label is drawn as itself.
                    val label = when (key.getFirstLabel()) {
                        "あ" -> Icon.JPN_1
                        "か" -> Icon.JPN_2
                        "さ" -> Icon.JPN_3
                        "た" -> Icon.JPN_4
                        "な" -> Icon.JPN_5
                        "は" -> Icon.JPN_6
                        "ま" -> Icon.JPN_7
                        "や" -> Icon.JPN_8
                        "ら" -> Icon.JPN_9
                        "わ" -> Icon.JPN_0
                        "句" -> Icon.FLICK_PUNCT
                        "小" -> Icon.FLICK_VARIATION
                        else -> null
                    }?.text ?: key.getFirstLabel()
                    canvas.drawCircle(key.x, top, topPadding, hoverBackgroundPaintBase)
                    canvas.drawText(label, key.x, top - getFlickIconsPadding() - paddingBottom, flickIconsPaintBase)
                }
                // The key's own label is drawn again here because onDraw skips it while the key is
                // hovered.
                canvas.drawText(key.getFirstLabel(), key.x, key.y - getTextPadding(), keyLettersPaint)
            }
        }
    }

    /**
     * Returns early for a custom hover, and for numeric keyboards without tile icons. With
     * animated tiles and no hold, nothing is drawn here because drawHoverTiles draws the popup.
     * Static tiles draw the current icon and the label in place, without a bubble. Other cases
     * draw a bubble with the label raised by hoverHeight, and the label is left out while the hold
     * panel shows its own labels.
     */
    private fun drawHoverKeyLabels(canvas: Canvas, hoverKey: FLKey) {
        if (customHover?.willDrawCustomHover == true) return
        if (keyboardId in numericKeyboardIds && tileIcons.isNullOrEmpty()) return

        val animateHoverTile = !tileIcons.isNullOrEmpty() && animateTiles
        val staticHoverTile = !tileIcons.isNullOrEmpty() && !animateTiles
        val holdInProgress = holdPanelData != null

        if (holdInProgress || !animateHoverTile) {
            if (!holdInProgress && staticHoverTile) {
                tileIcons?.let { icons ->
                    val icon = icons[tileIconIndex % icons.size]
                    canvas.drawText(icon, hoverKey.x, getTextPadding() / 2 + (hoverKey.y - paddingBottom - getTilePadding()), hoverPopPaint)
                    canvas.drawText(hoverKey.getFirstLabel(), hoverKey.x, hoverKey.y - getTextPadding() - paddingBottom, keyLettersDim)
                }
            } else {
                drawRoundKey(canvas, hoverKey.x - hoverWidth / 2, hoverKey.getTop() - hoverHeight, hoverKey.x + hoverWidth / 2, hoverKey.getBottom() - keycapSpacingVertical, hoverBackgroundPaintBase, hoverCornerRadius)
                if (!holdInProgress) {
                    canvas.drawText(hoverKey.getFirstLabel(), hoverKey.x, hoverKey.y - getTextPadding() - hoverHeight, keyLettersDim)
                }
            }
        }
    }

    /**
     * Needs at least two points. Ripples are keyed by a millisecond timestamp, so now minus the
     * key is each point's age. The trail is a union of circles at the points and capsules between
     * consecutive points, filled with a radial gradient from the newest point, and clipped to the
     * overlay bounds.
     */
    private fun drawSwipeTrail(canvas: Canvas) {
        val width = width

        val trail = swipeTrail
        val parentRect = parentBounds
        val ripples = trail.ripples
        if (ripples.size() < 2) return
        val now = System.currentTimeMillis()
        val lastIndex = ripples.size() - 1
        val lastPoint = ripples.valueAt(lastIndex)
        val baseColor = trail.paint.color

        // While the trail runs, its RGB is used at full alpha. After it stops, alpha fades over
        // 1500ms from the newest point's time: an age of 750 gives fade 0.5 and alpha 127.
        val centerColor = if (trail.isRunning) {
            Color.argb(255, baseColor shr 16 and 0xFF, baseColor shr 8 and 0xFF, baseColor and 0xFF)
        } else {
            val fade = ((1500f - (now - ripples.keyAt(lastIndex))) / 1500f).coerceIn(0f, 1f)
            Color.argb((fade * 255).toInt(), baseColor shr 16 and 0xFF, baseColor shr 8 and 0xFF, baseColor and 0xFF)
        }
        // The gradient radius is the view's width, so colour thins with distance from the newest
        // point toward the tail.
        trail.paint.shader = RadialGradient(
            lastPoint.x,
            lastPoint.y,
            width.toFloat(),
            intArrayOf(centerColor, Color.TRANSPARENT),
            floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP,
        )

        val outer = trail.outerPath
        outer.reset()
        for (i in 0 until ripples.size()) {
            val current = ripples.valueAt(i)
            val age = now - ripples.keyAt(i)
            // The radius shrinks from full to 20% of trail.radius as a point ages over
            // trail.duration. At half the duration, taper is 0.5 and r is 0.6 × radius.
            val taperCurrent = ((trail.duration - age).toFloat() / trail.duration).coerceIn(0f, 1f)
            val r1 = (0.2f + 0.8f * taperCurrent) * trail.radius
            if (i < lastIndex) {
                val next = ripples.valueAt(i + 1)
                val taperNext = ((trail.duration - (now - ripples.keyAt(i + 1))).toFloat() / trail.duration).coerceIn(0f, 1f)
                val r2 = (0.2f + 0.8f * taperNext) * trail.radius
                // The segment angle in degrees orients two half-arcs perpendicular to the segment.
                // The arc around the current point and the opposite arc around the next point,
                // joined by close(), form a capsule whose ends match each point's radius.
                val angle = (atan2(next.y - current.y, next.x - current.x) * 180f / PI).toFloat()
                val inner = trail.innerPath
                inner.reset()
                trail.bounds.set(current.x - r1, current.y - r1, current.x + r1, current.y + r1)
                inner.arcTo(trail.bounds, angle + 90f, -180f)
                trail.bounds.set(next.x - r2, next.y - r2, next.x + r2, next.y + r2)
                inner.arcTo(trail.bounds, angle - 90f, 180f)
                inner.close()
                outer.addPath(inner)
            }
            outer.addCircle(current.x, current.y, r1, Path.Direction.CW)
        }

        val save = canvas.save()
        canvas.clipRect(parentRect)
        try {
            canvas.drawPath(outer, trail.paint)
        } finally {
            canvas.restoreToCount(save)
        }
    }

    /**
     * The pressed background requires the same type and first label as the hovered key. The label
     * or icon is hidden while this key's tile is animating, or while a custom hover reports it
     * animating, because the tile draws a raised copy of the label.
     */
    private fun drawDefaultKey(canvas: Canvas, key: FLKey) {
        val icon = keyTypeIcons[key.buttonType]
        val hoverKey = hoverKey
        val paint = if (hoverKey?.buttonType == key.buttonType && hoverKey.getFirstLabel() == key.getFirstLabel()) {
            buttonBackgroundPressedPaint
        } else {
            buttonBackgroundPaint
        }
        drawKeyBackground(canvas, key, paint)

        val shouldAnimateTiles: Boolean = if (!hoverKeysById.containsKey(key.id)) {
            customHover?.isAnimating(key.buildHoverKey(key.labels)) ?: false
        } else {
            true
        }

        if (!shouldAnimateTiles) {
            if (icon == null) {
                canvas.drawText(key.getFirstLabel(), key.x, key.y - getTextPadding(), popLettersPaint)
            } else {
                drawKeyText(this, canvas, key, icon.text, magicIconsPaint)
            }
        }
    }

    /**
     * Like drawDefaultKey, it hides the label while a tile animates for this key. Hints need a
     * non-blank hint, and either allRowsHints or, with firstRowHints, a key in the first row.
     */
    private fun drawLetterKey(canvas: Canvas, key: FLKey) {
        val shouldAnimateTiles: Boolean = if (!hoverKeysById.containsKey(key.id)) {
            customHover?.isAnimating(key.buildHoverKey(key.labels)) ?: false
        } else {
            true
        }

        val hoverKey = hoverKey
        val paint = if (hoverKey?.buttonType == key.buttonType && hoverKey.getFirstLabel() == key.getFirstLabel()) {
            keyBackgroundPressedPaint
        } else {
            keyBackgroundPaint
        }
        drawKeyBackground(canvas, key, paint)

        if (!shouldAnimateTiles) {
            canvas.drawText(key.getFirstLabel(), key.x, key.y - getTextPadding(), keyLettersPaint)

            val shouldDrawHint = when {
                key.hint.isNullOrBlank() -> false
                allRowsHints -> true
                // key.y is the centre, so floor(y / height) is 0 only for the top row when heights
                // are uniform. With height 50, y 25 gives 0 and y 75 gives 1.
                firstRowHints -> floor(key.y / key.height).toInt() == 0
                else -> false
            }

            if (shouldDrawHint) {
                // Right-aligned at the key's right edge inset by the spacing. The baseline is one
                // hint font size below the inset top edge.
                val hintRight = key.width / 2 + key.x - keycapSpacingHorizontal + getHintPadding()
                val hintTop = key.y - key.height / 2 + keycapSpacingVertical
                canvas.drawText(
                    key.hint,
                    hintRight,
                    KeyboardHelper.getHintFontSize() + hintTop,
                    hintPaint,
                )
            }
        }
    }

    /**
     * Type 23 shows SHIFT_ON and types 2 and 22 show SHIFT_OFF. Type 2 uses the half-alpha letter
     * paints and the other types full alpha. The background is pressed when the hovered key has
     * the same type.
     */
    private fun drawShiftKey(canvas: Canvas, key: FLKey) {
        val hoverKey = hoverKey
        val iconPaint = if (hoverKey?.buttonType == key.buttonType) {
            buttonShiftBackgroundPressedPaint ?: buttonBackgroundPressedPaint
        } else {
            buttonShiftBackgroundPaint ?: buttonBackgroundPaint
        }
        val textPaint = if (key.buttonType == 2) {
            buttonShiftLettersPressedPaint ?: buttonLettersDimPaint
        } else {
            buttonShiftLettersPaint ?: magicIconsPaint
        }

        val text = (if (key.buttonType == 23) Icon.SHIFT_ON else Icon.SHIFT_OFF).text
        drawKeyBackground(canvas, key, iconPaint)
        drawKeyText(this, canvas, key, text, textPaint)
    }

    /**
     * The background switches to pressed on hover. The icon uses the full-alpha letters paint
     * while hovered and the half-alpha variant otherwise, falling back to the generic icon paints
     * when the theme has no backspace colours.
     */
    private fun drawBackspace(canvas: Canvas, key: FLKey) {
        val hoverKey = hoverKey
        val hover = hoverKey?.buttonType == key.buttonType
        val iconPaint = if (hover) {
            buttonBackspaceBackgroundPressedPaint ?: buttonBackgroundPressedPaint
        } else {
            buttonBackspaceBackgroundPaint ?: buttonBackgroundPaint
        }
        val textPaint = if (hover) {
            buttonBackspaceLettersPaint ?: magicIconsPaint
        } else {
            buttonBackspaceLettersPressedPaint ?: buttonLettersDimPaint
        }

        drawKeyBackground(canvas, key, iconPaint)
        drawKeyText(this, canvas, key, Icon.BACKSPACE.text, textPaint)
    }

    /**
     * With themed keycaps, this draws a normal keycap in the spacebar colours. Otherwise it draws
     * a rounded rectangle inset by a sixteenth of the width and an eighth of the height: 10 and 6
     * for a 160 × 48 key.
     */
    private fun drawSpaceNumpad(canvas: Canvas, key: FLKey) {
        val paint = if (hoverKey?.buttonType == key.buttonType) spacebarBackgroundPressedPaint else spacebarBackgroundPaint
        if (keyBackgroundPaint != null) {
            drawKeyBackground(canvas, key, paint)
        } else {
            val spacingH = key.width / 16
            val spacingV = key.height / 8
            drawRoundKey(canvas, key.getLeft() + spacingH, key.getTop() + spacingV, key.getRight() - spacingH, key.getBottom() - spacingV, paint, hoverCornerRadius)
        }
        drawKeyText(this, canvas, key, Icon.SPACE_NUMPAD.text, magicIconsPaint)
    }

    /**
     * A custom spacebar that draws its keycap replaces the background. Labels follow
     * spacebarStyle. A Custom style that does not draw languages falls back to the automatic
     * choice, because takeIf yields null and the elvis branch runs. Icons come from the custom
     * spacebar, or otherwise an autocorrect-off glyph appears in the bottom-right corner when
     * autocorrect is disabled.
     */
    private fun drawSpacebar(canvas: Canvas, key: FLKey) {
        val paint = if (hoverKey?.buttonType == key.buttonType) spacebarBackgroundPressedPaint else spacebarBackgroundPaint
        if (customSpacebar?.willDrawKeycap == true) {
            customSpacebar?.onDrawKeyCap(canvas)
        } else {
            if (keyBackgroundPaint != null) {
                drawKeyBackground(canvas, key, paint)
            } else {
                val spacingH = key.width / 16
                val spacingV = key.height / 8
                drawRoundKey(canvas, key.getLeft() + spacingH, key.getTop() + spacingV, key.getRight() - spacingH, key.getBottom() - spacingV, paint, hoverCornerRadius)
            }
        }

        when (spacebarStyle) {
            is SpacebarStyle.Automatic -> drawAutomaticSpacebar(canvas, key)

            is SpacebarStyle.LanguageOnly -> drawLanguageLabels(canvas, key)

            is SpacebarStyle.LogoOnly -> drawSpacebarLogo(canvas, key)

            is SpacebarStyle.Custom -> {
                customSpacebar?.takeIf { it.willDrawLanguages }?.onDrawLabels(canvas)
                    ?: drawAutomaticSpacebar(canvas, key)
            }

            else -> Unit
        }

        val customSpacebarValue = customSpacebar
        if (customSpacebarValue != null && customSpacebarValue.willDrawIcons) {
            customSpacebarValue.onDrawIcons(canvas)
        } else if (!autoCorrectEnabled) {
            val mirrorPaint = keyBackgroundPaint != null
            // The corner inset follows the keycap spacing when keycaps are themed, and otherwise
            // follows the key's own proportions, matching the inset background.
            val drawRightBottom = if (mirrorPaint) keycapSpacingHorizontal else key.width / 16
            val drawLeftTop = if (mirrorPaint) keycapSpacingVertical else key.height / 10
            canvas.drawText(
                Icon.AC_OFF.text,
                key.getRight() - drawRightBottom + getLanguagePadding(),
                key.getBottom() - drawLeftTop + getLanguagePadding(),
                spacebarIconsPaint,
            )
        }
    }

    /**
     * Shows language labels when more than one language is configured, and the logo otherwise.
     * DYNAMIC checks the prebuilt label and STATIC checks the order size.
     */
    private fun drawAutomaticSpacebar(canvas: Canvas, key: FLKey) {
        when (languageOrderMode) {
            KeyboardConfiguration.LanguageOrderMode.DYNAMIC -> {
                if (!languageLabel.isNullOrBlank()) {
                    drawLanguageLabels(canvas, key)
                } else {
                    drawSpacebarLogo(canvas, key)
                }
            }

            KeyboardConfiguration.LanguageOrderMode.STATIC -> {
                if (languageOrder.size > 1) {
                    drawLanguageLabels(canvas, key)
                } else {
                    drawSpacebarLogo(canvas, key)
                }
            }
        }
    }

    /**
     * DYNAMIC draws the prebuilt label centred. Otherwise every name is laid out as one centred
     * row with bullet separators, and the current language uses the bold paint. With widths 30 and
     * 40 and a separator of 10, the total is 80: the first name is centred at key.x - 25, the
     * separator at key.x - 5, and the second name at key.x + 20.
     */
    private fun drawLanguageLabels(canvas: Canvas, key: FLKey) {
        val paint = languagePaint
        val active = spacebarLettersPaint

        when (languageOrderMode) {
            KeyboardConfiguration.LanguageOrderMode.DYNAMIC -> {
                languageLabel?.let { label ->
                    canvas.drawText(label, key.x, key.y - getLanguagePadding(), paint)
                }
            }

            else -> {
                val wordWidths = languageNames.map { paint.measureText(it) }
                val separator = " • "
                val separatorWidth = paint.measureText(separator)
                val totalWidth = wordWidths.sum() + (wordWidths.size - 1) * separatorWidth
                var offset = 0f
                languageOrder.forEachIndexed { index, language ->
                    val word = languageNames[index]
                    val textPaint = if (currentLanguage == language) active else paint
                    val wordCenter = key.x - totalWidth / 2 + offset + wordWidths[index] / 2
                    canvas.drawText(word, wordCenter, key.y - getLanguagePadding(), textPaint)
                    if (index + 1 < languageOrder.size) {
                        val separatorCenter = wordCenter + wordWidths[index] / 2 + separatorWidth / 2
                        canvas.drawText(separator, separatorCenter, key.y - getLanguagePadding(), paint)
                    }
                    offset += wordWidths[index] + separatorWidth
                }
            }
        }
    }

    /**
     * Nothing is drawn without a logo. With fitSpacebarLogo set, the logo scales uniformly to fit
     * the key: a 100 × 50 logo on a 200 × 40 key scales by min(2, 0.8) = 0.8 to 80 × 40. The logo
     * is centred on the key, and sizes and positions are truncated to whole pixels.
     */
    private fun drawSpacebarLogo(canvas: Canvas, key: FLKey) {
        val sd = spacebarLogo ?: return
        val scale = if (fitSpacebarLogo) {
            min(key.width / sd.intrinsicWidth, key.height / sd.intrinsicHeight)
        } else {
            1f
        }

        val w = (sd.intrinsicWidth * scale).toInt()
        val h = (sd.intrinsicHeight * scale).toInt()
        val x = (key.x - w / 2f).toInt()
        val y = (key.y - h / 2f).toInt()

        sd.setBounds(x, y, w + x, h + y)
        sd.draw(canvas)
    }

    /**
     * Reuses the shared keyRect, so no RectF is allocated per call.
     */
    private fun drawRoundKey(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float, paint: Paint, radius: Float) {
        keyRect.set(left, top, right, bottom)
        canvas.drawRoundRect(keyRect, radius, radius, paint)
    }

    /**
     * Draws nothing when the theme has no key background or the chosen paint is null. The shadow
     * comes first, in the same rectangle extended down by keyShadowHeight, so only a strip shows
     * below the cap.
     */
    private fun drawKeyBackground(canvas: Canvas, key: FLKey, paint: Paint?) {
        if (keyBackgroundPaint != null && paint != null) {
            keyShadowPaint?.let { sp -> drawRoundKey(canvas, key.getLeft() + keycapSpacingHorizontal, key.getTop() + keycapSpacingVertical, key.getRight() - keycapSpacingHorizontal, key.getBottom() - keycapSpacingVertical + keyShadowHeight, sp, keycapCornerRadius) }
            drawRoundKey(canvas, key.getLeft() + keycapSpacingHorizontal, key.getTop() + keycapSpacingVertical, key.getRight() - keycapSpacingHorizontal, key.getBottom() - keycapSpacingVertical, paint, keycapCornerRadius)
        }
    }

    /**
     * On the temp keyboard, the label itself is drawn as an icon, except comma labels, which use
     * letter paints. On other keyboards, the magic button action's icon is drawn over a keycap,
     * and the COMMA icon is drawn as a literal comma. hoverY raises the glyph into a popup, and
     * letterHover switches to the popup paints.
     */
    private fun drawKeyIcon(canvas: Canvas, key: FLKey, hoverY: Float = 0f, letterHover: Boolean = false) {
        val text: String

        if (key.keyboardID == KeyboardID.FLKeyboardID_TEMP.ordinal) {
            if (commaLabels.contains(key.getFirstLabel())) {
                canvas.drawText(key.getFirstLabel(), key.x, key.y - getTextPadding() - hoverY, if (letterHover) keyLettersDim else popLettersPaint)
                return
            }
            text = key.getFirstLabel()
        } else {
            text = when (val action = KeyboardHelper.getMagicButtonAction()) {
                is MagicAction.DefaultAction -> action.iconLabel
                is MagicAction.CustomAction -> action.iconLabel
            }

            val backgroundPaint = if (hoverKey?.let { it.buttonType == key.buttonType && it.getFirstLabel() == key.getFirstLabel() } == true) {
                buttonBackgroundPressedPaint
            } else {
                buttonBackgroundPaint
            }
            drawKeyBackground(canvas, key, backgroundPaint)

            if (text == Icon.COMMA.text) {
                val localText = ","
                canvas.drawText(localText, key.x, key.y - getTextPadding() - hoverY, if (letterHover) keyLettersDim else popLettersPaint)
                return
            }
        }

        val paint = if (letterHover) iconsBoldPaintBase else buttonLettersPaint
        canvas.drawText(text, key.x, key.y - getIconsPadding() - hoverY, paint)
    }

    /**
     * alpha, from 0 to 1, drives the tile's opacity and its rise of up to a tenth of hoverHeight;
     * 74px at alpha 0.5 rises 3.7px. Nothing is drawn if the label or key entry is gone.
     */
    private fun drawHoverTile(canvas: Canvas, key: Int, alpha: Float) {
        val tileIcon = tileLabels[key] ?: return
        val mid = hoverHeight / 10 * alpha
        val keyHov = hoverKeysById[key] ?: return

        hoverPopPaint.alpha = (hoverAlpha * alpha).toInt()
        val tileY = keyHov.y - mid - paddingBottom - getTilePadding()
        canvas.drawText(tileIcon, keyHov.x, getTextPadding() / 2 + tileY, hoverPopPaint)

        if (hoverTileSizeFactor > 0f) {
            val textSize = keyLettersDim.textSize
            // The label grows from the dim letter size toward halfway to the pop size, scaled by
            // alpha and the factor. With base 20, pop 40, alpha 1 and factor 1, the size is 30.
            // With the factor at 0 or below, the size from the last call stays.
            hoverTextPaintBase.textSize = (KeyboardHelper.getMaxPopSize() - keyLettersDim.textSize) * (alpha * hoverTileSizeFactor) / 2 + textSize
        }

        canvas.drawText(keyHov.getFirstLabel(), keyHov.x, keyHov.y - getTextPadding() - mid - paddingBottom, hoverTextPaintBase)
    }

    /**
     * Sets every paint colour and all dp dimensions from the theme, then redraws. magicIconsPaint
     * is coloured before the resolvePaint calls that copy it, so those copies start from its
     * current state before their own colour is applied. Hover sizes come from the theme only when
     * no hoverStyle is set.
     */
    fun applyTheme(theme: KeyboardTheme) {
        this.keyboardTheme = theme

        keyLettersPaint.color = theme.keyLetters

        keyBackgroundPaint = resolvePaint(theme.keyBackground, keyBackgroundPaint, null)
        keyBackgroundPressedPaint = resolvePaint(theme.keyBackgroundPressed, keyBackgroundPressedPaint, null)
        keyShadowPaint = resolvePaint(theme.keyShadow, keyShadowPaint, null)

        popLettersPaint.color = theme.buttonLetters ?: theme.keyLetters
        buttonBackgroundPaint = resolvePaint(theme.buttonBackground, buttonBackgroundPaint, null)
        buttonBackgroundPressedPaint = resolvePaint(theme.buttonBackgroundPressed, buttonBackgroundPressedPaint, null)
        magicIconsPaint.color = theme.buttonLetters ?: theme.keyLetters
        buttonLettersPaint.color = theme.buttonLetters ?: theme.keyLetters
        buttonLettersDimPaint.color = theme.buttonLetters ?: theme.keyLetters
        buttonLettersDimPaint.alpha = 128
        buttonActionLettersPaint = resolvePaint(theme.buttonActionLetters, buttonActionLettersPaint, magicIconsPaint)
        buttonActionBackgroundPaint = resolvePaint(theme.buttonActionBackground, buttonActionBackgroundPaint, null)
        buttonActionBackgroundPressedPaint = resolvePaint(theme.buttonActionBackgroundPressed, buttonActionBackgroundPressedPaint, null)
        buttonShiftLettersPaint = resolvePaint(theme.buttonShiftLetters, buttonShiftLettersPaint, magicIconsPaint)
        // The pressed shift letters share the idle colour from the theme at half alpha. The
        // backspace pair below follows the same pattern.
        buttonShiftLettersPressedPaint = resolvePaint(theme.buttonShiftLetters, buttonShiftLettersPressedPaint, magicIconsPaint)?.apply { alpha = 128 }
        buttonShiftBackgroundPaint = resolvePaint(theme.buttonShiftBackground, buttonShiftBackgroundPaint, null)
        buttonShiftBackgroundPressedPaint = resolvePaint(theme.buttonShiftBackgroundPressed, buttonShiftBackgroundPressedPaint, null)
        buttonBackspaceLettersPaint = resolvePaint(theme.buttonBackspaceLetters, buttonBackspaceLettersPaint, magicIconsPaint)
        buttonBackspaceLettersPressedPaint = resolvePaint(theme.buttonBackspaceLetters, buttonBackspaceLettersPressedPaint, magicIconsPaint)?.apply { alpha = 128 }
        buttonBackspaceBackgroundPaint = resolvePaint(theme.buttonBackspaceBackground, buttonBackspaceBackgroundPaint, null)
        buttonBackspaceBackgroundPressedPaint = resolvePaint(theme.buttonBackspaceBackgroundPressed, buttonBackspaceBackgroundPressedPaint, null)

        languagePaint.color = theme.spacebarLetters ?: theme.keyLetters
        spacebarLettersPaint.color = theme.spacebarLetters ?: theme.keyLetters
        spacebarIconsPaint.color = theme.spacebarLetters ?: theme.keyLetters
        spacebarIconsPaint.alpha = 128

        // Falls back to the button background, then to the letter colour's RGB at alpha 40, so the
        // spacebar always has a fill.
        spacebarBackgroundPaint.color = theme.spacebarBackground ?: theme.buttonBackground ?: Color.argb(
            40,
            theme.keyLetters shr 16 and 0xFF,
            theme.keyLetters shr 8 and 0xFF,
            theme.keyLetters and 0xFF,
        )
        spacebarBackgroundPressedPaint.color = theme.spacebarBackgroundPressed ?: theme.buttonBackgroundPressed ?: spacebarBackgroundPaint.color

        hintPaint.apply {
            // Without a hint colour, hints use the letter colour at alpha 150.
            if (theme.hintLetters != null) {
                color = theme.hintLetters!!
            } else {
                color = theme.keyLetters
                alpha = 150
            }
        }

        keyLettersDim.color = theme.hoverLetters
        iconsPaint.color = theme.hoverLetters
        iconsBoldPaintBase.color = theme.hoverLetters
        flickIconsPaintBase.color = theme.hoverLetters
        hoverTextPaintBase.color = theme.hoverLetters

        hoverBackgroundPaintBase.color = theme.hoverBackground
        // Alpha is forced to 255 after the colour is set, so the hover bubble stays opaque
        // whatever alpha the theme colour carries.
        hoverBackgroundPaintBase.alpha = 255
        hoverBackgroundPaintBase.setShadowLayer(context.dpToPx(8f), 0F, context.dpToPx(4f), theme.keyShadow ?: defaultShadowColor)
        hoverSelectedLettersPaint.color = theme.hoverSelectedLetters ?: theme.buttonLetters ?: theme.keyLetters
        hoverSelectedIconsPaint.color = theme.hoverSelectedLetters ?: theme.buttonLetters ?: theme.keyLetters
        hoverSelectedBackgroundPaint.color = theme.hoverSelectedBackground ?: theme.buttonBackgroundPressed ?: theme.background

        hoverPopPaint.color = theme.hoverBackground
        // This must follow the colour assignment so that tile fades scale from the theme's own
        // alpha.
        hoverAlpha = hoverPopPaint.alpha

        tileIcons = theme.tileIcons

        buttonActionPaint.color = theme.buttonActionBackground ?: theme.hoverBackground

        swipeTrail.paint.color = theme.swipeLine

        homeRowPaint.color = theme.homeBackground ?: Color.argb(
            40,
            theme.keyLetters shr 16 and 0xFF,
            theme.keyLetters shr 8 and 0xFF,
            theme.keyLetters and 0xFF,
        )

        // Theme dimensions are in dp and are converted to pixels here, replacing the init
        // defaults.
        keycapSpacingVertical = context.dpToPx(theme.keycapSpacingVertical)
        keycapSpacingHorizontal = context.dpToPx(theme.keycapSpacingHorizontal)
        keycapCornerRadius = context.dpToPx(theme.keycapCornerRadius)
        keyShadowHeight = context.dpToPx(theme.keyShadowHeight)
        hoverCornerRadius = context.dpToPx(theme.keyHoverCornerRadius)

        // Without a hoverStyle the theme sets the popup size; with one, updateHoverSize derives it
        // again.
        if (hoverStyle == null) {
            hoverHeight = context.dpToPx(theme.keyHoverHeight)
            hoverWidth = context.dpToPx(theme.keyHoverWidth)
        } else {
            updateHoverSize()
        }

        customSpacebar?.onThemeChanged(theme)

        invalidate()
    }
}
