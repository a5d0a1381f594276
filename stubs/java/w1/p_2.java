// Stand-in for the Compose UI modifier element built from a w1.m_2 source under an obfuscated name.
package w1;

import ac.e_2;

import t1.j_2;

public final class p_2 implements j_2 {
    public final m_2 source;

    public p_2(m_2 source) {
        this.source = source;
    }

    @Override
    public Object c(Object initial, e_2 operation) {
        return operation.invoke(this, initial);
    }

    @Override
    public Object d(Object initial, e_2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public j_2 r(j_2 other) {
        return s8.b_2.U0(this, other);
    }

    @Override
    public boolean w() {
        return true;
    }
}
