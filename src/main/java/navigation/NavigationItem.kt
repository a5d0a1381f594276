package navigation

/** A main-screen navigation item: the presenter's tabs are web sections. */
typealias NavigationItem = app.webview2.WebSection
