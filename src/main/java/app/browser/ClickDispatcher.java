package app.browser;

import ai.meldavex.device.DebugActivity;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final int action;

    public ClickDispatcher(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 does nothing; every other value relaunches the app (debug and QA screens alike).
        switch (action) {
            case 0:
                break;
            case 1:
                DebugActivity.onRelaunchAppClick(view);
                break;
            default:
                DebugActivity.onRelaunchAppClick(view);
                return;
        }
    }
}
