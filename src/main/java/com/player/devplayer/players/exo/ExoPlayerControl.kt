/*
 * Drives an ExoPlayer inside the player activities: it builds the player over a shared
 * cache-backed data source, binds the custom control buttons and swipe gestures, opens the option
 * dialogs and reacts to player events. applyAspect has to run first, since it fills
 * dataSourceFactory, audioManager, the gesture detector and the click listeners. createPlayer then
 * builds a player that the caller stores in playerHolder, and playMediaItem attaches
 * PlayerListener and starts playback. Gesture and lock state live in ControlButtons and are
 * reached here through delegating properties. One main-looper handler serves delayed messages from
 * this class and from the touch listener alike.
 */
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
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentManager
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.player.devplayer.activities.AppActivity
import com.fenbetix.R
import app.playback.PlaybackController
import dialogs.PlayerDialogs
import app.logging.ErrorLogger
import app.extensions.ViewClickBinder
import interfaces.ConfirmListener
import interfaces.OptionSelectedListener
import interfaces.PlayerControlCallback
import interfaces.SeekListener
import interfaces.SleepTimerListener
import interfaces.SpeedChangeListener
import app.player.support.AudioTrackSelectListener
import app.player.support.CancelDelegateListener
import app.player.support.ClearDialogFlagListener
import app.player.support.DisableTextRendererListener
import app.player.support.ControlFullscreenClick
import app.player.support.ControlLockClick
import app.player.support.ControlOverlayClick
import app.player.support.ControlOverlayClickAlt
import app.player.support.ControlSettingsClick
import app.player.support.MediaCacheHolder
import app.player.support.GestureTouchListener
import app.player.support.PipParamsUtils
import playback.TrackSelectionDismissListener
import app.parental.AppPreferences
import app.drawable.DrawableLoader
import app.helpers.ToastUtils
import androidx.core.content.ContextCompat
import app.helpers.AppUtils
import app.helpers.FocusScaleListener
import app.helpers.DateUtils
import app.extensions.ViewUtils
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.system.exitProcess

/**
 * Wires the ExoPlayer view, its custom controls, gestures and option dialogs for the player activities.
 */
class ExoPlayerControl : ControlButtons(), StyledPlayerView.ControllerVisibilityListener, AudioManager.OnAudioFocusChangeListener, PlayerControlCallback {

