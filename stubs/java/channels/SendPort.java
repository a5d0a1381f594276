// Stand-in for kotlinx-coroutines' SendChannel as seen from Java (trySend returns the boxed ChannelResult), under a relocated name.
package channels;

public interface SendPort {
    Object trySend(Object element);
}
