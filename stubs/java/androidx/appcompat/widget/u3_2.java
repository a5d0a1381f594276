// Stand-in for appcompat Toolbar's menu-item listener (its toolbar and that toolbar's menu host) under an obfuscated name.
package androidx.appcompat.widget;

public class u3_2 implements o_2 {
    public final Owner u;

    public u3_2(Owner u) {
        this.u = u;
    }

    public static class Owner {
        public MenuHost d0;
    }

    public interface MenuHost {
        boolean a();
    }
}
