package listener

/** Told when the user has picked a sort order in the sort dialog, so the list can reload. */
interface SortCallback {
    fun onSortSelected()
}
