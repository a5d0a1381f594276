// Stand-in for Compose runtime's MutableVector under a relocated name: content array and size.
package vectors;

public class NodeVector {
    public Object[] content = new Object[16];
    public int size;

    public Object removeAt(int index) {
        Object removed = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return removed;
    }
}
