/*
 * Holds five untyped slots whose meaning depends on the constructor that filled them. Each method
 * casts the slots back to the types its matching constructor stored, so calling a method on a
 * holder built another way fails with ClassCastException or NullPointerException. The
 * InputMethodService constructor finds a speech recognizer and caches it in registry or fallback.
 * The five-argument network constructor feeds the assistant jobs, and builders turn filled slots
 * into ThreadStackRecord, SymbolRecord or AccountSession values. The permission constructor stores
 * a concurrent map from listener holders to their permission sets, which the two permission
 * callbacks prune.
 */
package com.syremex.keyboard.sdk.setup

import android.accounts.Account
import android.content.Context
import android.content.Intent
import android.inputmethodservice.InputMethodService
import android.speech.RecognizerIntent
import android.view.inputmethod.InputMethodManager
import com.syremex.keyboard.sdk.auth.Credentials
import com.syremex.keyboard.sdk.bridge.EmptyHolder
import com.syremex.keyboard.sdk.playlists.NetworkClient
import com.syremex.keyboard.sdk.config.ConfigEntry
import com.syremex.keyboard.sdk.config.ConfigValue
import com.syremex.keyboard.sdk.di.FrameDetail
import com.syremex.keyboard.sdk.di.SymbolRecord
import com.syremex.keyboard.sdk.di.ThreadStackRecord
import com.syremex.keyboard.sdk.logging.ClassLogger
import com.syremex.keyboard.sdk.parcel.AccountSession
import com.syremex.keyboard.sdk.permissions.PermissionContext
import com.syremex.keyboard.sdk.persistence.RemoteSpeechRecognizer
import com.syremex.keyboard.sdk.recognition.ImeTrigger
import com.syremex.keyboard.sdk.recognition.SpeechRecognitionListener
import com.syremex.keyboard.sdk.signin.DefaultSettings
import com.syremex.keyboard.sdk.socket.SocketPacketParser
import com.intentfilter.androidpermissions.models.DeniedPermissions
import com.syderix.valratra.core.network.DeviceConfig
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineDispatcher

/**
 * All slots are public and mutable, so callers may fill them after construction before calling a
 * builder.
 */
class SessionHolder {
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null
    var registry: Any? = null
    var fallback: Any? = null

    // Variant 5 starts with the default settings, variant 6 starts with every slot cleared
    constructor(variant: Int) {
        // Any variant other than 5 leaves every slot at its null initializer, the same as variant
        // 6.
        when (variant) {
            5 -> fallback = DefaultSettings.DEFAULT
            6 -> {
                primary = null
                secondary = null
                tertiary = null
                registry = null
                fallback = null
            }
        }
    }

    constructor(service: InputMethodService) {
        this.primary = service
        // primary must be assigned first because findSpeechRecognizer casts it; registry and
        // fallback are still null here, so the lookup creates a fresh recognizer.
        this.tertiary = findSpeechRecognizer()
    }

    constructor(
        ioDispatcher: CoroutineDispatcher,
        network: NetworkClient,
        deviceConfig: DeviceConfig,
        userDataRepository: SocketPacketParser,
        context: Context
    ) {
        this.primary = ioDispatcher
        this.secondary = network
        this.tertiary = deviceConfig
        this.registry = userDataRepository
        // This slot layout is what AttestationUploadJob and SessionRefreshJob cast against.
        this.fallback = context
    }

    constructor(
        configModifier: ConfigValue,
        constraintModifier: ConfigEntry,
        alignmentModifier: ConfigEntry,
        constrainedSizeModifier: ConfigEntry,
        sizeModifier: ConfigEntry
    ) {
        this.primary = configModifier
        this.secondary = constraintModifier
        this.tertiary = alignmentModifier
        this.registry = constrainedSizeModifier
        this.fallback = sizeModifier
    }

    /**
     * registry maps each listener holder to the permissions it still needs, and fallback starts as
     * an empty string set.
     */
    constructor(permissionManager: PermissionManager, context: Context) {
        this.tertiary = PermissionContext(context)
        this.primary = ClassLogger(SessionHolder::class.java)
        this.registry = ConcurrentHashMap<EmptyHolder, MutableSet<String>>()
        this.fallback = CopyOnWriteArraySet<String>()
        this.secondary = permissionManager
    }

