// Stand-in for kotlin.jvm.functions.Function0 under a relocated name; extends the real interface.
package app.callbacks;

public interface Thunk extends kotlin.jvm.functions.Function0 {
}
