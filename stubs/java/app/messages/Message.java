// Stands in for a library message under a relocated name: a unit of work posted to a handler.
package app.messages;

public interface Message extends Runnable {
}
