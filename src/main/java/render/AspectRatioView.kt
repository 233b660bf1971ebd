package render

import android.content.Context
import android.view.SurfaceView

/**
 * The default player's video surface. It keeps the video's size and lays itself out by one of the
 * aspect ratio modes of IJKPlayerHelper.aspectRatioOptions: 0 fit inside, 1 fill (crop), 2 the
 * video's own size, 3 the whole parent, 4 16:9, 5 4:3.
 */
class AspectRatioView(context: Context) : SurfaceView(context) {
    private var videoWidth = 0
    private var videoHeight = 0
    private var mode = 0

    fun setVideoSize(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
        requestLayout()
    }

    fun setAspectRatio(aspectRatio: Int) {
        mode = aspectRatio
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec)
        if (videoWidth <= 0 || videoHeight <= 0 || parentWidth <= 0 || parentHeight <= 0 || mode == 3) {
            setMeasuredDimension(parentWidth, parentHeight)
            return
        }
        val ratio = when (mode) {
            4 -> 16f / 9f
            5 -> 4f / 3f
            else -> videoWidth.toFloat() / videoHeight
        }
        var width = parentWidth
        var height = parentHeight
        when (mode) {
            1 -> if (parentWidth / ratio < parentHeight) width = (parentHeight * ratio).toInt() else height = (parentWidth / ratio).toInt()
            2 -> {
                width = minOf(videoWidth, parentWidth)
                height = minOf(videoHeight, parentHeight)
            }
            else -> if (parentWidth / ratio > parentHeight) width = (parentHeight * ratio).toInt() else height = (parentWidth / ratio).toInt()
        }
        setMeasuredDimension(width, height)
    }
}
