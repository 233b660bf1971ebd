package app.state

object InstanceHolder {
    var instance: InstanceHolder? = null
}
