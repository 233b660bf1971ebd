package app.epg

import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

/**
 * SAX handler for an XMLTV guide: every <programme start stop channel> element becomes a
 * [Programme] with the text of its <title> and <desc> children. Times are kept as the guide writes
 * them ("yyyyMMddHHmmss +zzzz"); whoever reads them parses them.
 */
class EpgXmlHandler : DefaultHandler() {

    private val result = ArrayList<Programme?>()
    private var current: Programme? = null
    private val text = StringBuilder()
    private var url: String? = null

    /** The tag EpgLoadTask logs under. */
    fun getLabel(): String = "EpgXmlHandler"

    /** The guide's address, kept for the log only; EpgLoadTask opens the stream itself. */
    fun setUrl(url: String?) {
        this.url = url
    }

    /** The programmes read so far, in document order. */
    fun getResult(): ArrayList<Programme?> = result

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        text.setLength(0)
        if (elementName(localName, qName) == "programme") {
            current = Programme().apply {
                start = attributes?.getValue("start")
                stop = attributes?.getValue("stop")
                channel = attributes?.getValue("channel")
            }
        }
    }

    override fun characters(ch: CharArray?, start: Int, length: Int) {
        if (ch != null) text.append(ch, start, length)
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        val programme = current ?: return
        when (elementName(localName, qName)) {
            "title" -> programme.title = text.toString().trim()
            "desc" -> programme.description = text.toString().trim()
            "programme" -> {
                result.add(programme)
                current = null
            }
        }
        text.setLength(0)
    }

    // A parser that is not namespace aware leaves localName empty and puts the name in qName.
    private fun elementName(localName: String?, qName: String?): String =
        if (!localName.isNullOrEmpty()) localName else qName.orEmpty()
}
