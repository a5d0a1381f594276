// Stands in for androidx.lifecycle's LiveData under an obfuscated name: the pending posted value (f, NOT_SET = k) under its lock (a), delivered through setValue.
package androidx.lifecycle;

public class a0_2 extends MutableLiveData<Object> {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;

    public void f(Object value) {
        setValue(value);
    }
}
