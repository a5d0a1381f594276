package ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View

/** This many dp in pixels on the context's display. */
fun Float.dpToPx(context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics).toInt()

/** Rounds the corners of the view's GradientDrawable background to this many pixels. */
fun View.cornerRadius(radius: Int) {
    (background as GradientDrawable).cornerRadius = radius.toFloat()
}
