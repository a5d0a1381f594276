package app.bringintoview;

import i2.v_2;

import t1.j_2;

import app.timeout.i0_2;

/**
 * Remembers a default parent, the parent published under ParentLocals.parentKey, and where the
 * node was last placed.
 */
public final class FocusNode implements j2.a_2, v_2 {
    public final ViewRef defaultParent;
    /**
     * Null until b has run.
     */
    public ViewRef parentLocal;
    /**
     * Null until u is called, so readers must handle a node that has not been placed.
     */
    public i2.h_2 coordinates;

    public FocusNode(ViewRef defaultParent) {
        com.google.gson.internal.bind.a_2.H(defaultParent, "defaultParent");
        this.defaultParent = defaultParent;
    }

    // Reads the parent published through the parent key.
    @Override
    public final void b(j2.c_2 scope) {
        com.google.gson.internal.bind.a_2.H(scope, "scope");
        // The cast requires the value under parentKey to be a ViewRef.
        this.parentLocal = (ViewRef) scope.b(ParentLocals.parentKey);
    }

    // Applies the operation with this element first.
    @Override
    public final Object c(Object initial, ac.e_2 operation) {
        return operation.invoke(this, initial);
    }

    // Applies the operation with this element last.
    @Override
    public final Object d(Object initial, ac.e_2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final j_2 r(j_2 other) {
        com.google.gson.internal.bind.a_2.H(other, "other");
        return s8.b_2.U0(this, other);
    }

    // Remembers where this node was placed.
    @Override
    public final void u(i2.h_2 coordinates) {
        com.google.gson.internal.bind.a_2.H(coordinates, "coordinates");
        this.coordinates = coordinates;
    }

    @Override
    public final boolean w() {
        return i7.h_2.x(this, i0_2.F);
    }
}
