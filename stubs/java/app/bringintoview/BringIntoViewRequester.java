// Stand-in for Compose foundation's BringIntoViewRequester under a relocated name.
package app.bringintoview;

public interface BringIntoViewRequester {
}
