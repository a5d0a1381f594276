package com.mivario.mobile.framework.js.injections;

import callbacks.NoOpResultHandler;

import functions.ResultHandler;

import androidx.annotation.Keep;

/**
 * Holds a shared result handler for injections whose script result is ignored.
 */
public final class JsInjectionKt {

    @Keep
    private static final ResultHandler EmptyResultHandler;

    static {
        // One no-op instance is shared rather than created per injection.
        EmptyResultHandler = NoOpResultHandler.INSTANCE;
    }

    public static final ResultHandler getEmptyResultHandler() {
        return EmptyResultHandler;
    }
}
