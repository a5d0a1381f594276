/*
 * Key input node in a modifier chain. processKeyEvent offers each event to this node's callback
 * and, unless the callback returns true, passes it up the parentHandler chain. onModifierChanged
 * re-links the node whenever its scope changes: it moves the node from the old focus node's
 * keyInputChildren to the new one's, and reads parentHandler from modifierLocal, the same key this
 * node provides itself under. onPositioned records the layout node it was placed on.
 */
package ui.keyinput;

import android.view.KeyEvent;

import focus.FocusLocals;
import focus.FocusNode;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import keys.KeyHelpers;

import layout.Coordinates;
import layout.PositionListener;

import locals.LocalConsumer;
import locals.LocalKey;
import locals.LocalProvider;
import locals.LocalReadScope;

import modifiers.ModifierChain;

import nodes.NodeWrapper;
import nodes.TreeNode;

import predicates.ElementPredicates;

import support.ConfigParser;

import vectors.ElementVector;

public final class KeyInputModifier implements LocalProvider, LocalConsumer, PositionListener {
    public final Function1 onKeyEventCallback;
    /**
     * Focus node whose keyInputChildren currently include this node; it is replaced on each
     * onModifierChanged.
     */
    public FocusNode focusNode;
    /**
     * Events this node does not consume are forwarded here; it is null at the top of the chain.
     */
    public KeyInputModifier parentHandler;
    /**
     * Set by the latest onPositioned; it stays null until the first placement.
     */
    public TreeNode layoutOwner;

    public KeyInputModifier(Function1 callback) {
        this.onKeyEventCallback = callback;
    }

    /**
     * Returns true as soon as any level's callback returns true. Otherwise it recurses upward and
     * returns false at the root; for example, a child callback returning false under a parent
     * returning true yields true.
     */
    public final boolean processKeyEvent(KeyEvent keyEvent) {
        com.google.gson.internal.bind.a_2.H(keyEvent, "keyEvent");
        Function1 callback = this.onKeyEventCallback;
        // A missing callback gives null, which is treated like false, so the event goes to the
        // parent.
        Boolean bool = callback == null ? null : (Boolean) callback.invoke(new KeyEventWrapper(keyEvent));
        if (com.google.gson.internal.bind.a_2.t(bool, Boolean.TRUE)) {
            return bool.booleanValue();
        }
        KeyInputModifier keyInputModifier = this.parentHandler;
        if (keyInputModifier != null) {
            return keyInputModifier.processKeyEvent(keyEvent);
        }
        return false;
    }

    /**
     * Removes this node from the old focus node before reading the new one, so it is never left in
     * two keyInputChildren lists when the focus node changes.
     */
    @Override
    public final void onModifierChanged(LocalReadScope scope) {
        com.google.gson.internal.bind.a_2.H(scope, "scope");
        FocusNode oldFocusNode = this.focusNode;
        if (oldFocusNode != null) {
            ElementVector oldChildren = oldFocusNode.keyInputChildren;
            if (oldChildren != null) {
                oldChildren.remove(this);
            }
        }
        FocusNode newFocusNode = (FocusNode) scope.read(FocusLocals.parentFocusLocal);
        this.focusNode = newFocusNode;
        if (newFocusNode != null) {
            ElementVector newChildren = newFocusNode.keyInputChildren;
            if (newChildren != null) {
                newChildren.add(this);
            }
        }
        this.parentHandler = (KeyInputModifier) scope.read(KeyInputLocal.modifierLocal);
    }

    /**
     * foldIn passes the accumulator first and this second. foldOut reverses the order.
     */
    @Override
    public final Object foldIn(Object obj, Function2 operation) {
        return operation.invoke(obj, this);
    }

    @Override
    public final Object foldOut(Object obj, Function2 operation) {
        return operation.invoke(this, obj);
    }

    /**
     * Only the parentHandler chain is consulted, never this node's own callback. The recursion
     * ends at a node with no parent, which returns false.
     */
    public final boolean processPreKeyEvent(KeyEvent keyEvent) {
        com.google.gson.internal.bind.a_2.H(keyEvent, "keyEvent");
        KeyInputModifier keyInputModifier = this.parentHandler;
        Boolean bool = keyInputModifier == null ? null : (Boolean) keyInputModifier.processPreKeyEvent(keyEvent);
        if (com.google.gson.internal.bind.a_2.t(bool, Boolean.TRUE)) {
            return bool.booleanValue();
        }
        return false;
    }

    @Override
    public final LocalKey getKey() {
        return KeyInputLocal.modifierLocal;
    }

    @Override
    public final Object getValue() {
        return this;
    }

    @Override
    public final ModifierChain then(ModifierChain other) {
        com.google.gson.internal.bind.a_2.H(other, "other");
        return ConfigParser.then(this, other);
    }

    /**
     * coordinates must be a NodeWrapper or the cast throws ClassCastException; only its layoutNode
     * is kept.
     */
    @Override
    public final void onPositioned(Coordinates coordinates) {
        com.google.gson.internal.bind.a_2.H(coordinates, "coordinates");
        this.layoutOwner = ((NodeWrapper) coordinates).layoutNode;
    }

    @Override
    public final boolean allMatch() {
        return KeyHelpers.allMatch(this, ElementPredicates.defaultPredicate);
    }
}
