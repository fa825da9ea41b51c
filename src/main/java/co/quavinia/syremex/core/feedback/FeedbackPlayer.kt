package co.quavinia.syremex.core.feedback

import android.os.Build
import android.view.HapticFeedbackConstants
import co.quavinia.syremex.core.keyboard.KeyboardConfiguration
import com.syremex.keyboard.sdk.feedback.FeedbackReason
import com.syremex.keyboard.sdk.feedback.FeedbackWrapper
import com.syremex.keyboard.sdk.feedback.GestureType

/**
 * Turns keyboard events into sound and vibration events emitted through feedbackWrapper. The
 * enabled flags are derived by updateFlags, so they go stale if the modes are set without calling
 * it.
 */
class FeedbackPlayer(val feedbackWrapper: FeedbackWrapper) {

    // Enablement states
    var soundEnabled = false
    var vibrationEnabled = false

    // Sound configuration
    var soundMode: SoundMode = SoundMode.Silent

    // Vibration configuration
    var vibrationMode: VibrationMode = VibrationMode.Haptic(true)

    // Feedback level, sounds are only enabled at level 2
    var feedbackLevel = 2

    /**
     * Sounds are reloaded or released only when the sound mode differs from the current one. The
     * vibration mode and the flags are refreshed on every call.
     */
    fun applyConfiguration(configuration: KeyboardConfiguration) {

        // Manage sound configuration
        if (soundMode != configuration.feedback.soundMode) {

            // Apply the new sound configuration
            soundMode = configuration.feedback.soundMode

            // Some specific operations are performed depending on the sound mode configured
            configuration.feedback.soundMode.run {
                when (this) {

                    // Update sound resources and load them into the sound pool
                    is SoundMode.Resources -> {
                        feedbackWrapper.apply {
                            // this@run is the new Resources mode, so the wrapper gets its sound
                            // set before loadSounds reads it.
                            this.soundSet = this@run.soundSet
                            loadSounds()
                        }
                    }

                    is SoundMode.Silent -> {

                        // Remove this instance keeping strong reference to the sound pool
                        feedbackWrapper.apply {
                            this.soundSet = null
                            // The pool is released before its reference and the ids are dropped.
                            // With soundIds null, playSound finds no id and emits nothing.
                            this.soundPool?.release()
                            this.soundPool = null
                            this.soundIds = null
                        }
                    }
                }
            }
        }

        vibrationMode = configuration.feedback.vibrationMode

        // Update modes
        updateFlags()
    }

    /**
     * Plays a sound associated with the given gesture type.
     *
     * If the corresponding gesture can be associated to a sound resource a
     * new event is emitted in order to play that sound.
     *
     * @param gestureType The type of gesture.
     */
    fun playSound(gestureType: GestureType) {
        // True only for a Resources mode with volume above zero and feedbackLevel 2.
        if (!soundEnabled) return

        // Copied to a local so the smart cast holds on the mutable property.
        when (val soundMode = soundMode) {

            // No sound should be played
            is SoundMode.Silent -> return

            // Resources have been provided
            is SoundMode.Resources -> {
                val volume = soundMode.volume.toFloat()

                // Find the right sound associated to the gesture
                val soundId: Number? = when (gestureType) {
                    GestureType.TAP -> {
                        // soundIds is null until sounds are loaded and after switching to Silent;
                        // a null id means no sound is emitted.
                        feedbackWrapper.soundIds?.run { tap }

                    }

                    GestureType.HOLD -> {
                        feedbackWrapper.soundIds?.run { hold }
                    }

                    GestureType.MODIFIER -> {
                        feedbackWrapper.soundIds?.run { modifier }
                    }

                    GestureType.TOP_BAR_OPEN -> {
                        feedbackWrapper.soundIds?.run { topBarOpen }
                    }

                    GestureType.TOP_BAR_CLOSE -> {
                        feedbackWrapper.soundIds?.run { topBarClose }
                    }

                    GestureType.BACKSPACE -> {
                        feedbackWrapper.soundIds?.run { backspace }
                    }

                    GestureType.SPACEBAR -> {
                        feedbackWrapper.soundIds?.run { spacebar }
                    }

                    GestureType.SWIPE_HORIZONTAL -> {
                        feedbackWrapper.soundIds?.run { swipeHorizontal }
                    }
                }

                // Check if we have found a valid sound resource
                soundId?.run {

                    // Emit the sound event
                    feedbackWrapper.soundEvents.onNext(Pair(soundId.toInt(), volume))
                }
            }
        }
    }

