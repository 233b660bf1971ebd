package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.functions.Function1;

/**
 * Injected binding activity whose subclass sets up its views and observers through setupViews and
 * observeViewModel (run by BaseBindingActivity's onCreate in that order). Used by
 * AccountInfoActivity; its injector is BindingActivityMembersInjector.
 */
public abstract class BindingActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BindingActivity(Function1<? super LayoutInflater, ? extends VB> bindingFactory) {
        super(bindingFactory);
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public void inject() {
        // Runs once, on the first context-available callback.
        if (!this.injected) {
            this.injected = true;
            ((BindingActivityMembersInjector) generatedComponent()).onComplete();
        }
    }

    public abstract void setupViews();

    public abstract void observeViewModel();

    /**
     * Called when the screen's refresh button is pressed; nothing by default.
     */
    public void onRefreshRequested() {
    }

    @Override
    public void initViews() {
        setupViews();
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initObservers() {
        observeViewModel();
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactory.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
