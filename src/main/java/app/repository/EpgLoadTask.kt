/*
 * Fetches an EPG document from the URL built by StreamLauncher and streams it through a SAX parser
 * into EpgXmlHandler, which gathers the programmes. run returns the handler's result even when the
 * download or the parse fails. In that case the list holds whatever the handler had collected so
 * far.
 */
package app.repository

import android.util.Log
import app.epg.EpgXmlHandler
import app.epg.Programme
import app.helpers.StreamLauncher
import java.io.StringReader
import java.net.URL
import javax.xml.parsers.SAXParser
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.InputSource
import org.xml.sax.SAXException
import org.xml.sax.XMLReader

class EpgLoadTask {
    private val xmlHandler = EpgXmlHandler()
    private val label = xmlHandler.getLabel()

    fun run(): ArrayList<Programme?> {
        try {
            val url = StreamLauncher.buildEpgUrl()
            xmlHandler.setUrl(url)

            // A null or empty URL skips the network and the parsing entirely, although the handler
            // has already been given the URL.
            if (!url.isNullOrEmpty()) {
                val saxParserFactory: SAXParserFactory = SAXParserFactory.newInstance()
                val saxParser: SAXParser = saxParserFactory.newSAXParser()
                val xr: XMLReader = saxParser.xmlReader
                xr.contentHandler = xmlHandler
                // External entities and DTDs resolve to an empty document
                xr.setEntityResolver { _, _ -> InputSource(StringReader("")) }
                URL(url).openStream().use { inputStream ->
                    xr.parse(InputSource(inputStream))
                }
            }
        } catch (e: OutOfMemoryError) {
            // OutOfMemoryError is an Error rather than an Exception, so it needs its own catch; an
            // oversized feed is logged and the partial result is returned.
            e.printStackTrace()
            Log.e(label, "Exception: " + e.message)
        } catch (e: SAXException) {
            e.printStackTrace()
            Log.e(label, "Exception: " + e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(label, "Exception: " + e.message)
        }
        return xmlHandler.getResult()
    }
}
