/*
 * Arity-two suspend lambda whose three generic slots hold different things by caseIndex. For 0
 * they hold an AuthJsBridge plus login and password strings. For any other index they hold a
 * NavbarButton plus an icon and an optional active icon. Each invoke builds a fresh copy through
 * create and runs invokeSuspend on it with Unit. Case 0 returns Unit after updating stored
 * credentials; the other case returns the built StateListDrawable.
 */
package app.webbridge;

import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

import app.browser2.NavbarButton;

import app.login2.CredentialsStore;

import app.shared.LogHolder;

import kotlin.collections.ArraysKt;

import kotlin.coroutines.Continuation;

import drawables.DrawableSpec;

import kotlin.jvm.functions.Function2;

import logging.DebugLog;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import lambdas.SuspendTask;

/**
 * Suspend block with two variants: case 0 stores login credentials,
 * any other case builds a pressed/normal state drawable.
 */
public final class LoginAndDrawableTask extends SuspendTask implements Function2 {
    public final int caseIndex;
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;

    public LoginAndDrawableTask(Object receiver, Object firstArg, Object secondArg, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * The scope argument is ignored. The task is rebuilt from the same receiver and arguments with
     * the new continuation, and the casts fail if the fields do not match the index's types.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.caseIndex) {
            case 0:
                return new LoginAndDrawableTask((AuthJsBridge) this.receiver, (String) this.firstArg, (String) this.secondArg, continuation, 0);
            default:
                return new LoginAndDrawableTask((NavbarButton) this.receiver, (DrawableSpec) this.firstArg, (DrawableSpec) this.secondArg, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                // Both branches are the same; caseIndex only changes behaviour inside create and
                // invokeSuspend.
                return ((LoginAndDrawableTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            default:
                return ((LoginAndDrawableTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
        }
    }

    public final Object invokeSuspend(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                com.google.gson.internal.bind.a_2.s1(obj);
                AuthJsBridge bridge = (AuthJsBridge) this.receiver;
                String login = (String) this.firstArg;
                String pass = (String) this.secondArg;
                CredentialsStore credentialsStore = bridge.repository;
                credentialsStore.getClass();
                com.google.gson.internal.bind.a_2.H(login, "login");
                com.google.gson.internal.bind.a_2.H(pass, "password");
                Object[] initValue = new Object[0];
                LogHolder.defaultLog.getClass();
                DebugLog.d(initValue);
                // Empty strings are skipped, so ("", "pw") changes only the stored password and
                // keeps the username.
                if (login.length() > 0) {
                    "Saving login ".concat(login);
                    DebugLog.d();
                    credentialsStore.setUsername(login);
                }
                if (pass.length() > 0) {
                    DebugLog.d();
                    credentialsStore.setPassword(pass);
                }
                return Unit.INSTANCE;
            }
            default: {
                com.google.gson.internal.bind.a_2.s1(obj);
                NavbarButton navbarButton = (NavbarButton) this.receiver;
                DrawableSpec icon = (DrawableSpec) this.firstArg;
                DrawableSpec activeIcon = (DrawableSpec) this.secondArg;
                navbarButton.getClass();
                StateListDrawable drawable = new StateListDrawable();
                // The active icon shows while the button is pressed; with none, the icon shows in every state.
                if (activeIcon != null) {
                    // StateListDrawable uses the first added state that matches, so the pressed
                    // entry must be added before the wildcard or the wildcard would always win.
                    drawable.addState(ArraysKt.toIntArray(new Integer[]{android.R.attr.state_pressed, 0}), activeIcon.toDrawable());
                }
                // WILD_CARD matches every state, making icon the fallback.
                drawable.addState(StateSet.WILD_CARD, icon.toDrawable());
                return drawable;
            }
        }
    }
}
