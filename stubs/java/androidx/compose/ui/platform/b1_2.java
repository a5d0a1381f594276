// Stand-in for an obfuscated Compose UI platform class holding a float state (u; c = set).
package androidx.compose.ui.platform;

public class b1_2 {
    public final FloatValue u = new FloatValue();

    public static final class FloatValue {
        public float value;

        public void c(float value) {
            this.value = value;
        }
    }
}
