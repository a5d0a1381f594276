/*
 * A three-argument function whose behaviour is picked by kind. Kinds 0 and 2 build a modifier
 * through composeModifier, and kind 1 emits the source string as button text. Any other kind
 * resolves the source modifier and applies it to a node composer. In composeModifier, kind 0 keeps
 * a ViewRef for the current View and a FocusNode for that ViewRef in the composer's slots, then
 * registers the node when the source is a ScrollRequesterImpl. Other kinds keep a p_2 wrapping the
 * source. Each kept value is rebuilt only when e reports a change or its slot is still empty.
 */
package app.bringintoview;

import android.view.View;

import androidx.compose.ui.platform.d0_2;

import app.browser.TaggedCallback;

import b7.l_2;

import app.ui.compose.j1_2;

import i1.w_2;
import i1.x1_2;

import ob.n_2;

import t1.j_2;

import w1.m_2;
import w1.p_2;

public final class ModifierFactory extends bc.h_2 implements ac.f_2 {
    public final int kind;
    public final Object source;

    public ModifierFactory(int kind, Object source) {
        super(3);
        this.kind = kind;
        this.source = source;
    }

    /**
     * Only r calls this, and only for kinds 0 and 2, so the default branch here serves kind 2.
     */
    public final j_2 composeModifier(j_2 modifier, i1.f_2 composer) {
        t9.b_2 emptySlot = l_2.C;
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0: {
                com.google.gson.internal.bind.a_2.H(modifier, "$this$composed");
                w_2 composerImpl = (w_2) composer;
                // The four U calls in this branch are matched by four later p(false) calls in
                // nested order; keep that pairing when adding or removing steps.
                composerImpl.U(-992853993);
                composerImpl.U(-1031410916);
                View view = (View) composerImpl.i(d0_2.f);
                composerImpl.U(1157296644);
                boolean viewChanged = composerImpl.e(view);
                Object cachedRef = composerImpl.z();
                // A new ViewRef is built and stored with g0 when e(view) returns true or z still
                // returns the l_2.C marker, as on the first pass; otherwise the earlier ViewRef is
                // reused.
                if (viewChanged || cachedRef == emptySlot) {
                    cachedRef = new ViewRef(view);
                    composerImpl.g0(cachedRef);
                }
                composerImpl.p(false);
                ViewRef viewRef = (ViewRef) cachedRef;
                composerImpl.p(false);
                composerImpl.U(1157296644);
                boolean refChanged = composerImpl.e(viewRef);
                Object cachedNode = composerImpl.z();
                // Same caching step for the FocusNode, with the ViewRef as the value given to e.
                if (refChanged || cachedNode == emptySlot) {
                    cachedNode = new FocusNode(viewRef);
                    composerImpl.g0(cachedNode);
                }
                composerImpl.p(false);
                FocusNode focusNode = (FocusNode) cachedNode;
                ScrollRequester requester = (ScrollRequester) source;
                // Other ScrollRequester types get the FocusNode back without this TaggedCallback
                // being passed to s8.b_2.e.
                if (requester instanceof ScrollRequesterImpl) {
                    s8.b_2.e(requester, new TaggedCallback(requester, 7, focusNode), composerImpl);
                }
                composerImpl.p(false);
                // The FocusNode itself is the resulting modifier; the incoming modifier is only
                // null-checked.
                return focusNode;
            }
            default: {
                com.google.gson.internal.bind.a_2.H(modifier, "$this$composed");
                w_2 composerImpl = (w_2) composer;
                composerImpl.U(-307396750);
                m_2 modifierSource = (m_2) source;
                composerImpl.U(1157296644);
                boolean sourceChanged = composerImpl.e(modifierSource);
                Object cachedModifier = composerImpl.z();
                if (sourceChanged || cachedModifier == emptySlot) {
                    cachedModifier = new p_2(modifierSource);
                    composerImpl.g0(cachedModifier);
                }
                composerImpl.p(false);
                p_2 result = (p_2) cachedModifier;
                composerImpl.p(false);
                return result;
            }
        }
    }

    /**
     * Only kind 1 reads the third argument, but every kind unboxes it as a Number.
     */
    @Override
    public final Object r(Object first, Object second, Object third) {
        n_2 unit = n_2.a;
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0: {
                j_2 modifier = (j_2) first;
                i1.f_2 composer = (i1.f_2) second;
                ((Number) third).intValue();
                return composeModifier(modifier, composer);
            }
            case 1: {
                a1.d0_2 rowScope = (a1.d0_2) first;
                i1.f_2 composer = (i1.f_2) second;
                int changed = ((Number) third).intValue();
                com.google.gson.internal.bind.a_2.H(rowScope, "$this$TextButton");
                // Skip the text when nothing changed and the composer allows skipping.
                if ((changed & 0x51) == 16) {
                    w_2 composerImpl = (w_2) composer;
                    if (composerImpl.w()) {
                        composerImpl.P();
                        return unit;
                    }
                }
                // Casts source to String, so kind 1 must be built with a String source.
                j1_2.b((String) source, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer,
                        0, 0, 65534);
                return unit;
            }
            case 2: {
                j_2 modifier = (j_2) first;
                i1.f_2 composer = (i1.f_2) second;
                ((Number) third).intValue();
                return composeModifier(modifier, composer);
            }
            default: {
                // The first argument wraps the node composer in its a field; the second, outer
                // composer resolves the source modifier through lc.w_2.g0.
                i1.f_2 nodeComposer = ((x1_2) first).a;
                i1.f_2 composer = (i1.f_2) second;
                ((Number) third).intValue();
                com.google.gson.internal.bind.a_2.H(nodeComposer, "$this$null");
                j_2 modifier = lc.w_2.g0(composer, (j_2) source);
                w_2 composerImpl = (w_2) nodeComposer;
                composerImpl.U(509942095);
                k2.b_2.m.getClass();
                rb.a_2.u0(nodeComposer, modifier, k2.a_2.c);
                composerImpl.p(false);
                return unit;
            }
        }
    }
}
