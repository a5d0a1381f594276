/*
 * A Bucket that keeps its items in one untyped, mutable ArrayList.
 */
package app.script;

import java.util.ArrayList;

public class ItemList implements Bucket {

    public final ArrayList items = new ArrayList();

}
