/*
 * Holds a shared empty PreviewTask and keyed, which appends a KeyedElement of key and block to a
 * UiModifier through LoggedInStateCheck.chain and returns the chained modifier.
 */
package app.state;

import collection.PanelSide;

import i1.KeyedElement;

import kotlin.jvm.functions.Function2;

import lc.LoggedInStateCheck;

import t1.UiModifier;

public abstract class SharedFlowExtensions {
    /**
     * One shared instance, built once from the shared empty list.
     */
    public static final PreviewTask emptyState = new PreviewTask(PanelSide.EMPTY);

    public static final UiModifier keyed(UiModifier modifier, Object key, Function2 statusCheck) {
        com.google.gson.internal.bind.a_2.H(modifier, "<this>");
        com.google.gson.internal.bind.a_2.H(statusCheck, "block");
        return LoggedInStateCheck.chain(modifier, new KeyedElement(key, statusCheck));
    }
}
