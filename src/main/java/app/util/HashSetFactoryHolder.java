/*
 * The factory constant is implicitly public static final, a HashSetFactory separate from
 * HashSetFactory.INSTANCE.
 */
package app.util;

import app.core.HashSetFactory;

public interface HashSetFactoryHolder {
    HashSetFactory factory = new HashSetFactory();
}
