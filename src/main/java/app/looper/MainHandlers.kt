/*
 * Creates Handlers that post asynchronous messages to a given Looper, and builds one such handler
 * for the main looper once, when the object is first used.
 */
package app.looper

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Holds [Handler] on main [Looper].
 */
public object MainHandlers {
  /**
   * Any exception while building the main-looper handler is caught here and leaves this value
   * null.
   */
  private val status = runCatching {
    HandlerWrapper(
        createMainHandler(Looper.getMainLooper()),
    )
  }.getOrNull()

  @Volatile
  private var choreographer: Choreographer? = null

  fun createMainHandler(
      looper: Looper,
  ): Handler = if (Build.VERSION.SDK_INT >= 28) {
    Handler::class.java.getDeclaredMethod(
        "createAsync",
        Looper::class.java,
    ).invoke(null, looper)
  } else {
    // Older versions only offer the async handler through a hidden constructor.
    (try {
      // When this constructor is absent, the null falls through to a plain synchronous Handler.
      Handler::class.java.getDeclaredConstructor(
          Looper::class.java,
          Handler.Callback::class.java,
          Boolean::class.javaPrimitiveType,
      )
    } catch (e: NoSuchMethodException) {
      null
    })
        ?.newInstance(looper, null, true as Any)
        ?: Handler(looper)
  } as Handler

  const val ZERO = 0
}
