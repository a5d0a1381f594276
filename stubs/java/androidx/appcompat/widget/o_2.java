// Stand-in for appcompat's ActionMenuView.OnMenuItemClickListener under an obfuscated name.
package androidx.appcompat.widget;

public interface o_2 {
}
