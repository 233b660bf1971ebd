package loader

import android.os.Handler
import android.os.Looper
import app.vpn.VpnConnectionConfig
import com.dorvanex.ymaxvpnlib.VpnConnector
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.player.devplayer.vpn.models.VpnModel
import management.VpnProfile
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads the VPN server list (a JSON array of servers, or an object holding it under
 * "servers") on a background thread and hands the servers to the connector on the main thread;
 * any failure hands over an empty list. Each server becomes the VpnProfile the connector picks from.
 */
class ServerListLoader(private val config: VpnConnectionConfig) {

    fun execute(url: String) {
        Thread {
            val servers = load(url)
            Handler(Looper.getMainLooper()).post {
                VpnConnector.onServersFetched(config.connector, config.autoConnect, servers)
            }
        }.start()
    }

    private fun load(url: String): ArrayList<VpnProfile> {
        val servers = ArrayList<VpnProfile>()
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = 30000
            connection.readTimeout = 30000
            val text = connection.inputStream.bufferedReader().use { it.readText() }
            val gson = Gson()
            val root = gson.fromJson(text, JsonElement::class.java)
            val array: JsonArray? = when {
                root == null -> null
                root.isJsonArray -> root.asJsonArray
                root.isJsonObject && (root as JsonObject).has("servers") -> root.getAsJsonArray("servers")
                else -> null
            }
            array?.forEach { servers.add(VpnProfile(gson.fromJson(it, VpnModel::class.java))) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return servers
    }
}
