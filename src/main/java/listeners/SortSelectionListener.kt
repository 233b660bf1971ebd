package listeners

/**
 * Receives the order picked in the file player's sort dialog: 0 keeps the default order, 1 sorts
 * by name ascending, 2 by name descending.
 */
interface SortSelectionListener {
    fun onSortSelected(selectedOption: Int)
}
