/*
 * Declares a single no-argument, no-result dismiss operation for implementers.
 */
package app.listeners;

public interface Dismissible
{
	void dismiss();
}
