/*
 * Implements ServicesEngineInterface on top of a KeyboardSessionManager, using its api for typing
 * calls and its isLibLoaded flag for language-pack metadata. The metadata methods read a pack's
 * metadata through a static SyremexAPI call, either from a file descriptor range or from a path.
 * They return null when the library is not loaded. getButtons rewrites the engine's keys for Flick
 * layouts using the kana label table. applyConfiguration chooses between rebuilding the session
 * and pushing settings into the live api.
 */
package com.syremex.keyboard.sdk.engine

import co.quavinia.syremex.core.api.PressPosition
import co.quavinia.syremex.core.keyboard.KeyboardConfiguration
import co.quavinia.syremex.core.keyboard.KeyboardDimensions
import co.quavinia.syremex.core.keyboard.KeyboardHelper
import co.quavinia.syremex.services.interfaces.ServicesEngineInterface
import com.syremex.keyboard.sdk.keylayout.firstLabel
import com.syremex.keyboard.sdk.keylayout.isSpecialButton
import com.sylato.syremex.api.FLKey
import com.sylato.syremex.api.SyremexAPI
import com.sylato.syremex.api.shared.FileDescriptorData
import java.io.FileDescriptor

class ServicesEngineAdapter(val session: KeyboardSessionManager): ServicesEngineInterface {

    companion object{

        // Labels shown on the keys of a Flick layout, keyed by the key's first label.
        val kanaLabelMap = mapOf(
            "あ" to arrayOf("あ", "い", "う", "え", "お"),
            "か" to arrayOf("か", "き", "く", "け", "こ"),
            "さ" to arrayOf("さ", "し", "す", "せ", "そ"),
            "た" to arrayOf("た", "ち", "つ", "て", "と"),
            "な" to arrayOf("な", "に", "ぬ", "ね", "の"),
            "は" to arrayOf("は", "ひ", "ふ", "へ", "ほ"),
            "ま" to arrayOf("ま", "み", "む", "め", "も"),
            "ら" to arrayOf("ら", "り", "る", "れ", "ろ"),
            "や" to arrayOf("や", "（", "ゆ", "）", "よ"),
            "わ" to arrayOf("わ", "を", "ん", "ー", "〜"),
            "句" to arrayOf("句", "。", "？", "！", "、"),
            "小" to arrayOf("小", "\uFF9E", "小", "\uFF9F", "")
        )
        // Keys of kanaLabelMap that get button type 998 instead of 999.
        val smallCharSet = setOf("小", "句")
    }

    /**
     * Without the loaded library the static call is skipped and null is returned. Exceptions from
     * reading the metadata are not caught here, unlike in the version methods.
     */
    override fun defaultKeyboardFDName(descriptor: FileDescriptor?, offset: Long, length: Long): String? {
        if (session.isLibLoaded){
            return SyremexAPI.getJetFileMetaData(FileDescriptorData(descriptor, offset, length)).defaultKeyboard
        }
        return null
    }

    override fun defaultKeyboardName(path: String): String? {
        if (session.isLibLoaded){
            return SyremexAPI.getJetFileMetaData(FileDescriptorData(path)).defaultKeyboard
        }
        return null
    }

    override fun resourceKeyboardFDNames(
        fd: FileDescriptor?,
        offset: Long,
        length: Long
    ): Array<String>? {
        if (session.isLibLoaded){
            return SyremexAPI.getJetFileMetaData(FileDescriptorData(fd, offset, length)).keyboardNames
        }
        return null
    }

    override fun resourceKeyboardNames(path: String): Array<String>? {
        if (session.isLibLoaded){
            return SyremexAPI.getJetFileMetaData(FileDescriptorData(path)).keyboardNames
        }
        return null
    }

    override fun languagePackVersion(path: String): String? {
        if (session.isLibLoaded){
            try {
                return SyremexAPI.getJetFileMetaData(FileDescriptorData(path)).version
            } catch (e: Exception) {
                // Unreadable metadata is reported as no version.
            }
        }
        return null
    }

