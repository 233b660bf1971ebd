/*
 * Drops the stream database's legacy tables through that database's own method.
 */
package app.repository

class DropAllTables(
    private val repository: AppRepository
) {
     suspend operator fun invoke() {
        repository.streamDatabase.dropLegacyTables()
    }
}
