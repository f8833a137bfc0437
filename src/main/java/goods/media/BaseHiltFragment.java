/*
 * Base fragment that gives its subclass Hilt injection. On attach it wraps the host context,
 * lazily creates a FragmentComponentManager and injects the fragment once through the
 * HiltFragmentInjector entry point. The injected flag and contextWrapper are shared by the attach
 * callbacks, getContext and injection. getContext and onGetLayoutInflater hand out wrapped
 * contexts so lookups and inflated views reach the component, and the default ViewModel factory is
 * routed through Hilt.
 */
package goods.media;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixvirex.hotshopping.base.BaseStatusFragment;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class  BaseHiltFragment extends BaseStatusFragment implements GeneratedComponentManagerHolder {
    // Holds the Hilt component manager and has methods to access the generated component.
    private volatile FragmentComponentManager managerInstance;
    // Used to ensure thread-safe lazy initialization of componentManager.
    private final Object componentLock = new Object();
    /**
     * Set before the inject call, so when both onAttach overloads run for the same attach the
     * fragment is injected only once.
     */
    private boolean injected = false;
    /**
     * Created from the first non-null base context and never cleared, so a later attach keeps the
     * first wrapper.
     */
    private ContextWrapper contextWrapper;

    /**
     * Read once alongside the wrapper; when true, getContext keeps returning the wrapper even
     * after the base context goes null.
     */
    private boolean disableGetContext;

    public BaseHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Builds the wrapper and reads the flag only on the first call; later calls change nothing.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects this fragment through its generated entry point, only once.
    public void injectFragment() {
        if (!injected) {
            // Because the flag is set first, a failing inject is not retried on later calls; the
            // component is cast to the entry point and this to HiltFragment, so the subclass must
            // be that type.
            injected = true;
            ((HiltFragmentInjector) generatedComponent()).inject(((HiltFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    /**
     * Returns the component held by the component manager.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Creates the manager that builds and holds this fragment's component.
     */
    public FragmentComponentManager createComponentManager() {
        // Called under componentLock from componentManager, at most once per fragment; a subclass
        // that overrides it decides which manager is used.
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked check skips the lock once the manager exists; the second check inside stops
        // two threads each creating one.
        if (managerInstance == null) {
            synchronized (componentLock) {
                if (managerInstance == null) {
                    managerInstance = createComponentManager();
                }
            }
        }
        return managerInstance;
    }

    @Override
    public Context getContext() {
        // With no base context and the flag off, this returns null like a detached fragment;
        // otherwise it builds the wrapper if needed and returns it, even when the base context is
        // now null.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory gets the superclass factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // In androidx, super.onAttach(Context) calls onAttach(Activity) when the host is an
        // activity, so injection has usually already run there and these two calls do nothing.
        super.onAttach(context);
        ensureContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Each inflater is built on a wrapper around the superclass inflater's context, so views
        // inflated through it can reach this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState),
                this));
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects attaching to a different activity, because the wrapper kept from the first
        // attach still points at the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectFragment();
    }
}
