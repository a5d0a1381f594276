/*
 * Handles a re-tap on the current tab, whose container child at tabIndex is a DrawerLayout holding
 * a progress overlay and a web view. If the section's web view is scrolled down, it hides the
 * overlay, stops loading and animates the scroll to the top. If it is already at the top, it shows
 * the overlay instead. tabIndex must index both the navigation items and the container's children.
 */
package com.mivario.pcrichard.listeners;

import android.animation.ObjectAnimator;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.mivario.mobile.framework.ui.webview.CustomizableWebView;
import com.mivario.pcrichard.MainActivity;
import com.gpshopper.pcrichard.R;

import navigation.SectionNavigationListener;

import app.webview2.WebSection;

public final class MainSectionNavigationListener extends SectionNavigationListener {
   public static final Companion Companion = new Companion();
   private final MainActivity mainActivity;
   private static final String TAG = "MainSectionNavigationListener";

   @Override
   public void onSameSectionSelected(int tabIndex) {
      // The item at tabIndex must be a WebSection, or the cast throws.
      CustomizableWebView webView = ((WebSection) this.mainActivity.getNavigationItems().get(tabIndex)).webView;
      // A scroll offset of zero or less counts as the top.
      boolean atWebViewsTop = webView.getScrollY() <= 0;
      if (!atWebViewsTop) {
         // Scrolled down: hide the progress overlay, stop loading and scroll back to the top
         AppCompatActivity activity = this.mainActivity;
         FrameLayout webViewContainer = (FrameLayout) activity.findViewById(R.id.container);
         View child;
         if (webViewContainer != null) {
            child = webViewContainer.getChildAt(tabIndex);
         } else {
            child = null;
         }

         // A missing container or child only skips the overlay step, but a child that is not a
         // DrawerLayout makes the cast throw.
         DrawerLayout contentLayout = (DrawerLayout) child;
         FrameLayout webViewProgress = null;
         if (contentLayout != null) {
            webViewProgress = (FrameLayout) contentLayout.findViewById(R.id.webProgress);
         }

         if (webViewProgress != null) {
            webViewProgress.setVisibility(View.GONE);
         }

         activity = this.mainActivity;
         WebView tabWebView;
         // The view stopped here is found by id inside the tab's layout, separately from the
         // section's webView that is scrolled below.
         webViewContainer = (FrameLayout) activity.findViewById(R.id.container);
         contentLayout = (DrawerLayout) (webViewContainer != null ? webViewContainer.getChildAt(tabIndex) : null);
         tabWebView = null;
         if (contentLayout != null) {
            tabWebView = (WebView) contentLayout.findViewById(R.id.webView);
         }

         if (tabWebView != null) {
            tabWebView.stopLoading();
         }

         CustomizableWebView scrollTarget = ((WebSection) this.mainActivity.getNavigationItems().get(tabIndex)).webView;
         // Animates the scrollY property from its current value to 0 over 400 ms.
         ObjectAnimator animator = ObjectAnimator.ofInt(scrollTarget, "scrollY", new int[]{0});
         animator.setDuration(400L);
         animator.start();
      } else {
         // Already at the top: show the progress overlay
         AppCompatActivity activity = this.mainActivity;
         FrameLayout webViewContainer = (FrameLayout) activity.findViewById(R.id.container);
         View child;
         if (webViewContainer != null) {
            child = webViewContainer.getChildAt(tabIndex);
         } else {
            child = null;
         }

         DrawerLayout contentLayout = (DrawerLayout) child;
         FrameLayout webViewProgress = null;
         if (contentLayout != null) {
            webViewProgress = (FrameLayout) contentLayout.findViewById(R.id.webProgress);
         }

         if (webViewProgress != null) {
            webViewProgress.setVisibility(View.VISIBLE);
         }
      }

   }

   public MainSectionNavigationListener(MainActivity mainActivity) {
      super();
      this.mainActivity = mainActivity;
   }

   public static final class Companion {
      private Companion() {
      }

   }
}
