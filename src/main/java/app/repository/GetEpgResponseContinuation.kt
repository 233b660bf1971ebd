/*
 * Wraps one suspending fetchEpg call with fixed arguments null, null, false.
 */
package app.repository

class GetEpgResponseContinuation(
    private val repository: EpgRepository
) {

     suspend fun execute() = repository.fetchEpg(null, null,
         false)
}
