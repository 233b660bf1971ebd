package playlist

import app.parental.MultiUserDatabase

/**
 * Handed to the repositories (ApiRepository, EpgRepository, LogRepositoryImp) by the component
 * graph together with the profile database; none of them calls it yet. The M3U download and
 * parsing are done by ApiRepository.getM3uFile and M3uParseTask.
 */
class NetworkHelper(val multiUserDatabase: MultiUserDatabase)
