// Stand-in for a Compose material component state under a relocated name.
package widgets;

public class WidgetState {
}
