package com.syremex.keyboard.sdk.viewmodel3;

import androidx.activity.ComponentActivity;

import com.syremex.keyboard.sdk.callbacks.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.syremex.keyboard.sdk.hiltcomponents.ComponentHolder;

import java.util.Set;

/**
 * Sends a class to the injected factory when its name is in the set; every other class goes to the
 * default factory.
 */
public final class MultiViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory defaultFactory;
    public final SavedStateViewModelFactory hiltFactory;
    public final Set viewModelClasses;

    public MultiViewModelFactory(Set viewModelClassNames, ViewModelProvider.Factory viewModelProviderFactory, ViewModelComponentBuilder componentBuilder) {
        this.viewModelClasses = viewModelClassNames;
        this.defaultFactory = viewModelProviderFactory;
        this.hiltFactory = new SavedStateViewModelFactory(componentBuilder);
    }

    public static MultiViewModelFactory fromActivity(ComponentActivity componentActivity, ViewModelProvider.Factory viewModelProviderFactory) {
        // The class-name set and both components come from the activity's entry point and stay
        // fixed for this factory's lifetime.
        ViewModelComponent viewModelComponent = (ViewModelComponent) ((ComponentHolder) componentActivity).getComponent();
        return new MultiViewModelFactory(viewModelComponent.getViewModelClassNames(), viewModelProviderFactory, new ViewModelComponentBuilder(viewModelComponent.activityComponent, viewModelComponent.appComponent));
    }

    @Override
    public ViewModel create(Class modelClass) {
        // Membership is tested with getName(), so the set must hold fully qualified names.
        return this.viewModelClasses.contains(modelClass.getName()) ? this.hiltFactory.create(modelClass) : this.defaultFactory.create(modelClass);
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        // Same routing as the one-argument overload; extras go unchanged to whichever factory is
        // chosen.
        return this.viewModelClasses.contains(modelClass.getName()) ? this.hiltFactory.create(modelClass, extras) : this.defaultFactory.create(modelClass, extras);
    }
}
