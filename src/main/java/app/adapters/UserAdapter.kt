/*
 * Lists saved user profiles, each row showing a name and a username rendered from small HTML
 * snippets, plus an icon chosen by the profile type and by whether the profile matches the stored
 * login. Every bind attaches click and long-click listener objects that receive this adapter and
 * the row's user or holder. showPopupMenu builds the profile edit menu and hands its choice to a
 * ProfileMenuListener, which reports it through this adapter's public listener field.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.helpers.CacheManager
import app.drawable.DrawableLoader
import app.helpers.MenuItemClickListener
import app.parental.AppPreferences
import app.parental.AppPreferences2
import com.player.devplayer.activities.MultiUserActivity
import com.player.devplayer.models.MultiUserDBModel
import com.player.devplayer.utils.SwipeRevealLayout
import com.fenbetix.R
import listener.OnUserDbListener
import listener.ProfileMenuCallback

class UserAdapter(private val activity: MultiUserActivity, val listener: OnUserDbListener, private val users: ArrayList<MultiUserDBModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val userViewHolder = holder as UserViewHolder
        val user = users[position]
        // Falls back to p1 when name is null or empty; for example, name "" with p1 "abc" shows
        // "abc".
        val name = if (user.name.isNullOrEmpty()) user.p1 ?: "" else user.name
        // Each label is a localized string in bold black font markup, followed by the plain value.
        val username = CacheManager.fromHtml("<font color='#000000'><b>" + activity.getString(R.string.name) + ":</b></font> $name")
        userViewHolder.usernameView.text = username

        val url = CacheManager.fromHtml("<font color='#000000'><b>" + activity.getString(R.string.username) + ":</b></font> " + (user.p1 ?: ""))
        userViewHolder.urlView.text = url

        // the profile that is currently logged in gets the white icons
        val activeUsername = AppPreferences2.getPreferences()?.getString("username", "") ?: ""
        // A row is active only when username, password, name and login type all equal the stored
        // values; missing stored strings default to "", and the login type defaults to "xtream
        // code api".
        val isActive = activeUsername == user.p1 && (AppPreferences2.getPreferences()?.getString("password", "") ?: "" == user.p2 &&
                (AppPreferences2.getPreferences()?.getString("name", "") ?: "" == user.name &&
                        (AppPreferences.preferences?.getString("login_type", "xtream code api") ?: "xtream code api" == user.type)))

        if (isActive) {
            // m3u profiles get playlist icons and all other types get the profile-eyes icon;
            // active rows use the white variants.
            if (user.type == "xtream code m3u") {
                userViewHolder.profileImage.setImageDrawable(DrawableLoader.getDrawable(activity, R.drawable.ic_playlist_white))
            } else {
                userViewHolder.profileImage.setImageDrawable(DrawableLoader.getDrawable(activity, R.drawable.ic_profile_eyes_white))
            }
        } else {
            if (user.type == "xtream code m3u") {
                userViewHolder.profileImage.setImageDrawable(DrawableLoader.getDrawable(activity, R.drawable.ic_playlist_black))
            } else {
                userViewHolder.profileImage.setImageDrawable(DrawableLoader.getDrawable(activity, R.drawable.ic_profile_eyes))
            }
        }

        // Listeners are reset on every bind so they capture this row's user; the cardView and
        // outerLayout click handlers get 0 and the holder instead of a user.
        userViewHolder.foreground.setOnClickListener(UserItemClickListener(this, user))
        userViewHolder.nextIcon.setOnClickListener(UserItemActionClickListener(this, user))
        userViewHolder.deleteIcon.setOnClickListener(UserIdClickListener(this, user))
        userViewHolder.cardView.setOnClickListener(HolderClickListener(0, userViewHolder))
        userViewHolder.editIcon.setOnClickListener(HolderUserClickListener(userViewHolder, this, user))
        userViewHolder.outerLayout.setOnClickListener(HolderDialogClickListener(0, userViewHolder))
        // The selected state is what lets a marquee-ellipsized TextView scroll.
        userViewHolder.urlView.isSelected = true
        userViewHolder.usernameView.isSelected = true
        userViewHolder.outerLayout.setOnLongClickListener(UserMenuLongClickListener(this, user))
        userViewHolder.cardView.setOnLongClickListener(UserEditLongClickListener(this, user))
        userViewHolder.innerLayout.setOnLongClickListener(UserRemoveLongClickListener(this, user))
        userViewHolder.foreground.setOnLongClickListener(UserOptionsLongClickListener(this, user))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val holder = LayoutInflater.from(activity).inflate(R.layout.user_adapter_layout, viewGroup, false)
        return UserViewHolder(holder)
    }

    inner class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up once per holder; each !! fails at creation if user_adapter_layout
         * lacks that id.
         */
        val urlView = view.findViewById<TextView>(R.id.tvURL)!!
        val usernameView = view.findViewById<TextView>(R.id.tvUsername)!!
        val cardView = view.findViewById<CardView>(R.id.cardOuter)!!
        val profileImage = view.findViewById<ImageView>(R.id.profileImage)!!
        val nextIcon = view.findViewById<ImageView>(R.id.iv_next)!!
        val editIcon = view.findViewById<ImageView>(R.id.ivEdit)!!
        val deleteIcon = view.findViewById<ImageView>(R.id.delete_icon)!!
        val foreground = view.findViewById<RelativeLayout>(R.id.rlForeground)!!
        val outerLayout = view.findViewById<LinearLayout>(R.id.llOuter)!!
        val innerLayout = view.findViewById<LinearLayout>(R.id.ll_inner_outer)!!
        val swipeLayout = view.findViewById<SwipeRevealLayout>(R.id.swipelayout)!!
    }

    /**
     * Each call builds a new popup anchored to view, with a fresh ProfileMenuListener bound to
     * user and wrapped in MenuItemClickListener.
     */
    fun showPopupMenu(view: View, user: MultiUserDBModel) {
        val listener: ProfileMenuCallback = ProfileMenuListener(this, user)
        val popup = PopupMenu(activity, view)
        popup.inflate(R.menu.menu_profile_edit)
        popup.setOnMenuItemClickListener(MenuItemClickListener(listener))
        popup.show()
    }

}
