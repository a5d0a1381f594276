/*
 * Fallback scanner settings that ask nothing and change nothing.
 */
package app.ui.content

import com.mivario.mobile.framework.section.elements.features.BarcodeDelegate

// A section's barcode delegate when the app gives none: default prompt, any format, the scanned
// value passed on as it is.
object EmptyBarcodeDelegate : BarcodeDelegate {
    override fun getPrompt(): String? = null

    override fun shouldExpectFormats(): List<String> = emptyList()

    override fun onValue(value: String, format: String): String = value

    /**
     * False, so the page's callback URL always gets the unchanged value.
     */
    override fun shouldOverrideValueProcessing(value: String, format: String): Boolean = false
}
