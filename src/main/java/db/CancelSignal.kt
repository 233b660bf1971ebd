package db

/**
 * Marker for the signal that cancels a running database query (app.cursor.CursorCancelSignal); it
 * declares no members.
 */
interface CancelSignal
