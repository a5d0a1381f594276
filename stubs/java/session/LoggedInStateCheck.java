// Stands in for a library type under a relocated name that MultiCallbackHandler's kind-23 constructor only keeps.
package session;

public class LoggedInStateCheck {
}
