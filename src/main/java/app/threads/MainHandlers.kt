/*
 * Supplies Handler instances for coroutine dispatch. Their asynchronous messages are not held back
 * by the looper's synchronization barriers.
 */
package app.threads

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

internal object MainHandlers {
  @Volatile private var choreographer: Choreographer? = null

  init {
    // Eagerly creates the main-thread dispatcher; a failure is ignored
    runCatching { createHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()
  }

  // Creates a handler whose messages are asynchronous, through reflection
  fun createHandler(looper: Looper): Handler {
    // API 28 and later call the createAsync factory. Older versions try the hidden constructor
    // with async set to true, and fall back to a plain synchronous Handler when that constructor
    // is absent.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      val createAsync = Handler::class.java.getDeclaredMethod(
        "createAsync",
        Looper::class.java
      )
      // Reflection errors on this path are not caught here; in the init block, runCatching absorbs
      // them.
      return createAsync.invoke(null, looper) as Handler
    }
    val constructor = try {
      Handler::class.java
        .getDeclaredConstructor(
          Looper::class.java,
          Handler.Callback::class.java,
          Boolean::class.javaPrimitiveType
        )
    } catch (e: NoSuchMethodException) {
      return Handler(looper)
    }
    return constructor.newInstance(looper, null, true)
  }
}
