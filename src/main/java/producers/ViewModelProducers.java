/*
 * Builds the deferred suppliers that lazy view-model and argument holders call when they are first
 * read: the store owner, its store, the creation extras, the factory and the fragment's arguments.
 * Each lambda reads the owner Lazy only when it is invoked, so nothing touches the owner before
 * the holder asks.
 */
package producers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The producers that fragment-ktx's viewModels() and navArgs() hand to ViewModelLazy and
 * NavArgsLazy.
 */
public final class ViewModelProducers {
    private ViewModelProducers() {
    }

    public static Function0<ViewModelStoreOwner> owner(Fragment fragment) {
        return () -> fragment;
    }

    public static Function0<ViewModelStore> store(Lazy<? extends ViewModelStoreOwner> owner) {
        return () -> owner.getValue().getViewModelStore();
    }

    public static Function0<CreationExtras> extras(Lazy<? extends ViewModelStoreOwner> owner) {
        // Owners without a default factory get CreationExtras.Empty rather than null.
        return () -> owner.getValue() instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner.getValue()).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
    }

    public static Function0<ViewModelProvider.Factory> factory(Fragment fragment, Lazy<? extends ViewModelStoreOwner> owner) {
        // Falls back to the fragment's own default factory when the owner offers none, for example
        // a plain ViewModelStoreOwner.
        return () -> owner.getValue() instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner.getValue()).getDefaultViewModelProviderFactory()
                : fragment.getDefaultViewModelProviderFactory();
    }

    public static Function0<Bundle> arguments(Fragment fragment) {
        return () -> {
            Bundle arguments = fragment.getArguments();
            // Fails fast with an IllegalStateException naming the fragment instead of returning
            // null.
            if (arguments == null) {
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
            }
            return arguments;
        };
    }
}
