/*
 * Only the name is required; the exposed methods belong to each implementation.
 */
package jsbridge

/**
 * An object exposed to page script; the WebView adds it under [name].
 */
interface JsInterface {
    val name: String
}
