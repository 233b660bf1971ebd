package app.helpers

/**
 * Server list helpers for the login/activation lookups.
 */
object ServerUtils {

    /** Splits a comma separated server list into its trimmed, non-empty entries, in order. */
    @JvmStatic
    fun parse(value: String?): ArrayList<String> {
        val result = ArrayList<String>()
        value?.split(',')?.forEach { part ->
            val entry = part.trim()
            if (entry.isNotEmpty()) result.add(entry)
        }
        return result
    }

    /**
     * Puts a server address in the form the API client takes as a base URL: trimmed, with an
     * "http://" scheme when none is given and a trailing '/'.
     */
    @JvmStatic
    fun encode(url: String?): String {
        var value = url?.trim().orEmpty()
        if (value.isEmpty()) return value
        if (!value.startsWith("http://", ignoreCase = true) && !value.startsWith("https://", ignoreCase = true)) {
            value = "http://$value"
        }
        if (!value.endsWith("/")) value = "$value/"
        return value
    }
}
