/*
 * Navigation listener for a multi-step login page. It checks each URL against the ConfigCheckByUrl
 * rules given at construction, which are compiled once into TextPatterns. A page that starts
 * outside every rule reports a load error and auth state 4 on each waiting main screen, but only
 * once the owner is marked logged out. A visited URL that matches any rule instead shows loading
 * and auth state 3. It only reads the owner's list and flag.
 */
package app.login;

import app.config.ConfigCheckByUrl;

import app.main.MainScreenPresenter;
import app.main.SectionsPopulator;

import app.debug.DebugLog;

import app.text.TextPattern;

import app.webevents.WebViewEventListener;

import com.google.gson.internal.bind.a_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UrlHidingListener extends WebViewEventListener {
   public final ArrayList hidePatterns;
   public final LoginListenerHolder owner;

   public UrlHidingListener(LoginListenerHolder owner, List urlsToHide) {
      this.owner = owner;
      a_2.H(urlsToHide, "urlsToHide");
      ArrayList patterns = new ArrayList();
      Iterator iterator = urlsToHide.iterator();

      while(iterator.hasNext()) {
         patterns.add(((ConfigCheckByUrl)iterator.next()).toUrlMatcher());
      }

      this.hidePatterns = patterns;
   }

   @Override
   public void onPageStarted(String url) {
      a_2.H(url, "url");
      DebugLog.debug(new Object[0]);
      Iterator patternIterator = this.hidePatterns.iterator();

      boolean hidden;
      // Stops at the first matching pattern; with an empty pattern list, no URL matches.
      label65: {
         while(patternIterator.hasNext()) {
            TextPattern pattern = (TextPattern)patternIterator.next();
            if (pattern.matches(url)) {
               hidden = true;
               break label65;
            }
         }

         hidden = false;
      }

      if (!hidden) {
         DebugLog.debug(new Object[0]);
         LoginListenerHolder owner = this.owner;
         Iterator iterator = owner.listeners.iterator();

         while(iterator.hasNext()) {
            SectionsPopulator listener = (SectionsPopulator)iterator.next();
            // loggedOut is read for each populator, so while it is false nothing happens, however
            // many populators wait.
            if (owner.loggedOut) {
               MainScreenPresenter section = listener.section;
               MainScreenPresenter.onConfigLoadError(section);
               section.setAuthState(4);
            }
         }
      }
   }

   @Override
   public void onUrlVisited(String url) {
      a_2.H(url, "url");
      DebugLog.debug(new Object[0]);
      Iterator patternIterator = this.hidePatterns.iterator();

      boolean matched;
      label65: {
         while(patternIterator.hasNext()) {
            TextPattern pattern = (TextPattern)patternIterator.next();
            if (pattern.matches(url)) {
               matched = true;
               break label65;
            }
         }

         matched = false;
      }

      // Unlike onPageStarted, this path does not look at loggedOut.
      if (matched) {
         DebugLog.debug(new Object[0]);
         Iterator iterator = this.owner.listeners.iterator();

         while(iterator.hasNext()) {
            MainScreenPresenter section = ((SectionsPopulator)iterator.next()).section;
            section.showLoading();
            section.setAuthState(3);
         }
      }
   }
}
