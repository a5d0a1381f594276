package extensions

import android.content.Context
import ui.dpToPx

/** This many dp in pixels on the context's display. */
fun Float.toPixels(context: Context): Int = dpToPx(context)
