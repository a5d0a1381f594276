// Stand-in for Compose runtime's MutableVector under a relocated name: content array and size.
package app.vectors;

public class MutableVector {
    public Object[] content = new Object[16];
    public int size;
}
