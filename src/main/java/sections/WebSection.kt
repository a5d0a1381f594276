package sections

/** The app's web section, under the name the pcrichard screens import it by. */
typealias WebSection = app.webview2.WebSection
