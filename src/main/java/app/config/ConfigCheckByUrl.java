/*
 * Describes a URL rule as a literal text plus a match kind, and turns it into a TextPattern regex.
 * The constructor passes type to EasingCurves.requireValid before storing it. toUrlMatcher quotes
 * the literal with Pattern.quote, so characters such as '.' or '?' in a URL stay literal, then
 * wraps it in anchors or wildcards for the chosen kind.
 */
package app.config;

import kotlin.NoWhenBranchMatchedException;

import app.browser.EasingCurves;

import app.text.TextPattern;

import com.google.gson.internal.bind.a_2;

import java.util.regex.Pattern;

public final class ConfigCheckByUrl {
   public final String expression;
   public final int type;

   public ConfigCheckByUrl(String expression, int type) {
      EasingCurves.requireValid(type, "type");
      this.expression = expression;
      this.type = type;
   }

   public final TextPattern toUrlMatcher() {
      a_2.H(this.expression, "literal");
      String quoted = Pattern.quote(this.expression);
      a_2.G(quoted, "quote(literal)");
      int matchType = this.type;
      TextPattern matcher;
      // ConfigHelpers.decrement(type) picks the shape: 0 gives .*q.* (anywhere), 1 gives ^q.*
      // (prefix), 2 gives .*q$ (suffix), 3 gives ^q$ (whole text), and any other value throws
      // NoWhenBranchMatchedException. Example: the expression a.b quotes to \Qa.b\E, so result 1
      // yields ^\Qa.b\E.*.
      if (ConfigHelpers.decrement(matchType) != 0) {
         if (ConfigHelpers.decrement(matchType) != 1) {
            if (ConfigHelpers.decrement(matchType) != 2) {
               if (ConfigHelpers.decrement(matchType) != 3) {
                  throw new NoWhenBranchMatchedException();
               }

               StringBuilder exactBuilder = new StringBuilder();
               exactBuilder.append("^");
               exactBuilder.append(quoted);
               exactBuilder.append("$");
               matcher = new TextPattern(exactBuilder.toString());
            } else {
               StringBuilder suffixBuilder = new StringBuilder();
               suffixBuilder.append(".*");
               suffixBuilder.append(quoted);
               suffixBuilder.append("$");
               matcher = new TextPattern(suffixBuilder.toString());
            }
         } else {
            matcher = new TextPattern(ConfigHelpers.concat3("^", quoted, ".*"));
         }
      } else {
         matcher = new TextPattern(ConfigHelpers.concat3(".*", quoted, ".*"));
      }

      return matcher;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof ConfigCheckByUrl)) {
            return false;
         }

         ConfigCheckByUrl that = (ConfigCheckByUrl)other;
         if (!a_2.t(this.expression, that.expression) || this.type != that.type) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // The hash is the decremented type plus 31 times the expression hash, so expression must be
      // non-null here.
      return ConfigHelpers.decrement(this.type) + this.expression.hashCode() * 31;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ConfigCheckByUrl(expression=");
      builder.append(this.expression);
      builder.append(", type=");
      builder.append(ConfigHelpers.matchTypeName(this.type));
      builder.append(')');
      return builder.toString();
   }
}
