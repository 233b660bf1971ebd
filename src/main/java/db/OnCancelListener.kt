package db

/**
 * Marker for a listener told when a database query is cancelled (app.cursor.CursorCancelListener);
 * it declares no members.
 */
interface OnCancelListener
