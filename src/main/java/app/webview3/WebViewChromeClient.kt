/*
 * Connects a CustomizableWebView's browser events to app behaviour. Popups open in a configured
 * child web view that is stored on the parent. Geolocation prompts are queued on the browser
 * presenter. JavaScript alert, confirm and prompt calls become dialogs whose listeners are handed
 * the JsResult. Permission requests are checked against the host of the loaded page, progress goes
 * to the page-state listener, full-screen custom views are refused, and file choosers go to the
 * download service's view. Every handler reads its collaborators from the web view given at
 * construction, so they must be set on it before events arrive.
 */
package app.webview3

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import app.browser.PresenterCallback as BrowserCallbacks
import app.browser.DispatchLambda
import app.browser.TaggedCallback
import app.dialog.AlertDialogBuilder
import app.dialog.AlertParams
import webstate.PageStateListener as WebViewListener
import app.webview2.DialogClickHandler
import com.mivario.mobile.framework.ui.webview.CustomizableWebView
import com.gpshopper.pcrichard.R

/**
 * A custom [WebChromeClient] that provides additional functionality for handling
 * geolocation, popups, downloads, and more.
 */
class WebViewChromeClient(val webView: CustomizableWebView) : WebChromeClient() {

  /**
   * Handles the creation of new windows (e.g., popups) from the browser.
   * Configures the new [WebView] and attaches it as a new window.
   */
  override fun onCreateWindow(
      view: WebView,
      isDialog: Boolean,
      isUserGesture: Boolean,
      resultMsg: Message,
  ): Boolean {
    val parent = webView
    val popup = CustomizableWebView(parent.context)
    popup.setDownloadListener(DownloadListenerAdapter(parent, 1))
    popup.settings.javaScriptEnabled = true
    popup.settings.domStorageEnabled = true
    // The popup reuses the parent's user agent string, so both send the same identity.
    popup.settings.userAgentString = parent.settings.userAgentString
    // The popup itself cannot open further windows; only the parent handles window creation.
    popup.setSupportsOpeningNewWindows(false)
    popup.setCustomPageStateListener(PopupPageStateListener(parent))
    popup.setCustomShouldOverrideUrl(DispatchLambda(26, parent))
    // The transport below reads the popup back from this field, so the assignment must come first.
    parent.popupWebView = popup
    (resultMsg.obj as WebView.WebViewTransport).webView = parent.popupWebView
    // Sending the message hands the popup to WebView, and returning true reports that a window was
    // created.
    resultMsg.sendToTarget()
    return true
  }

  /**
   * Handles the closing of a WebView window, giving control back to the app.
   * If no custom close action is provided, falls back to the default behavior.
   */
  override fun onCloseWindow(window: WebView?) {
    // A null delegate makes the elvis branch run the default close. A set delegate's invoke yields
    // Unit, never null, so the default is skipped.
    webView.customCloseWindowDelegate?.invoke() ?: super.onCloseWindow(window)
  }

  /**
   * Handles geolocation permissions: queues the prompt and asks for the fine location
   * permission when no other prompt is pending.
   */
  override fun onGeolocationPermissionsShowPrompt(
      origin: String?,
      callback: GeolocationPermissions.Callback?,
  ) {
    if (callback != null) {
      val delegate = webView.locationDelegate
      if (delegate != null) {
        // A null origin is queued as an empty string.
        val safeOrigin = origin.orEmpty()
        // The location delegate must be a BrowserCallbacks; any other type throws a
        // ClassCastException here.
        val presenter = (delegate as BrowserCallbacks).presenter
        // The queue is checked before adding, so only a prompt that arrives with an empty queue
        // triggers a permission request. For example, the first prompt finds the queue empty, is
        // added and requests the permission; a second prompt finds one entry and is only added.
        val hasPending = !presenter.pendingLocationRequests.isEmpty()
        presenter.pendingLocationRequests.add(TaggedCallback(callback, 2, safeOrigin))
        if (!hasPending) {
          val permissions = listOf("android.permission.ACCESS_FINE_LOCATION")
          presenter.permissionRequester.request(permissions, DispatchLambda(5, presenter))
        }
      }
    }
  }

  /**
   * Hides the custom view using the default behavior.
   */
  override fun onHideCustomView() {
    super.onHideCustomView()
  }

  /**
   * Returns a blank poster image for video content.
   */
  override fun getDefaultVideoPoster(): Bitmap =
      Bitmap.createBitmap(ZERO + 10, ZERO + 10, Bitmap.Config.ARGB_8888)

