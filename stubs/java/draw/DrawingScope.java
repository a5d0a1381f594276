// Stand-in for Compose UI's ContentDrawScope under a relocated name; records what is drawn, paints nothing.
package draw;

import java.util.ArrayList;
import java.util.List;

import nodes.NodePath;
import style.DrawStyle;

public class DrawingScope {
    public final List<Object> drawn = new ArrayList<>();

    public void drawContent() {
        drawn.add("content");
    }

    public void drawPath(NodePath path, Object brush, float alpha, DrawStyle style, Object colorFilter, int blendMode) {
        drawn.add(path);
    }
}
