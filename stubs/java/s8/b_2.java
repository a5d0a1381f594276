// Stand-in for Compose UI modifier helpers under an obfuscated name (U0 = Modifier.then, e = DisposableEffect).
package s8;

import t1.j_2;

public final class b_2 {
    private b_2() {
    }

    /** DisposableEffect(key, effect); the stand-in composers never commit, so the effect does not run. */
    public static void e(Object key, Object effect, i1.f_2 composer) {
    }

    public static j_2 U0(j_2 first, j_2 second) {
        // Only a null second is dropped; Compose's then drops the empty Modifier instead, so an
        // empty part still gets wrapped here.
        return second == null ? first : new Combined(first, second);
    }

    /** Two modifiers in a chain; folds visit the outer one first. */
    static final class Combined implements j_2 {
        final j_2 outer;
        final j_2 inner;

        Combined(j_2 outer, j_2 inner) {
            this.outer = outer;
            this.inner = inner;
        }

        @Override
        public Object c(Object initial, ac.e_2 operation) {
            return inner.c(outer.c(initial, operation), operation);
        }

        @Override
        public Object d(Object initial, ac.e_2 operation) {
            return outer.d(inner.d(initial, operation), operation);
        }

        @Override
        public j_2 r(j_2 other) {
            return U0(this, other);
        }

        @Override
        public boolean w() {
            return outer.w() && inner.w();
        }
    }
}
