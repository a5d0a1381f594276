/*
 * Wraps one download request as a no-argument function so it can run later, for example after a
 * permission result, by calling the activity's static download method with the saved values.
 */
package app.main;

import kotlin.Unit;

import lambdas.LambdaBase;
import kotlin.jvm.functions.Function0;

public final class DownloadRetryAction extends LambdaBase implements Function0 {
    public final MainActivityBase activity;
    public final String contentDisposition;
    public final String mimeType;
    public final String url;
    public final String userAgent;

    public DownloadRetryAction(MainActivityBase activity, String url, String mimeType, String userAgent, String contentDisposition) {
        super(0);
        this.activity = activity;
        this.url = url;
        this.mimeType = mimeType;
        this.userAgent = userAgent;
        this.contentDisposition = contentDisposition;
    }

    @Override
    public final Object invoke() {
        MainActivityBase.downloadFile(this.activity, this.url, this.mimeType, this.userAgent, this.contentDisposition);
        // Returns Unit so the action fits Function0 as a Kotlin callback.
        return Unit.INSTANCE;
    }
}
