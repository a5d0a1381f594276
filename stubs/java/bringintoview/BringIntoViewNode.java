// Stand-in for Compose foundation's bring-into-view modifier node under a relocated name.
package bringintoview;

public interface BringIntoViewNode {
}
