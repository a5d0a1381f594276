// Stand-in for Compose foundation's text selection controller under a relocated name.
package selection;

public interface SelectionController {
}
