/*
 * Escapes text one character at a time so it can sit between single, double or backtick quotes in
 * JavaScript without closing them. escapeForJs returns exactly what escapeJs returns.
 */
package parsing;

/**
 * Escapes config text (selectors, CSS) for the scripts the app injects, where it lands inside a
 * quoted JavaScript string or a template literal.
 */
public final class ConfigParser {
    private ConfigParser() {
    }

    public static String escapeJs(String text) {
        StringBuilder out = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': out.append("\\\\"); break;
                case '\'': out.append("\\'"); break;
                case '"': out.append("\\\""); break;
                case '`': out.append("\\`"); break;
                // Escaping the dollar stops "${" from opening a substitution inside a template
                // literal, so ${x} becomes \${x}.
                case '$': out.append("\\$"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                // These two separators end a line in JavaScript source, so they become escapes, as
                // \n and \r do.
                case '\u2028': out.append("\\u2028"); break;
                case '\u2029': out.append("\\u2029"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    public static String escapeForJs(String text) {
        return escapeJs(text);
    }
}
