/*
 * Keeps a single two-argument function, NoOpResultHandler.INSTANCE, assigned once when the class
 * loads and returned unchanged by getEmptyResultHandler.
 */
package com.mivario.mobile.framework.js.injections;

import callbacks.NoOpResultHandler;

import kotlin.jvm.functions.Function2;

import androidx.annotation.Keep;

public final class JsInjectionKt {

    @Keep
    private static final Function2 EmptyResultHandler;

    static {
        EmptyResultHandler = NoOpResultHandler.INSTANCE;
    }

    public static final Function2 getEmptyResultHandler() {
        return EmptyResultHandler;
    }
}
