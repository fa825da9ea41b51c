/*
 * Packs many small deferred actions into one class. The kind value selects what invoke does with
 * the two untyped slots, payload and target, and each branch casts them to the types it expects.
 * Kinds 0 to 2 update the top bar, send a character, or remove a view's animator entry. Kinds 3,
 * 4, 6 and 7 go through invokeVoid, which unregisters a callback, forwards a value to a callback
 * or stores the user id. Kinds 5 and 9 build a layout or cache object, kinds 8, 10 and 11 route to
 * buildDescriptor, and kind 12 builds a name-to-index map. A payload or target of the wrong type
 * fails with ClassCastException.
 */
package com.syremex.keyboard.sdk.lambdas

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import co.quavinia.syremex.core.keyboard.KeyboardManager
import co.quavinia.syremex.core.topbar.extensions.TopBarController
import co.quavinia.syremex.services.languages.LanguageResource
import com.syremex.keyboard.sdk.bridge.ViewAnimator
import com.syremex.keyboard.sdk.auth.Authorization
import com.syremex.keyboard.sdk.auth.DeviceAuthorization
import com.syremex.keyboard.sdk.auth.NoAuthorization
import com.syremex.keyboard.sdk.auth.UserAuthorization
import com.syremex.keyboard.sdk.builders.DescriptorBuilders
import com.syremex.keyboard.sdk.callbacks.CommonHelpers
import com.syremex.keyboard.sdk.collections.MapUtils
import com.syremex.keyboard.sdk.descriptors.EnumKind
import com.syremex.keyboard.sdk.descriptors.FieldDescriptor
import com.syremex.keyboard.sdk.descriptors.PolymorphicKind
import com.syremex.keyboard.sdk.descriptors.SerialKind
import com.syremex.keyboard.sdk.elements.ElementsLambda
import com.syremex.keyboard.sdk.functions.Lambda
import com.syremex.keyboard.sdk.json.JsonFormat
import com.syremex.keyboard.sdk.json.Names
import com.syremex.keyboard.sdk.valratra.LanguageModel
import com.syremex.keyboard.sdk.layouts.LanguageLayouts
import com.syremex.keyboard.sdk.locales.LanguageChoice
import com.syremex.keyboard.sdk.locales.LocaleOption
import com.syremex.keyboard.sdk.network.ConnectivityCallback
import com.syremex.keyboard.sdk.polymorphic.SealedSerializer
import com.syremex.keyboard.sdk.polymorphic.SealedSerializerLambda
import com.syremex.keyboard.sdk.polymorphic.Serializer
import com.syremex.keyboard.sdk.bi.ComposeUtils
import com.syremex.keyboard.sdk.reflect.ReflectedClass
import com.syremex.keyboard.sdk.serializers.CacheEntry
import com.syremex.keyboard.sdk.serializers.EnumDescriptor
import com.syremex.keyboard.sdk.serializers.EnumSerializer
import com.syremex.keyboard.sdk.serializers.SerializerCache
import com.syremex.keyboard.sdk.proto.ServiceLoaderUtil
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Declared as a zero-argument function; kind is fixed at construction and selects the branch on
 * every call.
 */
