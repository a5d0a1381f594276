/*
 * Coroutine state for MainScreenPresenter.fetchConfig: invokeSuspend stores the resumed result,
 * sets the sign bit of label to mark a resumption, and calls fetchConfig again with this object so
 * it continues where it suspended.
 */
package app.browser;

import kotlin.coroutines.Continuation;
import app.coroutines.ContinuationBase;
import app.main.MainScreenPresenter;

public final class LoginCheckContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final MainScreenPresenter owner;
    public MainScreenPresenter manager;

    public LoginCheckContinuation(MainScreenPresenter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return MainScreenPresenter.fetchConfig(owner, this);
    }
}
