/*
 * Forwards a CustomizableWebView's navigation events to the collaborators held on its
 * customHelper. Load start and finish go to the tracker and the page-state listener, while load
 * errors, HTTP errors, HTTP auth and SSL problems go to the listener. URL overriding is decided by
 * a stored function. Resource requests accepted by an interceptor are fetched again over
 * HttpURLConnection with the request's headers and cookies, and are served from the interceptor's
 * stream. Every collaborator is optional; when one is unset the event is dropped or the default
 * answer is returned.
 */
package app.webview3

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.core.InterceptorGroup
import app.core.InterceptorList
import app.errors.LoadError
import app.script.ScriptPhase as LoadState
import app.logging.DebugLog
import webstate.PageStateListener as WebViewListener
import com.mivario.mobile.framework.ui.webview.CustomizableWebView
import com.google.android.gms.internal.measurement.e3
import java.net.HttpURLConnection
import java.net.URL

/**
 * An implementation of the [WebViewClient] that handles various WebView events such as
 * resource interception, page loading, and error handling. Events are forwarded to the
 * callbacks held by the web view's helper.
 *
 * @property webView The [CustomizableWebView] instance this client is attached to.
 */
class WebViewNavigationClient(val webView: CustomizableWebView) : WebViewClient() {

  /**
   * Called when the WebView finishes loading a page. Reports the end of the load to the
   * tracker and the listener, if they are set.
   */
  override fun onPageFinished(view: WebView, url: String) {
    // The base class runs before the tracker and listener are told that loading ended.
    super.onPageFinished(view, url)
    DebugLog.d(arrayOf<Any>())
    val helper = webView.customHelper
    (helper.eventTracker as e3?)?.c(url, LoadState.End)
    (helper.pageStateListener as WebViewListener?)?.onPageFinished(url)
  }

  /**
   * Called when the WebView starts loading a page. Reports the start of the load to the
   * tracker and the listener, if they are set.
   */
  override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
    super.onPageStarted(view, url, favicon)
    DebugLog.d(arrayOf<Any>())
    val helper = webView.customHelper
    (helper.eventTracker as e3?)?.c(url, LoadState.Start)
    (helper.pageStateListener as WebViewListener?)?.onPageStarted(url)
  }

  /**
   * Called when an error occurs while loading a resource. A failed host lookup is reported
   * as a missing network, anything else as another error.
   */
  override fun onReceivedError(
      view: WebView?,
      errorCode: Int,
      description: String?,
      failingUrl: String?,
  ) {
    DebugLog.d(arrayOf<Any>())
    val helper = webView.customHelper
    val error =
        when (errorCode) {
          // A failed DNS lookup counts as no network. Every other code, such as a timeout, is
          // reported as OTHER.
          ERROR_HOST_LOOKUP -> LoadError.NO_NETWORK
          else -> LoadError.OTHER
        }
    (helper.pageStateListener as WebViewListener?)?.onError(error)
  }

  /**
   * Called when an HTTP authentication request is received. Forwards it to the listener,
   * if one is set.
   */
  override fun onReceivedHttpAuthRequest(
      view: WebView?,
      handler: HttpAuthHandler,
      host: String?,
      realm: String?,
  ) {
    (webView.customHelper.pageStateListener as WebViewListener?)?.onHttpAuthRequest(handler, host, realm)
  }

  /**
   * HTTP error responses are forwarded to the listener with the response only; the request is not
   * passed on.
   */
  override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
    (webView.customHelper.pageStateListener as WebViewListener?)?.onHttpError(errorResponse)
  }

  /**
   * Called when a SSL error occurs. Forwards it to the listener, if one is set.
   */
  override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError) {
    (webView.customHelper.pageStateListener as WebViewListener?)?.onSslError(error, handler)
  }

  /**
   * Intercepts requests for resources. The first matching interceptor that loads the resource
   * without an error supplies the [WebResourceResponse]; otherwise null is returned.
   */
  override fun shouldInterceptRequest(
      view: WebView,
      request: WebResourceRequest,
  ): WebResourceResponse? {
    DebugLog.d(arrayOf<Any>())

    // When no interceptor list is set, the loop below has nothing to run and null is returned.
    val interceptorList = webView.customHelper.interceptors as InterceptorList?
    val interceptors = (interceptorList as InterceptorGroup?)?.interceptors ?: emptyList()

    // Interceptors are tried in list order. The first one that both matches and loads without an
    // exception supplies the response, and a failure moves on to the next match.
    for (interceptor in interceptors) {
      if (interceptor.matcher(request)) {
        val url = request.url.toString()
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 10_000
        connection.readTimeout = 10_000
        val headers = request.requestHeaders
        headers.forEach{
          // The page's own request headers are copied onto the new connection.
          e -> connection.setRequestProperty(e.key,e.value)
        }
        // setRequestProperty replaces any Accept-Encoding copied from the page with gzip.
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val cookieManager = CookieManager.getInstance()
        val cookie = cookieManager.getCookie(request.url.toString())
        // Cookies from WebView's cookie store for this URL are sent, because the connection does
        // not read that store itself.
        connection.setRequestProperty("cookie", cookie)

        connection.useCaches=true
        try {
          // Reading the content type opens the connection. A header of text/html; charset=utf-8
          // gives the mime type text/html. A missing header makes split throw, and the catch then
          // moves to the next interceptor.
          val contentType = connection.contentType
          val mimeType = contentType.split(";")[0]
          val inputStream = interceptor.open(connection)
          val response = WebResourceResponse(mimeType, "utf-8", inputStream)
          // Multi-value headers are joined with a comma and space, so two values a and b become
          // "a, b".
          val headers= connection.headerFields.map { entry -> entry.key to entry.value.joinToString() }.toMap()
          response.responseHeaders=headers
          return response
        } catch (e: Exception) {
          e.printStackTrace()
          continue
        }finally {
          // The disconnect runs after both the return and the continue.
          connection.disconnect()
        }
      }
    }
    // Returning null lets WebView load the resource itself.
    return null
  }

  override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
    DebugLog.d(arrayOf<Any>())
    // The stored override is untyped and is cast to a function. When no function is set, the
    // result is false and WebView loads the URL itself.
    @Suppress("UNCHECKED_CAST")
    val delegate = webView.customHelper.shouldOverrideUrl as ((WebResourceRequest) -> Boolean)?
    return delegate?.invoke(request) ?: false
  }
}
