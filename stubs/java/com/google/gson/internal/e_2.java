// Stand-in for a TypefaceCompat implementation picker under an obfuscated name: variant 0 from API 28, else 1.
package com.google.gson.internal;

public class e_2 {
    public final int variant;

    public e_2(int variant) {
        this.variant = variant;
    }
}
