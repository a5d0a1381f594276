// Stand-in for Compose foundation's Arrangement.Horizontal under a relocated name.
package app.layout;

public interface HorizontalArrangement {
}