    var titleText: TextView? = null
    var descriptionText: TextView? = null
    var timeText: TextView? = null
    var positionText: TextView? = null
    var volumeBar: ProgressBar? = null
    var loadingBar: ProgressBar? = null
    var timeBar: DefaultTimeBar? = null
    var seekBar: AppCompatSeekBar? = null
    /**
     * lateinit and assigned only in applyAspect, from the process-wide cache factory kept in
     * MediaCacheHolder.
     */
    lateinit var dataSourceFactory: CacheDataSource.Factory
    /**
     * The player that every dialog, gesture and listener acts on. Each use null-checks it, so
     * those paths do nothing while it is unset. createPlayer returns a player but does not write
     * this field.
     */
    var playerHolder: ExoPlayer? = null
    /**
     * Last Tracks object seen by onTracksChanged. It is compared by identity, so the same instance
     * is not checked and reported twice.
     */
    var playerInstance: Tracks? = null
    /**
     * Non-null while a sleep timer is scheduled. openSleepTimerDialog uses that to choose between
     * offering a new timer and offering to cancel the current one.
     */
    var sleepTimer: Timer? = null
    /**
     * Serves openTrackSelectionDialog as its open-dialog guard: it is set true before that dialog
     * is shown, and while it is true that method returns without doing anything.
     */
    var sleepTimerSet = false
    /**
     * Holds the checkbox state the speed dialog hands back, and is passed into the next speed
     * dialog.
     */
    var muted = false
    var dialogHelper: TrackSelectionParameters? = null
    /**
     * Width in pixels that the swipe handler uses to split the screen into a brightness half and a
     * volume half. It stays 0 unless assigned elsewhere.
     */
    var screenWidth = 0
    var audioManager: AudioManager? = null
    var playPauseButton: ImageButton? = null
    var muteButton: ImageButton? = null
    var lockIcon: ImageButton? = null
    var menuButton: ImageButton? = null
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
    /**
     * Playback speed chosen in the speed dialog. playMediaItem reapplies it to every new item, so
     * the choice survives item changes.
     */
    var speed = 1.0f
    /**
     * One-shot flag, read and cleared by PlayerListener at the player's first ready state.
     */
    var speedMuted = true
    /**
     * Lazy buffer for typed input. MSG_CLEAR_INPUT empties it together with inputText.
     */
    val stringBuilder: Lazy<StringBuilder> = lazy { StringBuilder() }
    /**
     * A single listener instance, so playMediaItem attaches the same object each time.
     */
    val listener = PlayerListener()
    /**
     * Message codes for handler. The touch listener posts them too, through the codes copied into
     * ControlButtons in init.
     */
    val MSG_HIDE_INDICATORS = 1
    val MSG_SEEK = 2
    val MSG_HIDE_CONTROLS = 3
    val MSG_CLEAR_INPUT = 4
    val MSG_RESUME = 5
    /**
     * Replaced by the stream's real maximum in applyAspect. The swipe handler scales and clamps
     * volume indices against it.
     */
    var streamMaxVolumeLevel = 100
    /**
     * The intent action, extra key, request code and extra value used for the play/pause broadcast
     * offered as a picture-in-picture action.
     */
    val mediaControlAction = "media_control"
    val controlTypeExtra = "control_type"
    val pipRequestCode = 1
    val controlTypeValue = 1
    /**
     * Bound to the main looper, so every message, including those from the touch listener, touches
     * views on the UI thread.
     */
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_SEEK -> {
                    // A seekPosition of -1 means no seek is pending. Resetting it after the seek
                    // keeps a duplicate MSG_SEEK from seeking again.
                    if (seekPosition >= 0L) {
                        playerHolder?.seekTo(seekPosition)
                        seekPosition = -1L
                    }
                }
                // Hides every overlay panel through hideMessages.
                MSG_HIDE_INDICATORS -> {
                    hideMessages()
                }
                // Hides the lock button that togglePlayerControls shows for two seconds when
                // locking.
                MSG_HIDE_CONTROLS -> {
                    ViewUtils.hide(views?.lockButton, true)
                }
                // Clears the on-screen typed input and its buffer together, so the two never
                // disagree.
                MSG_CLEAR_INPUT -> {
                    ViewUtils.hide(views?.inputText, true)
                    views?.inputText?.text = ""
                    stringBuilder.value.setLength(0)
                }
                // Live streams are left alone. For other types this calls play again two seconds
                // after a ready state, in case playback was paused meanwhile.
                MSG_RESUME -> {
                    if (PlayerActivity.streamType != "live") resumePlayer()
                }
            }
        }
    }

    // The names this class uses for the state the touch listener shares through ControlButtons.
    var volumeStep: Int
        get() = gestureIndex
        set(value) {
            gestureIndex = value
        }
    /**
     * A negative value means no baseline yet. The swipe handler then reads the baseline from the
     * window attributes.
     */
    var brightnessLevel: Float
        get() = gestureValue
        set(value) {
            gestureValue = value
        }
    /**
     * True while togglePlayerControls has the controls locked. onVisibilityChanged then leaves the
     * system bars alone.
     */
    var pipRequested: Boolean
        get() = controlsVisible
        set(value) {
            controlsVisible = value
        }
    var seekPosition: Long
        get() = pendingDelay
        set(value) {
            pendingDelay = value
        }
    /**
     * Created in applyAspect around a GestureHelperListener, and kept in ControlButtons where the
     * touch listener can reach it.
     */
    var gestureHelper: GestureDetectorCompat?
        get() = gestureDetectorCompat
        set(value) {
            gestureDetectorCompat = value
        }

    /**
     * Relies on handler and the MSG_ values above being initialised already, since Kotlin runs
     * property initialisers and init blocks in source order.
     */
    init {
        // The touch listener posts to the same handler, with these codes.
        uiHandler = handler
        // Whatever the touch listener posts under msgDismissGesture is handled here as MSG_SEEK,
        // under msgShowControls as MSG_HIDE_INDICATORS and under msgHideControls as
        // MSG_HIDE_CONTROLS.
        msgDismissGesture = MSG_SEEK
        msgShowControls = MSG_HIDE_INDICATORS
        msgHideControls = MSG_HIDE_CONTROLS
    }

    /**
     * Opens the dialog only while playerDialogs is set, even though the dialog itself comes from
     * the static PlayerDialogs.showSpeedDialog.
     */
    override fun openSpeedDialog() {
        if (playerDialogs != null) {
            PlayerDialogs.showSpeedDialog(activity, muted, speed, object : SpeedChangeListener {
                // The chosen speed is stored before the player is touched, so it still applies to
                // the next item even when no player exists yet.
                override fun onSpeedChanged(checked: Boolean, speede: Float) {
                    speed = speede
                    muted = checked
                    val player = playerHolder
                    if (player != null) {
                        val parameters = player.playbackParameters
                        // Only the speed changes and the current pitch is carried over. For
                        // example, speed 1.5 with pitch 1.0 gives PlaybackParameters(1.5, 1.0).
                        player.playbackParameters = PlaybackParameters(speede, parameters.pitch)
                    }
                }
            })
        }
    }

    /**
     * Lock request from the callback interface. It shares togglePlayerControls with toggleLock.
     */
    override fun toggleControlsLock() = togglePlayerControls()

    /**
     * Lists every audio track of the current tracks in a dialog. The player is resumed first, so
     * playback continues under the dialog.
     */
    override fun openAudioTrackDialog() {
        val player = playerHolder ?: return
        resumePlayer()
        val trackName = ArrayList<String?>()
        val finalTrackName = ArrayList<String>()
        // Only audio groups are listed. trackName keeps the raw codes in the same order as
        // the labels, so a list position maps back to its code.
        val iterator = player.currentTracks.groups.iterator()
        while (iterator.hasNext()) {
            val trackGroup = iterator.next().mediaTrackGroup
            if (trackGroup.type == C.TRACK_TYPE_AUDIO) {
                for (trackIndex in 0 until trackGroup.length) {
                    val format = trackGroup.getFormat(trackIndex)
                    trackName.add(format.language)
                    val lang = Locale(format.language.toString())
                    // Entries are numbered from 1 by list size. With an English default locale, a
                    // track with language en and label Stereo becomes 1. English (Stereo). A null
                    // label prints as null in the template.
                    finalTrackName.add("${finalTrackName.size + 1}. ${lang.displayLanguage} (${format.label})")
                }
            }
        }
        // Only the first entry is checked. If its text contains null anywhere, for example from a
        // null label, it is renamed 1. Default Track; later entries keep their text.
        if (finalTrackName.isNotEmpty() && finalTrackName[0].contains("null")) finalTrackName[0] = "1. Default Track"
        // Converted to an array because setItems on the dialog builder takes CharSequence items.
        val audioTracks = finalTrackName.toArray(arrayOfNulls<CharSequence>(finalTrackName.size))
        val builder = MaterialAlertDialogBuilder(activity).setTitle("Select Language")
        // Cancelling resumes playback through cancelDialog. The positive button and item clicks go
        // to the listener classes, which get this control and the two parallel lists.
        builder.setOnCancelListener(CancelDelegateListener(this))
        builder.setPositiveButton("Off Audio", DisableTextRendererListener(this))
        builder.setItems(audioTracks, AudioTrackSelectListener(this, trackName, finalTrackName))
        val dialog = builder.create()
        dialog.show()
        // The background is set after show, once the dialog window exists.
        dialog.window?.setBackgroundDrawable(ColorDrawable(-0x67000000))
    }

    /**
     * Opens the track selection dialog only when a player exists, no such dialog is flagged open,
     * and the player has tracks that can be selected.
     */
    override fun openTrackSelectionDialog() {
        val player = playerHolder
        if (player != null && !sleepTimerSet) {
            if (TrackSelectionDialog.TrackSelectionDialogs.hasSelectableTracks(player)) {
                // Set before show, so a second click while the dialog is being shown cannot open
                // another one.
                sleepTimerSet = true
                val trackSelectionDialog = TrackSelectionDialog.TrackSelectionDialogs.create(player, TrackSelectionDismissListener(this))
                val host = activity
                // Each accepted host type exposes supportFragmentManager. Any other activity gets
                // null, and no dialog is shown.
                val fragmentManager: FragmentManager? = when (host) {
                    is StreamExoIJKPlayerActivity -> host.supportFragmentManager
                    is StreamLiveExoIJKPlayerActivity -> host.supportFragmentManager
                    is FileExoIJKPlayerActivity -> host.supportFragmentManager
                    is IntentPlayerActivity -> host.supportFragmentManager
                    is PlayerActivity -> host.supportFragmentManager
                    else -> null
                }
                if (fragmentManager != null) {
                    trackSelectionDialog.show(fragmentManager, null)
                }
            }
        }
    }

    /**
     * Checks the picture-in-picture app-op for this app's uid. Below Android O it counts as
     * errored; on Q and later the unsafe non-throwing check is used, and between them the older
     * check.
     */
    override fun enterPictureInPicture() {
        val appOps = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), activity.packageName)
            } else {
                appOps.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), activity.packageName)
            }
        } else {
            AppOpsManager.MODE_ERRORED
        }

        // Only MODE_ALLOWED enters picture-in-picture. Any other mode, including ignored or
        // default, opens the system picture-in-picture settings for this package instead.
        val pipSettings = mode == AppOpsManager.MODE_ALLOWED
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (pipSettings) {
                hideSettingsPanel()
                // Without a player or a view binding nothing else happens; the controller has
                // already been hidden by then.
                val player = playerHolder ?: return
                val isPlaying = player.isPlaying
                try {
                    val binding = views ?: return
                    val view = binding.playerContainer
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
                    hideSettingsPanel()
                    val actions: MutableList<RemoteAction> = ArrayList()
                    // On this path the SDK is always at least O, so FLAG_IMMUTABLE is the flag
                    // used.
                    val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        PendingIntent.FLAG_IMMUTABLE
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                    // Broadcast intent with action mediaControlAction and extra controlTypeExtra
                    // set to controlTypeValue, under request code pipRequestCode.
                    val pi = PendingIntent.getBroadcast(activity, pipRequestCode, Intent(mediaControlAction).putExtra(controlTypeExtra, controlTypeValue), flag)
                    // The icon is picked from the play state read before entering
                    // picture-in-picture.
                    val icon = Icon.createWithResource(activity, if (isPlaying) R.drawable.ic_play else R.drawable.ic_pause)
                    actions.add(RemoteAction(icon, "play pause", "Play", pi))
                    // Aspect ratio comes from the container's current size, e.g. 1920 by 1080
                    // gives 1920/1080. A ratio the platform rejects makes
                    // enterPictureInPictureMode throw, and the catch below prints and drops that.
                    val rational = Rational(view.width, view.height)
                    // From Android S the params also enable auto-enter through PipParamsUtils and
                    // carry an empty source-rect hint.
                    val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PipParamsUtils.enableAutoEnter(PictureInPictureParams.Builder().setAspectRatio(rational))
                                .setSourceRectHint(Rect()).setActions(actions)
                    } else {
                        PictureInPictureParams.Builder().setAspectRatio(rational).setActions(actions)
                    }
                    activity.enterPictureInPictureMode(builder.build())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Sends the user to the system picture-in-picture settings page for this package,
                // where the permission can be turned on.
                val intent = Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS", Uri.parse("package:" + activity.packageName))
                activity.startActivity(intent)
            }
        } else {
            // Below Android O: a toast is shown and playback resumes.
            val message = "Feature Not Supported!!"
            if (message.isNotEmpty()) {
                ToastUtils.show(3000, 3, message)
            }
            resumePlayer()
        }
    }

    /**
     * Pauses while the seek dialog is open; the chosen position is sought and playback resumes.
     * When playerDialogs is null no dialog opens and the player stays paused.
     */
    override fun openSeekDialog() {
        playerHolder?.pause()
        if (playerDialogs != null) {
            PlayerDialogs.showSeekDialog(activity, object : SeekListener {
                override fun onSeek(position: Long) {
                    playerHolder?.seekTo(position)
                    resumePlayer()
                }
            })
        }
    }

    /**
     * Only an exact portrait configuration switches to sensor landscape. Landscape or any other
     * value requests sensor portrait.
     */
    override fun toggleOrientation() {
        val normal = activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        activity.requestedOrientation = (if (normal) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
    }

    /**
     * Called by StyledPlayerView when its controller shows or hides. The playback controller is
     * told first. Then, unless the controls are locked, the system bars follow the controller:
     * shown with it, hidden and immersive without it.
     */
    override fun onVisibilityChanged(visibility: Int) {
        playbackController?.onVisibilityChanged(visibility)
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
                    // Before Android R the window flags and the systemUiVisibility API are used;
                    // from R on, the insets controller hides the bars.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        activity.window.setFlags(1024, 1024)
                        activity.window.addFlags(67108864)
                        activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                    } else {
                        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                        if (controller != null) {
                            controller.systemBarsBehavior = 2
                            controller.hide(7)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Focus goes to the speed button for live streams on TV devices and to defaultFocusButton
        // otherwise. The clock text is refreshed each time the controller appears.
        if (visibility == View.VISIBLE) {
            if (PlayerActivity.streamType == "live" && AppUtils.isTvDevice(activity)) {
                speedButton?.requestFocus()
            } else {
                defaultFocusButton?.isFocusable = true
                defaultFocusButton?.requestFocus()
            }
            clockText?.text = DateUtils.currentTime()
        }
    }

    /**
     * dataSourceFactory must already be set, which applyAspect does, or reading it throws.
     */
    fun buildPlayer(): DefaultMediaSourceFactory {
        var mediaSourceFactory: DefaultMediaSourceFactory
        try {
            // DRM licence requests use the HTTP factory from MediaCacheHolder, while media data
            // goes through the cache-backed dataSourceFactory.
            val drmProvider = DefaultDrmSessionManagerProvider()
            drmProvider.setDrmHttpDataSourceFactory(MediaCacheHolder.getDataSourceFactory(activity))
            mediaSourceFactory = DefaultMediaSourceFactory(activity)
            val factory = dataSourceFactory
            mediaSourceFactory.setDataSourceFactory(factory)
            mediaSourceFactory.setDrmSessionManagerProvider(drmProvider)
        } catch (e: Exception) {
            e.printStackTrace()
            mediaSourceFactory = DefaultMediaSourceFactory(activity)
            val factory = dataSourceFactory
            mediaSourceFactory.setDataSourceFactory(factory)
        }
        return mediaSourceFactory
    }

    /**
     * With a timer already set, the dialog offers to cancel it; otherwise it offers to set a new
     * one.
     */
    override fun openSleepTimerDialog() {
        if (sleepTimer != null) {
            if (playerDialogs != null) {
                PlayerDialogs.showConfirmDialog(activity, AppUtils.getString(R.string.timer_already_set_error), object : ConfirmListener {
                    override fun onConfirm() {
                        try {
                            // Cancelling the Timer drops the scheduled task. The field is cleared
                            // so that the next call offers a new timer.
                            sleepTimer?.cancel()
                            sleepTimer = null
                            val message = AppUtils.getString(R.string.sleep_timer_cancel_success_message)
                            if (message.isNotEmpty()) {
                                ToastUtils.show(3000, 1, message)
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
                // A new Timer is created each time. This callback is only registered when no timer
                // is set.
                override fun onTimeSelected(time: Int) {
                    sleepTimer = Timer()
                    val task = object : TimerTask() {
                        // Runs on the Timer's own thread: the task moves the app's task to the
                        // back and then ends the whole process with status 1.
                        override fun run() {
                            activity.moveTaskToBack(true)
                            exitProcess(1)
                        }
                    }
                    // The dialog gives minutes, so 30 becomes 30 * 60 * 1000 = 1,800,000 ms.
                    sleepTimer?.schedule(task, time * 60 * 1000L)
                    resumePlayer()
                    val message = AppUtils.getString(R.string.sleep_timer_set_message)
                    if (message.isNotEmpty()) {
                        ToastUtils.show(3000, 1, message)
                    }
                }
            })
        }
    }

    /**
     * Builds a player in up to three attempts, each with fewer custom parts. The first uses the
     * media source factory and a renderers factory that prefers extension renderers, the second
     * drops the renderers factory, and the third drops both. It returns null when trackSelector is
     * unset or all attempts throw. The result lives in a local, not the playerHolder field, so the
     * caller must store it.
     */
    fun createPlayer(): ExoPlayer? {
        var playerHolder: ExoPlayer? = null
        val selector = trackSelector ?: return null
        try {
            val builder = ExoPlayer.Builder(activity)
            val mediaSourceFactory = buildPlayer()
            builder.setMediaSourceFactory(mediaSourceFactory)
            val renderersFactory = DefaultRenderersFactory(activity.applicationContext)
            renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
            builder.setRenderersFactory(renderersFactory)
            builder.setTrackSelector(selector)
            val audioAttributes = AudioAttributes.DEFAULT
            // true lets the player manage audio focus itself.
            builder.setAudioAttributes(audioAttributes, true)
            playerHolder = builder.build()
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                // Second attempt: the same setup without the custom renderers factory.
                val builder = ExoPlayer.Builder(activity)
                val mediaSourceFactory = buildPlayer()
                builder.setMediaSourceFactory(mediaSourceFactory)
                builder.setTrackSelector(selector)
                val audioAttributes = AudioAttributes.DEFAULT
                builder.setAudioAttributes(audioAttributes, true)
                playerHolder = builder.build()
            } catch (e2: Exception) {
                e2.printStackTrace()
                try {
                    // Last attempt: only the track selector and audio attributes, with the
                    // builder's default media source factory.
                    val builder = ExoPlayer.Builder(activity)
                    builder.setTrackSelector(selector)
                    val audioAttributes = AudioAttributes.DEFAULT
                    builder.setAudioAttributes(audioAttributes, true)
                    playerHolder = builder.build()
                } catch (e3: Exception) {
                    e3.printStackTrace()
                }
            }

        }
        return playerHolder
    }

    /**
     * Locks or unlocks the controls, with pipRequested as the lock state. Locking hides and
     * disables the player's controller, shows the lock button and schedules MSG_HIDE_CONTROLS to
     * hide it after 2 s. Unlocking re-enables the controller, shows it with focus and hides the
     * lock button.
     */
    fun togglePlayerControls() {
        views?.let {
            val videoview = it.playerView
            if (!pipRequested) {
                pipRequested = true
                hideSettingsPanel()
                videoview.setUseController(false)
                views?.lockButton?.let { lock -> ViewUtils.show(lock, true) }
                handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, 2000L)
            } else {
                pipRequested = false
                videoview.setUseController(true)
                focusPlayer()
                ViewUtils.hide(it.lockButton, true)
            }
        }
    }

    /**
     * Steps the volume by one notch through AudioManager.adjustVolume, then reads the music stream
     * as a percentage for the overlay. For example, 7 of 15 gives 46.67, truncated to 46%; a level
     * of 0 shows off with the mute icon.
     */
    fun adjustVolume(raise: Boolean) {
        audioManager?.let { am ->
            if (raise) am.adjustVolume(AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND) else am.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND)
            val currentVolume = (am.getStreamVolume(AudioManager.STREAM_MUSIC) / am.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()) * 100
            val newVolume = currentVolume.toInt()
            val volumeText = if (newVolume != 0) "$newVolume%" else "off"
            views?.let { v ->
                v.volumeProgress.progress = newVolume
                v.volumeText.text = volumeText
                v.volumeImage.setImageResource(if (newVolume == 0) R.drawable.ic_volume_mute else R.drawable.ic_volume)
                ViewUtils.show(v.volumeLayout, true)
            }
        }
    }

    /**
     * Hides every transient overlay: brightness, volume, info, forward, rewind and the typed
     * input.
     */
    fun hideMessages() {
        views?.let { v ->
            ViewUtils.hide(v.brightnessLayout, true)
            ViewUtils.hide(v.volumeLayout, true)
            ViewUtils.hide(v.infoLayout, true)
            ViewUtils.hide(v.forwardLayout, true)
            ViewUtils.hide(v.rewindLayout, true)
            ViewUtils.hide(v.inputText, true)
        }
    }

    /**
     * Only hides the player's controller; open dialogs are not touched.
     */
    fun hideSettingsPanel() {
        views?.let {
            it.playerView.hideController()
        }
    }

    /**
     * Sets the control layout for PlayerActivity.streamType, creates or reuses the shared cache
     * data source, and stores the audio manager and its maximum volume. It also attaches the
     * gesture detector, touch listener, click listeners and resize mode. screenSwitch only matters
     * for live streams, where it picks controlsRootAlt over controlsRoot. It must run before
     * buildPlayer, which reads dataSourceFactory.
     */
    fun applyAspect(screenSwitch: Boolean) {
        hideMessages()
        ViewUtils.show(views?.controlsLayout, true)
        if (AppUtils.isTvDevice(activity)) {
            views?.playerView?.setControllerAutoShow(false)
        }
        ViewUtils.hide(controlsRoot, true)
        ViewUtils.hide(seekBar, true)
        ViewUtils.show(timeBar, true)
        ViewUtils.hide(durationText, true)
        subtitleText?.let { ViewUtils.hide(it, true) }
        subtitleText?.isFocusable = false
        fullscreenButton?.isFocusable = false
        fullscreenButton?.let { ViewUtils.hide(it, true) }
        // Each branch overrides the defaults set just above. Types not listed only hide the
        // duration text.
        when (PlayerActivity.streamType) {
            "movie" -> {
                // Both buttons get the auto_play_next_movies preference, which is false when
                // preferences are missing.
                ViewUtils.show(prevButton, AppPreferences.preferences?.getBoolean("auto_play_next_movies", false) ?: false)
                ViewUtils.show(nextButton, AppPreferences.preferences?.getBoolean("auto_play_next_movies", false) ?: false)
                ViewUtils.hide(speedButton, true)
            }
            "live" -> {
                // For live streams the time bar is disabled and cannot take focus.
                timeBar?.isFocusable = false
                timeBar?.isEnabled = false
                if (screenSwitch) {
                    ViewUtils.hide(controlsRoot, true)
                    ViewUtils.show(controlsRootAlt, true)
                } else {
                    ViewUtils.show(controlsRoot, true)
                    ViewUtils.hide(controlsRootAlt, true)
                    ViewUtils.show(speedButton, true)
                    speedButton?.isFocusable = true
                    ViewUtils.show(durationText, true)
                    durationText?.isFocusable = true
                }
                muteButton?.let { ViewUtils.hide(it, true) }
                muteButton?.isFocusable = false
                playPauseButton?.let { ViewUtils.hide(it, true) }
                playPauseButton?.isFocusable = false
            }
            "external live" -> {
                // Both control roots stay visible here, while mute, play/pause, speed and duration
                // are hidden.
                ViewUtils.show(controlsRoot, true)
                ViewUtils.show(controlsRootAlt, true)
                muteButton?.let { ViewUtils.hide(it, true) }
                muteButton?.isFocusable = false
                ViewUtils.hide(playPauseButton, true)
                playPauseButton?.isFocusable = false
                ViewUtils.hide(speedButton, true)
                speedButton?.isFocusable = true
                ViewUtils.hide(durationText, true)
                durationText?.isFocusable = true
            }
            else -> ViewUtils.hide(durationText, true)
        }
        // Shared cache-backed data source factory, created once per process
        val factory = synchronized(MediaCacheHolder::class.java) {
            // The lock on the MediaCacheHolder class means that concurrent first calls build just
            // one factory; every later call reuses it.
            if (MediaCacheHolder.cacheDataSourceFactory == null) {
                val applicationContext = activity.applicationContext
                val httpDataSourceFactory = MediaCacheHolder.getDataSourceFactory(applicationContext)
                val upstreamFactory = DefaultDataSource.Factory(applicationContext, httpDataSourceFactory)
                val cache = MediaCacheHolder.getDownloadCache(applicationContext)
                val cacheFactory = CacheDataSource.Factory()
                cacheFactory.setCache(cache)
                cacheFactory.setUpstreamDataSourceFactory(upstreamFactory)
                // No write sink: the cache is only read.
                cacheFactory.setCacheWriteDataSinkFactory(null)
                // Errors while reading the cache make the request fall back to the upstream source
                // instead of failing.
                cacheFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                MediaCacheHolder.cacheDataSourceFactory = cacheFactory
            }
            MediaCacheHolder.cacheDataSourceFactory
        }
        // Non-null here, because the block above fills the holder field when it was empty.
        dataSourceFactory = factory!!
        val manager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager = manager
        // The stream's maximum, e.g. 15, replaces the default 100, so swipe volume maps onto real
        // volume indices.
        streamMaxVolumeLevel = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        gestureHelper = GestureDetectorCompat(activity, GestureHelperListener())
        views?.playerView?.setOnTouchListener(GestureTouchListener(this))
        // Click targets are wired by this code, not by the button names: prevButton opens track
        // selection, nextButton the audio tracks, audioIcon the subtitles and brightnessButton the
        // seek dialog.
        speedButton?.setOnClickListener { openSpeedDialog() }
        prevButton?.setOnClickListener { openTrackSelectionDialog() }
        nextButton?.setOnClickListener { openAudioTrackDialog() }
        volumeIcon?.let { ViewClickBinder.setOnSafeClickListener(it, ControlOverlayClick(this)) }
        optionsButton?.let { ViewClickBinder.setOnSafeClickListener(it, ControlSettingsClick(this)) }
        audioIcon?.setOnClickListener { showSubtitleOptions() }
        brightnessButton?.setOnClickListener { openSeekDialog() }
        ratioButton?.let { ViewClickBinder.setOnSafeClickListener(it, ControlOverlayClickAlt(this)) }
        // The lock button and the controller visibility listener are bound only when the view
        // binding exists.
        views?.let {
            ViewClickBinder.setOnSafeClickListener(it.lockButton, ControlFullscreenClick(this@ExoPlayerControl))
            lockIcon?.setOnClickListener { toggleControlsLock() }
            lockButton?.let { button -> ViewClickBinder.setOnSafeClickListener(button, ControlLockClick(this@ExoPlayerControl)) }
            it.playerView.setControllerVisibilityListener(this@ExoPlayerControl)
        }
        // The stored exoAspectRatio value, default 1, is passed straight to setResizeMode.
        views?.playerView?.setResizeMode(AppPreferences.preferences?.getInt("exoAspectRatio", 1) ?: 1)
        val player = playerHolder
        if (player != null) {
            var scalingMode = 1
            // A stored value of 3 gives scaling mode 2; any other value keeps 1. Only a player
            // that already exists gets it.
            if ((AppPreferences.preferences?.getInt("exoAspectRatio", 1) ?: 1) == 3) scalingMode = 2
            // Applies the video scaling mode to the player and its video renderers
            player.videoScalingMode = scalingMode
        }
    }

    fun resumePlayer() {
        playerHolder?.play()
    }

    /**
     * Shows the controller and puts focus on defaultFocusButton. It is used after unlocking and
     * when media ends.
     */
    fun focusPlayer() {
        views?.let {
            it.playerView.let { view ->
                view.showController()
            }
        }
        defaultFocusButton?.requestFocus()
    }

    // Replaces the playlist with the given item, applies the current speed and starts playback
    fun playMediaItem(mediaItem: MediaItem) {
        // Does nothing until createPlayer's result has been stored in playerHolder.
        val player = playerHolder ?: return
        // The listener is added before the item is set, so its state callbacks cover this item's
        // loading.
        player.addListener(listener)
        player.setMediaItem(mediaItem)
        val parameters = player.playbackParameters
        // The speed chosen in the speed dialog survives the switch. The pitch of the current
        // parameters is carried over unchanged.
        player.playbackParameters = PlaybackParameters(speed, parameters.pitch)
        // Setting playWhenReady before prepare starts playback as soon as the item is ready. The
        // first ready state also applies the PlayerActivity.seekTime seek.
        player.playWhenReady = true
        player.prepare()
    }

    override fun cancelDialog() {
        // A cancelled option dialog lets playback go on.
        resumePlayer()
    }

    /**
     * The options dialog: each entry runs one of the option actions. It opens once at a time;
     * dismissing clears settingsShowing and cancelling resumes playback.
     */
    override fun openSettings() {
        if (settingsShowing) return
        settingsShowing = true
        hideSettingsPanel()
        val actions = listOf<Pair<String, () -> Unit>>(
            "Speed" to { openSpeedDialog() },
            "Audio" to { openAudioTrackDialog() },
            "Tracks" to { openTrackSelectionDialog() },
            "Subtitles" to { showSubtitleOptions() },
            "Seek" to { openSeekDialog() },
            "Sleep timer" to { openSleepTimerDialog() },
            "Picture in picture" to { enterPictureInPicture() },
            "Rotate" to { toggleOrientation() },
            "Lock" to { toggleControlsLock() }
        )
        val builder = MaterialAlertDialogBuilder(activity).setTitle("Options")
        // which indexes the actions list, so labels and actions stay aligned because both come
        // from that one list. The dialog is dismissed before the chosen action opens its own
        // dialog.
        builder.setItems(actions.map { it.first }.toTypedArray()) { dialog, which ->
            dialog.dismiss()
            actions[which].second()
        }
        builder.setOnCancelListener(CancelDelegateListener(this))
        builder.setOnDismissListener(ClearDialogFlagListener(this))
        builder.show()
    }

    /**
     * Fullscreen here means switching the screen orientation.
     */
    override fun toggleFullscreen() = toggleOrientation()

    override fun toggleLock() = togglePlayerControls()

    /**
     * Flips the controller: when it is fully visible it is hidden, and in any other state,
     * including mid-animation, it is shown.
     */
    override fun toggleControls() {
        val playerView = views?.playerView ?: return
        if (playerView.isControllerFullyVisible) playerView.hideController() else playerView.showController()
    }

    override fun showControls() {
        views?.playerView?.showController()
    }

    /** Switches between the live layout (no seeking) and the layout for media with a duration. */
    override fun setLive(live: Boolean) {
        timeBar?.isEnabled = !live
        timeBar?.isFocusable = !live
        ViewUtils.show(durationText, live)
        ViewUtils.show(playPauseButton, !live)
    }

    /** Steps to the next resize mode of the player view and remembers it in exoAspectRatio. */
    fun toggleAspectRatio() {
        // The stored value is an index into resizeModes. With five modes, 1 steps to 2 and 4 wraps
        // to 0. Missing preferences start from 1.
        val current = AppPreferences.preferences?.getInt("exoAspectRatio", 1) ?: 1
        val next = if (current >= resizeModes.size - 1) 0 else current + 1
        views?.playerView?.setResizeMode(resizeModes[next])
        AppPreferences.preferences?.edit()?.putInt("exoAspectRatio", next)?.apply()
    }

    /**
     * Zero or negative focus changes pause the player. Gains leave it as it is, so playback does
     * not restart by itself.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        if (focusChange <= 0) {
            playerHolder?.pause()
        }
    }

    /**
     * Lists text tracks as radio buttons. Each button's index is also its id and its position in
     * trackName, so a checked id maps straight back to a language. The player is resumed first.
     * With no text tracks a toast appears instead.
     */
    override fun showSubtitleOptions() {
        val player = playerHolder ?: return
        resumePlayer()
        val trackName = ArrayList<String?>()
        val finalTrackName = ArrayList<String>()
        val iterator = player.currentTracks.groups.iterator()
        while (iterator.hasNext()) {
            val trackGroup = iterator.next().mediaTrackGroup
            if (trackGroup.type == C.TRACK_TYPE_TEXT) {
                for (trackIndex in 0 until trackGroup.length) {
                    val format = trackGroup.getFormat(trackIndex)
                    trackName.add(format.language)
                    val lang = Locale(format.language.toString())
                    finalTrackName.add("${finalTrackName.size + 1}. ${lang.displayLanguage} (${format.label})")
                }
            }
        }
        if (finalTrackName.isNotEmpty()) {
            val subtitleTracks = finalTrackName.toArray(arrayOfNulls<CharSequence>(finalTrackName.size))
            if (playerDialogs != null) {
                val onSelected = object : OptionSelectedListener {
                    override fun onOptionSelected(position: Int) {
                        val selector = trackSelector ?: return
                        val current = selector.parameters
                        // Starts from the selector's current parameters and changes only the
                        // entries set below.
                        val parametersBuilder = current.buildUpon()
                        // Text tracks are re-enabled in case they were turned off.
                        parametersBuilder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                        val language = trackName[position]
                        // A track without a language clears the preferred languages, leaving the
                        // choice to the selector's defaults.
                        if (language == null) {
                            parametersBuilder.setPreferredTextLanguages()
                        } else {
                            parametersBuilder.setPreferredTextLanguages(language)
                        }
                        selector.setParameters(parametersBuilder)
                    }
                }
                val dialog = PlayerDialogs.createDialog(activity, R.layout.player_radio_option)
                // A light dim keeps the video visible behind the list.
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
                        // The id equals the list index, so the checked-change callback can use it
                        // as a position.
                        button.id = index
                        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        params.setMargins(20, 0, 0, 0)
                        button.layoutParams = params
                        button.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite))
                        button.setButtonDrawable(DrawableLoader.getDrawable(activity, R.drawable.radio_selector))
                        button.setPadding(50, 10, 20, 20)
                        button.textSize = 20.0f
                        button.onFocusChangeListener = FocusScaleListener(button, 1.09f, null)
                        radioGroup?.addView(button)
                        index++
                    }
                    // Every check change selects a track at once; there is no confirm step.
                    radioGroup?.setOnCheckedChangeListener { _, checkedId -> onSelected.onOptionSelected(checkedId) }
                }
                dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                dialog.show()
            }
        } else {
            val message = AppUtils.getString(R.string.no_subtitle_found)
            if (message.isNotEmpty()) {
                ToastUtils.show(3000, 3, message)
            }
        }
    }

    /**
     * Reacts to player events: it warns about unsupported tracks, shows and hides the loading bar,
     * handles the ready and ended states, and re-prepares the player after errors. The other
     * callbacks are empty.
     */
    inner class PlayerListener : Player.Listener {

        override fun onTracksChanged(tracks: Tracks) {
            // The same Tracks instance as last time means nothing changed, so no toast repeats.
            if (tracks === playerInstance) return
            val groups = tracks.groups
            var showToasteVideo = false
            for (i in 0 until groups.size) {
                if (groups[i].mediaTrackGroup.type == C.TRACK_TYPE_VIDEO) {
                    showToasteVideo = true
                    break
                }
            }
            if (showToasteVideo) {
                // With allowExceedsCapabilities true, even tracks beyond the device's declared
                // capabilities count as supported, so the toast appears only when none qualifies.
                // Tracks without a video group never warn.
                if (!tracks.isTypeSupported(C.TRACK_TYPE_VIDEO, true)) {
                    ToastUtils.ToastBuilder.make(3000, 3, AppActivity.getContext(), AppActivity.getContext().getString(R.string.error_unsupported_video)).show()
                }
            }
            var showTaostAudio = false
            for (i in 0 until groups.size) {
                if (groups[i].mediaTrackGroup.type == C.TRACK_TYPE_AUDIO) {
                    showTaostAudio = true
                    break
                }
            }
            if (showTaostAudio) {
                if (!tracks.isTypeSupported(C.TRACK_TYPE_AUDIO, true)) {
                    ToastUtils.ToastBuilder.make(3000, 3, AppActivity.getContext(), AppActivity.getContext().getString(R.string.error_unsupported_audio)).show()
                }
            }
            // Stored after the checks, so the next call can skip the same instance.
            playerInstance = tracks
        }

        /**
         * Logs the error and then, when a player exists, always re-prepares it through
         * clearPlayer. Code 1002 gets no toast, codes 2001 and 2002 get the playback error with
         * the internet hint, and any other code gets the plain playback error.
         */
        override fun onPlayerError(error: PlaybackException) {
            val message = error.message
            val type = error.errorCode
            ErrorLogger.debug("ExoPlayerControl", "Player Error:- $message   $type  ${error.errorCodeName}")
            if (playerHolder != null) {
                if (type != 1002) {
                    if (type != 2001 && type != 2002) {
                        ToastUtils.ToastBuilder.make(3000, 3, AppActivity.getContext(), AppActivity.getContext().getString(R.string.playback_error)).show()
                        clearPlayer(this@ExoPlayerControl)
                    } else {
                        ToastUtils.ToastBuilder.make(3000, 3, AppActivity.getContext(), AppActivity.getContext().getString(R.string.playback_error) + " " + AppActivity.getContext().getString(R.string.please_check_internet_connection)).show()
                        clearPlayer(this@ExoPlayerControl)
                    }
                } else {
                    clearPlayer(this@ExoPlayerControl)
                }
            }
        }

        @Deprecated("Deprecated in Player.Listener")
        override fun onCues(list: List<Cue>) {}

        override fun onSkipSilenceEnabledChanged(z: Boolean) {}

        @Deprecated("Deprecated in Player.Listener")
        override fun onPlayerStateChanged(z: Boolean, playbackState: Int) {}

        override fun onRenderedFirstFrame() {}

        override fun onMediaItemTransition(w1_: MediaItem?, i: Int) {}

        override fun onPlayerErrorChanged(r_: PlaybackException?) {}

        override fun onIsLoadingChanged(z: Boolean) {}

        override fun onMediaMetadataChanged(d2: MediaMetadata) {}

        override fun onAvailableCommandsChanged(a: Player.Commands) {}

        override fun onDeviceVolumeChanged(i: Int, z1: Boolean) {}

        /**
         * State 2 shows the loading bar, 3 hides it and handles the seek or resume, 4 reports the
         * end, and 1 is only logged.
         */
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                2 -> ViewUtils.show(loadingBar, true)
                3 -> {
                    ViewUtils.hide(loadingBar, true)
                    val player = playerHolder
                    if (player != null) {
                        try {
                            // speedMuted starts true, so only the first ready state seeks to
                            // PlayerActivity.seekTime. Later ready states schedule
                            // MSG_RESUME after 2 s and play if paused.
                            if (speedMuted) {
                                player.seekTo(PlayerActivity.seekTime)
                                speedMuted = false
                            } else {
                                // Removing any pending MSG_RESUME first keeps exactly one resume
                                // queued, 2 s after the latest ready state.
                                handler.removeMessages(MSG_RESUME)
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
                    // The playback controller hears of the end before the next step runs.
                    playbackController?.onPlaybackEnded()
                    val type = PlayerActivity.streamType
                    if (type == "type_audio" || type == "type_video") {
                        // performClick runs whatever click listener prevButton holds. applyAspect
                        // sets that listener to openTrackSelectionDialog().
                        prevButton?.performClick()
                        focusPlayer()
                    } else {
                        // For other stream types the controller is hidden at the end.
                        hideSettingsPanel()
                    }
                }
                1 -> ErrorLogger.debug("ExoPlayerControl", "Player State Idle")
            }
        }

        override fun onIsPlayingChanged(z: Boolean) {}

        override fun onPlaybackParametersChanged(z2: PlaybackParameters) {}

        override fun onPlaybackSuppressionReasonChanged(i: Int) {}

        override fun onTrackSelectionParametersChanged(u: TrackSelectionParameters) {}

        override fun onDeviceInfoChanged(q: DeviceInfo) {}

        override fun onShuffleModeEnabledChanged(z: Boolean) {}

        override fun onPositionDiscontinuity(d: Player.PositionInfo, d1: Player.PositionInfo, i: Int) {}

        override fun onEvents(player: Player, b: Player.Events) {}

        override fun onVideoSizeChanged(x: VideoSize) {}

        override fun onSurfaceSizeChanged(i: Int, i1: Int) {}

        override fun onMetadata(metadata: Metadata) {}

        override fun onRepeatModeChanged(i: Int) {}

        override fun onCues(d: CueGroup) {}

        override fun onAudioSessionIdChanged(i: Int) {}

    }

    /**
     * Turns vertical swipes into volume on the right half and brightness on the left half.
     * Direction and side are fixed by the first scroll step after a touch and kept for the rest of
     * that drag.
     */
    inner class GestureHelperListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Set on every down, so the next scroll recomputes mVertical and mChangeVolume.
         */
        var mFirstTouch = false
        var mChangeVolume = false
        var mVertical = false

        /**
         * Returning true marks single taps as handled.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }

        /**
         * Returns the superclass result after marking the start of a new drag.
         */
        override fun onDown(e: MotionEvent): Boolean {
            mFirstTouch = true
            return super.onDown(e)
        }

        /**
         * Double taps are not handled here.
         */
        override fun onDoubleTap(e: MotionEvent): Boolean {
            return false
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Without the first event the drag is measured from the current one.
            val mOldX = e1?.x ?: e2.x
            // Upward drags give a positive deltaY, measured from the first touch rather than the
            // last step: a drag 400 px up from the start gives 400.
            val deltaY = (e1?.y ?: e2.y) - e2.y
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            if (mFirstTouch) {
                // True when the first step moves at least as far sideways as up or down. Such
                // drags change nothing below.
                mVertical = Math.abs(distanceX) >= Math.abs(distanceY)
                // A start x past half of screenWidth picks volume; with screenWidth 1080, x = 700
                // > 540 does.
                mChangeVolume = mOldX > screenWidth * 0.5f
                mFirstTouch = false
            }
            if (!mVertical) {
                hideSettingsPanel()
                if (mChangeVolume) {
                    // Dragging half the screen height spans the whole volume range. 400 px on a
                    // 2000 px screen gives 0.1.
                    val volumePercent = deltaY / screenHeight * 0.5f
                    try {
                        audioManager?.let { am ->
                            if (volumeStep == -1) {
                                volumeStep = am.getStreamVolume(AudioManager.STREAM_MUSIC)
                                if (volumeStep < 0) volumeStep = 0
                            }
                            // Offset from the baseline taken at the start of the gesture: 0.1 * 15
                            // = 1.5 truncates to 1, so baseline 7 becomes 8, which is then clamped
                            // to 0..max.
                            var index = (volumePercent * streamMaxVolumeLevel).toInt() + volumeStep
                            if (index > streamMaxVolumeLevel) {
                                index = streamMaxVolumeLevel
                            } else if (index < 0) {
                                index = 0
                            }

                            // Flags 0: no system volume UI or sound; the overlay below shows the
                            // level instead.
                            am.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0)
                            // Index 8 of 15 is 53.3, truncated to 53%. Index 0 shows off with the
                            // mute icon.
                            val percentageToReach = (index * 1.0 / streamMaxVolumeLevel * 100).toInt()

                            var text = "$percentageToReach%"
                            if (percentageToReach == 0) {
                                text = "off"
                            }

                            views?.let { v ->
                                v.volumeProgress.progress = percentageToReach
                                v.volumeText.text = text
                                v.volumeImage.setImageResource(if (percentageToReach == 0) R.drawable.ic_volume_mute else R.drawable.ic_volume)
                                ViewUtils.show(v.volumeLayout, true)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Brightness moves more slowly than volume: a drag over the full screen height
                    // changes it by 0.1.
                    val percentage = deltaY / screenHeight * 0.1f
                    // A negative brightnessLevel means no baseline yet, so the window value is
                    // read. A value of 0 or below, as in the window default, becomes 0.5; a value
                    // between 0 and 0.01 becomes 0.01.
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
                    // 400 px up on a 2000 px screen adds 0.02, so baseline 0.5 gives 0.52, shown
                    // as 52 %. Results are clamped to 0.01..1.0.
                    val brightness = brightnessLevel + percentage
                    lp.screenBrightness = brightness
                    if (brightness > 1.0f) lp.screenBrightness = 1.0f else if (brightness < 0.01f) lp.screenBrightness = 0.01f
                    val percentageToReach = (lp.screenBrightness * 100).toInt()
                    views?.let { v ->
                        v.brightnessText.text = "$percentageToReach %"
                        ViewUtils.show(v.brightnessLayout, true)
                        v.brightnessProgress.progress = percentageToReach
                    }
                    // The attributes are reassigned so the window applies the new brightness.
                    activity.window.attributes = lp
                }
            }
            // Returns the superclass result rather than consuming the scroll.
            return super.onScroll(e1, e2, distanceX, distanceY)
        }
    }

    companion object {
        /**
         * Restarts the control's current player after an error by setting playWhenReady and
         * preparing it again with its existing media item. A missing player is ignored, and any
         * exception is printed.
         */
        @JvmStatic
        fun clearPlayer(control: ExoPlayerControl) {
            try {
                val player = control.playerHolder
                if (player != null) {
                    player.playWhenReady = true
                    player.prepare()
                    player.prepare()
                    player.playWhenReady = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
