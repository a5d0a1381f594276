/*
 * No other instance can be made, since the constructor is private. current stays null until a
 * container is assigned to it.
 */
package registry;

import container.DependencyContainer;

/**
 * Holds the process's started container; the instance is the lock its start and reloads take.
 */
public final class StatusCheck {
    public static final StatusCheck INSTANCE = new StatusCheck();
    public static DependencyContainer current;

    private StatusCheck() {
    }
}
