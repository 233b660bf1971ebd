package com.player.devplayer.players.exo

import android.app.Activity
import android.app.AppOpsManager
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Icon
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Process
import android.util.Rational
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertController
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.f0
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.player.devplayer.activities.AppActivity
import com.fenbetix.R
import controller.PlaybackController
import databinding.PlayerLayoutBinding
import dialogs.PlayerDialogs
import extensions.hideView
import extensions.logDebug
import extensions.setOnSafeClickListener
import extensions.showView
import interfaces.ConfirmListener
import interfaces.OptionSelectedListener
import interfaces.PlayerControlCallback
import interfaces.SeekListener
import interfaces.SleepTimerListener
import interfaces.SpeedChangeListener
import j4.a3_2
import j4.d2_2
import j4.d3_2
import j4.j1_2
import j4.q_2
import j4.r1_2
import j4.s3_2
import j4.s_2
import j4.u2_2
import j4.w1_2
import j4.x0_2
import j4.x_2
import j4.z2_2
import l0.o_2
import l6.u_2
import n6.t_2
import p8.h3_2
import playback.AudioDialogCancelListener
import playback.AudioDialogDismissListener
import playback.AudioOffClickListener
import playback.AudioTrackClickListener
import app.player.support.ControlFullscreenClick
import app.player.support.ControlLockClick
import app.player.support.ControlOverlayClick
import app.player.support.ControlOverlayClickAlt
import app.player.support.ControlSettingsClick
import playback.DataSourceUtil
import app.player.support.GestureTouchListener
import playback.PipParamsHelper
import playback.TrackSelectionDismissListener
import app.parental.AppPreferences
import q5.y_2
import utils.AppToast
import utils.AppUtils
import utils.FocusScaleListener
import utils.TimeUtils
import utils.ViewUtils
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.system.exitProcess

/**
 * Wires the ExoPlayer view, its custom controls, gestures and option dialogs for the player activities.
 */
class ExoPlayerControl : StyledPlayerView.b_2, AudioManager.OnAudioFocusChangeListener, PlayerControlCallback {

