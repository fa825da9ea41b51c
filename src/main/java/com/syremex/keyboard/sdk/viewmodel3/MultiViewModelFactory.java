/*
 * ViewModel factory that routes each request by class name. Names in the injected set go to a
 * SavedStateViewModelFactory built over a component builder, and all other classes go to the
 * wrapped default factory. fromActivity gets the name set and the builder's components from an
 * entry point looked up for the activity.
 */
package com.syremex.keyboard.sdk.viewmodel3;

import androidx.activity.ComponentActivity;

import com.syremex.keyboard.sdk.callbacks.ViewModelComponent;
import com.syremex.keyboard.sdk.component.ViewModelComponentBuilder;
import com.syremex.keyboard.sdk.extras.ViewModelExtras;
import com.syremex.keyboard.sdk.lifecycle.ViewModel;
import com.syremex.keyboard.sdk.lifecycle.ViewModelProviderFactory;
import com.syremex.keyboard.sdk.proto.ServiceLoaderUtil;
import com.syremex.keyboard.sdk.oj.MessagingTransport;

import java.util.Set;

public final class MultiViewModelFactory implements ViewModelProviderFactory {
    public final ViewModelProviderFactory defaultFactory;
    public final SavedStateViewModelFactory hiltFactory;
    public final Set viewModelClasses;

    public MultiViewModelFactory(Set viewModelClassNames, ViewModelProviderFactory viewModelProviderFactory, ViewModelComponentBuilder componentBuilder) {
        this.viewModelClasses = viewModelClassNames;
        this.defaultFactory = viewModelProviderFactory;
        this.hiltFactory = new SavedStateViewModelFactory(componentBuilder);
    }

    public static MultiViewModelFactory fromActivity(ComponentActivity componentActivity, ViewModelProviderFactory viewModelProviderFactory) {
        // The returned entry point is cast to ViewModelComponent, so any other object makes this
        // throw ClassCastException.
        ViewModelComponent viewModelComponent = (ViewModelComponent) (HiltEntryPoint) ServiceLoaderUtil.getEntryPoint(HiltEntryPoint.class, componentActivity);
        // A MessagingTransport built with 0 serves as the component builder;
        // SavedStateViewModelFactory later casts it back and fills in its state handle and
        // registry.
        return new MultiViewModelFactory(viewModelComponent.getViewModelClassNames(), viewModelProviderFactory, new MessagingTransport(viewModelComponent.activityComponent, viewModelComponent.appComponent, 0));
    }

    @Override // com.syremex.keyboard.sdk.lifecycle.ViewModelProviderFactory
    public ViewModel create(Class modelClass) {
        // Matching uses getName(), so the set must hold fully qualified binary names; for example,
        // a nested class appears as Outer$Inner.
        return this.viewModelClasses.contains(modelClass.getName()) ? this.hiltFactory.create(modelClass) : this.defaultFactory.create(modelClass);
    }

    @Override // com.syremex.keyboard.sdk.lifecycle.ViewModelProviderFactory
    public ViewModel create(Class modelClass, ViewModelExtras extras) {
        // Routes the same way as the one-argument form and passes the extras through to whichever
        // factory is chosen.
        return this.viewModelClasses.contains(modelClass.getName()) ? this.hiltFactory.create(modelClass, extras) : this.defaultFactory.create(modelClass, extras);
    }
}
