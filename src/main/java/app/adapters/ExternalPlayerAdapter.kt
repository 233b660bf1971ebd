/*
 * Lists external player apps, each row showing the app name, the package name and the installed
 * app's icon. The activity passed in serves both as the Context for PackageManager lookups and as
 * the ExternalPlayerListener. Rows send clicks to ButtonActionClickListener and long clicks to
 * PlayerLongClickListener, each given this adapter, the item and the holder.
 */
package app.adapters

import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.player.devplayer.activities.AddedExternalPlayerActivity
import com.player.devplayer.models.ExternalPlayerModelClass
import com.fenbetix.R

class ExternalPlayerAdapter(
    context: AddedExternalPlayerActivity,
    val appInfoList: ArrayList<ExternalPlayerModelClass>,
    callBack: AddedExternalPlayerActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val context: Context
    val listener: ExternalPlayerListener


    init {
        this.context = context
        // callBack is typed as AddedExternalPlayerActivity, so that activity must implement
        // ExternalPlayerListener for this assignment to compile.
        this.listener = callBack
    }

    override fun getItemCount(): Int {
        return appInfoList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.custom_externalplayer_layout, parent, false)
        return AppViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val b = holder as AppViewHolder
        val epmc = appInfoList[position]
        b.appName.setText(epmc.appName)
        b.packageName.setText(epmc.packageName)

        try {
            // Throws NameNotFoundException if the package is not installed. In that case the
            // exception is logged and the icon view is cleared.
            val drawable = context.packageManager.getApplicationIcon(epmc.packageName)
            b.icon.setImageDrawable(drawable)
        } catch (e: PackageManager.NameNotFoundException) {
            b.icon.setImageDrawable(null)
            e.printStackTrace()
        } catch (e: Exception) {
            // For any other exception, the trace is only printed and the icon view is left
            // unchanged, so a reused row can still show an earlier item's icon.
            e.printStackTrace()
        }

        val action = ButtonActionClickListener(this, epmc, b, 0)
        b.itemView.apply {
            setOnClickListener(action)
            setOnLongClickListener(PlayerLongClickListener(this@ExternalPlayerAdapter, epmc, b))
        }
    }

    inner class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each lookup uses !!, so a layout lacking any of these ids throws NullPointerException
         * when the holder is created.
         */
        val appName: TextView = view.findViewById<TextView>(R.id.tv_appname)!!
        val packageName: TextView = view.findViewById<TextView>(R.id.tv_packagename)!!
        val icon: ImageView = view.findViewById<ImageView>(R.id.iv_app_logo)!!

    }

    interface ExternalPlayerListener {
        fun onItemAction(position: Int, action: String)
    }
}
