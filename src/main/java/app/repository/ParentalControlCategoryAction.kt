package app.repository

class ParentalControlCategoryAction(
    private val repository: AppRepository2,
    private val category: String,
    private val restricted: Boolean) {
    /**
     * Returns the category list for the given category and restricted flag.
     */
    operator fun invoke():ArrayList<String> {
        return repository.parentDatabase.getCategoryList(category,restricted)
    }
}
