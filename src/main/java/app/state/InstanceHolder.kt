/*
 * Singleton exposing a nullable field of its own type, initially null.
 */
package app.state

object InstanceHolder {
    @JvmField
    var instance: InstanceHolder? = null
}
