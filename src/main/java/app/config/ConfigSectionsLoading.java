/*
 * Value holding the default section index and the list of section tiers, with equality, hashing
 * and the text form built from both.
 */
package app.config;

import com.google.gson.internal.bind.a_2;

import java.util.List;

public final class ConfigSectionsLoading {
   public final int defaultSection;
   public final List sectionTiers;

   public ConfigSectionsLoading(int defaultSection, List sectionTiers) {
      this.defaultSection = defaultSection;
      this.sectionTiers = sectionTiers;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ConfigSectionsLoading)) {
         return false;
      } else {
         ConfigSectionsLoading that = (ConfigSectionsLoading)other;
         if (this.defaultSection != that.defaultSection) {
            return false;
         } else {
            return a_2.t(this.sectionTiers, that.sectionTiers);
         }
      }
   }

   public int hashCode() {
      // Integer.hashCode returns the int itself, so defaultSection 2 with an empty sectionTiers
      // list (hash 1 by the List contract) gives 1 + 2*31 = 63. sectionTiers must be non-null.
      int result = Integer.hashCode(this.defaultSection);
      return this.sectionTiers.hashCode() + result * 31;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ConfigSectionsLoading(defaultSection=");
      builder.append(this.defaultSection);
      builder.append(", sectionTiers=");
      builder.append(this.sectionTiers);
      builder.append(')');
      return builder.toString();
   }
}
