package app.ping

/**
 * The speed test screen's timer thread (SpeedTestActivity.speedTimer). The screen creates and
 * starts it once with the first test and keeps the reference; nothing else is asked of it.
 */
class SpeedTestThread : Thread()
