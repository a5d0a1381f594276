/*
 * Links listener entries; both updaters' H methods install EMPTY as the marker.
 */
package app.concurrent;

public final class ListenerNode {
    public static final ListenerNode EMPTY = new ListenerNode();
    public ListenerNode next;
}
