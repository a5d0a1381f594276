// Stand-in for kotlin.coroutines.jvm.internal.CoroutineStackFrame as the files use it (only the caller-frame link, no stack trace element).
package debug;

public interface CoroutineStackFrame {
    CoroutineStackFrame getCallerFrame();
}
