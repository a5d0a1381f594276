// Stand-in for Compose foundation's RowScopeInstance-style layout scope under a relocated name.
package app.layout;

public final class LayoutScopeInstance {
}
