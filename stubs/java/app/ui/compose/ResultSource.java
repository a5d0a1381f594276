// Stand-in for a suspending result source; fetch takes its argument and the continuation.
package app.ui.compose;

public interface ResultSource {
    Object fetch(Object argument, Object continuation);
}
