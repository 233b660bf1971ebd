package app.tools

import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * File sizes, dates and names for the local media and recording screens.
 */
object FileUtils {

    /** The size of a file, or of everything under a folder, in bytes. */
    @JvmStatic
    fun getSize(file: File?): Long {
        if (file == null || !file.exists()) return 0L
        if (file.isFile) return file.length()
        var total = 0L
        file.listFiles()?.forEach { total += getSize(it) }
        return total
    }

    /** A byte count as text: "512 B", "1.5 KB", "2.25 MB", "1.02 GB". */
    @JvmStatic
    fun formatSize(size: Long): String {
        if (size <= 0L) return "0 B"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return DecimalFormat("#,##0.##").format(value) + " " + units[unit]
    }

    @JvmStatic
    fun formatSize(size: Float): String = formatSize(size.toLong())

    /** The last-modified date of the file or folder at [path], e.g. "16 Dec 2024, 09:30". */
    @JvmStatic
    fun formatDate(path: String?): String {
        val file = File(path ?: return "")
        if (!file.exists()) return ""
        return SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(Date(file.lastModified()))
    }

    /** [name] ending in [extension] (".ts"); a name that already ends in it is kept. */
    @JvmStatic
    fun withExtension(name: String, extension: String): String {
        val ext = if (extension.startsWith(".") || extension.isEmpty()) extension else ".$extension"
        return if (name.endsWith(ext, ignoreCase = true)) name else name + ext
    }
}
