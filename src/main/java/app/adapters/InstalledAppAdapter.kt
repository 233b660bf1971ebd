package app.adapters

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenbetix.R

/**
 * The installed apps that can play video, offered as external players: icon, name and package of
 * each. A tap reports the app's package and name to [listener].
 */
class InstalledAppAdapter(
    val context: Context,
    val players: ArrayList<ApplicationInfo>,
    @JvmField val listener: Listener
) : RecyclerView.Adapter<InstalledAppAdapter.AppViewHolder>() {

    interface Listener {
        /** [mainActivity] carries the app's display name, which is stored with the package. */
        fun onPlayerSelected(packageName: String?, mainActivity: String?)
    }

    @JvmField
    val packageManager: PackageManager = context.packageManager

    override fun getItemCount(): Int = players.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder =
        AppViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.custom_externalplayer_layout, parent, false))

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val info = players[position]
        holder.appName?.text = info.loadLabel(packageManager).toString()
        holder.packageName?.text = info.packageName
        try {
            holder.icon?.setImageDrawable(info.loadIcon(packageManager))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        holder.itemView.setOnClickListener(MultiActionClickListener(0, this, info))
    }

    class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val appName: TextView? = view.findViewById(R.id.tv_appname)
        val packageName: TextView? = view.findViewById(R.id.tv_packagename)
        val icon: ImageView? = view.findViewById(R.id.iv_app_logo)
    }
}