  /**
   * Handles JavaScript alerts by showing an alert dialog.
   */
  override fun onJsAlert(
      view: WebView?,
      url: String?,
      message: String?,
      result: JsResult,
  ): Boolean {
    val builder = AlertDialogBuilder(webView.context)
    (builder.params as AlertParams).message = message
    // The button and the dismiss listener are given the same JsResult.
    builder.setPositiveButton(R.string.js_positive, DialogResultListener(result, ZERO))
    (builder.params as AlertParams).dismissListener = BrowserDialogFragment(result, ZERO)
    builder.create().show()
    // Returning true tells WebView that the app shows the alert itself and answers through result.
    return true
  }

  /**
   * Handles JavaScript confirmation dialogs, providing both positive and negative options.
   */
  override fun onJsConfirm(
      view: WebView?,
      url: String?,
      message: String?,
      result: JsResult,
  ): Boolean {
    val builder = AlertDialogBuilder(webView.context)
    (builder.params as AlertParams).message = message
    // Positive and negative buttons get listeners built with different mode numbers around the
    // same JsResult.
    builder.setPositiveButton(R.string.js_positive, DialogResultListener(result, 1))
    builder.setNegativeButton(R.string.js_negative, DialogResultListener(result, 2))
    (builder.params as AlertParams).dismissListener = BrowserDialogFragment(result, 1)
    builder.create().show()
    return true
  }

  /**
   * Handles JavaScript prompt dialogs, providing input fields for user interaction.
   */
  override fun onJsPrompt(
      view: WebView?,
      url: String?,
      message: String?,
      defaultValue: String?,
      result: JsPromptResult,
  ): Boolean {
    // The layout is inflated without a parent because the dialog becomes its container.
    val promptView = LayoutInflater.from(webView.context).inflate(R.layout.dialog_prompt, null)
    (promptView.findViewById<View>(R.id.message) as TextView).text = message
    (promptView.findViewById<View>(R.id.value) as EditText).setText(defaultValue.orEmpty())
    val builder = AlertDialogBuilder(webView.context)
    (builder.params as AlertParams).view = promptView
    // The positive handler is given the whole prompt view, which holds the value field.
    builder.setPositiveButton(R.string.js_positive, DialogClickHandler(result, 1, promptView))
    builder.setNegativeButton(R.string.js_negative, DialogResultListener(result, 3))
    (builder.params as AlertParams).dismissListener = BrowserDialogFragment(result, 2)
    builder.create().show()
    return true
  }

  /**
   * Handles permission requests from the WebView, such as media access.
   * Grants the requested resources to the page the WebView shows; a frame of another host is denied.
   */
  override fun onPermissionRequest(request: PermissionRequest) {
    // A request whose origin host equals the host parsed from the current page URL is granted
    // every resource it asked for. A frame from any other host is denied.
    if (request.origin?.host == webView.url?.let { Uri.parse(it).host }) request.grant(request.resources) else request.deny()
  }

  /**
   * Handles progress changes of the WebView. Triggers the listener with updated progress.
   */
  override fun onProgressChanged(view: WebView, progress: Int) {
    super.onProgressChanged(view, progress)
    val helper = webView.customHelper
    // A page with no URL yet is reported to the listener as an empty string.
    val url = view.url.orEmpty()
    (helper.pageStateListener as WebViewListener?)?.onProgressChanged(progress, url)
  }

  /**
   * Handles requests for full-screen custom views (e.g., video) by forwarding to the
   * two-argument variant.
   */
  override fun onShowCustomView(
      view: View?,
      requestedOrientation: Int,
      callback: CustomViewCallback?,
  ) {
    // The requested orientation is ignored.
    onShowCustomView(view, callback)
  }

  /**
   * Custom views are not shown; the callback is told right away that the view is hidden.
   */
  override fun onShowCustomView(
      view: View?,
      callback: CustomViewCallback?,
  ) {
    // A null callback is ignored.
    callback?.onCustomViewHidden()
  }

  /**
   * Handles file chooser requests from the WebView, delegating to the app's file upload handler.
   */
  override fun onShowFileChooser(
      webView: WebView,
      filePathCallback: ValueCallback<Array<Uri>>,
      fileChooserParams: FileChooserParams,
  ): Boolean {
    // The parameter shadows the property, so this.webView is needed here. When the download
    // service's second part is null, false is returned and WebView treats the chooser as not
    // shown.
    this.webView.downloadService
        .second
        ?.let { it.adapter.view.requestFileUpload(filePathCallback, fileChooserParams) }
        ?: return false
    return true
  }

  companion object {
    /**
     * Base value for the dialog listener arguments and for the 10 by 10 pixel video poster.
     */
    const val ZERO = 0
  }
}
