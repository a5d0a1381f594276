// Stand-in for a redraw callback under a relocated name.
package views;

public interface RedrawListener {
    void onRedraw();
}
