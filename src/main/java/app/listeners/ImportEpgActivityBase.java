package app.listeners;

import androidx.lifecycle.ViewModelProvider;

import com.player.devplayer.activities.ImportEPGActivity;

/**
 * The constructor casts this to ImportEPGActivity, so only that subclass may extend this base.
 */
public abstract class ImportEpgActivityBase<VB extends y1.a_2> extends BaseBindingActivity<VB>
		implements bc.b_2
{
	public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
	public final Object lock = new Object();
	public boolean injected = false;
	
	public ImportEpgActivityBase()
	{
		super((gd.l) ImportEPGActivity.BindingInflater.INSTANCE);
		Y(new ImportEpgInjectCallback((ImportEPGActivity) this));
	}
	
	@Override
	public final Object g()
	{
		// Volatile plus a recheck under the lock means the manager is built at most once.
		if (componentManager == null)
		{
			synchronized (lock)
			{
				if (componentManager == null)
				{
					componentManager = new dagger.hilt.android.internal.managers.a_2(this);
				}
			}
		}
		return componentManager.g();
	}
	
	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
	{
		return yb.a_2.a(this, super.getDefaultViewModelProviderFactory());
	}
}
