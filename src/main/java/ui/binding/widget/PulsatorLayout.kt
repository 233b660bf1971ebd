package ui.binding.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout

/**
 * Container that draws rings spreading out from its centre while the VPN connects.
 */
class PulsatorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#4FA3E0")
    }
    private var phase = 0f
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 2000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            phase = it.animatedValue as Float
            invalidate()
        }
    }

    init {
        setWillNotDraw(false)
    }

    fun startRippleAnimation() {
        if (!animator.isStarted) animator.start()
    }

    fun stopRippleAnimation() {
        animator.cancel()
        phase = 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (animator.isStarted) {
            val radius = minOf(width, height) / 2f
            for (i in 0 until RINGS) {
                val p = (phase + i.toFloat() / RINGS) % 1f
                paint.alpha = ((1f - p) * 120).toInt()
                canvas.drawCircle(width / 2f, height / 2f, radius * p, paint)
            }
        }
        super.onDraw(canvas)
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val RINGS = 3
    }
}
