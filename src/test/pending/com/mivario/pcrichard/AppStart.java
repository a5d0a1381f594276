package com.mivario.pcrichard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.AppUpdateChecker;
import app.webview2.WebSection;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.gpshopper.pcrichard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import registry.StatusCheck;

import standin.ConfigStorageServer;

/**
 * The README's start command (mvn -B -q test -Dtest=AppStart): Robolectric hosts the app's own
 * Application and launcher activity and this prints what the screen shows. No screenshot: drawing
 * needs Robolectric's non-default NATIVE graphics mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PCRichardApp.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        try (ConfigStorageServer updates = new ConfigStorageServer()) {
            AppUpdateChecker.setUpdatesBase(updates.url("/prod-apps/android/"));
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            for (int i = 0; i < 500 && activity.getNavigationItems().isEmpty(); i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }

            AHBottomNavigation tabBar = activity.findViewById(R.id.tabBar);
            StringBuilder tabs = new StringBuilder("Tabs:");
            for (int i = 0; i < tabBar.getItemsCount(); i++) {
                tabs.append(' ').append(tabBar.getItem(i).getTitle());
            }
            System.out.println(tabs);

            Integer current = activity.controller.currentTab.lastState;
            WebSection visible = (WebSection) activity.getNavigationItems().get(current == null ? 0 : current);
            ViewGroup bar = (ViewGroup) visible.navbarContainer.getChildAt(0);
            View title = bar == null ? null : bar.getChildAt(bar.getChildCount() - 1);
            System.out.println("Nav bar title: " + (title instanceof TextView
                    ? ((TextView) title).getText() : title == null ? "(none)" : "(" + title.getClass().getSimpleName() + ")"));
        } finally {
            // The container is process-wide: leave none behind for other tests in this JVM.
            StatusCheck.current = null;
            GlobalContext.INSTANCE.stopKoin();
        }
    }
}
