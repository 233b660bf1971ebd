package app.helpers

import app.parental.AppPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date and time text for clocks, guide rows, backup names and the stored refresh date. Clock and
 * guide times follow the "time_format" preference ("hh:mm a" or "HH:mm"); guide times shown also
 * move by the "epg_time_shift" hours.
 */
object DateUtils {

    /** The form of the panel's guide times and of the local XMLTV rows. */
    private const val EPG_PATTERN = "yyyy-MM-dd HH:mm:ss"

    /** The form of stored dates ("date", "epgLoadDate") and of catch-up day keys. */
    private const val DATE_PATTERN = "yyyy-MM-dd"

    private fun timePattern(): String = AppPreferences.getString("time_format", "hh:mm a") ?: "hh:mm a"

    // ── Now ───────────────────────────────────────────────────────────────

    /** The time of day in the chosen clock format. */
    @JvmStatic
    fun currentTime(): String = format(Date(), timePattern())

    @JvmStatic
    fun getCurrentTime(): String = currentTime()

    /** Today as "yyyy-MM-dd" (the form the splash screen reads back from "date"). */
    @JvmStatic
    fun currentDate(): String = format(Date(), DATE_PATTERN)

    @JvmStatic
    fun getCurrentDate(): String = currentDate()

    /** A file-name-safe stamp of the current moment, e.g. "20241231_235959". */
    @JvmStatic
    fun getTimestamp(): String = format(Date(), "yyyyMMdd_HHmmss")

    @JvmStatic
    fun currentDateString(): String = getTimestamp()

    // ── Guide times ───────────────────────────────────────────────────────

    /** A guide time "yyyy-MM-dd HH:mm:ss" as a Date, or null when it cannot be read. */
    @JvmStatic
    fun parseTime(value: String?): Date? {
        if (value.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat(EPG_PATTERN, Locale.US).parse(value)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The time of day of [date] in the chosen clock format, moved by the "epg_time_shift" setting
     * ("-12" to "+12" hours); "" for null.
     */
    @JvmStatic
    fun formatTime(date: Date?): String = if (date == null) "" else format(Date(date.time + timeShift()), timePattern())

    private fun timeShift(): Long = (AppPreferences.getString("epg_time_shift", "0")?.toLongOrNull() ?: 0L) * 3_600_000L

    /**
     * The time of an XMLTV programme: a timestamp in epoch seconds or milliseconds, an XMLTV time
     * "yyyyMMddHHmmss +zzzz", or a guide time "yyyy-MM-dd HH:mm:ss". "" when it cannot be read.
     */
    @JvmStatic
    fun formatExternalTime(value: Any?): String {
        val date: Date? = when (value) {
            null -> null
            is Date -> value
            is Number -> toDate(value.toLong())
            else -> {
                val text = value.toString().trim()
                text.toLongOrNull()?.takeIf { text.length <= 13 }?.let { toDate(it) }
                    ?: parseXmltv(text)
                    ?: parseTime(text)
            }
        }
        return formatTime(date)
    }

    private fun toDate(stamp: Long): Date = Date(if (stamp < 100_000_000_000L) stamp * 1000 else stamp)

    private fun parseXmltv(text: String): Date? {
        return try {
            if (text.length > 14 && text.contains(' ')) {
                SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US).parse(text)
            } else {
                SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(text)
            }
        } catch (e: Exception) {
            null
        }
    }

    // ── Display ───────────────────────────────────────────────────────────

    /** A catch-up day key "yyyy-MM-dd" as "EEE, dd MMM yyyy"; other text is returned as it is. */
    @JvmStatic
    fun formatDate(date: String?): String {
        if (date.isNullOrEmpty()) return ""
        return try {
            val parsed = SimpleDateFormat(DATE_PATTERN, Locale.US).parse(date) ?: return date
            format(parsed, "EEE, dd MMM yyyy")
        } catch (e: Exception) {
            date
        }
    }

    /** The label of a catch-up day in the day list: the same form as [formatDate]. */
    @JvmStatic
    fun formatTitle(day: String?): String = formatDate(day)

    private fun format(date: Date, pattern: String): String =
        try {
            SimpleDateFormat(pattern, Locale.getDefault()).apply { timeZone = TimeZone.getDefault() }.format(date)
        } catch (e: Exception) {
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
        }
}
