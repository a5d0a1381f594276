// Stand-in for kotlin.jvm.functions.Function1 under a relocated name; extends the real interface.
package app.callbacks;

public interface Callback extends kotlin.jvm.functions.Function1 {
}
