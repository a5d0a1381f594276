// Stand-in for Firebase's inject Provider under a relocated name.
package app.provide;

public interface ValueProvider {
}
