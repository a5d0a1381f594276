package app.state;

import ac.StatusCheck;

import i1.KeyedElement;

import lc.LoggedInStateCheck;

import pb.EmptyCollection;

import t1.UiModifier;

public abstract class SharedFlowExtensions {
    /**
     * One shared instance, built once from EmptyCollection.instance.
     */
    public static final PreviewTask emptyState = new PreviewTask(EmptyCollection.instance);

    /**
     * Returns modifier chained with a KeyedElement that pairs key with statusCheck.
     */
    public static final UiModifier keyed(UiModifier modifier, Object key, StatusCheck statusCheck) {
        com.google.gson.internal.bind.a_2.H(modifier, "<this>");
        com.google.gson.internal.bind.a_2.H(statusCheck, "block");
        return LoggedInStateCheck.chain(modifier, new KeyedElement(key, statusCheck));
    }
}
