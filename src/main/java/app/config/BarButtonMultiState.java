/*
 * Immutable value for a bar button made of an id, a script and a list of states. Equality and
 * hashing use all three fields in that order.
 */
package app.config;

import com.google.gson.internal.bind.a_2;

import java.util.ArrayList;
import java.util.List;

public final class BarButtonMultiState extends BarButton {
    public final String id;
    public final String script;
    public final List states;

    /**
     * The list is stored as the same reference that is passed in. Any later change the caller
     * makes to it also changes this object's equals and hashCode results.
     */
    public BarButtonMultiState(String id, String script, ArrayList states) {
        this.id = id;
        this.script = script;
        this.states = states;
    }

    @Override // app.config.BarButton
    public String getId() {
        return this.id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BarButtonMultiState)) {
            return false;
        }
        BarButtonMultiState barButtonMultiState = (BarButtonMultiState) obj;
        if (!a_2.t(this.id, barButtonMultiState.id)) {
            return false;
        }
        if (!a_2.t(this.script, barButtonMultiState.script)) {
            return false;
        }
        return a_2.t(this.states, barButtonMultiState.states);
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        // The states hash is added to the hashString result without a further *31. states must be
        // non-null, while a null id contributes 0.
        return this.states.hashCode() + ConfigHelpers.hashString(this.script, (id == null ? 0 : id.hashCode()) * 31, 31);
    }

    @Override
    public final String toString() {
        return "BarButtonMultiState(id=" + this.id + ", script=" + this.script + ", states=" + this.states + ')';
    }
}
