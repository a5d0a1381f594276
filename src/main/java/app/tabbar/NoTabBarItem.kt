package app.tabbar

// The tab bar item of a section that is the only one, so no tab bar is shown.
object NoTabBarItem
