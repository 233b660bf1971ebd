package app.contracts

/**
 * The saved-profiles repository as the profile list screen holds it (LogRepositoryImp).
 */
interface MultiUserDataSource
