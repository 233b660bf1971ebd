package listener

/** Told which entry of a profile's popup menu was chosen: 0 edit, 1 delete. */
interface ProfileMenuCallback {
    fun onOptionSelected(selectedOption: Int)
}
