package app.repository

import com.player.devplayer.models.StreamDataModel
import listener.OnStringResultListener

/**
 * Parses the text of an M3U playlist (#EXTM3U / #EXTINF lines) into streams. Each entry's URL
 * becomes its streamId (playback of an M3U login uses it as the address), tvg-logo its icon,
 * tvg-id its EPG channel id and group-title its category; every group gets one category id
 * ("1", "2", ... in order of appearance). A URL with "/movie/" is a movie, one with "/series/" a
 * series, anything else live. progress is told "parsed/total" as entries are read.
 */
class M3uParseTask(
    private val apiRepository: ApiRepository,
    private val m3uText: String,
    private val progress: OnStringResultListener
) {

    fun run(): ArrayList<StreamDataModel>? {
        val lines = m3uText.lines()
        val total = lines.count { it.trimStart().startsWith("#EXTINF", ignoreCase = true) }
        if (total == 0) return null
        val streams = ArrayList<StreamDataModel>()
        val categoryIds = HashMap<String, String>()
        var info: String? = null
        var groupOverride: String? = null
        for (raw in lines) {
            val line = raw.trim()
            when {
                line.isEmpty() -> {}
                line.startsWith("#EXTINF", ignoreCase = true) -> {
                    info = line
                    groupOverride = null
                }
                line.startsWith("#EXTGRP:", ignoreCase = true) -> groupOverride = line.substring(8).trim()
                line.startsWith("#") -> {}
                info != null -> {
                    streams.add(toStream(info, groupOverride, line, streams.size + 1, categoryIds))
                    info = null
                    if (streams.size % 100 == 0 || streams.size == total) {
                        progress.onResult("${streams.size}/$total")
                    }
                }
            }
        }
        return streams
    }

    private fun toStream(
        info: String,
        groupOverride: String?,
        url: String,
        num: Int,
        categoryIds: HashMap<String, String>
    ): StreamDataModel {
        val stream = StreamDataModel()
        // The title follows the first comma outside the quoted attribute values.
        var quoted = false
        var comma = -1
        for (i in info.indices) {
            val c = info[i]
            if (c == '"') quoted = !quoted
            else if (c == ',' && !quoted) { comma = i; break }
        }
        val attributes = if (comma >= 0) info.substring(0, comma) else info
        val title = if (comma >= 0) info.substring(comma + 1).trim() else ""
        val group = attribute(attributes, "group-title") ?: groupOverride ?: ""
        stream.name = title.ifEmpty { attribute(attributes, "tvg-name") ?: url }
        stream.streamId = url
        stream.num = num
        stream.streamIcon = attribute(attributes, "tvg-logo")
        stream.epgChannelId = attribute(attributes, "tvg-id")
        stream.categoryName = group
        stream.categoryId = categoryIds.getOrPut(group) { (categoryIds.size + 1).toString() }
        stream.streamType = when {
            url.contains("/movie/") -> "movie"
            url.contains("/series/") -> "series"
            else -> "live"
        }
        if (stream.streamType != "live") {
            val last = url.substringBefore('?').substringAfterLast('/')
            if (last.contains('.')) stream.containerExtension = last.substringAfterLast('.')
        }
        return stream
    }

    /** The value of key="value" in the #EXTINF attributes, or null when absent or empty. */
    private fun attribute(attributes: String, key: String): String? {
        val match = Regex("""\b""" + Regex.escape(key) + """\s*=\s*"([^"]*)"""", RegexOption.IGNORE_CASE)
            .find(attributes) ?: return null
        return match.groupValues[1].trim().ifEmpty { null }
    }
}
