/*
 * Routes a click to one of six static DebugActivity handlers, picked by the index fixed at
 * construction, so one listener class serves several debug buttons.
 */
package ai.meldavex.device;

import android.view.View;

public final class DebugClickListener implements View.OnClickListener {
    public final int index;
    public final DebugActivity activity;

    public DebugClickListener(DebugActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                DebugActivity.onUpdateDeviceInfoClick(activity, view);
                return;
            case 1:
                DebugActivity.onShareDeviceInfoClick(activity, view);
                return;
            case 2:
                DebugActivity.onCopyApiKeyClick(activity, view);
                return;
            case 3:
                DebugActivity.onCopyBundleIdClick(activity, view);
                return;
            case 4:
                DebugActivity.onCopyDeviceIdClick(activity, view);
                return;
            // Any index outside 0 to 4, negatives included, falls through to the push token copy
            // handler.
            default:
                DebugActivity.onCopyPushTokenClick(activity, view);
                return;
        }
    }
}
