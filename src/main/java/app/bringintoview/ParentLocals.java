/*
 * Holds the key FocusNode uses to look up its parent ViewRef.
 */
package app.bringintoview;

import app.browser.StaticProviderFactory;

import uc.j_2;

public abstract class ParentLocals {
    public static final j2.d_2 parentKey = j_2.f0(StaticProviderFactory.nullSlotC);
}
