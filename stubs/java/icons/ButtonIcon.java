// Stand-in for Kotlin's TypeIntrinsics (function arity check before a cast) under a relocated name; hands on to kotlin-stdlib.
package icons;

import kotlin.jvm.internal.TypeIntrinsics;

public final class ButtonIcon {
    private ButtonIcon() {
    }

    public static Object checkArity(int arity, Object function) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }

    // sdk: under the same relocated name, emoji2's DefaultEmojiCompatConfig.create; null without a font provider.
    public static Object create(android.content.Context context) {
        androidx.emoji2.text.FontRequestEmojiCompatConfig config = androidx.emoji2.text.DefaultEmojiCompatConfig.create(context);
        return config != null ? new androidx.emoji2.text.h_2(config) : null;
    }
}