    var titleText: TextView? = null
    var descriptionText: TextView? = null
    var timeText: TextView? = null
    var positionText: TextView? = null
    var volumeBar: ProgressBar? = null
    var loadingBar: ProgressBar? = null
    var timeBar: DefaultTimeBar? = null
    var seekBar: AppCompatSeekBar? = null
    lateinit var dataSourceFactory: o6.c_2.a_2
    var views: PlayerLayoutBinding? = null
    var playerHolder: x0_2? = null
    var playerInstance: s3_2? = null
    lateinit var trackSelector: l6.l
    var sleepTimer: Timer? = null
    var pipRequested = false
    var sleepTimerSet = false
    var muted = false
    var dialogHelper: u_2? = null
    var screenWidth = 0
    var audioManager: AudioManager? = null
    var prevButton: ImageButton? = null
    var brightnessLevel = 0f
    var nextButton: ImageButton? = null
    var volumeStep = 0
    var playPauseButton: ImageButton? = null
    var muteButton: ImageButton? = null
    var lockIcon: ImageButton? = null
    var playbackController: PlaybackController? = null
    var menuButton: ImageButton? = null
    lateinit var gestureHelper: o_2
    var fullscreenButton: ImageButton? = null
    lateinit var activity: Activity
    var brightnessButton: ImageButton? = null
    var lockButton: ImageButton? = null
    var playerDialogs: PlayerDialogs? = null
    var defaultFocusButton: ImageButton? = null
    var durationText: TextView? = null
    var speedButton: ImageButton? = null
    var optionsButton: ImageButton? = null
    var ratioButton: ImageButton? = null
    var controlsRoot: ConstraintLayout? = null
    var controlsRootAlt: ConstraintLayout? = null
    var audioIcon: ImageView? = null
    var brightnessIcon: ImageView? = null
    var volumeIcon: ImageView? = null
    var subtitleText: TextView? = null
    var overlayText: TextView? = null
    var clockText: TextView? = null
    val cycleMessageSeq = intArrayOf(0, 1, 2, 3, 4)
    var speed = 1.0f
    var speedMuted = true
    val stringBuilder: Lazy<StringBuilder> = lazy { StringBuilder() }
    val listener = PlayerListener()
    val MSG_HIDE_INDICATORS = 1
    val MSG_SEEK = 2
    val MSG_HIDE_CONTROLS = 3
    val MSG_CLEAR_INPUT = 4
    val MSG_RESUME = 5
    var streamMaxVolumeLevel = 100
    var seekPosition = -1L
    val mediaControlAction = "media_control"
    val controlTypeExtra = "control_type"
    val pipRequestCode = 1
    val controlTypeValue = 1
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // The pending position is handed over once and then reset to -1, so a repeated
                // MSG_SEEK finds nothing to do.
                MSG_SEEK -> {
                    if (seekPosition >= 0L) {
                        playerHolder?.V(5, seekPosition)
                        seekPosition = -1L
                    }
                }
                MSG_HIDE_INDICATORS -> {
                    hideMessages()
                }
                MSG_HIDE_CONTROLS -> {
                    hideView(views?.lockButton, true)
                }
                // Clears the typed-input overlay and its buffer together, so the next input starts
                // from an empty string.
                MSG_CLEAR_INPUT -> {
                    hideView(views?.inputText, true)
                    views?.inputText?.text = ""
                    stringBuilder.value.setLength(0)
                }
                // Live streams are never auto-resumed by this message.
                MSG_RESUME -> {
                    if (PlayerActivity.streamType != "live") resumePlayer()
                }
            }
        }
    }

    override fun stop() {
        if (playerDialogs != null) {
            // The dialog reports the checkbox state into muted along with the new speed.
            PlayerDialogs.showSpeedDialog(activity, muted, speed, object : SpeedChangeListener {
                override fun onSpeedChanged(checked: Boolean, speede: Float) {
                    speed = speede
                    muted = checked
                    val player = playerHolder
                    if (player != null) {
                        val parameters = player.d()
                        player.b(z2_2(speede, parameters.f))
                    }
                }
            })
        }
    }

    override fun pause2() = togglePlayerControls()

    override fun next() {
        val player = playerHolder ?: return
        resumePlayer()
        val trackName = ArrayList<String>()
        val finalTrackName = ArrayList<String>()
        // Only groups whose g is 1 are listed. trackName keeps the raw codes in the same order as
        // the labels, so a list position maps back to its code.
        val iterator = player.x().e.n_4()
        while (iterator.hasNext()) {
            val trackGroup = (iterator.next() as s3_2.a_2).f
            if (trackGroup.g == 1) {
                for (trackIndex in 0 until trackGroup.e) {
                    val formats = trackGroup.h
                    trackName.add(formats[trackIndex].g.toString())
                    val lang = Locale(formats[trackIndex].g.toString())
                    // Each label is built as the 1-based number, the display language of the code,
                    // and the format's f in brackets.
                    finalTrackName.add("${finalTrackName.size + 1}. ${lang.displayLanguage} (${formats[trackIndex].f})")
                }
            }
        }
        // Only the first label is replaced when its code printed as "null".
        if (finalTrackName.isNotEmpty() && finalTrackName[0].contains("null")) finalTrackName[0] = "1. Default Track"
        val audioTracks = finalTrackName.toArray(arrayOfNulls<CharSequence>(finalTrackName.size))
        val builder = x7.b_2(activity).setTitle("Select Language")
        val buttonParams: AlertController.b_2 = builder.a
        buttonParams.j = AudioDialogCancelListener(this)
        buttonParams.f = "Off Audio"
        buttonParams.g = AudioOffClickListener(this)
        builder.a(AudioDialogDismissListener())
        val itemParams: AlertController.b_2 = builder.a
        itemParams.l = audioTracks
        itemParams.n = AudioTrackClickListener(this, trackName, finalTrackName)
        val dialog = builder.create()
        dialog.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(-0x67000000))
    }

    override fun previous() {
        val player = playerHolder
        if (player != null && !sleepTimerSet) {
            // sleepTimerSet is used here as an open-dialog guard. It is set before the dialog is
            // created, and while it is true further calls do nothing.
            if (TrackSelectionDialog.hasSelectableTracks(player)) {
                sleepTimerSet = true
                val trackSelectionDialog = TrackSelectionDialog.create(player, TrackSelectionDismissListener(this))
                val host = activity
                // Only these activity types supply a fragment manager. Any other host gets null,
                // and the dialog is then never shown.
                val fragmentManager: f0? = when (host) {
                    is StreamExoIJKPlayerActivity -> host.b0()
                    is StreamLiveExoIJKPlayerActivity -> host.b0()
                    is FileExoIJKPlayerActivity -> host.b0()
                    is IntentPlayerActivity -> host.b0()
                    is PlayerActivity -> host.b0()
                    else -> null
                }
                if (fragmentManager != null) {
                    trackSelectionDialog.o0(fragmentManager, null)
                }
            }
        }
    }

    override fun seekForward() {
        // Below O the mode is fixed at MODE_ERRORED, so older devices always get the "not
        // supported" toast and a resume.
        val appOps = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                b0.o_2.a(appOps, Process.myUid(), activity.packageName)
            } else {
                appOps.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), activity.packageName)
            }
        } else {
            AppOpsManager.MODE_ERRORED
        }

        // Without the picture-in-picture app-op, the system settings screen for this package is
        // opened instead, and the player is not touched.
        val pipSettings = mode == AppOpsManager.MODE_ALLOWED
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (pipSettings) {
                hideSettingsPanel()
                val player = playerHolder ?: return
                val isPlaying = player.isPlaying
                try {
                    val binding = views ?: return
                    val view = binding.playerContainer
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
                    hideSettingsPanel()
                    val actions: MutableList<RemoteAction> = ArrayList()
                    val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        PendingIntent.FLAG_IMMUTABLE
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                    // Request code 1 and action "media_control" with control_type 1 identify the
                    // play/pause broadcast sent from the PiP window.
                    val pi = PendingIntent.getBroadcast(activity, pipRequestCode, Intent(mediaControlAction).putExtra(controlTypeExtra, controlTypeValue), flag)
                    val icon = Icon.createWithResource(activity, if (isPlaying) R.drawable.ic_play else R.drawable.ic_pause)
                    actions.add(RemoteAction(icon, "play pause", "Play", pi))
                    // The PiP aspect ratio follows the current size of playerContainer. Any
                    // exception while entering PiP is only printed.
                    val rational = Rational(view.width, view.height)
                    val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PipParamsHelper.applyAndroid12Options(PictureInPictureParams.Builder().setAspectRatio(rational))
                                .setSourceRectHint(Rect()).setActions(actions)
                    } else {
                        PictureInPictureParams.Builder().setAspectRatio(rational).setActions(actions)
                    }
                    activity.enterPictureInPictureMode(builder.build())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                val intent = Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS", Uri.parse("package:" + activity.packageName))
                activity.startActivity(intent)
            }
        } else {
            val message = "Feature Not Supported!!"
            if (message.isNotEmpty()) {
                AppToast.makeToast(3000, 3, AppActivity.getContext(), message).show()
            }
            resumePlayer()
        }
    }

    override fun mute() {
        playerHolder?.pause()
        // The player stays paused if no dialog helper is set. A chosen position is applied and
        // then playback resumes.
        if (playerDialogs != null) {
            PlayerDialogs.showSeekDialog(activity, object : SeekListener {
                override fun onSeek(position: Long) {
                    playerHolder?.V(5, position)
                    resumePlayer()
                }
            })
        }
    }

    override fun d_changedOrientation() {
        // Any orientation other than portrait, including undefined, switches to sensor portrait.
        val normal = activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        activity.requestedOrientation = (if (normal) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
    }

    override fun a(visibility: Int) {
        playbackController?.onVisibilityChanged(visibility)
        // While locked, the window's system UI flags are left as they are on every visibility
        // change.
        if (!pipRequested) {
            if (visibility == View.VISIBLE) {
                val window = activity.window
                if (window != null) {
                    window.clearFlags(1024)
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                    window.clearFlags(1024)
                }
            } else {
                try {
                    // Below R the system bars are hidden through window flags. From R on, the
                    // decor view's insets controller is used.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        activity.window.setFlags(1024, 1024)
                        activity.window.addFlags(67108864)
                        activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                    } else {
                        val controller = l0.w0.j(activity.window.decorView)
                        if (controller != null) {
                            val impl = controller.a
                            impl.d(2)
                            impl.a(7)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        if (visibility == View.VISIBLE) {
            // On a TV playing live, focus goes to speedButton. Everywhere else it goes to
            // defaultFocusButton, which is first made focusable.
            if (PlayerActivity.streamType == "live" && AppUtils.isTvDevice(activity)) {
                speedButton?.requestFocus()
            } else {
                defaultFocusButton?.isFocusable = true
                defaultFocusButton?.requestFocus()
            }
            clockText?.text = TimeUtils.currentTime()
        }
    }

    /**
     * dataSourceFactory must already be set, which applyAspect does, or reading it throws. The
     * delegate's b and d are cleared only when a different factory instance is assigned.
     */
    fun buildPlayer(): q5.o_2 {
        var mediaSourceFactory: q5.o_2
        try {
            val drmProvider = com.google.android.exoplayer2.drm.c_2()
            drmProvider.d = DataSourceUtil.getHttpDataSourceFactory(activity)
            mediaSourceFactory = q5.o_2(activity)
            val factory = dataSourceFactory
            mediaSourceFactory.b = factory
            val delegate = mediaSourceFactory.a
            if (factory !== delegate.e) {
                delegate.e = factory
                delegate.b.clear()
                delegate.d.clear()
            }
            mediaSourceFactory.f(drmProvider)
        } catch (e: Exception) {
            e.printStackTrace()
            mediaSourceFactory = q5.o_2(activity)
            val factory = dataSourceFactory
            mediaSourceFactory.b = factory
            val delegate = mediaSourceFactory.a
            if (factory !== delegate.e) {
                delegate.e = factory
                delegate.b.clear()
                delegate.d.clear()
            }
        }
        return mediaSourceFactory
    }

    override fun play() {
        // An existing timer is only ever cancelled through the confirm dialog, so two timers are
        // never scheduled at once.
        if (sleepTimer != null) {
            if (playerDialogs != null) {
                PlayerDialogs.showConfirmDialog(activity, AppUtils.getString(R.string.timer_already_set_error), object : ConfirmListener {
                    override fun onConfirm() {
                        try {
                            sleepTimer?.cancel()
                            sleepTimer = null
                            val message = AppUtils.getString(R.string.sleep_timer_cancel_success_message)
                            if (message.isNotEmpty()) {
                                AppToast.makeToast(3000, 1, AppActivity.getContext(), message).show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onCancel() {}
                })
            }
        } else if (playerDialogs != null) {
            PlayerDialogs.showSleepTimerDialog(activity, object : SleepTimerListener {
                override fun onTimeSelected(time: Int) {
                    sleepTimer = Timer()
                    val task = object : TimerTask() {
                        override fun run() {
                            activity.moveTaskToBack(true)
                            exitProcess(1)
                        }
                    }
                    // The delay is given in minutes. For example, 30 gives 1,800,000 ms. The task
                    // runs on the Timer thread, sends the task to the back and exits the process
                    // with status 1.
                    sleepTimer?.schedule(task, time * 60 * 1000L)
                    resumePlayer()
                    val message = AppUtils.getString(R.string.sleep_timer_set_message)
                    if (message.isNotEmpty()) {
                        AppToast.makeToast(3000, 1, AppActivity.getContext(), message).show()
                    }
                }
            })
        }
    }

    /**
     * Tries three builds, each dropping more setup: first with the media source and renderers
     * factories, then without the renderers factory, then with neither. Returns null if all three
     * fail.
     */
    fun createPlayer(): x0_2? {
        var playerHolder: x0_2? = null
        try {
            val builder = s_2.b_2(activity)
            val mediaSourceFactory = buildPlayer()
            p6.a_2.e(!builder.u)
            builder.d = j4.u_2(mediaSourceFactory)
            val renderersFactory = j4.o_2(activity.applicationContext)
            renderersFactory.c = 2
            p6.a_2.e(!builder.u)
            builder.c = x_2(renderersFactory)
            builder.a()
            builder.b()
            builder.c(trackSelector)
            val audioAttributes = l4.e_2.k
            p6.a_2.e(!builder.u)
            builder.j = audioAttributes
            builder.k = true
            p6.a_2.e(!builder.u)
            builder.u = true
            playerHolder = x0_2(builder)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val builder = s_2.b_2(activity)
                val mediaSourceFactory = buildPlayer()
                p6.a_2.e(!builder.u)
                builder.d = j4.u_2(mediaSourceFactory)
                builder.a()
                builder.b()
                builder.c(trackSelector)
                val audioAttributes = l4.e_2.k
                p6.a_2.e(!builder.u)
                builder.j = audioAttributes
                builder.k = true
                p6.a_2.e(!builder.u)
                builder.u = true
                playerHolder = x0_2(builder)
            } catch (e2: Exception) {
                e2.printStackTrace()
                try {
                    val builder = s_2.b_2(activity)
                    builder.a()
                    builder.b()
                    builder.c(trackSelector)
                    val audioAttributes = l4.e_2.k
                    p6.a_2.e(!builder.u)
                    builder.j = audioAttributes
                    builder.k = true
                    p6.a_2.e(!builder.u)
                    builder.u = true
                    playerHolder = x0_2(builder)
                } catch (e3: Exception) {
                    e3.printStackTrace()
                }
            }

        }
        return playerHolder
    }

    /**
     * pipRequested acts as the lock flag. Locking disables the controller and shows lockButton,
     * which MSG_HIDE_CONTROLS hides again after 2 s. Calling again unlocks.
     */
    fun togglePlayerControls() {
        views?.let {
            val videoview = it.playerView
            if (!pipRequested) {
                pipRequested = true
                hideSettingsPanel()
                videoview.setUseController(false)
                views?.lockButton?.let { lock -> showView(lock, true) }
                handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, 2000L)
            } else {
                pipRequested = false
                videoview.setUseController(true)
                focusPlayer()
                hideView(it.lockButton, true)
            }
        }
    }

    fun adjustVolume(raise: Boolean) {
        audioManager?.let { am ->
            if (raise) am.adjustVolume(AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND) else am.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND)
            // For example, stream volume 7 of a maximum of 15 gives 46.7, shown as 46%. Zero is
            // shown as "off".
            val currentVolume = (am.getStreamVolume(AudioManager.STREAM_MUSIC) / am.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()) * 100
            val newVolume = currentVolume.toInt()
            val volumeText = if (newVolume != 0) "$newVolume%" else "off"
            views?.let { v ->
                v.volumeProgress.progress = newVolume
                v.volumeText.text = volumeText
                v.volumeImage.setImageResource(if (newVolume == 0) R.drawable.ic_volume_mute else R.drawable.ic_volume)
                showView(v.volumeLayout, true)
            }
        }
    }

    fun hideMessages() {
        views?.let { v ->
            hideView(v.brightnessLayout, true)
            hideView(v.volumeLayout, true)
            hideView(v.infoLayout, true)
            hideView(v.forwardLayout, true)
            hideView(v.rewindLayout, true)
            hideView(v.inputText, true)
        }
    }

    fun hideSettingsPanel() {
        views?.let {
            it.playerView?.n?.g()
        }
    }

    /**
     * Must run before any gesture, playback or track setup, because it sets dataSourceFactory,
     * audioManager and gestureHelper.
     */
    fun applyAspect(screenSwitch: Boolean) {
        hideMessages()
        showView(views?.controlsLayout, true)
        if (AppUtils.isTvDevice(activity)) {
            views?.playerView?.setControllerAutoShow(false)
        }
        hideView(controlsRoot, true)
        hideView(seekBar, true)
        showView(timeBar, true)
        hideView(durationText, true)
        subtitleText?.let { hideView(it, true) }
        subtitleText?.isFocusable = false
        fullscreenButton?.isFocusable = false
        fullscreenButton?.let { hideView(it, true) }
        when (PlayerActivity.streamType) {
            "movie" -> {
                // Prev and next appear for movies only when auto_play_next_movies is on.
                showView(prevButton, AppPreferences.preferences?.getBoolean("auto_play_next_movies", false) ?: false)
                showView(nextButton, AppPreferences.preferences?.getBoolean("auto_play_next_movies", false) ?: false)
                hideView(speedButton, true)
            }
            "live" -> {
                timeBar?.isFocusable = false
                timeBar?.isEnabled = false
                if (screenSwitch) {
                    hideView(controlsRoot, true)
                    showView(controlsRootAlt, true)
                } else {
                    showView(controlsRoot, true)
                    hideView(controlsRootAlt, true)
                    showView(speedButton, true)
                    speedButton?.isFocusable = true
                    showView(durationText, true)
                    durationText?.isFocusable = true
                }
                muteButton?.let { hideView(it, true) }
                muteButton?.isFocusable = false
                playPauseButton?.let { hideView(it, true) }
                playPauseButton?.isFocusable = false
            }
            "external live" -> {
                showView(controlsRoot, true)
                showView(controlsRootAlt, true)
                muteButton?.let { hideView(it, true) }
                muteButton?.isFocusable = false
                hideView(playPauseButton, true)
                playPauseButton?.isFocusable = false
                hideView(speedButton, true)
                speedButton?.isFocusable = true
                hideView(durationText, true)
                durationText?.isFocusable = true
            }
            else -> hideView(durationText, true)
        }
        // Shared cache-backed data source factory, created once per process
        val factory = synchronized(DataSourceUtil::class.java) {
            if (DataSourceUtil.dataSourceFactory == null) {
                val applicationContext = activity.applicationContext
                val httpDataSourceFactory = DataSourceUtil.getHttpDataSourceFactory(applicationContext)
                val upstreamFactory = t_2.a_2(applicationContext, httpDataSourceFactory)
                val cache = DataSourceUtil.getDownloadCache(applicationContext)
                val cacheFactory = o6.c_2.a_2()
                cacheFactory.a = cache
                cacheFactory.d = upstreamFactory
                cacheFactory.c = true
                cacheFactory.e = 2
                DataSourceUtil.dataSourceFactory = cacheFactory
            }
            DataSourceUtil.dataSourceFactory
        }
        // The value is non-null here, because the locked block assigns it whenever it is null.
        dataSourceFactory = factory!!
        val manager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager = manager
        streamMaxVolumeLevel = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        gestureHelper = o_2(activity, GestureHelperListener())
        views?.playerView?.setOnTouchListener(GestureTouchListener(this))
        speedButton?.setOnClickListener { stop() }
        prevButton?.setOnClickListener { previous() }
        nextButton?.setOnClickListener { next() }
        volumeIcon?.let { setOnSafeClickListener(it, ControlOverlayClick(this)) }
        optionsButton?.let { setOnSafeClickListener(it, ControlSettingsClick(this)) }
        audioIcon?.setOnClickListener { showSubtitleOptions() }
        brightnessButton?.setOnClickListener { mute() }
        ratioButton?.let { setOnSafeClickListener(it, ControlOverlayClickAlt(this)) }
        views?.let {
            setOnSafeClickListener(it.lockButton, ControlFullscreenClick(this@ExoPlayerControl))
            lockIcon?.setOnClickListener { pause2() }
            lockButton?.let { button -> setOnSafeClickListener(button, ControlLockClick(this@ExoPlayerControl)) }
            it.playerView.setControllerVisibilityListener(this@ExoPlayerControl)
        }
        views?.playerView?.setResizeMode(AppPreferences.preferences?.getInt("exoAspectRatio", 1) ?: 1)
        val player = playerHolder
        if (player != null) {
            var scalingMode = 1
            // The scaling mode switches to 2 only when the saved exoAspectRatio is 3.
            if ((AppPreferences.preferences?.getInt("exoAspectRatio", 1) ?: 1) == 3) scalingMode = 2
            // Applies the video scaling mode to the player and its video renderers
            player.t0()
            player.V = scalingMode
            player.l0(2, scalingMode, 4)
        }
    }

    fun resumePlayer() {
        playerHolder?.play()
    }

    fun focusPlayer() {
        views?.let {
            it.playerView?.let { view ->
                view.f(view.e())
            }
        }
        defaultFocusButton?.requestFocus()
    }

    // Replaces the playlist with the given item, applies the current speed and starts playback
    fun playMediaItem(mediaItem: w1_2) {
        // Rebuilds the playlist so that it holds only this item. The current speed is applied
        // again and playback starts when ready. Without a player the call does nothing.
        val player = playerHolder ?: return
        player.A(listener)
        val mediaItems = h3_2<w1_2>(mediaItem)
        player.t0()
        val mediaSources = ArrayList<y_2>()
        mediaSources.add(player.q.c(mediaItems.get(0)))
        player.t0()
        player.e0(player.g0)
        player.currentPosition
        player.G++
        val holders = player.o
        if (holders.isNotEmpty()) {
            val size = holders.size
            // Holders are removed from the last index down, so earlier indices do not shift during
            // the loop. The shuffle order is then shrunk by the same count.
            for (i in size - 1 downTo 0) {
                holders.removeAt(i)
            }
            player.L = player.L.b(size)
        }
        val holderList = ArrayList<u2_2.c_2>()
        for (i in 0 until mediaSources.size) {
            val holder = u2_2.c_2(mediaSources[i], player.p)
            holderList.add(holder)
            holders.add(i, x0_2.d_2(holder.a.s, holder.b))
        }
        // The shuffle order grows by the number of new holders before the timeline is built from
        // it.
        player.L = player.L.e(holderList.size)
        val timeline = d3_2(holders, player.L)
        val isEmpty = timeline.q()
        val windowCount = timeline.m
        if (!isEmpty && -1 >= windowCount) {
            throw r1_2()
        }
        val startIndex = timeline.a(player.F)
        val playbackInfo = player.g0(player.g0, timeline, player.h0(timeline, startIndex, -9223372036854775807L))
        var state = playbackInfo.e
        // A real start index moves the state to 2 when the timeline contains that index, and to 4
        // otherwise. State 1 is kept as it is.
        if (startIndex != -1 && state != 1) {
            state = if (!timeline.q() && startIndex < windowCount) 2 else 4
        }
        val newPlaybackInfo = playbackInfo.g(state)
        val startPositionUs = p6.w0.P(-9223372036854775807L)
        val shuffleOrder = player.L
        val internalPlayer = player.k
        internalPlayer.l.j(17, j1_2.a_2(holderList, shuffleOrder, startIndex, startPositionUs)).a()
        player.r0(newPlaybackInfo, 0, 1, player.g0.b.a != newPlaybackInfo.b.a && !player.g0.a.q(), 4, player.d0(newPlaybackInfo), -1, false)
        val parameters = player.d()
        // The speed chosen in the speed dialog survives the switch. The second field of the
        // current parameters is carried over unchanged.
        player.b(z2_2(speed, parameters.f))
        player.n0(true)
        player.prepare()
    }

    override fun onAudioFocusChange(focusChange: Int) {
        // Gain values are positive and losses are zero or below, so any loss or transient loss
        // pauses playback.
        if (focusChange <= 0) {
            playerHolder?.pause()
        }
    }

    override fun showSubtitleOptions() {
        val player = playerHolder ?: return
        resumePlayer()
        val trackName = ArrayList<String?>()
        val finalTrackName = ArrayList<String>()
        val iterator = player.x().e.n_4()
        while (iterator.hasNext()) {
            val trackGroup = (iterator.next() as s3_2.a_2).f
            if (trackGroup.g == 1) {
                for (trackIndex in 0 until trackGroup.e) {
                    val formats = trackGroup.h
                    trackName.add(formats[trackIndex].g.toString())
                    val lang = Locale(formats[trackIndex].g.toString())
                    finalTrackName.add("${finalTrackName.size + 1}. ${lang.displayLanguage} (${formats[trackIndex].f})")
                }
            }
        }
        if (finalTrackName.isNotEmpty()) {
            val subtitleTracks = finalTrackName.toArray(arrayOfNulls<CharSequence>(finalTrackName.size))
            if (playerDialogs != null) {
                val onSelected = object : OptionSelectedListener {
                    override fun onOptionSelected(position: Int) {
                        val selector = trackSelector
                        val current = synchronized(selector.c) { selector.g }
                        // Starts from the selector's current parameters, read under its lock, and
                        // changes only the entries set below.
                        val parametersBuilder = l6.l.c_2.a_2(current)
                        parametersBuilder.p(2, false)
                        val language = trackName[position]
                        if (language == null) {
                            // A missing code sets an empty language list rather than failing.
                            parametersBuilder.o(arrayOf<String>())
                        } else {
                            parametersBuilder.o(arrayOf(language))
                        }
                        selector.p(l6.l.c_2(parametersBuilder))
                    }
                }
                val dialog = PlayerDialogs.createDialog(activity, R.layout.player_radio_option)
                dialog.window?.setDimAmount(0.1f)
                val noTrackView = dialog.findViewById<TextView>(R.id.tvNoTrack)
                val radioGroup = dialog.findViewById<RadioGroup>(R.id.subtitleRadioGroup)
                if (subtitleTracks.isEmpty()) {
                    noTrackView?.visibility = View.VISIBLE
                } else {
                    noTrackView?.visibility = View.GONE
                    radioGroup?.visibility = View.VISIBLE
                    var index = 0
                    for (track in subtitleTracks) {
                        val button = ViewUtils.createRadioButton(activity, track.toString(), index)
                        button.text = track
                        // Button ids are the list positions 0..n-1, so checkedId indexes trackName
                        // directly.
                        button.id = index
                        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        params.setMargins(20, 0, 0, 0)
                        button.layoutParams = params
                        button.setTextColor(z.a_2.b(activity, R.color.colorWhite))
                        button.setButtonDrawable(z.a_2.c_2.b(activity, R.drawable.radio_selector))
                        button.setPadding(50, 10, 20, 20)
                        button.textSize = 20.0f
                        button.onFocusChangeListener = FocusScaleListener(button, 1.09f, null)
                        radioGroup?.addView(button)
                        index++
                    }
                    radioGroup?.setOnCheckedChangeListener { _, checkedId -> onSelected.onOptionSelected(checkedId) }
                }
                dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                dialog.show()
            }
        } else {
            val message = AppUtils.getString(R.string.no_subtitle_found)
            if (message.isNotEmpty()) {
                AppToast.makeToast(3000, 3, AppActivity.getContext(), message).show()
            }
        }
    }

    inner class PlayerListener : a3_2.c_2 {

        override fun I(tracks: s3_2) {
            // The same tracks object is processed only once, and is remembered at the end.
            if (tracks === playerInstance) return
            val groups = tracks.e
            var showToasteVideo = false
            for (i in 0 until groups.size) {
                if (groups[i].f.g == 2) {
                    showToasteVideo = true
                    break
                }
            }
            if (showToasteVideo) {
                // A toast appears only when groups of that type exist and none of them is
                // supported. Type 2 gets the video message and type 1 the audio message.
                if (!tracks.b(2, true)) {
                    AppToast.makeToast(3000, 3, AppActivity.getContext(), AppActivity.getContext().getString(R.string.error_unsupported_video)).show()
                }
            }
            var showTaostAudio = false
            for (i in 0 until groups.size) {
                if (groups[i].f.g == 1) {
                    showTaostAudio = true
                    break
                }
            }
            if (showTaostAudio) {
                if (!tracks.b(1, true)) {
                    AppToast.makeToast(3000, 3, AppActivity.getContext(), AppActivity.getContext().getString(R.string.error_unsupported_audio)).show()
                }
            }
            playerInstance = tracks
        }

        override fun K(error: j4.r_2) {
            val message = error.message
            val type = error.e
            logDebug("Player Error:- $message   $type  ${error.a()}")
            if (playerHolder != null) {
                // Every error with a player present clears it. Type 1002 clears it silently. Types
                // 2001 and 2002 add the internet-connection hint to the toast.
                if (type != 1002) {
                    if (type != 2001 && type != 2002) {
                        AppToast.makeToast(3000, 3, AppActivity.getContext(), AppActivity.getContext().getString(R.string.playback_error)).show()
                        clearPlayer(this@ExoPlayerControl)
                    } else {
                        AppToast.makeToast(3000, 3, AppActivity.getContext(), AppActivity.getContext().getString(R.string.playback_error) + " " + AppActivity.getContext().getString(R.string.please_check_internet_connection)).show()
                        clearPlayer(this@ExoPlayerControl)
                    }
                } else {
                    clearPlayer(this@ExoPlayerControl)
                }
            }
        }

        override fun Y(list: List<*>) {}

        override fun a(z: Boolean) {}

        override fun b0(playbackState: Int, z: Boolean) {}

        override fun c() {}

        override fun C(w1_: w1_2, i: Int) {}

        override fun E(r_: j4.r_2) {}

        override fun F(z: Boolean) {}

        override fun G(d2: d2_2) {}

        override fun H(a: a3_2.a_2) {}

        override fun J(i: Int, z1: Boolean) {}

        override fun L(playbackState: Int) {
            when (playbackState) {
                2 -> showView(loadingBar, true)
                3 -> {
                    hideView(loadingBar, true)
                    val player = playerHolder
                    if (player != null) {
                        try {
                            // speedMuted starts true, so only the first ready state seeks to
                            // PlayerActivity.resumePosition. Later ready states schedule
                            // MSG_RESUME after 2 s and play if paused.
                            if (speedMuted) {
                                player.V(5, PlayerActivity.resumePosition)
                                speedMuted = false
                            } else {
                                handler.removeCallbacksAndMessages(MSG_RESUME)
                                handler.sendEmptyMessageDelayed(MSG_RESUME, 2000L)
                                if (!player.isPlaying) {
                                    resumePlayer()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                4 -> {
                    playbackController?.onPlaybackEnded()
                    val type = PlayerActivity.streamType
                    if (type == "type_audio" || type == "type_video") {
                        // performClick runs whatever click listener prevButton holds. applyAspect
                        // sets that listener to previous().
                        prevButton?.performClick()
                        focusPlayer()
                    } else {
                        hideSettingsPanel()
                    }
                }
                1 -> logDebug("Player State Idle")
            }
        }

        override fun N(z: Boolean) {}

        override fun O(z2: z2_2) {}

        override fun P(i: Int) {}

        override fun Q(u: u_2) {}

        override fun U() {}

        override fun k0(q: q_2) {}

        override fun l0(z: Boolean) {}

        override fun n() {}

        override fun c0(i: Int, d: a3_2.d_2, d1: a3_2.d_2) {}

        override fun e0(b: a3_2.b_2) {}

        override fun f(x: q6.x_2) {}

        override fun g0(i: Int, i1: Int) {}

        override fun j(metadata: Metadata) {}

        override fun onRepeatModeChanged(i: Int) {}

        override fun u(d: b6.d_2) {}

        override fun w(i: Int) {}

    }

    inner class GestureHelperListener : GestureDetector.SimpleOnGestureListener() {
        var mFirstTouch = false
        var mChangeVolume = false
        var mVertical = false

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }

        override fun onDown(e: MotionEvent): Boolean {
            // Marks the next scroll as the first of the gesture, so the drag direction is decided
            // again.
            mFirstTouch = true
            return super.onDown(e)
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            return false
        }

        /**
         * A drag is classified once per gesture, on the first scroll event after onDown. mVertical
         * becomes true when that first step moves at least as far sideways as up or down, and then
         * the drag does nothing. Otherwise a start on the right half of screenWidth drives volume
         * and a start on the left half drives brightness.
         */
        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            val mOldX = e1.x
            // deltaY is positive when the finger moves up, so dragging up raises volume or
            // brightness.
            val deltaY = e1.y - e2.y
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            if (mFirstTouch) {
                mVertical = Math.abs(distanceX) >= Math.abs(distanceY)
                mChangeVolume = mOldX > screenWidth * 0.5f
                mFirstTouch = false
            }
            if (!mVertical) {
                hideSettingsPanel()
                if (mChangeVolume) {
                    // A drag over the full screen height changes volume by half the stream range.
                    // For example, 960 px up on a 1920 px screen gives 0.25, which is 3.75 steps
                    // with a maximum of 15, truncated to 3.
                    val volumePercent = deltaY / screenHeight * 0.5f
                    try {
                        audioManager?.let { am ->
                            if (volumeStep == -1) {
                                // The stream volume is read as the base only when volumeStep holds
                                // -1. Any other value is used as the stored base, so the gesture
                                // adds to volumeStep rather than to the live level.
                                volumeStep = am.getStreamVolume(AudioManager.STREAM_MUSIC)
                                if (volumeStep < 0) volumeStep = 0
                            }
                            // The result is clamped to 0..streamMaxVolumeLevel before it reaches
                            // setStreamVolume.
                            var index = (volumePercent * streamMaxVolumeLevel).toInt() + volumeStep
                            if (index > streamMaxVolumeLevel) {
                                index = streamMaxVolumeLevel
                            } else if (index < 0) {
                                index = 0
                            }

                            am.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0)
                            // For example, index 3 with a maximum of 15 gives 20%. Index 0 is
                            // shown as "off" with the mute icon.
                            val percentageToReach = (index * 1.0 / streamMaxVolumeLevel * 100).toInt()

                            var text = "$percentageToReach%"
                            if (percentageToReach == 0) {
                                text = "off"
                            }

                            views?.let { v ->
                                v.volumeProgress.progress = percentageToReach
                                v.volumeText.text = text
                                v.volumeImage.setImageResource(if (percentageToReach == 0) R.drawable.ic_volume_mute else R.drawable.ic_volume)
                                showView(v.volumeLayout, true)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Brightness moves a tenth as fast as volume: a full-height drag shifts it by
                    // 0.1, or 10 points.
                    val percentage = deltaY / screenHeight * 0.1f
                    // The base is re-read from the window only when brightnessLevel is negative. A
                    // window value of zero or below, which includes the "follow system" setting,
                    // starts the base at 0.5. A value between 0 and 0.01 starts it at 0.01.
                    if (brightnessLevel < 0.0f) {
                        val screenBrightness = activity.window.attributes.screenBrightness
                        brightnessLevel = screenBrightness
                        if (screenBrightness <= 0.0f) {
                            brightnessLevel = 0.5f
                        } else if (screenBrightness < 0.01f) {
                            brightnessLevel = 0.01f
                        }
                    }
                    val lp = activity.window.attributes
                    val brightness = brightnessLevel + percentage
                    lp.screenBrightness = brightness
                    // The result is clamped to 0.01..1.0, so the screen never goes fully dark. For
                    // example, a base of 0.5 plus 0.1 gives 60 %.
                    if (brightness > 1.0f) lp.screenBrightness = 1.0f else if (brightness < 0.01f) lp.screenBrightness = 0.01f
                    val percentageToReach = (lp.screenBrightness * 100).toInt()
                    views?.let { v ->
                        v.brightnessText.text = "$percentageToReach %"
                        showView(v.brightnessLayout, true)
                        v.brightnessProgress.progress = percentageToReach
                    }
                    activity.window.attributes = lp
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY)
        }
    }

    companion object {
        @JvmStatic
        fun clearPlayer(control: ExoPlayerControl) {
            // A null holder does nothing, and any failure while resetting is only printed.
            try {
                val player = control.playerHolder
                if (player != null) {
                    player.n0(true)
                    player.o()
                    player.prepare()
                    player.n0(true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
