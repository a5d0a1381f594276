// Stand-in for Compose material's default Shapes under a relocated name.
package shapes;

import app.shape.OutlineShape;

public final class ShapeDefaults {
    public static final OutlineShape DEFAULT = new OutlineShape() {
    };

    private ShapeDefaults() {
    }
}
