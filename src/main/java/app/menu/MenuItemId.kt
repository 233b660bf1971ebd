/*
 * Identifies each menu entry, from player controls such as audio, subtitles and speed to app
 * settings; each constant's ordinal follows declaration order.
 */
package app.menu

enum class MenuItemId {
    AudioTrack,
    Setting,
    Subtitle,
    Speed,
    SleepTimer,
    Lock,
    Tracks,
    PIPMode,
    Orientation,
    Jump,
    GeneralSetting,
    Customization,
    EPGTimeShift,
    StreamFormat,
    TimeFormat,
    ParentalControl,
    ExternalPlayer,
    PlayerSelection,
    PlayerSetting,
    Language,
    SpeedTest,
    Backup,
    ClearData,
    Purchase,
    AboutUs,
    CheckUpdate,
    RateAndReview,
    Help,
    OtherApp,
    Fix,
    WebPlayer
}
