/*
 * The linear counterpart of WrapContentGridLayoutManager. onLayoutChildren has the same guard: an
 * IndexOutOfBoundsException is logged under the tag Error, and any other exception is only
 * printed.
 */
package com.player.devplayer.utils

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class WrapContentLinearLayoutManager : LinearLayoutManager {

    internal constructor(context: Context) : super(context)
    /**
     * Both constructors pass their arguments straight to LinearLayoutManager.
     */
    internal constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("Error", "IndexOutOfBoundsException in RecyclerView happens")
            e.printStackTrace()
        }

        catch (e: Exception)
        {
            e.printStackTrace()
        }
    }
}
