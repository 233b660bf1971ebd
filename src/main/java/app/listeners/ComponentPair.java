/*
 * Collects an activity and then builds a ScopedComponent from it plus the two components given at
 * construction, so activity must be called before build.
 */
package app.listeners;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the activity component for one activity, over the application and activity-retained
 * components.
 */
public final class ComponentPair implements ActivityComponentBuilder
{
	public final AppComponent first;
	public final AppComponentImpl second;
	/**
	 * Stays null until activity is called, and a later call replaces it.
	 */
	public Activity activity;
	
	public ComponentPair(AppComponent first, AppComponentImpl second)
	{
		this.first = first;
		this.second = second;
	}

	@Override
	public final ComponentPair activity(Activity activity)
	{
		this.activity = activity;
		return this;
	}

	@Override
	public final ScopedComponent build()
	{
		// Dagger's check throws IllegalStateException when no activity was supplied, so build
		// never creates a component without one.
		dagger.internal.Preconditions.checkBuilderRequirement(this.activity, Activity.class);
		return new ScopedComponent(this.first, this.second, this.activity);
	}
}