    /**
     * Performs a vibration based on the given feedback reason.
     *
     * @param feedbackReason The reason for the vibration feedback.
     */
    fun performVibration(feedbackReason: FeedbackReason) {
        if (!vibrationEnabled) return

        when (val vibrationMode = vibrationMode) {

            //  Try to use Haptic Feedback if the system API allows for it
            is VibrationMode.Haptic -> {
                val useFallback = vibrationMode.fallbackVibration
                val fallbackDuration = vibrationMode.fallbackDuration
                // Any exception in this branch drops the feedback entirely, including the fallback
                // vibration.
                try {
                    // The keyboard haptic constants need API 27. Below that, or with no inputView,
                    // this is false so the fallback can run.
                    val hapticFeedbackPerformed =
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                            when (feedbackReason) {
                                FeedbackReason.PRESS -> HapticFeedbackConstants.KEYBOARD_TAP
                                FeedbackReason.HOLD -> HapticFeedbackConstants.LONG_PRESS
                                FeedbackReason.RELEASE -> HapticFeedbackConstants.KEYBOARD_RELEASE
                            }

                        } else null)?.let {
                            // Reading controllerLazy.value initializes the controller if it has
                            // not been created yet.
                            feedbackWrapper.controllerLazy.value.inputView?.performHapticFeedback(
                                it
                            )
                        } ?: false
                    // Fallback vibration is emitted only when the system haptic was not performed
                    // and the mode asks for it.
                    if (!hapticFeedbackPerformed && useFallback) {
                        feedbackWrapper.vibrationEvents.onNext(
                            Pair(
                                feedbackReason,
                                fallbackDuration
                            )
                        )
                    }
                } catch (exception: java.lang.Exception) {
                    // Nothing to do here, we exit silently
                }
            }

            // Perform a vibration of the configured duration
            is VibrationMode.Duration -> {
                // Not reached with a zero duration, since updateFlags disables vibration unless
                // the duration is above zero.
                val duration = vibrationMode.duration
                feedbackWrapper.vibrationEvents.onNext(
                    Pair(
                        feedbackReason,
                        duration
                    )
                )
            }

            is VibrationMode.None -> {
                // Nothing should be done here
            }
        }
    }

    /**
     * Updates flags based on the current state of the sound and feedback level configurations.
     * This method also takes care of vibration settings, enabling or disabling vibration
     * based on the vibration mode.
     */
    fun updateFlags() {

        // Check vibration mode to know if vibration should be enabled
        vibrationEnabled = when (val vibrationMode = vibrationMode) {
            is VibrationMode.None -> false
            is VibrationMode.Haptic -> true
            is VibrationMode.Duration -> vibrationMode.duration > 0f
        }

        // Check sound mode to know if sounds should be enabled
        val result = when (val soundMode = soundMode) {
            is SoundMode.Silent -> false
            is SoundMode.Resources -> feedbackLevel == 2 && soundMode.volume > 0f
        }

        // Sounds are enabled only for a resource sound mode with an audible volume
        soundEnabled = result
    }

    // region Keyboard Events

    /**
     * Notifies the [FeedbackPlayer] that a key has been pressed,
     * forwarding the event to the vibration and sound subsystems.
     */
    fun onKeyPressed() {
        // Vibration goes first. Each call checks its own enabled flag, so either one can be
        // skipped alone.
        performVibration(FeedbackReason.PRESS)
        playSound(GestureType.TAP)
    }

    // endregion
}
