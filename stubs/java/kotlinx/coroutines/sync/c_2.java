// Stands in for kotlinx-coroutines' MutexImpl lock waiter under an obfuscated name: the owner (x) it unlocks with.
package kotlinx.coroutines.sync;

public class c_2 {
    public final Object x;

    public c_2(Object owner) {
        this.x = owner;
    }
}
