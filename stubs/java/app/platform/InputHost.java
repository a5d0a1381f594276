// Stand-in for Compose UI's platform text input service (its current session) under a relocated name.
package app.platform;

public interface InputHost {
    Object session();
}
