package com.player.devplayer.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs

/**
 * A row whose front view can be dragged to the left to uncover the view behind it, aligned to the
 * right edge (the profile row's edit and delete icons). The first child is the view behind, the
 * last child the front view. A drag past half of the hidden width opens the row; anything less
 * snaps it shut. [close] shuts it from code.
 */
class SwipeRevealLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val dragHelper = ViewDragHelper.create(this, 1.0f, DragCallback())
    private var downX = 0f

    private val secondaryView: View? get() = if (childCount >= 2) getChildAt(0) else null
    private val mainView: View? get() = if (childCount >= 1) getChildAt(childCount - 1) else null
    private val revealWidth: Int get() = secondaryView?.width ?: 0

    /** Slides the front view back over the hidden one, with an animation when [animate] is set. */
    fun close(animate: Boolean) {
        val main = mainView ?: return
        if (animate) {
            if (dragHelper.smoothSlideViewTo(main, paddingLeft, main.top)) {
                ViewCompat.postInvalidateOnAnimation(this)
            }
        } else {
            dragHelper.abort()
            main.offsetLeftAndRight(paddingLeft - main.left)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) downX = ev.x
        dragHelper.processTouchEvent(ev)
        // Only a horizontal move beyond the touch slop is taken from the children, so taps still
        // reach the row's views.
        return ev.actionMasked == MotionEvent.ACTION_MOVE && abs(ev.x - downX) > dragHelper.touchSlop
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val offset = mainView?.let { it.left - paddingLeft } ?: 0
        super.onLayout(changed, left, top, right, bottom)
        // A relayout keeps the front view where the user left it.
        mainView?.offsetLeftAndRight(offset)
    }

    private inner class DragCallback : ViewDragHelper.Callback() {

        override fun tryCaptureView(child: View, pointerId: Int): Boolean = child === mainView

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int =
            left.coerceIn(paddingLeft - revealWidth, paddingLeft)

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int = child.top

        override fun getViewHorizontalDragRange(child: View): Int = revealWidth

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val opened = paddingLeft - releasedChild.left > revealWidth / 2
            val target = if (opened) paddingLeft - revealWidth else paddingLeft
            if (dragHelper.settleCapturedViewAt(target, releasedChild.top)) {
                ViewCompat.postInvalidateOnAnimation(this@SwipeRevealLayout)
            }
        }
    }
}
