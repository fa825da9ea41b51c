/*
 * A stateless Dagger factory: create hands out one shared factory, and each get builds a fresh
 * DefaultTimeProvider.
 */
package co.quavinia.syremex.services.time;

import dagger.internal.Factory;

public final class DefaultTimeProvider_Factory implements Factory<DefaultTimeProvider> {

    public static final class InstanceHolder {
        /**
         * The holder class defers building the shared factory until create first touches it.
         */
        private static final DefaultTimeProvider_Factory INSTANCE = new DefaultTimeProvider_Factory();

        private InstanceHolder() {
        }
    }

    public static DefaultTimeProvider_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DefaultTimeProvider newInstance() {
        return new DefaultTimeProvider();
    }

    @Override
    public DefaultTimeProvider get() {
        return newInstance();
    }
}
