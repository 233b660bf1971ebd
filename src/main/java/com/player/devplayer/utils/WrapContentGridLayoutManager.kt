/*
 * A GridLayoutManager that catches exceptions thrown while laying out children, logging them
 * instead of letting them crash the app.
 */
package com.player.devplayer.utils

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class WrapContentGridLayoutManager : GridLayoutManager {
    internal constructor(context: Context, span: Int) : super(context, span)
    internal constructor(context: Context, span: Int, orientation: Int, listen: Boolean) : super(context, span, orientation, listen)
    /**
     * This form always passes false as the fourth argument, reverseLayout.
     */
    internal constructor(context: Context, span: Int, orientation: Int) : super(context, span, orientation, false)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            // If super throws, the layout pass stops wherever it failed, and nothing is rethrown
            // to RecyclerView.
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("Error", "IndexOutOfBoundsException in RecyclerView happens")
            e.printStackTrace()
        }
        catch (e: Exception)
        {
            // Exceptions other than IndexOutOfBoundsException are only printed, without the tagged
            // log line.
            e.printStackTrace()
        }
    }
}
