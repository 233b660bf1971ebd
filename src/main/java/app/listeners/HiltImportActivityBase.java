/*
 * Abstract binding activity base for the import screen that hands out a lazily built Hilt activity
 * component and a view model factory. Its constructor registers ImportActivityInjector, which on
 * the first context checks and sets injected, then calls generatedComponent(); that builds the
 * ActivityComponentManager on first use and reuses it afterwards.
 */
package app.listeners;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;

import com.player.devplayer.activities.ImportActivity;

public abstract class HiltImportActivityBase<VB extends androidx.viewbinding.ViewBinding> extends BaseBindingActivity<VB>
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile so a thread that sees a non-null manager also sees it fully built, which the
     * unlocked first check relies on.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltImportActivityBase(Function1<? super LayoutInflater, ? extends VB> bindingFactory) {
        super(bindingFactory);
        // The cast requires the concrete subclass to be ImportActivity; any other subclass fails
        // here at construction.
        addOnContextAvailableListener(new ImportActivityInjector((ImportActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass's default factory to ViewModelFactory.getActivityFactory together
        // with this activity and returns the result.
        return ViewModelFactory.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
