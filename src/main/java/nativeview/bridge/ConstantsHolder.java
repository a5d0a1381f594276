/*
 * Holds DEFAULT_INDEX, whose value 0 comes from a static method call.
 */
package nativeview.bridge;

public interface ConstantsHolder {
    int DEFAULT_INDEX = initDefaultIndex();

    static int initDefaultIndex() {
        return 0;
    }
}
