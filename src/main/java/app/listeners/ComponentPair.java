package app.listeners;

public final class ComponentPair
{
	public final AppComponent first;
	public final AppComponentImpl second;
	
	public ComponentPair(AppComponent first, AppComponentImpl second)
	{
		this.first = first;
		this.second = second;
	}
}
