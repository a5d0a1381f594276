// Stand-in for Compose UI's LayoutNode (children, place order, placement) under a relocated name.
package app.layout;

import app.vectors.MutableVector;

public class LayoutNode {
    public int nextPlaceOrder;
    public int placeOrder = Integer.MAX_VALUE;
    public int previousPlaceOrder = Integer.MAX_VALUE;
    public int usage;
    public final PlacementState placement = new PlacementState();
    public final Nodes nodes = new Nodes();
    public final MutableVector childNodes = new MutableVector();
    public boolean orderInvalidated;
    public boolean drawInvalidated;

    public MutableVector children() {
        return childNodes;
    }

    public void invalidateOrder() {
        orderInvalidated = true;
    }

    public void invalidateDraw() {
        drawInvalidated = true;
    }

    public void markUnplaced() {
        placement.placed = false;
    }

    /** The node's chain of coordinators; placing goes through the outer one. */
    public static final class Nodes {
        public final Outer outer = new Outer();

        public Outer outer() {
            return outer;
        }
    }

    /** The outer coordinator; the stand-in places nothing. */
    public static final class Outer {
        public void replace() {
        }
    }
}
