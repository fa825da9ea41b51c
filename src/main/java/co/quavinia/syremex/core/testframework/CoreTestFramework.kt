/*
 * Drives an on-screen keyboard in tests by turning text and commands into taps, drags, swipes and
 * long presses sent to the automator, and reports each gesture to the data tracker. Keys are read
 * fresh from TestLayoutHelper's current layout on every lookup, with keyboard-relative centers
 * that keyToScreen shifts by the keyboard's screen rect. typeSentence splits text into labels and
 * typeLabel presses each one, falling back across letter, number and symbol layouts, shift state
 * and long-press alternates. swipeSentence instead splits text into word runs swiped through key
 * centers. Emoji are typed by opening the emoji panel, picking the category, scrolling, then
 * tapping or holding for a variation, with sleeps letting the keyboard settle between steps.
 */
package co.quavinia.syremex.core.testframework

import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect

import androidx.annotation.Keep

import co.quavinia.syremex.core.keyboard.HoldPanelData
import co.quavinia.syremex.core.keyboard.KeyboardManager
import co.quavinia.syremex.core.prediction.model.PredictionModel

import com.syremex.keyboard.sdk.emoji.EmojiData
import com.syremex.keyboard.sdk.emoji.EmojiGroupItem
import com.syremex.keyboard.sdk.emoji.EmojiLayout
import com.syremex.keyboard.sdk.emoji.LettersKey
import com.syremex.keyboard.sdk.emoji.RecentEmojiItem
import com.syremex.keyboard.sdk.types.KeyboardID

import java.util.Random

import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.text.Regex

/**
 * swipeSteps is the gestureDuration for word and key swipes and the default for longPressAndSwipe;
 * dataTracker receives a record of every tap, drag, swipe, prediction and emoji gesture.
 */
