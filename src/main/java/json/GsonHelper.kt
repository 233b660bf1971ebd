package json

import com.google.gson.Gson

/**
 * Reads backup entries into models with Gson.
 */
class GsonHelper {

    private val gson = Gson()

    /** The object of [type] read from [json]; Gson's exceptions reach the caller. */
    fun fromJson(type: Class<*>, json: String): Any? = gson.fromJson(json, type)
}
