package app.ui.nav;

/**
 * TabHost.onTabChanged branches on ordinal(), so reordering these constants changes which tabs
 * show a badge.
 */
public enum CartCounterType {
    NO,
    NON_ZERO_ONLY,
    SHOW_ZERO
}
