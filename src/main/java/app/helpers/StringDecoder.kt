package app.helpers

/**
 * Callers pass the app's encoded identity strings through here. Nothing is decoded: the text comes
 * back exactly as it was given.
 */
object StringDecoder {

    @JvmStatic
    fun decode(value: String): String = value
}
