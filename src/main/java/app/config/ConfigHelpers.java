/*
 * Groups static helpers for the config classes. The hash-step functions are chained by
 * ConfigStyle.hashCode, and there are small string builders and arithmetic guards that reject
 * zero. Lookups turn int codes starting at 1 into display names. The class is abstract with only
 * static members, so it is used without instances.
 */
package app.config;

public abstract class ConfigHelpers {
    /**
     * This is the fixed table that copyFirst copies from, and its length of 10 caps the n it
     * accepts.
     */
    public static final int[] SEQUENCE = (new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10});

    public static final int subtract(int a, int b) {
        // A zero in either argument is rejected by throw null, which raises NullPointerException.
        // Otherwise the method does plain int subtraction, which wraps on overflow.
        if (a == 0) {
            throw null;
        } else if (b == 0) {
            throw null;
        } else {
            return a - b;
        }
    }

    public static final boolean isEqual(int a, int b) {
        // Only the first argument is checked for zero, so b may be zero.
        if (a == 0) {
            throw null;
        } else {
            return a == b;
        }
    }

    public static final int hashFloat(float f, int result, int prime) {
        // This performs one step of a 31-style hash chain: add the field hash to the running
        // result, then multiply. Float.hashCode agrees with Float.compare, so 0.0F and -0.0F hash
        // differently. For example, hashFloat(0.0F, 10, 31) gives (0 + 10) * 31 = 310.
        return (Float.hashCode(f) + result)*prime;
    }

    public static final int hashInt(int i, int result, int prime) {
        // For example, hashInt(5, 2, 31) = (5 + 2) * 31 = 217.
        return (i + result)*prime;
    }

    public static final int hashString(String s, int result, int prime) {
        // s must be non-null, since its hashCode is called directly.
        return (s.hashCode() + result)*prime;
    }

    public static final String concat3(String a, String b, String c) {
        // A null a throws NullPointerException from the StringBuilder constructor, while a null b
        // or c is appended as the text null.
        return (new StringBuilder(a)).append(b).append(c).toString();
    }

    public static final String appendSuffix(StringBuilder builder, String prefix, char suffix) {
        // The caller's builder is changed in place, and the method returns the builder's whole
        // content, not only the part just appended.
        builder.append(prefix);
        builder.append(suffix);
        return builder.toString();
    }

    public static final int decrement(int a) {
        // Zero is rejected with NullPointerException, as in subtract.
        if (a == 0) {
            throw null;
        } else {
            return a - 1;
        }
    }

    public static final String webViewTypeName(int t) {
        // Codes start at 1. Any code with no match, such as 0 or 5, returns the four-letter string
        // "null" rather than a null reference. For example, 2 gives MODAL_WEBVIEW.
        String name = "null";
        if (t == 1) {
            name = "CURRENT_WEBVIEW";
        } else if (t == 2) {
            name = "MODAL_WEBVIEW";
        } else if (t == 3) {
            name = "INAPP_BROWSER";
        } else if (t == 4) {
            name = "OUTSIDE_OF_APP";
        }

        return name;
    }

    public static final String linkPositionName(int position) {
        // This uses the same scheme: 1 to 4 map to the four corner names, and anything else
        // returns "null".
        String name = "null";
        if (position == 1) {
            name = "BottomRight";
        } else if (position == 2) {
            name = "BottomLeft";
        } else if (position == 3) {
            name = "TopRight";
        } else if (position == 4) {
            name = "TopLeft";
        }

        return name;
    }

    public static final String sourceTypeName(int type) {
        String name = "null";
        if (type == 1) {
            name = "Url";
        } else if (type == 2) {
            name = "MediaLibrary";
        } else if (type == 3) {
            name = "LoginPage";
        }

        return name;
    }

    public static final String alignmentName(int alignment) {
        // Only codes 1 and 2 are known, so 3 already falls back to "null".
        String name = "null";
        if (alignment == 1) {
            name = "Center";
        } else if (alignment == 2) {
            name = "Left";
        }

        return name;
    }

    public static final String scriptTimingName(int timing) {
        String name = "null";
        if (timing == 1) {
            name = "DocumentStart";
        } else if (timing == 2) {
            name = "DocumentEnd";
        } else if (timing == 3) {
            name = "Continuous";
        }

        return name;
    }

    public static final String matchTypeName(int matchType) {
        String name = "null";
        if (matchType == 1) {
            name = "Substring";
        } else if (matchType == 2) {
            name = "Prefix";
        } else if (matchType == 3) {
            name = "Suffix";
        } else if (matchType == 4) {
            name = "Equal";
        }

        return name;
    }

    public static final int[] copyFirst(int n) {
        // Returns a new array holding the first n entries of SEQUENCE, so copyFirst(3) gives {1,
        // 2, 3}. A negative n throws NegativeArraySizeException when the array is created, and an
        // n above 10 makes System.arraycopy throw IndexOutOfBoundsException.
        int[] copy = new int[n];
        System.arraycopy(SEQUENCE, 0, copy, 0, n);
        return copy;
    }
}
