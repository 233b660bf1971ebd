/*
 * Base for ImportEPGActivity that lazily creates a Hilt ActivityComponentManager and registers
 * ImportEpgInjectCallback at construction, which runs once when the context becomes available and
 * reads the component through generatedComponent.
 */
package app.listeners;

import android.view.LayoutInflater;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.ViewModelProvider;

import com.player.devplayer.activities.ImportEPGActivity;

public abstract class ImportEpgActivityBase<VB extends androidx.viewbinding.ViewBinding> extends BaseBindingActivity<VB>
		implements GeneratedComponentManager<Object>
{
	/**
	 * Volatile so a manager created under the lock is fully visible to threads that read it
	 * without locking.
	 */
	public volatile ActivityComponentManager componentManager;
	public final Object lock = new Object();
	/**
	 * Set by ImportEpgInjectCallback on its first run so later context callbacks skip loading.
	 */
	public boolean injected = false;
	
	public ImportEpgActivityBase(Function1<? super LayoutInflater, ? extends VB> bindingFactory)
	{
		super(bindingFactory);
		// The cast requires every concrete subclass to be an ImportEPGActivity, or construction
		// throws ClassCastException.
		addOnContextAvailableListener(new ImportEpgInjectCallback((ImportEPGActivity) this));
	}
	
	@Override
	public final Object generatedComponent()
	{
		if (componentManager == null)
		{
			synchronized (lock)
			{
				// Rechecked inside the lock so two threads arriving together create only one
				// manager.
				if (componentManager == null)
				{
					componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}
	
	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
	{
		return ViewModelFactory.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
