/*
 * Immutable value describing a bar button that opens a hamburger menu: an id, its menu items, an
 * icon and a separate icon for the active state. Equality, hashing and the text form all cover the
 * same four fields in the same order, so two instances built from equal parts compare equal and
 * hash alike. getId hands the id to the BarButton base.
 */
package app.config;

import images.ButtonIcon;

import com.google.gson.internal.bind.a_2;

import java.util.ArrayList;
import java.util.List;

public final class BarButtonMenuHamburger extends BarButton {
   public final ButtonIcon activeIcon;
   public final ButtonIcon icon;
   public final String id;
   public final List menuItems;

   public BarButtonMenuHamburger(String id, ArrayList menuItems, ButtonIcon icon, ButtonIcon activeIcon) {
      this.id = id;
      this.menuItems = menuItems;
      this.icon = icon;
      this.activeIcon = activeIcon;
   }

   @Override
   public String getId() {
      return this.id;
   }

   @Override
   public boolean equals(Object other) {
      // The identity check skips every field test. Otherwise any field failing the a_2.t test
      // returns false at once, checked in the order id, menuItems, icon, activeIcon.
      boolean result = true;
      if (this != other) {
         if (!(other instanceof BarButtonMenuHamburger)) {
            return false;
         }

         BarButtonMenuHamburger that = (BarButtonMenuHamburger)other;
         if (!a_2.t(this.id, that.id)) {
            return false;
         }

         if (!a_2.t(this.menuItems, that.menuItems)) {
            return false;
         }

         if (!a_2.t(this.icon, that.icon)) {
            return false;
         }

         if (!a_2.t(this.activeIcon, that.activeIcon)) {
            return false;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      String id = this.id;
      int activeIconHash = 0;
      int result;
      // Only id and activeIcon are null-guarded; menuItems and icon are dereferenced, so they must
      // be non-null here. Example: id null, an empty menuItems list (hash 1 by the List contract),
      // icon hash 2 and activeIcon null give ((0*31+1)*31+2)*31+0 = 1023.
      if (id == null) {
         result = 0;
      } else {
         result = id.hashCode();
      }

      result = (result * 31 + this.menuItems.hashCode()) * 31 + this.icon.hashCode();
      ButtonIcon activeIcon = this.activeIcon;
      if (activeIcon != null) {
         activeIconHash = activeIcon.hashCode();
      }

      return result * 31 + activeIconHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("BarButtonMenuHamburger(id=");
      builder.append(this.id);
      builder.append(", menuItems=");
      builder.append(this.menuItems);
      builder.append(", icon=");
      builder.append(this.icon);
      builder.append(", activeIcon=");
      builder.append(this.activeIcon);
      builder.append(')');
      return builder.toString();
   }
}
