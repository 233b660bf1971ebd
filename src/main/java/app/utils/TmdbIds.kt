package app.utils

/**
 * The TMDB id of a panel's "tmdb_id" value, which may come as a number, a quoted number, a
 * decimal ("123.0") or be empty; 0 when it holds no id.
 */
fun parseTmdbId(value: String): Int {
    val text = value.trim().trim('"')
    return text.toIntOrNull() ?: text.toDoubleOrNull()?.toInt() ?: 0
}
