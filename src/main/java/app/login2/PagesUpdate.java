/*
 * A callable holding a page list: invoke casts its argument to a one-argument function, calls it
 * with the list and returns Unit. The argument must be such a function, or the cast fails.
 */
package app.login2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the page list that the main screen now shows to one observer of the page controller.
 */
public final class PagesUpdate implements Function1 {
    public final int kind;
    public final List pages;

    public PagesUpdate(int kind, List pages) {
        this.kind = kind;
        this.pages = pages;
    }

    @Override
    public Object invoke(Object observer) {
        ((Function1) observer).invoke(pages);
        return Unit.INSTANCE;
    }
}