    override fun languagePackVersionFD(
        descriptor: FileDescriptor?,
        offset: Long,
        length: Long
    ): String? {
        if (session.isLibLoaded){
            try {
                return SyremexAPI.getJetFileMetaData(FileDescriptorData(descriptor, offset, length)).version
            } catch (e: Exception) {
                // Unreadable metadata is reported as no version.
            }
        }
        return null
    }


    // On Flick layouts, kana keys take their flick labels and special button types.
    fun getButtons(layout: Int): List<FLKey> {
        // Null when there is no api, which gives an empty list on either branch below.
        val buttons = session.api?.getButtonsForKeyboard(layout)

        // Case-sensitive substring match on the layout name; a missing api counts as not Flick.
        if ((session.api?.currentKeyboardLayoutName ?: "").contains("Flick", false)) {
            return buttons?.mapNotNull {
                // Keys are changed in place through apply, so the engine's FLKey objects carry the
                // new type and labels. Example: a special key with first label "か" gets type 999
                // and labels か き く け こ, and one with "小" gets 998. A special key whose label has
                // no map entry is kept unchanged.
                if (it.isSpecialButton) {
                    val labels: Array<String>? = kanaLabelMap[it.firstLabel]
                    if (labels != null) {
                        it.apply{
                            buttonType = if(smallCharSet.contains(firstLabel)) 998 else 999
                            this.labels = labels
                        }
                    } else return@mapNotNull it
                } else if (it.buttonType == 5) {
                    it.apply {
                        buttonType = 997
                    }
                } else return@mapNotNull it
            } ?: listOf()
        } else {
            // Non-Flick layouts get the engine's keys unaltered, copied into a list.
            return buttons?.toList() ?: listOf()
        }
    }

    fun sendNextWordCandidate(nextWord: String, position: PressPosition?) {
        val api = session.api ?: return

        if (position != null) {
            api.sendNextWordPredictionCandidate(nextWord,  position.pressStart.x, position.pressStart.y,
                position.pressEnd.x, position.pressEnd.y, position.area.centerX(),
                position.area.centerY(), position.area.width(), position.area.height(),
                position.durationMillis.toInt())
        } else {
            // A missing press position is sent as zero coordinates, zero size and zero duration.
            api.sendNextWordPredictionCandidate(nextWord, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0)
        }
    }

    fun sendTapAction(label: String, code: Int, pressPosition: PressPosition){
        // Argument order differs from sendNextWordPredictionCandidate: the duration, converted
        // with toInt, comes third, before the coordinates. Nothing is sent while there is no api.
        session.api?.sendTapAction(label, code, pressPosition.durationMillis.toInt(),
            pressPosition.pressStart.x, pressPosition.pressStart.y,
            pressPosition.pressEnd.x, pressPosition.pressEnd.y, pressPosition.area.centerX(),
            pressPosition.area.centerY(), pressPosition.area.width(), pressPosition.area.height()
        )
    }

    fun setPackageNameSetting() {
        // The setting is pushed only when a package name is known and an api exists.
        KeyboardHelper.currentPackageName()?.let { packageName ->
            session.api?.setSettings(arrayOf("packageName"), arrayOf<Any>(packageName))
        }
    }

    fun applyConfiguration(
        configuration: KeyboardConfiguration,
        dimensions: KeyboardDimensions
    ) {
        // A rebuild restarts the session, which disposes the old api and creates a new one from
        // the full configuration.
        if (session.requiresRebuild(configuration)) {
            session.startSession(configuration, dimensions)
        } else {
            // Otherwise the live api is updated in place. The legacy parameters become key and
            // value arrays from the same map, so their positions pair up. Size and data capture
            // are then reapplied, and the configuration is kept for the next requiresRebuild
            // check.
            val settings = session.apiLoader.buildLegacyParameters(configuration)
            session.api?.setSettings(settings.keys.toTypedArray(), settings.values.toTypedArray())
            session.api?.setPlatformKeyboardSize(dimensions.keyboardWidth, dimensions.keyboardHeight)
            session.configureDataCapture(configuration)
            session.currentConfiguration = configuration
        }
    }
}
