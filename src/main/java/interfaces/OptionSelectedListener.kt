package interfaces

/** A position picked in an option list. */
interface OptionSelectedListener {
    fun onOptionSelected(position: Int)
}
