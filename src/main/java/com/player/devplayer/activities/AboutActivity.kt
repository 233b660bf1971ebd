/*
 * Builds an about screen with a toolbar, a row of icon buttons, a version label and a vertical
 * list of menu rows. initViews fills menuItems with one ChannelItem per row and only then attaches
 * a ProfileAdapter, so the list must be complete before the adapter is created. Each row's name
 * doubles as an action key that onItemSelected matches against fixed strings to open an email, a
 * link, a share sheet or another activity. Row names and the cases in onItemSelected have to stay
 * spelled the same.
 */
package com.player.devplayer.activities

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.epg.ChannelItem
import app.helpers.CacheManager
import app.helpers.IntentUtils
import app.adapters.ProfileAdapter
import app.listeners.AboutTypeListener
import app.listeners.ActivityClickListener
import base.ToolbarBackClickListener
import app.listeners.BaseBindingActivity
import app.listeners.MultiActionClickListener
import app.listeners.SwitchClickListener
import com.fenbetix.R
import com.fenbetix.databinding.ActivityAboutBinding
import app.drawable.DrawableLoader

class AboutActivity :
    BaseBindingActivity<ActivityAboutBinding>(ActivityAboutBinding::inflate) {
    @JvmField
    val menuItems = ArrayList<ChannelItem>()

    override fun initListeners() {
        binding.apply {
            includeAppBar.backImage.setOnClickListener(ToolbarBackClickListener(0, this@AboutActivity))
            ivGram.setOnClickListener(MultiActionClickListener(0, this@AboutActivity))
            // The support contact, as the "Help and Support" menu row.
            ivSkype.setOnClickListener { onItemSelected("Help and Support") }
            ivTele.setOnClickListener(ActivityClickListener(this@AboutActivity, 0))
            ivWhatsApp.setOnClickListener(SwitchClickListener(0, this@AboutActivity))
            ivWhatsApp.visibility = View.GONE // Hide WhatsApp button
            ivYoutube.setOnClickListener { AboutTypeListener(this@AboutActivity).onResult("youtube") }
        }
    }

    /**
     * Required by the base class; this screen observes nothing.
     */
    override fun initObservers() {
    }

    override fun initViews() {
        binding.includeAppBar.titleText.text = getString(R.string.info)
        // Set app version with proper format
        val versionString = getString(R.string.version) + "-1.4"
        binding.tvAppVersion.text = versionString

        // Add menu items with localized strings
        addItem(
            "youtube", getString(R.string.how_use_app),
            DrawableLoader.getDrawable(this, R.drawable.ic_youtube)
        )
        addItem(
            "Join Telegram Group", getString(R.string.join_telegram_group),
            DrawableLoader.getDrawable(this, R.drawable.ic_logout_gray)
        )
        addItem(
            "In App Purchase", getString(R.string.in_app_purchase),
            DrawableLoader.getDrawable(this, R.drawable.ic_shopping_cart)
        )
        addItem(
            "share", getString(R.string.recommended_to_friends),
            DrawableLoader.getDrawable(this, R.drawable.ic_share)
        )
        addItem(
            "Help and Support", getString(R.string.help_support),
            DrawableLoader.getDrawable(this, R.drawable.ic_support)
        )
        addItem(
            "Check Update", getString(R.string.check_update),
            DrawableLoader.getDrawable(this, R.drawable.ic_refresh)
        )

        // Other App is listed only when it should not be hidden
        if (!CacheManager.shouldHideOtherApp(this)) {
            addItem(
                "Other App", getString(R.string.other_application),
                DrawableLoader.getDrawable(this, R.drawable.ic_mobile_application)
            )
        }

        // Runs after every addItem call; rows added later would not be signalled to the adapter.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = ProfileAdapter(
            this,
            menuItems,
            AboutTypeListener(this)
        )
    }

    /**
     * Does not check for duplicates, so adding the same name twice yields two rows with the same
     * action.
     */
    fun addItem(name: String, group: String, icon: Drawable?) {
        val item = ChannelItem()
        item.name = name
        item.group = group
        item.icon = icon
        menuItems.add(item)
    }

    /**
     * Matching is exact and case-sensitive, and any name with no case does nothing.
     */
    fun onItemSelected(name: String) {
        when (name) {
            "Help and Support" -> IntentUtils.sendSupportEmail(this, false)
            "youtube" -> IntentUtils.openUrl(
                this,
                "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"
            )

            "Join Telegram Group" -> {
                // startActivity throws when no installed app can open the link; the exception is
                // only printed, so the user stays on this screen.
                try {
                    val supportIntent = Intent(Intent.ACTION_VIEW)
                    supportIntent.data = Uri.parse("https://t.me/+EXAMPLE_INVITE")
                    startActivity(supportIntent)
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            }

            "Check Update" -> startActivity(Intent(this, AppUpdateActivity::class.java))
            "Other App" -> startActivity(Intent(this, OtherAppActivity::class.java))
            "Get app for android tv" -> {
                try {
                    val supportIntent = Intent(Intent.ACTION_VIEW)
                    supportIntent.data =
                        Uri.parse("https://example-player.en.aptoide.com/app")
                    startActivity(supportIntent)
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            }
            "share" -> {
                try {
                    // Localized message, one space, then the store link.
                    val shareMessage = getString(R.string.share_app_message) + " " + "https://play.google.com/store/apps/details?id=com.example.player&hl=en"

                    // ACTION_SEND with text/plain is offered to any app that accepts plain text in
                    // EXTRA_TEXT; no chooser is wrapped around it.
                    val sendIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, shareMessage)
                    }
                    startActivity(sendIntent)
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