    /**
     * An enabled input method from a com.google.android package with a voice subtype wins;
     * otherwise any activity that handles ACTION_RECOGNIZE_SPEECH selects the remote recognizer;
     * otherwise the result is null.
     */
    fun findSpeechRecognizer(): SpeechRecognitionListener? {
        val inputMethodManager =
            (primary as InputMethodService).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        val speechImes =
            inputMethodManager.enabledInputMethodList.firstOrNull { inputMethod ->
                (0 until inputMethod.subtypeCount).any {
                    inputMethod.getSubtypeAt(it).mode == "voice" && inputMethod.component.packageName.startsWith(
                        "com.google.android",
                    )
                }
            }

        return when {
            // speechImes is non-null only if one of its subtypes matched, so in practice this
            // branch runs whenever a matching input method was found.
            speechImes?.subtypeCount != null && speechImes.subtypeCount.let { it > 0 } -> {
                // The elvis reuses a recognizer cached by an earlier call instead of creating
                // another.
                registry = registry ?: ImeTrigger(primary as InputMethodService)
                registry as ImeTrigger
            }

            (primary as InputMethodService).packageManager.queryIntentActivities(
                Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH),
                0,
            ).size > 0 -> {
                // This branch caches in fallback, so the two recognizer kinds never share a slot.
                fallback = fallback ?: RemoteSpeechRecognizer(primary as InputMethodService)
                fallback as RemoteSpeechRecognizer
            }

            else -> null
        }
    }

    /**
     * primary, tertiary and fallback are required, while secondary and registry may be null.
     */
    fun buildRecord(): ThreadStackRecord {
        var missing = ""

        if (primary == null) {
            missing += " type"
        }
        if (tertiary == null) {
            missing += " frames"
        }
        if (fallback == null) {
            missing += " overflowCount"
        }

        // Every missing name is collected before throwing; with primary and fallback null the
        // message reads "Missing required properties: type overflowCount".
        if (missing.isNotEmpty()) throw IllegalStateException("Missing required properties:$missing")

        return ThreadStackRecord(
            primary as String,
            secondary as String?,
            tertiary as List<FrameDetail>,
            registry as FrameDetail?,
            fallback as Int,
        )
    }

    /**
     * Unlike buildRecord, secondary and registry are required here, and tertiary is the optional
     * slot.
     */
    fun buildSymbolRecord(): SymbolRecord {
        var missing = ""
        if (primary == null) {
            missing += " pc"
        }
        if (secondary == null) {
            missing += " symbol"
        }
        if (registry == null) {
            missing += " offset"
        }
        if (fallback == null) {
            missing += " importance"
        }

        if (missing.isNotEmpty()) throw IllegalStateException("Missing required properties:$missing")

        return SymbolRecord(
            primary as Long,
            secondary as String,
            tertiary as String?,
            registry as Long,
            fallback as Int,
        )
    }

    /**
     * Nothing is checked first, so a null slot fails its non-null cast with NullPointerException
     * rather than the descriptive IllegalStateException.
     */
    fun buildAccountSession(): AccountSession {
        return AccountSession(
            primary as Account,
            secondary as Credentials,
            tertiary as String,
            registry as String,
            fallback as DefaultSettings,
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun onPermissionsDenied(deniedPermissions: DeniedPermissions) {
        (registry as ConcurrentHashMap<EmptyHolder, MutableSet<String>>).forEach {
            // For each entry, stripped() is called again and cut down to the permissions that
            // entry also needs; any overlap means a permission it needs was denied, so the entry
            // is dropped.
            val deniedStrippedPerms = deniedPermissions.stripped().apply { retainAll(it.value) }
            if (deniedStrippedPerms.isNotEmpty()) {
                (registry as ConcurrentHashMap<EmptyHolder, MutableSet<String>>).remove(it.key)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun onPermissionsRevoked(revokedPermissions: Array<String>) {
        (registry as ConcurrentHashMap<EmptyHolder, MutableSet<String>>).forEach {
            // This removes the revoked permissions from the stored set itself; for example,
            // {CAMERA, RECORD_AUDIO} with CAMERA revoked keeps {RECORD_AUDIO}, and the entry is
            // removed once a later revocation empties it.
            val intersect = it.value.apply {
                removeAll(revokedPermissions.toList())
            }
            if (intersect.isEmpty()) {
                (registry as ConcurrentHashMap<EmptyHolder, MutableSet<String>>).remove(it.key)
            }
        }
    }
}
