package browser

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView

import androidx.fragment.app.DialogFragment

import com.mivario.mobile.framework.ui.browsers.InternalBrowser
import com.gpshopper.pcrichard.R

import app.browser.BrowserBackDialog
import app.browser.MultiCallbackHandler
import app.core.CompositeListener
import app.core.UpdateListener
import dialog.DialogController

/**
 * Full-screen dialog that loads the URL stored under "key_url" in the argument bundle into an
 * InternalBrowser, and reports itself to dialogListener once its view is built.
 */
class BrowserDialogFragment() : DialogFragment(), DialogController {

    lateinit var dialogListener: UpdateListener

        lateinit var mRootView: ViewGroup
        lateinit var browser: InternalBrowser
        lateinit var userAgentString: String

        var webView: WebView? = null
        @JvmField var isDisplaying = false

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            BrowserBackDialog(this, requireActivity(), theme)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        mRootView = inflater.inflate(R.layout.separate_browser, container, false) as ViewGroup
        browser = mRootView.findViewById(R.id.internal_browser)


        // webView may still be null here; the browser is handed whatever instance this fragment
        // holds. Throws if the arguments or "key_url" are missing.
        browser.setupWebView(webView, requireArguments().getString("key_url")!!, userAgentString)
        browser.listener = MultiCallbackHandler(0, this)

        // Only the close button dismisses the dialog, because taps outside it are ignored.
        requireDialog().setCanceledOnTouchOutside(false)
        mRootView.findViewById<ImageView>(R.id.iv_close_button).setOnClickListener {
            requireDialog().dismiss()
        }



        (dialogListener as CompositeListener).onDialogShown(this)

        return mRootView
    }

        // The close paths in Java (close button, back, cancel) dismiss through this.
        fun updateVisibility(allowStateLoss: Boolean, fromOnDismiss: Boolean) =
            if (allowStateLoss) dismissAllowingStateLoss() else dismiss()

        override fun onStop() {
            super.onStop()
            isDisplaying = false
        }

        /**
         * isDisplaying guards the delayed block below, so a dialog that is stopped within 100 ms
         * keeps its old alpha and background.
         */
        override fun onStart() {
            super.onStart()

            // Stretch the dialog window over the whole screen
            val attributes = requireDialog().window!!.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            requireDialog().window!!.attributes = attributes
            isDisplaying = true

            // Handler() binds to the calling thread's looper, so this must run on a thread that
            // has one, such as the main thread.
            val handler = Handler()
            handler.postDelayed({
                if (isDisplaying) {
                    // This changes the alpha on the attributes object after it was already
                    // assigned above.
                    requireDialog().window!!.attributes.alpha = 1.0f
                    requireDialog().window!!.setBackgroundDrawableResource(R.color.black)
                }
            }, 100)
        }
    
        companion object {
            const val INITIAL_STATE = 0
        }
    }
