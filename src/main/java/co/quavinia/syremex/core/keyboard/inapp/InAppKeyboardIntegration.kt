/*
 * Provides the keyboard SDK with an app's integration. Construction builds the SDK's dependency
 * graph and keeps the keyboard manager, event bus and user dictionary strategy in fields, then
 * records the window manager and package name. Subclasses override the open top-bar views,
 * settings id, icon and createConfiguration to customise the keyboard. getConfiguration prefers a
 * temporary configuration when one is set and otherwise asks createConfiguration for a fresh one.
 * clearTemporaryConfiguration drops the temporary one, so the next call falls back to the default.
 */
package co.quavinia.syremex.core.keyboard.inapp

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R

import android.content.Context
import android.view.View
import android.view.WindowManager

import co.quavinia.syremex.core.bus.EventBus
import co.quavinia.syremex.core.bus.EventBus_Factory
import co.quavinia.syremex.core.dictionary.DefaultUserDictionaryStrategy
import co.quavinia.syremex.core.dictionary.UserDictionaryStrategy
import co.quavinia.syremex.core.keyboard.KeyboardConfiguration
import co.quavinia.syremex.core.keyboard.KeyboardManager
import co.quavinia.syremex.services.amazon.AmazonS3ClientWrapper_Factory

import com.syremex.keyboard.sdk.bridge.KeyboardControllerProvider
import com.syremex.keyboard.sdk.bridge.KeyboardInputProvider
import com.syremex.keyboard.sdk.bridge.KeyboardStateProvider
import com.syremex.keyboard.sdk.bridge.KeyboardViewProvider
import androidx.core.content.ContextCompat
import com.syremex.keyboard.sdk.core.CoreServicesProvider
import com.syremex.keyboard.sdk.tts.SpeechRequestFactory
import com.syremex.keyboard.sdk.engine.ServiceProviderFactory
import com.syremex.keyboard.sdk.functions2.ModuleDependencies
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import com.syremex.keyboard.sdk.modules.ModuleProvider
import com.syremex.keyboard.sdk.service.ServiceProvider
import com.google.gson.Gson
import com.syremex.keyboard.sdk.tts.ComponentFactory
import com.syremex.keyboard.sdk.tts.ServiceFactory

/**
 * Each instance runs the whole wiring in its constructor, so every instance has its own graph,
 * event bus and keyboard manager.
 */
public abstract class InAppKeyboardIntegration(context: Context) {
    /**
     * Null when the context yields no WindowManager service, since ContextCompat.getSystemService
     * can return null.
     */
    internal val windowManager: WindowManager?
    internal val packageName: String?
    
    internal lateinit var serviceController: KeyboardManager
    /**
     * Set from outside to override the configuration; getConfiguration returns this exact object
     * until it is cleared.
     */
    public var temporaryConfiguration: KeyboardConfiguration? = null
    public lateinit var eventBus: EventBus
    internal lateinit var userDictionaryStrategy: UserDictionaryStrategy

    public open val leadingTopBarView: View? = null

    public open val trailingTopBarView: View? = null

    public open val settingsAppId: String? = null

    public open val getAppIcon: Int? = R.drawable.ic_extensions_dots

    /**
     * The superclass init block runs before any subclass constructor body, so subclass fields are
     * still unset while the graph is built. injectDependencies also runs before windowManager and
     * packageName are assigned.
     */
    init {
        injectDependencies(context)
        windowManager = ContextCompat.getSystemService(context, WindowManager::class.java)
        packageName = context.applicationContext.packageName
    }

