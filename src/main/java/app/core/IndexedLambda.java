/*
 * Twenty-one shared one-argument function objects differ only in their index, and invoke picks its
 * behaviour from that index. Indexes 0 and 1 take a LoginListenerImpl and call
 * LoggedInStateCheck.removeMatching on its listeners, passing LAMBDA_17 or LAMBDA_18, so two of
 * the constants are used from inside the class itself. Indexes 2 to 6 never return normally. Every
 * other index returns Unit.INSTANCE after its checks, and that includes 20 and any value outside 0
 * to 19 given to the public constructor.
 */
package app.core;

import app.browser.UnreachableCast;
import kotlin.jvm.functions.Function1;
import app.helper.LoggedInStateCheck;
import app.lambda.ArityLambda;
import kotlin.Unit;

public final class IndexedLambda extends ArityLambda implements Function1 {
    public static final IndexedLambda LAMBDA_0 = new IndexedLambda(0);
    public static final IndexedLambda LAMBDA_1 = new IndexedLambda(1);
    public static final IndexedLambda LAMBDA_2 = new IndexedLambda(2);
    public static final IndexedLambda LAMBDA_3 = new IndexedLambda(3);
    public static final IndexedLambda LAMBDA_4 = new IndexedLambda(4);
    public static final IndexedLambda LAMBDA_5 = new IndexedLambda(5);
    public static final IndexedLambda LAMBDA_6 = new IndexedLambda(6);
    public static final IndexedLambda LAMBDA_7 = new IndexedLambda(7);
    public static final IndexedLambda LAMBDA_8 = new IndexedLambda(8);
    public static final IndexedLambda LAMBDA_9 = new IndexedLambda(9);
    public static final IndexedLambda LAMBDA_10 = new IndexedLambda(10);
    public static final IndexedLambda LAMBDA_11 = new IndexedLambda(11);
    public static final IndexedLambda LAMBDA_12 = new IndexedLambda(12);
    public static final IndexedLambda LAMBDA_13 = new IndexedLambda(13);
    public static final IndexedLambda LAMBDA_14 = new IndexedLambda(14);
    public static final IndexedLambda LAMBDA_15 = new IndexedLambda(15);
    public static final IndexedLambda LAMBDA_16 = new IndexedLambda(16);
    public static final IndexedLambda LAMBDA_17 = new IndexedLambda(17);
    public static final IndexedLambda LAMBDA_18 = new IndexedLambda(18);
    public static final IndexedLambda LAMBDA_19 = new IndexedLambda(19);
    public static final IndexedLambda LAMBDA_20 = new IndexedLambda(20);
    /**
     * Fixed at construction and read on every invoke call to choose a branch, so one class can act
     * as many distinct lambdas.
     */
    public final int index;

    public IndexedLambda(int index) {
        // ArityLambda is given 1, matching the single parameter of Function1.invoke.
        super(1);
        this.index = index;
    }

    @Override
    public final Object invoke(Object p0) {
        // Shared return value for every branch that completes; Unit.INSTANCE is Kotlin's single
        // Unit object, which is what callers of a Function1 returning Unit expect.
        Unit result = Unit.INSTANCE;
        switch (this.index) {
            case 0: {
                // The cast throws ClassCastException for any non-null argument that is not a
                // LoginListenerImpl; a null argument passes the cast and goes on to the a_2.H call
                // labelled "it".
                LoginListenerImpl it = (LoginListenerImpl) p0;
                com.google.gson.internal.bind.a_2.H(it, "it");
                // Index 0 pairs with LAMBDA_17 and index 1 with LAMBDA_18; swapping them changes
                // which object removeMatching is handed.
                LoggedInStateCheck.removeMatching(it.listeners, LAMBDA_17);
                return result;
            }
            case 1: {
                LoginListenerImpl it = (LoginListenerImpl) p0;
                com.google.gson.internal.bind.a_2.H(it, "it");
                LoggedInStateCheck.removeMatching(it.listeners, LAMBDA_18);
                return result;
            }
            case 2:
                UnreachableCast.check(p0);
                // null is passed here whatever p0 was, and throw null is turned by the language
                // into a NullPointerException, so a caller of indexes 2 to 6 never gets a return
                // value.
                com.google.gson.internal.bind.a_2.H(null, "plugin");
                throw null;
            case 3:
                UnreachableCast.check(p0);
                com.google.gson.internal.bind.a_2.H(null, "plugin");
                throw null;
            case 4:
                UnreachableCast.check(p0);
                com.google.gson.internal.bind.a_2.H(null, "plugin");
                throw null;
            case 5:
                UnreachableCast.check(p0);
                com.google.gson.internal.bind.a_2.H(null, "plugin");
                throw null;
            case 6:
                UnreachableCast.check(p0);
                com.google.gson.internal.bind.a_2.H(null, "plugin");
                throw null;
            // Indexes 7 to 19 and the default branch all do the same work and return
            // Unit.INSTANCE.
            case 7:
                UnreachableCast.check(p0);
                com.google.gson.internal.bind.a_2.H(null, "it");
                return result;
            case 8:
                UnreachableCast.check(p0);
                com.google.gson.internal.bind.a_2.H(null, "it");
                return result;
            case 9:
                UnreachableCast.check(p0);
                com.google.gson.internal.bind.a_2.H(null, "it");
                return result;
            case 10:
                UnreachableCast.check(p0);
                com.google.gson.internal.bind.a_2.H(null, "it");
                return result;
            case 11:
                UnreachableCast.check(p0);
                com.google.gson.internal.bind.a_2.H(null, "it");
                return result;
            case 12:
                UnreachableCast.check(p0);
                com.google.gson.internal.bind.a_2.H(null, "it");
                return result;
            case 13:
                UnreachableCast.check(p0);
                com.google.gson.internal.bind.a_2.H(null, "it");
                return result;
            case 14:
                UnreachableCast.check(p0);
                com.google.gson.internal.bind.a_2.H(null, "it");
                return result;
            case 15:
                UnreachableCast.check(p0);
                com.google.gson.internal.bind.a_2.H(null, "it");
                return result;
            case 16:
                UnreachableCast.check(p0);
                com.google.gson.internal.bind.a_2.H(null, "it");
                return result;
            case 17:
                UnreachableCast.check(p0);
                com.google.gson.internal.bind.a_2.H(null, "it");
                return result;
            case 18:
                UnreachableCast.check(p0);
                com.google.gson.internal.bind.a_2.H(null, "it");
                return result;
            case 19:
                UnreachableCast.check(p0);
                com.google.gson.internal.bind.a_2.H(null, "it");
                return result;
            default:
                // Index 20, the last shared constant, has no case of its own and lands here, as
                // does any other unlisted index.
                UnreachableCast.check(p0);
                com.google.gson.internal.bind.a_2.H(null, "it");
                return result;
        }
    }
}
