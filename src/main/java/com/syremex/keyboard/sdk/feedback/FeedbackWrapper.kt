package com.syremex.keyboard.sdk.feedback

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.VibrationEffect
import android.os.Vibrator
import co.quavinia.syremex.core.feedback.ResourceSoundSet
import co.quavinia.syremex.core.keyboard.KeyboardController
import com.syremex.keyboard.sdk.sound.SoundIdSet
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Provider

/**
 * The sound pool and vibrator behind FeedbackPlayer: the player emits sound and vibration events,
 * the keyboard manager subscribes playSound and vibrate to them.
 */
class FeedbackWrapper(private val context: Context, keyboardControllerProvider: Provider<*>) {

    val controllerLazy: Lazy<KeyboardController> = lazy { keyboardControllerProvider.get() as KeyboardController }

    var soundSet: ResourceSoundSet? = null
    var soundPool: SoundPool? = null
    var soundIds: SoundIdSet? = null

    /** Sound id and volume. */
    val soundEvents: PublishSubject<Pair<Int, Float>> = PublishSubject.create()

    /** Reason and duration in milliseconds. */
    val vibrationEvents: PublishSubject<Pair<FeedbackReason, Long>> = PublishSubject.create()

    /** Sounds load and play off the main thread. */
    val scheduler: Scheduler = Schedulers.io()

    private val vibrator: Vibrator? = context.getSystemService(Vibrator::class.java)

    /**
     * Loads every sound of the current set into a new pool; sounds missing from the set keep a
     * null id.
     */
    fun loadSounds() {
        val set = soundSet ?: return
        soundPool?.release()
        val pool = SoundPool.Builder()
            .setMaxStreams(4)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            .build()
        fun load(resource: Int?): Int? = resource?.let { pool.load(context, it, 1) }
        soundIds = SoundIdSet(
            load(set.tap), load(set.hold), load(set.spacebar), load(set.backspace), load(set.modifier),
            load(set.swipeHorizontal), load(set.swipeVertical), load(set.topBarOpen), load(set.topBarClose),
        )
        soundPool = pool
    }

    fun playSound(event: Pair<Int, Float>) {
        soundPool?.play(event.first, event.second, event.second, 1, 0, 1f)
    }

    fun vibrate(event: Pair<FeedbackReason, Long>) {
        if (event.second > 0) {
            vibrator?.vibrate(VibrationEffect.createOneShot(event.second, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }
}