@Keep
open class CoreTestFramework(
    val automator: BaseKeyboardAutomator,
    private val swipeSteps: Int = 10,
    private val dataTracker: TestDataTracker = TestDataTracker(),
) {
    /**
     * id is matched against Key.typeId to classify a key, and typeCode is what Key.typeCode
     * reports; the ids are all distinct, but MAGIC and EMOJI_SWITCH share a code, as do SHIFT_ON
     * and SHIFT_OFF.
     */
    @Keep
    enum class ButtonType(
        val id: Int,
        val typeCode: String
    ) {
        LETTER(1, "an"),
        SPACE(5, "sp"),
        BACKSPACE(6, "bk"),
        CAPS(23, "atcshf"),
        SHIFT_ON(22, "shf"),
        SHIFT_OFF(2, "shf"),
        NUMBERS(15, "md"),
        SYMBOLS(8, "sym"),
        LETTERS_SWITCH(12, "let"),
        MAGIC(13, "eksw"),
        PUNCTUATION(14, "pt"),
        ENTER(3, "en"),
        EMOJI_SWITCH(30, "eksw"),
        HENKAN_LEFT(9, "hl"),
        HENKAN_RIGHT(10, "hr"),
    }

    /**
     * scaleX and scaleY turn a direction into a unit step of -1, 0 or 1 on each axis.
     */
    @Keep
    enum class Direction {
        LEFT, RIGHT, UP, DOWN;
    }

    /**
     * typeLabel handles three kinds of label: EmojiLabel, KeyLabel and BlankLabel.
     */
    @Keep
    abstract class Label

    /**
     * x and y are the key's center in keyboard coordinates, as left and top subtract half the
     * size; typeId selects buttonType and id indexes the alternate-key map.
     */
    @Keep
    data class Key(
        val x: Float,
        val y: Float,
        val width: Float,
        val height: Float,
        val label: String,
        val labels: List<String>,
        val typeId: Int,
        val keyboardId: Int,
        val id: Int,
    ) {
        // area of the label on a QWERTY layout, from left (1) to right (5), 0 when not found
        val keyArea: Int
            get() {
                // Uppercasing first lets lower- and upper-case letters land in the same area, so
                // "g" and "G" both give 3.
                val upperLabel = label.uppercase()
                return when {
                    "QWASZ".contains(upperLabel) -> 1
                    "ERDFXC".contains(upperLabel) -> 2
                    "TYGV".contains(upperLabel) -> 3
                    "UIHJBN".contains(upperLabel) -> 4
                    "OPKLM".contains(upperLabel) -> 5
                    else -> 0
                }
            }

        /**
         * Because the enum ids are unique, at most one type matches; an id outside the enum gives
         * null, which makes keyCode 0 and typeCode "ukn".
         */
        val buttonType: ButtonType?
            get() = ButtonType.values().firstOrNull { it.id == typeId }

        val keyCode: Int
            get() = when (buttonType) {
                // Only letter keys use their label: the code of its first character, so a key
                // labelled "a" gives 97.
                ButtonType.LETTER -> label[0].code
                ButtonType.SPACE -> ' '.code
                ButtonType.ENTER -> '\n'.code
                ButtonType.SHIFT_ON, ButtonType.SHIFT_OFF -> '\u0011'.code
                ButtonType.BACKSPACE -> '\b'.code
                else -> 0
            }

        val keyText: String
            get() = when (buttonType) {
                ButtonType.LETTER -> label
                else -> ""
            }

        /**
         * Derived from the center: a key at x 100 with width 40 has its left edge at 80.
         */
        val left: Float
            get() = x - width / 2f

        val top: Float
            get() = y - height / 2f

        val typeCode: String
            get() = buttonType?.typeCode ?: "ukn"
    }

    fun getDisplaySize(): Point {
        return automator.displaySize
    }

    fun getKeyboardScreenRect(): Rect {
        return getLayout().keyboardScreenRect
    }

    fun getLayoutName(): String? {
        return getLayout().keyboardLayoutName
    }

    /**
     * A null anywhere along the KeyboardManager chain ends in this class's error, so the call
     * throws IllegalArgumentException rather than returning null.
     */
    fun getPredictionLayout(): List<Pair<PredictionModel, Rect>> = run {
        return KeyboardManager.instance?.extensionManager?.predictionStrategy?.predictionLayout()
            ?: error("Keyboard has no prediction layout")
    }

    fun hideKeyboard() {
        automator.pressBack()
        // The one-second wait gives the keyboard time to close before the next step reads the
        // layout.
        automator.sleep(1000)
    }

    fun pressBackspace() {
        pressButton(ButtonType.BACKSPACE)
    }

    fun pressButton(buttonType: ButtonType) {
        pressKeysOfType(buttonType)
    }

    /**
     * Walks the sentence one label at a time, preferring an emoji match at each position over a
     * single character. For "a😀b" it yields KeyLabel a, EmojiLabel, BlankLabel, KeyLabel b; for "😀
     * b" the space is consumed and it yields EmojiLabel, KeyLabel b.
     */
    fun splitSentenceIntoLabels(sentence: String): List<Label> {
        return mutableListOf<Label>().apply {
            var i = 0
            while (i < sentence.length) {
                val text = sentence.substring(i)
                val label = findEmoji(text) ?: KeyLabel(text.first())
                add(label)
                when (label) {
                    is EmojiLabel -> {
                        // Advancing by the emoji's string length skips every char of a
                        // multi-code-unit emoji, so none of its surrogate halves become a
                        // KeyLabel.
                        i += label.emoji.length
                        // no space follows the emoji in the sentence: add a backspace
                        if (i >= sentence.length || sentence[i] != ' ') {
                            // BlankLabel is typed as a Backspace press by typeLabel.
                            add(BlankLabel.INSTANCE)
                        } else {
                            i++
                        }
                    }
                    else -> i++
                }
            }
        }
    }

    fun swipeDown(buttonType: ButtonType) {
        swipeKeyType(buttonType, Direction.DOWN)
    }

    /**
     * Switching to letters first puts the shift key on screen; currentShiftButton then picks
     * whichever shift type is shown.
     */
    fun swipeDownOnShift() {
        pressButton(ButtonType.LETTERS_SWITCH)
        swipeDown(currentShiftButton())
    }

    fun swipeLeft(buttonType: ButtonType) {
        swipeKeyType(buttonType, Direction.LEFT)
    }

    fun swipeRight(buttonType: ButtonType) {
        swipeKeyType(buttonType, Direction.RIGHT)
    }

    fun swipeRightOnShift() {
        pressButton(ButtonType.LETTERS_SWITCH)
        swipeRight(currentShiftButton())
    }

    /**
     * Multi-character parts are swiped as words and single characters are typed. For "hi, you" the
     * parts are "hi", ",", " ", "you": "hi" is swiped, "," typed, the space skipped because "you"
     * follows, and "you" swiped. A one-letter word such as "a" is typed, not swiped.
     */
    fun swipeSentence(sentence: String) {
        tokenizeSwipeParts(sentence).let { parts ->
            parts.forEachIndexed { i, part ->
                if (part.length > 1) {
                    swipeWord(part)
                } else {
                    if (canTypeSwipePart(parts, i)) {
                        typeLabel(KeyLabel(part[0]))
                    }
                }
            }
        }
    }

    fun swipeUp(buttonType: ButtonType) {
        swipeKeyType(buttonType, Direction.UP)
    }

    fun swipeUpOnShift() {
        pressButton(ButtonType.LETTERS_SWITCH)
        swipeUp(currentShiftButton())
    }

    /**
     * Matches the label against word and emoji predictions only, taps the center of the first
     * match's rect, and records that point; with no match it throws and lists every prediction
     * label shown.
     */
    fun tapPrediction(label: String) {
        getPredictionLayout().let { predictionLayout ->
            predictionLayout.firstOrNull {
                (it.first as? PredictionModel.Word)?.content == label
                        || (it.first as? PredictionModel.Emoji)?.content == label
            }?.let {
                automator.click(it.second.centerX(), it.second.centerY())
                dataTracker.prediction(Point(it.second.centerX(), it.second.centerY()), label)
            } ?: error<Unit>("Prediction [$label] not found in [${predictionLayout.map { it.first.label }}]")
        }
        automator.sleep(100)
    }

    /**
     * With noSuggest, each key is pressed by a short random drag inside the key instead of a plain
     * click, as typeLabel passes it on as delay.
     */
    fun typeSentence(sentence: String, noSuggest: Boolean = false) {
        splitSentenceIntoLabels(sentence).forEach { label ->
            typeLabel(label, noSuggest)
        }
    }

    /**
     *
     * Private definitions
     *
     */

    private fun findAlternateKey(dropLabel: String): Pair<Key, Point>? = run {
        // Null when no key lists the label among its labels (case ignored) or its hold panel has
        // no position for it; otherwise the key paired with the alternate's screen point.
        findKeyInLabelsIgnoringCase(dropLabel)?.let { key ->
            positionForAlternate(dropLabel, key)?.let {
                Pair(key, it)
            }
        }
    }

    /**
     * Every emoji string that prefixes the text is a candidate, and the longest wins, so a
     * sequence is not matched by a shorter emoji it starts with.
     */
    private fun findEmoji(forString: String) = run {
        EmojiData.emojiStrings.filter {
            forString.startsWith(it)
        }.let { matches ->
            matches.maxByOrNull {
                it.length
            }?.let {
                EmojiLabel(it)
            }
        }
    }

    private fun getEmojiLayout() = run {
        // Null when any link from KeyboardManager to the emoji panel is missing; typeEmoji then
        // throws.
        KeyboardManager.instance?.keyboardController?.viewController?.emojiController?.emojiPanel?.let {
            EmojiLayout(
                it.navigationItems,
                it.navigationArea,
                it.navigationItemWidth,
                it.emojiArea,
                it.emojisPerRow,
                it.emojiWidth
            )
        }
    }

    private fun getLayout(): TestLayoutHelper.KeyboardLayout = run {
        // Read on every call, so lookups after a layout switch see the new keys; throws when no
        // layout is current.
        return TestLayoutHelper.getCurrentLayout() ?: error("Keyboard has no current layout")
    }

    /**
     * Shadows Kotlin's error so every failure here throws IllegalArgumentException; the type
     * parameter lets a call stand in any expression, as in the elvis branches.
     */
    private fun <T> error(message: String): T {
        throw IllegalArgumentException(message)
    }

    private fun equalsIgnoreCase(forString: String): (String) -> Boolean {
        return { other: String -> forString.equals(other, ignoreCase = true) }
    }

    private fun getAlternateKeys(): Map<Int, HoldPanelData<String>> = run {
        TestLayoutHelper.currentAlternateKeys ?: error("Keyboard has no current alternate keys")
    }

    private fun hasKey(matching: (Key) -> Boolean): Boolean = run {
        return findKey(matching) != null
    }

    private fun hasKeyCyclingLayouts(
        dropLabel: String,
        vararg buttonTypes: ButtonType
    ) = run {
        // any stops at the first layout whose switch key was pressed and now shows the label,
        // leaving the keyboard on that layout. A type whose key is missing is skipped without
        // checking the label; if none match, the keyboard stays on the last layout switched to.
        buttonTypes.any {
            pressKeysOfType(it) && hasKeyWithLabel(dropLabel)
        }
    }

    private fun hasKeyWithLabel(dropLabel: String) : Boolean {
        return hasKey { it.label == dropLabel }
    }

    /**
     * A single space always goes to the space key. Otherwise an exact label match is tried first,
     * and only when suggest is set does it fall back to a long press on an alternate. delay picks
     * a drag over a click.
     */
    private fun pressKey(dropLabel: String, suggest: Boolean = false, delay: Boolean = false) : Boolean =
        if (dropLabel == " ") {
            pressKeysOfType(ButtonType.SPACE)
        } else {
            pressKeyWithLabel(dropLabel, delay) || (suggest && pressAlternateKeyWithLabel(dropLabel))
        }

    // a space part is typed only when it is the last part or the next part is a single character
    private fun canTypeSwipePart(parts: List<String>, index: Int): Boolean {
        return parts[index] != " " || index == parts.size - 1 || parts[index + 1].length == 1
    }

    /**
     * The tap is recorded before the click, then a 50 ms pause lets the keyboard react.
     */
    private fun clickKey(key: Key) {
        keyToScreen(key).let {
            dataTracker.tap(it, key)
            automator.click(it.x, it.y)
            automator.sleep(50)
        }
    }

    private fun currentShiftButton(): ButtonType {
        // Falls back to SHIFT_ON without checking that such a key exists; swipeKeyType then throws
        // if neither is shown.
        return if (findKeyOfType(ButtonType.SHIFT_OFF) != null) {
            ButtonType.SHIFT_OFF
        } else {
            ButtonType.SHIFT_ON
        }
    }

    /**
     * Start and end are picked independently within an eighth of the key's width and height around
     * its center. For a key 80 wide each x offset lies between -10 and 10, so the short three-step
     * gesture stays on the key and ends as a tap with slight movement.
     */
    private fun dragKey(key: Key) {
        keyToScreen(key).let { keyPoint ->
            // aim for inside the key box
            PointF(
                (Random().nextFloat() * 2 - 1) * (key.width / 8f) + keyPoint.x,
                (Random().nextFloat() * 2 - 1) * (key.height / 8f) + keyPoint.y
            ).let {
                val start = Point(it.x.toInt(), it.y.toInt())
                PointF(
                    (Random().nextFloat() * 2 - 1) * (key.width / 8f) + keyPoint.x,
                    (Random().nextFloat() * 2 - 1) * (key.height / 8f) + keyPoint.y
                ).let {
                    val end = Point(it.x.toInt(), it.y.toInt())
                    dataTracker.tapDrag(start, end, key, keyPoint)
                    automator.swipe(start, end, gestureDuration = 3)
                    automator.sleep(250)
                }
            }
        }
    }

    /**
     * type is an index into EmojiData.emojiStrings, the base emoji of the held cell; the panel is
     * created at the given screen point, and the result is null if any link in the chain is
     * missing.
     */
    private fun emojiHoldPanelOffsetFor(type: Int, point: PointF = PointF()) =
        KeyboardManager.instance?.keyboardController?.viewController?.emojiController?.emojiPanel?.createHoldPanel(
            point.x,
            point.y,
            type
        )

    private fun findKey(matching: (Key) -> Boolean): Key? = run {
        return getLayout().keys.firstOrNull(matching)
    }

    /**
     * Matches against the full labels list, not label, so a key also matches a label it offers as
     * an alternate.
     */
    private fun findKeyInLabelsIgnoringCase(dropLabel: String): Key? {
        return findKey {
            it.labels.any(equalsIgnoreCase(dropLabel))
        }
    }

    private fun findKeyOfType(type: ButtonType): Key? {
        return findKey { it.typeId == type.id }
    }

    /**
     * The exact label is tried before the case-insensitive alternates, so a letter present on the
     * current layout keeps its own key.
     */
    private fun keyForSwipe(dropLabel: Char): Key {
        return findKey { it.label == dropLabel.toString() }
            ?: findKeyInLabelsIgnoringCase("$dropLabel")
            ?: error("Key not found for swipe with label or alternate: [$dropLabel]")
    }

    /**
     * Adds the keyboard's screen origin to the key's center and truncates: a center x of 50.7 on a
     * keyboard whose left edge is 0 gives 50.
     */
    private fun keyToScreen(key: Key): Point {
        return getLayout().let {
            Point(
                (key.x + it.keyboardScreenRect.left).toInt(),
                (key.y + it.keyboardScreenRect.top).toInt()
            )
        }
    }

    /**
     * Does for an integer keyboard point what keyToScreen does for a key center, shifting it by
     * the keyboard rect's top-left corner.
     */
    private fun keyboardPointToScreen(point: Point): Point {
        val rect = getKeyboardScreenRect()
        return Point(rect.left, rect.top).let { origin ->
            Point(point.x, point.y).apply {
                offset(origin.x, origin.y)
            }
        }
    }

    private fun longPressAndSwipe(
        startPoint: Point,
        endPoint: Point,
        gestureDuration: Int = swipeSteps
    ): Boolean {
        // The start point is passed four times and the end point twice; callers use this path as a
        // hold on the key followed by a drag to the alternate, and the automator's result is
        // returned.
        return automator.swipe(
            startPoint,
            startPoint,
            startPoint,
            startPoint,
            endPoint,
            endPoint,
            gestureDuration = gestureDuration
        )
    }

    /**
     * Records the hold-and-drag before performing it; returns false when the label has no
     * alternate position, else the swipe's result.
     */
    private fun pressAlternateKeyWithLabel(dropLabel: String): Boolean {
        return findAlternateKey(dropLabel)?.let { (key, position) ->
            keyToScreen(key).let { keyPosition ->
                dataTracker.holdAndDrag(listOf(keyPosition, position), key, dropLabel)
                longPressAndSwipe(keyPosition, position)
            }
        } ?: false
    }

    private fun pressKeyWithLabel(dropLabel: String, delay: Boolean = false): Boolean {
        return pressKey(delay) { it.label == dropLabel }
    }

    /**
     * Presses the first key in layout order whose type is any of the given types. The 150 ms sleep
     * runs whether or not a key was found, and the result says whether one was.
     */
    private fun pressKeysOfType(vararg buttonTypes: ButtonType): Boolean {
        return buttonTypes.map {
            it.id
        }.toList().let { ids ->
            pressKey { ids.contains(it.typeId) }
        }.also {
            automator.sleep(150)
        }
    }

    private fun positionForAlternate(dropLabel: String, key: Key): Point? = run {
        // The alternate map is keyed by Key.id; the hold panel gives a keyboard-relative position,
        // which is converted to screen coordinates.
        getAlternateKeys()[key.id]?.positionFor(dropLabel, equalsIgnoreCase(dropLabel))?.let {
            keyboardPointToScreen(Point(it.x.toInt(), it.y.toInt()))
        }
    }

    /**
     * Returns true only when a matching key was found and pressed.
     */
    private fun pressKey(delay: Boolean = false, matching: (Key) -> Boolean): Boolean =
        findKey(matching)?.apply {
            if (delay) {
                dragKey(this)
            } else {
                clickKey(this)
            }
        } != null

    private fun scaleX(direction: Direction): Int {
        return when (direction) {
            Direction.LEFT -> -1
            Direction.RIGHT -> 1
            else -> 0
        }
    }

    private fun scaleY(direction: Direction): Int {
        return when (direction) {
            Direction.UP -> -1
            Direction.DOWN -> 1
            else -> 0
        }
    }

    private fun swipeGesture(start: Point, end: Point) {
        automator.swipe(start, end, gestureDuration = swipeSteps)
        automator.sleep(50)
    }

    /**
     * dx is the key's truncated width times 0.8 for space and 2 for other keys; dy is twice the
     * height. A key 100 wide swiped right moves 200 px; a space bar 400 wide swiped left moves
     * -320 px. Throws when no key of that type is shown.
     */
    private fun swipeKeyType(buttonType: ButtonType, direction: Direction) {
        findKeyOfType(buttonType)?.let { key ->
            val dx = (key.width.toInt() * if (buttonType == ButtonType.SPACE) {
                0.8f
            } else {
                2.0f
            }).toInt() * scaleX(direction)
            val dy = key.height.toInt() * 2 * scaleY(direction)
            val start = keyToScreen(key)
            val end = keyToScreen(key).let {
                Point(it.x, it.y).apply {
                    offset(dx, dy)
                }
            }
            swipeGesture(start, end)
        } ?: error<Unit>("Key for swipe gesture not found")
    }

    private fun swipeWord(word: String) {
        // Swipe keys are looked up on the letters layout, so it is shown first; any missing
        // character throws before the gesture starts.
        pressButton(ButtonType.LETTERS_SWITCH)
        val keys = word.indices.map {
            keyForSwipe(word[it])
        }
        // The swipe passes through each key center in order, so a doubled letter gives the same
        // point twice; the record is written after the gesture.
        keys.map {
            keyToScreen(it)
        }.let { points ->
            automator.swipe(*points.toTypedArray(), gestureDuration = swipeSteps)
            dataTracker.swipe(points, keys, word)
        }
    }

    /**
     * Presses whichever shift key is shown and does nothing when neither is.
     */
    private fun switchCase() {
        if ((findKeyOfType(ButtonType.SHIFT_ON) != null)
            || (findKeyOfType(ButtonType.SHIFT_OFF) != null)
        ) {
            pressKeysOfType(ButtonType.SHIFT_ON, ButtonType.SHIFT_OFF)
        }
    }

    private fun switchLayoutsForLabel(dropLabel: String): Boolean {
        // Tried in order numbers, symbols, then back to letters, stopping at the first layout
        // showing the label.
        return hasKeyCyclingLayouts(
            dropLabel,
            ButtonType.NUMBERS,
            ButtonType.SYMBOLS,
            ButtonType.LETTERS_SWITCH
        )
    }

    private fun tokenizeSwipeParts(input: String): List<String> {
        // Each match is a run of word characters or a single other character, so "it's ok" becomes
        // "it", "'", "s", " ", "ok".
        return Regex("\\w+|[^\\w]").findAll(input)
            .map { it.value }
            .toList()
    }

    private fun typeEmoji(emojiLabel: EmojiLabel) {
        // make sure we're on the main keyboard and press magic button to show emoji panel
        pressKeysOfType(ButtonType.LETTERS_SWITCH)
        pressButton(ButtonType.MAGIC)
        automator.sleep(500)
        val emoji = emojiLabel.emoji
        // The emoji's position in EmojiData.emojiStrings is the index that navigation groups,
        // variations and the hold panel all use.
        val index = EmojiData.emojiStrings.indexOf(emoji).takeIf { it != -1 }
            ?: throw IllegalArgumentException("Emoji [$emoji] not found")
        // get emoji layout info
        val emojiLayout = getEmojiLayout() ?: error<EmojiLayout>("Emoji layout not found")
        val emojiSize = emojiLayout.emojiWidth
        val navigation = emojiLayout.navigationItems

        // The LettersKey navigation item is the one clicked at the end to leave the panel.
        val navigationButtonIndex = navigation.indexOfFirst {
            it is LettersKey
        }.takeIf {
            it != -1
        } ?: throw IllegalArgumentException("Could not find navigation item for keyboard")

        // find emoji's navigation group
        val navigationGroupIndex = navigation.indexOfFirst {
            // A group matches when it holds the emoji directly or holds a base emoji whose
            // variations include it.
            when (it) {
                is EmojiGroupItem -> it.codePoints.contains(index)
                    || it.codePoints.any { groupEmoji ->
                    EmojiData.variations[groupEmoji]?.contains(index) ?: false
                }
                is RecentEmojiItem -> it.codePoints.contains(index)
                else -> false
            }
        }.takeIf {
            it != -1
        } ?: throw IllegalArgumentException("Emoji [$emoji] not found in current emoji categories")
        // open the emoji's navigation group
        val navigationRect = emojiLayout.navigationArea
        val navigationItemWidth = emojiLayout.navigationItemWidth
        // The x is the item's left offset plus half its width, shifted by the navigation area and
        // keyboard origin; with width 40 at index 3 and both origins at 0 it clicks x 140. The
        // half width is also used for y, taking the items as square.
        automator.click(
            (navigationGroupIndex * navigationItemWidth
                    + (navigationItemWidth / 2f + (getKeyboardScreenRect().left + navigationRect.left))).toInt(),
            (navigationItemWidth / 2f + (getKeyboardScreenRect().top + navigationRect.top)).toInt()
        )
        automator.sleep(500)
        // get emoji panel info
        val emojiRect = emojiLayout.emojiArea
        // rows is how many full emoji rows fit in the visible area: a 170 px area with 40 px emoji
        // shows 4.
        val rows = floor(emojiRect.height() / emojiSize).toInt()
        // scroll the panel to get the emoji in the view port
        val section = navigation[navigationGroupIndex]
        val sectionCodePoints = (section as? EmojiGroupItem)?.codePoints
            ?: (section as RecentEmojiItem).codePoints
        // True only when the emoji itself is in the section; when it is reached through a base
        // emoji's variations, the base is held instead.
        val isRecent = sectionCodePoints.indexOf(index) != -1
        val groupNavIndex = sectionCodePoints.indexOfFirst {
            it == index || (EmojiData.variations[it]?.contains(index) ?: false)
        }.takeIf {
            it != -1
        } ?: throw IllegalArgumentException("emoji not found in navigation group")
        val emojiColumns = emojiLayout.emojisPerRow
        // With 8 emoji per row, position 23 in the section is row 2, column 7.
        val row = groupNavIndex / emojiColumns
        val column = groupNavIndex % emojiColumns
        // Swipes start at the emoji area's center on screen so they stay inside the scrollable
        // panel.
        val topLeftToCurrent = getLayout().let {
            Point(
                (emojiRect.centerX() + it.keyboardScreenRect.left).toInt(),
                (emojiRect.centerY() + it.keyboardScreenRect.top).toInt()
            )
        }
        var scrolledRows = 0
        // Scrolls until the target row is within the visible rows. With row 10 and 4 visible rows
        // it scrolls 4 rows, then 3, so scrolledRows ends at 7 and the emoji is drawn at row 3 of
        // the panel.
        while (scrolledRows < max(0, row - rows + 1)) {
            // scroll up the required number of rows
            val nextRow = min(rows, row - scrolledRows - rows + 1)
            val start = Point(topLeftToCurrent.x, topLeftToCurrent.y)
            val end = Point(topLeftToCurrent.x, topLeftToCurrent.y - nextRow * emojiSize)
            // The end point is repeated, which the automator receives as a second stop at the end
            // of the drag.
            automator.swipe(start, end, end, gestureDuration = 15)
            scrolledRows += nextRow
            automator.sleep(250)
        }
        // get the coordinates for the emoji to select on the screen
        val offset = emojiSize / 2
        // Uses the target's row minus the rows scrolled past, plus half an emoji, to aim at the
        // cell center inside the emoji area.
        val emojiSelectionOffset = emojiRect.let { rect ->
            Point(
                (rect.left + (column * emojiSize) + offset.toFloat()).toInt(),
                (rect.top + ((row - scrolledRows) * emojiSize) + offset.toFloat()).toInt()
            )
        }
        val screenOffset = keyboardPointToScreen(emojiSelectionOffset)
        // finally, if the emoji itself is showing then just tap it
        if (isRecent) {
            // emoji is showing, click it
            automator.click(screenOffset.x, screenOffset.y)
        } else {
            // press and hold, wait, and drag to the variation to be selected
            val position = sectionCodePoints[groupNavIndex].let {
                // Opens the hold panel for the base emoji at the cell's screen point and asks it
                // where the exact variation appears; if either is null, the method returns without
                // recording or leaving the panel.
                emojiHoldPanelOffsetFor(it, PointF(screenOffset.x.toFloat(), screenOffset.y.toFloat()))
            }?.positionFor(index) ?: return
            longPressAndSwipe(screenOffset, Point(position.x.toInt(), position.y.toInt()), 30)
        }
        // record and delay
        dataTracker.emoji(screenOffset, emoji)
        // Computed like the category click, using the LettersKey item's index.
        val backButtonPoint = PointF(
            navigationButtonIndex * navigationItemWidth
                    + (navigationItemWidth / 2f + (getKeyboardScreenRect().left + navigationRect.left)),
            navigationItemWidth / 2f + (getKeyboardScreenRect().top + navigationRect.top)
        )
        automator.sleep(200)
        // press back button to type another emoji
        automator.click(backButtonPoint.x.toInt(), backButtonPoint.y.toInt())
        // The back tap is logged as a synthetic key sized to one navigation item, typed as
        // EMOJI_SWITCH, with id 0.
        dataTracker.tap(
            Point(
                backButtonPoint.x.toInt(),
                backButtonPoint.y.toInt()
            ), Key(
                x = backButtonPoint.x,
                y = backButtonPoint.y,
                width = emojiLayout.navigationItemWidth,
                height = emojiLayout.navigationItemWidth,
                label = "emoji-back",
                labels = emptyList(),
                typeId = ButtonType.EMOJI_SWITCH.id,
                keyboardId = KeyboardID.FLKeyboardID_EMOJIS.ordinal,
                id = 0
            )
        )
        automator.sleep(500)
    }

    private fun typeLabel(label: Label, noSuggest: Boolean = false) {
        // Every label kind is covered, and BlankLabel becomes a single Backspace press.
        when (label) {
            is EmojiLabel -> typeEmoji(label)
            is KeyLabel -> typeLabel("${label.label}", noSuggest)
            is BlankLabel -> pressButton(ButtonType.BACKSPACE)
        }
    }

    private fun typeLabel(dropLabel: String, noSuggest: Boolean = false) {
        // Each stage runs only if the one before failed. For a letter: a plain press on the
        // current layout, then switching to letters and pressing again, then long-press
        // alternates, then toggling shift and trying again, then the uppercase form. Other
        // characters cycle layouts and then allow alternates. The positional true in later calls
        // is suggest, and noSuggest is passed as delay.
        if (!pressKey(dropLabel, delay = noSuggest)) {
            if (isCaseLabel(dropLabel)) {
                // if this character was not found, switch to the letters layout and check again
                if (!pressKeysOfType(ButtonType.LETTERS_SWITCH)
                    || !pressKey(dropLabel, delay = noSuggest)
                ) {
                    // Reached also when no LETTERS_SWITCH key exists, since its press returning
                    // false short-circuits the retry.
                    if (!pressKey(dropLabel, true, noSuggest)) {
                        // still not found, try with the alternate letter case
                        switchCase()
                        if (!pressKey(dropLabel, true, noSuggest)) {
                            dropLabel.uppercase().let { caseInsensitiveDropLabel ->
                                if (!pressKey(caseInsensitiveDropLabel, true, noSuggest)) {
                                    throw IllegalArgumentException("Key for label [$dropLabel] not found after cycling case layouts")
                                }
                            }
                        }
                    }
                }
            } else {
                // if this character was not found with the main letters layout, then try
                // to switch to symbols or numbers layout and find it again
                switchLayoutsForLabel(dropLabel)
                if (!pressKey(dropLabel, true, noSuggest)) {
                    throw IllegalArgumentException("Key for label [$dropLabel] not found after cycling symbols layouts")
                }
            }
        }
    }

    private fun isCaseLabel(dropLabel: String): Boolean {
        // True for characters whose lower- and upper-case forms differ, so "a" is a case label and
        // "5" or "," are not.
        return dropLabel.lowercase() != dropLabel.uppercase()
    }

}
