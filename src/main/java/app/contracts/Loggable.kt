package app.contracts

/**
 * The login/profile repository as the profile-editing screen holds it (LogRepositoryImp).
 */
interface Loggable
