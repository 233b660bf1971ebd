/*
 * Empty class implementing the database OnCancelListener interface, adding no behavior.
 */
package app.cursor

import db.OnCancelListener

class CursorCancelListener : OnCancelListener
