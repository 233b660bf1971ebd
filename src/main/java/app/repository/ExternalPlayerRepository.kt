/*
 * Pairs the external player database with a dispatcher holder.
 */
package app.repository

import app.parental.ExternalPlayerDatabase
import app.scheduling.DispatcherHolder

class ExternalPlayerRepository(
    val database: ExternalPlayerDatabase,
    val dataSource: DispatcherHolder
) {

}
