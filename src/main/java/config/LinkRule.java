package config;

import app.text.TextPattern;

/**
 * A custom entry of the external link policy: URLs that match take this policy (1 in place,
 * 2 dialog browser, 3 internal browser, 4 ask before leaving).
 */
public final class LinkRule {
    public final TextPattern matcher;
    public final int politic;

    public LinkRule(TextPattern matcher, int politic) {
        this.matcher = matcher;
        this.politic = politic;
    }
}
