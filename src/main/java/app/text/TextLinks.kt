package app.text

/** Builds the text of an inline "link": the link words follow the text directly. */
object TextLinks {
    @JvmStatic
    fun appendLink(text: String, linkText: String): String = text + linkText
}
