/*
 * A Dagger factory that builds an AmazonS3ClientWrapper from the Context held by the provider
 * passed to create or the constructor.
 */
package co.quavinia.syremex.services.amazon;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AmazonS3ClientWrapper_Factory implements Factory<AmazonS3ClientWrapper> {
    private final Provider<?> contextProvider;

    public AmazonS3ClientWrapper_Factory(Provider<?> provider2) {
        this.contextProvider = provider2;
    }

    public static AmazonS3ClientWrapper_Factory create(Provider<?> provider2) {
        return new AmazonS3ClientWrapper_Factory(provider2);
    }

    @Override
    public AmazonS3ClientWrapper get() {
        // Reads the provider and constructs a new wrapper on every call; the cast throws
        // ClassCastException if the provider yields anything other than a Context.
        return newInstance((Context) this.contextProvider.get());
    }

    public static AmazonS3ClientWrapper newInstance(Context context) {
        return new AmazonS3ClientWrapper(context);
    }
}
