/*
 * Empty class implementing the database CancelSignal interface, adding no members.
 */
package app.cursor

import db.CancelSignal

class CursorCancelSignal : CancelSignal