    // Builds the SDK's dependency graph and takes the services this integration needs from it.
    private fun injectDependencies(context: Context) {
        // DoubleCheck.provider wraps each provider below so that it builds its object on the first
        // get() and returns that same object afterwards, which makes every one a singleton within
        // this graph.
        val moduleDependencies = ModuleDependencies(null)
        // InstanceFactory wraps the existing context so it can be passed wherever a provider is
        // expected.
        val dependencyProvider = InstanceFactory.create(context)
        val dependencyProvider2 = DoubleCheck.provider(EventBus_Factory.create())
        val contextComponentHolder = DoubleCheck.provider(ComponentFactory(dependencyProvider, 0))
        // DelegateFactory starts empty and is handed to other providers before its real provider
        // exists, which lets the graph contain cycles. Calling get() on it before setDelegate
        // fails.
        val serviceControllerHolder = DelegateFactory<Any>()
        val componentDelegateHolder = DoubleCheck.provider(ComponentFactory(dependencyProvider2, 7))
        val eventBusComponentHolder = DoubleCheck.provider(ComponentFactory(componentDelegateHolder, 8))
        // Same pattern as serviceControllerHolder; it is filled near the end.
        val componentDelegate = DelegateFactory<Any>()
        val moduleProviderHolder = DoubleCheck.provider(ModuleProvider(moduleDependencies, 1))
        val moduleProviderHolder2 = DoubleCheck.provider(ServiceProvider(dependencyProvider, moduleProviderHolder, 2))
        val componentDelegate2 = DelegateFactory<Any>()
        val factory = DoubleCheck.provider(ServiceFactory(dependencyProvider, moduleProviderHolder2, componentDelegate2, 1))
        val factory2 = DoubleCheck.provider(ComponentFactory(componentDelegate, 1))
        val moduleProviderHolder4 = DoubleCheck.provider(ServiceProvider(dependencyProvider, factory, 3))
        val moduleProviderHolder3 = DoubleCheck.provider(ModuleProvider(moduleDependencies, 0))
        val factory4 = DoubleCheck.provider(ServiceProviderFactory(dependencyProvider, moduleProviderHolder3, factory, componentDelegate, 3))
        val factory5 = DoubleCheck.provider(ComponentFactory(dependencyProvider2, 6))
        val factory6 = DoubleCheck.provider(ServiceProvider(dependencyProvider, factory5, 5))
        val factory7 = DoubleCheck.provider(ServiceFactory(dependencyProvider, factory, factory6, 0))
        val moduleProviderHolder5 = DoubleCheck.provider(AmazonS3ClientWrapper_Factory.create(dependencyProvider))
        val factory9 = DoubleCheck.provider(ServiceProvider(moduleDependencies, componentDelegate))
        val factory10 = DoubleCheck.provider(ServiceProviderFactory(moduleDependencies, dependencyProvider, moduleProviderHolder5, factory9))
        val factory11 = DoubleCheck.provider(ServiceFactory(dependencyProvider, serviceControllerHolder, factory10, 2))
        val factory13 = DoubleCheck.provider(ServiceProvider(dependencyProvider2, factory5, 6))
        val factory15 = DoubleCheck.provider(ServiceProvider(dependencyProvider, componentDelegate2, 4))
        val factory16 = DoubleCheck.provider(ComponentFactory(factory15, 5))
        val factory18 = DoubleCheck.provider(ServiceProviderFactory(dependencyProvider, factory, dependencyProvider2, serviceControllerHolder, 2))
        val factory20 = DoubleCheck.provider(CoreServicesProvider(dependencyProvider, componentDelegate, serviceControllerHolder, factory, factory16, factory18, dependencyProvider2, contextComponentHolder, componentDelegate2))
        val factory23 = DoubleCheck.provider(KeyboardStateProvider(componentDelegate, factory, factory2, moduleProviderHolder4, factory4, factory7, factory11, dependencyProvider2, factory13, factory20, factory16))
        val factory26 = DoubleCheck.provider(ComponentFactory(dependencyProvider, 4))
        val emptyMarkerHolder = DoubleCheck.provider(SpeechRequestFactory())
        val factory29 = DoubleCheck.provider(ServiceProviderFactory(dependencyProvider, componentDelegate, moduleProviderHolder, dependencyProvider2, 4))
        // Fills componentDelegate2, which factory and factory15 were already built with. The view
        // provider in turn takes providers that depend on componentDelegate2, which closes the
        // cycle.
        DelegateFactory.setDelegate(componentDelegate2, DoubleCheck.provider(KeyboardViewProvider(dependencyProvider, eventBusComponentHolder, factory23, componentDelegate, factory20, factory, factory11, factory2, factory26, emptyMarkerHolder, dependencyProvider2, factory18, factory29)))
        val factory34 = DoubleCheck.provider(KeyboardInputProvider(dependencyProvider, dependencyProvider2, contextComponentHolder, serviceControllerHolder, componentDelegate2, factory2, moduleProviderHolder, factory6, factory5, factory20))
        val factory35 = DoubleCheck.provider(ServiceProviderFactory(dependencyProvider, dependencyProvider2, moduleProviderHolder, factory10, 0))
        val factory36 = DoubleCheck.provider(ComponentFactory(dependencyProvider, 9))
        val factory37 = DoubleCheck.provider(ServiceProviderFactory(factory34, factory35, moduleProviderHolder, factory36, 1))
        // componentDelegate was captured by many providers above, so it must be set before any of
        // them is asked for an object.
        DelegateFactory.setDelegate(componentDelegate, DoubleCheck.provider(ComponentFactory(factory37, 3)))
        val factory39 = DoubleCheck.provider(ComponentFactory(dependencyProvider, 2))
        val factory40 = DoubleCheck.provider(ServiceProvider(factory39, dependencyProvider, 1))
        val factory41 = DoubleCheck.provider(ServiceProvider(componentDelegate, dependencyProvider, 0))
        // serviceControllerHolder gets its delegate last among the placeholders, and this must
        // happen before the get() below.
        DelegateFactory.setDelegate(serviceControllerHolder, DoubleCheck.provider(KeyboardControllerProvider(componentDelegate, eventBusComponentHolder, componentDelegate2, contextComponentHolder, factory, factory26, factory11, factory10, dependencyProvider2, factory20, factory29, factory7, emptyMarkerHolder, factory5, factory13, factory39, factory40, factory41, factory16)))
        // This first get() builds the keyboard manager and, on demand, whatever it depends on. The
        // cast fails with ClassCastException if the provider yields another type.
        this.serviceController = serviceControllerHolder.get() as KeyboardManager
        // Same cached instance that dependencyProvider2 hands to the other providers, so this
        // field and the graph's services share one bus.
        this.eventBus = dependencyProvider2.get() as EventBus
        // The object from moduleProviderHolder is cast to Gson and passed to the dictionary
        // strategy.
        this.userDictionaryStrategy = DefaultUserDictionaryStrategy(context, moduleProviderHolder.get() as Gson)
    }

    internal fun clearTemporaryConfiguration() {
        this.temporaryConfiguration = null
    }

    /**
     * Open hook whose default returns a new KeyboardConfiguration on every call.
     */
    public open fun createConfiguration(): KeyboardConfiguration {
        return KeyboardConfiguration()
    }

    /**
     * Example: while temporaryConfiguration is set, every call returns that one object. After
     * clearTemporaryConfiguration, each call builds a new object through createConfiguration, so
     * edits made to a returned default are not kept between calls.
     */
    internal fun getConfiguration(): KeyboardConfiguration {
        val temporaryConfiguration = this.temporaryConfiguration
        return if (temporaryConfiguration != null) 
            temporaryConfiguration
        else 
            createConfiguration()
    }
}
