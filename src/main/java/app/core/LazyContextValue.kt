/*
 * A function object that builds a new Context-backed value on each call, selected by kind: a
 * ConnectivityChecker, the input method service, or the private "opt_in_data" preferences.
 */
package app.core

import android.content.Context
import android.view.inputmethod.InputMethodManager

class LazyContextValue(
    private val context: Context,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any =
        when (kind) {
            0 -> ConnectivityChecker(context)
            1 -> context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            else -> context.getSharedPreferences("opt_in_data", Context.MODE_PRIVATE)
        }
}
