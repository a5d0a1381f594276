/*
 * Only stores the delegate given at construction; PermissionQueue keeps one as its helper.
 */
package app.permission;

import app.core.KoinComponentImpl;

/**
 * Asks the system for permissions on behalf of the queue; the delegate gives it the container.
 */
public final class PermissionHelper {
    public final KoinComponentImpl delegate;

    public PermissionHelper(KoinComponentImpl delegate) {
        this.delegate = delegate;
    }
}
