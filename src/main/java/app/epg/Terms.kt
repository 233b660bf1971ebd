/*
 * Immutable holder of three optional strings, all null by default.
 */
package app.epg

data class Terms(val pack : String? = null, val p3 : String? = null, val p0: String? = null)
