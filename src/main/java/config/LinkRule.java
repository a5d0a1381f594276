/*
 * Immutable holder pairing a TextPattern with an int politic code; it has no behaviour of its own.
 */
package config;

import app.text.TextPattern;

/**
 * A custom external-link rule: URLs that match open with the given politic code.
 */
public final class LinkRule {
    public final TextPattern matcher;
    public final int politic;

    public LinkRule(TextPattern matcher, int politic) {
        this.matcher = matcher;
        this.politic = politic;
    }
}
