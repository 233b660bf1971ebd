package common

/**
 * Tab chosen on the local media screen (0 video folders, 1 audio folders); kept for the whole
 * process so the screen reopens on the same tab.
 */
object TabState {
    @JvmStatic
    var selectedTab: Int = 0
}