class DispatchingLambda(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Shortcut for kind 0: the prediction list becomes the payload and the top bar becomes the
     * target.
     */
    constructor(topBar: TopBarController, list: List<*>) : this(payload = list, kind = 0, target = topBar)

    /**
     * Kind 8 builds a sealed polymorphic descriptor named by payload. Kind 10 reuses the enum
     * serializer's overridden descriptor if there is one. Any other kind builds a contextual
     * descriptor named by payload.
     */
    fun buildDescriptor(): FieldDescriptor = when (kind) {
        8 -> DescriptorBuilders.buildSerialDescriptor(
            payload as String, PolymorphicKind.SEALED, emptyArray(),
            SealedSerializerLambda(target as SealedSerializer, 1)
        )

        10 -> {
            val enumSerializer = payload as EnumSerializer
            enumSerializer.overriddenDescriptor ?: run {
                val serialName = target as String
                val values = enumSerializer.values
                // One element is added per enum value, named by the value's name, so a three-value
                // enum gets elements 0 to 2.
                val descriptor = EnumDescriptor(serialName, values.size)
                for (value in values) {
                    descriptor.addElement(value.name, false)
                }
                descriptor
            }
        }

        else -> DescriptorBuilders.buildSerialDescriptor(
            payload as String, SerialKind.CONTEXTUAL, emptyArray(),
            ElementsLambda(target as EnumSerializer, 3)
        )
    }

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val allPredictions = payload as List<*>
            // Only a non-empty list clears the apps bar, and only while no app is open and an apps
            // bar exists. An empty list goes straight to the update below.
            if (allPredictions.isNotEmpty()) {
                val topBar = target as TopBarController
                if (topBar.appsState.openedApp == null) {
                    val appsBar = topBar.appsBar
                    if (appsBar != null) {
                        topBar.clearForMode(appsBar)
                    }
                }
            }
            // The strategy is notified first, then the list is stored, and the frame visibility is
            // recomputed last.
            with(target as TopBarController) {
                predictionStrategy?.onPredictionsChanged(allPredictions)
                lastPredictions = allPredictions
                frameContainer?.visibility = getLayoutVisibility()
            }
            Unit
        }

        1 -> {
            val adapter = (payload as KeyboardManager).apiManager
            val character = target as String
            // If syremexApi is null, the character is silently dropped.
            adapter.session.api?.sendCharacter(character)
            Unit
        }

        // Drops the entry tied to the target view's id from the animator's running animators.
        2 -> {
            (payload as ViewAnimator).runningAnimators.remove((target as View).id)
            Unit
        }

        3, 4, 6, 7 -> {
            invokeVoid()
            Unit
        }

        // Pairs the language model with the layouts of the language resource.
        5 -> LanguageLayouts(payload as LanguageModel, (target as LanguageResource).layouts)
        8, 10, 11 -> buildDescriptor()
        // The cache's compute function runs for the reflected class, and its result, cast to
        // Serializer, is wrapped in a new entry.
        9 -> CacheEntry((payload as SerializerCache).compute.invoke(target as ReflectedClass) as Serializer)

        12 -> {
            val descriptor = payload as FieldDescriptor
            val json = target as JsonFormat
            val result = LinkedHashMap<String, Int>()
            // Names are lowercased only when case-insensitive enum decoding is on and the
            // descriptor is an enum.
            val lowercase = json.configuration.decodeEnumsCaseInsensitive && descriptor.kind == EnumKind.INSTANCE
            ServiceLoaderUtil.checkNamingStrategy(descriptor, json)
            val elementsCount = descriptor.elementsCount
            for (i in 0 until elementsCount) {
                val annotations = descriptor.getElementAnnotations(i)
                // Alternative names count only when an element carries exactly one Names
                // annotation; each such name, lowercased if needed, maps to index i.
                val names = annotations.filterIsInstance<Names>()
                val name = if (names.size == 1) names[0] else null
                name?.names?.forEach { alternativeName ->
                    val key = if (lowercase) alternativeName.lowercase(Locale.ROOT) else alternativeName
                    ServiceLoaderUtil.putElementName(result, descriptor, key, i)
                }
                // The element's own name is added only in lowercase mode. For example, enum entry
                // RED with the alternative Crimson gives crimson->i and red->i.
                val elementName = if (lowercase) descriptor.getElementName(i).lowercase(Locale.ROOT) else null
                elementName?.also { ServiceLoaderUtil.putElementName(result, descriptor, it, i) }
            }
            // An empty result is replaced by MapUtils.emptyMap().
            result.ifEmpty { MapUtils.emptyMap() }
        }

        else -> {
            // Any remaining kind returns an array of element names sized to elementsCount; for
            // zero elements that array is empty.
            val descriptor = payload as FieldDescriptor
            val count = descriptor.elementsCount
            val names = arrayOfNulls<String>(count)
            if (count > 0) {
                descriptor.getElementName(0)
                // The call below never returns normally.
                CommonHelpers.fail(target)
                throw NullPointerException()
            }
            names
        }
    }

    fun invokeVoid() {
        // Kind 3 unregisters the connectivity callback. Kinds 4 and 6 pass the option's locale, or
        // the choice itself, to the stored callback. Any other kind stores the authorization's
        // user id under "UserId" in the context held as payload.
        when (kind) {
            // The manager is nullable; with a null payload nothing is unregistered.
            3 -> (payload as ConnectivityManager?)?.unregisterNetworkCallback(target as ConnectivityCallback)
            4 -> (payload as Function1<Any?, Unit>).invoke((target as LocaleOption).locale)
            6 -> (payload as Function1<Any?, Unit>).invoke(target as LanguageChoice)
            else -> ComposeUtils.putString(
                payload as Context,
                "UserId",
                when (val authorization = target as Authorization) {
                    is UserAuthorization -> authorization.userHashId
                    NoAuthorization -> ""
                    is DeviceAuthorization -> authorization.userHashId
                })
        }
    }
}
