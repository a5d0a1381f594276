/*
 * Holds one process-wide set of mutable boolean switches, reached through get() or
 * Companion.get(), which both return the same instance created when the class loads. Each switch
 * has a plain getter and setter, and its starting value comes from its field initializer: five
 * start true and two start false. A setter called anywhere changes what every other caller reads
 * afterwards.
 */
package com.mivario.mobile.framework.experimental;

import androidx.annotation.Keep;

import runtime.ConstructorMarker;

@Keep
public final class ExperimentalFlags {

    /**
     * Private, so the instance below stays the only object of this type.
     */
    private ExperimentalFlags() {
    }

    /**
     * Created eagerly at class load, so neither get() can return null.
     */
    private static final ExperimentalFlags instance = new ExperimentalFlags();

    private boolean enableBackgroundContinuousInjectionsOnLoading = true;

    private boolean runForegroundRelogin = true;

    /**
     * Starts false, as does mediaPlaybackRequiresUserGesture; every other switch starts true.
     */
    private boolean pauseWebViewsWhileNotShown = false;

    private boolean injectionsAreEnabled = true;

    private boolean supportNativeSchemaUrls = true;

    private boolean mediaPlaybackRequiresUserGesture = false;

    private boolean emptyCartValueIsZero = true;

    public final boolean getEnableBackgroundContinuousInjectionsOnLoading() {
        return enableBackgroundContinuousInjectionsOnLoading;
    }

    public final void setEnableBackgroundContinuousInjectionsOnLoading(boolean variable) {
        this.enableBackgroundContinuousInjectionsOnLoading = variable;
    }

    public final boolean getRunForegroundRelogin() {
        return runForegroundRelogin;
    }

    public final void setRunForegroundRelogin(boolean variable) {
        this.runForegroundRelogin = variable;
    }

    public final boolean getPauseWebViewsWhileNotShown() {
        return pauseWebViewsWhileNotShown;
    }

    public final void setPauseWebViewsWhileNotShown(boolean variable) {
        this.pauseWebViewsWhileNotShown = variable;
    }

    public final boolean getInjectionsAreEnabled() {
        return injectionsAreEnabled;
    }

    public final void setInjectionsAreEnabled(boolean variable) {
        this.injectionsAreEnabled = variable;
    }

    public final boolean getSupportNativeSchemaUrls() {
        return supportNativeSchemaUrls;
    }

    public final void setSupportNativeSchemaUrls(boolean variable) {
        this.supportNativeSchemaUrls = variable;
    }

    public final boolean getMediaPlaybackRequiresUserGesture() {
        return mediaPlaybackRequiresUserGesture;
    }

    public final void setMediaPlaybackRequiresUserGesture(boolean variable) {
        this.mediaPlaybackRequiresUserGesture = variable;
    }

    public final boolean getEmptyCartValueIsZero() {
        return emptyCartValueIsZero;
    }

    public final void setEmptyCartValueIsZero(boolean variable) {
        this.emptyCartValueIsZero = variable;
    }

    /**
     * Built with a null marker, which the Companion's public constructor ignores.
     */
    public static final Companion Companion = new Companion(null);

    // Kotlin callers write ExperimentalFlags.get(), as a companion's @JvmStatic member would allow.
    public static ExperimentalFlags get() {
        return instance;
    }

    @Keep
    public static final class Companion {
        public Companion(ConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns the same object as the static get(), so both routes read and write one set of
         * switches.
         */
        public final ExperimentalFlags get() {
            return ExperimentalFlags.instance;
        }
    }
}
