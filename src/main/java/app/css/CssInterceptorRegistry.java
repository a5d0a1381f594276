/*
 * Attaches to a section's pages an interceptor that rewrites stylesheet responses. attach joins
 * the section's CSS items into one block. CssAppender matches requests by their Accept header,
 * reads each matching response whole, adds the block at the end and hands back a new stream.
 */
package app.css;

import android.webkit.WebResourceRequest;

import app.config.ConfigSection;
import app.core.InterceptorGroup;
import app.core.InterceptorList;
import app.core.InterceptorRegistry;

import formatting.CssJoiner;

import intercept.Interceptor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Adds a section's config CSS to the end of every stylesheet its pages load, so the rules are
 * there from the first paint instead of arriving with the injected scripts.
 */
public final class CssInterceptorRegistry {
    public final InterceptorRegistry registry;

    public CssInterceptorRegistry(InterceptorRegistry registry) {
        this.registry = registry;
    }

    /**
     * A section without CSS gets no interceptor.
     */
    public static void attach(InterceptorGroup group, ConfigSection section) {
        // The group must also be an InterceptorList, as the cast after the loop throws otherwise;
        // an empty css list returns before that cast.
        List css = section.webContents.css;
        if (css.isEmpty()) {
            return;
        }
        // A newline goes before each item, so items a{} and b{} become a newline, a{}, a newline,
        // b{}, and the first rule never joins the stylesheet's last line.
        StringBuilder rules = new StringBuilder();
        for (Object item : css) {
            rules.append('\n').append(CssJoiner.INSTANCE.invoke(item));
        }
        ((InterceptorList) group).addInterceptors(Collections.singletonList(new CssAppender(rules.toString())));
    }

    private static final class CssAppender implements Interceptor {
        private final byte[] rules;

        CssAppender(String rules) {
            this.rules = rules.getBytes(StandardCharsets.UTF_8);
        }

        /**
         * Stylesheet requests are the ones whose Accept header names css.
         */
        @Override
        public boolean matcher(WebResourceRequest request) {
            String accept = request.getRequestHeaders().get("Accept");
            return accept != null && accept.contains("css");
        }

        /**
         * The WebView gets the server's headers, so a gzip body is sent back gzipped.
         */
        @Override
        public InputStream open(HttpURLConnection connection) throws IOException {
            boolean gzip = "gzip".equalsIgnoreCase(connection.getContentEncoding());
            InputStream in = connection.getInputStream();
            if (gzip) {
                in = new GZIPInputStream(in);
            }
            // The whole body is held in memory, because the rules can only be appended after the
            // last byte has been read.
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream source = in) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = source.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
            }
            body.write(this.rules);
            if (!gzip) {
                return new ByteArrayInputStream(body.toByteArray());
            }
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            // Closing the stream in try-with-resources writes the gzip trailer, which must be in
            // zipped before toByteArray or the body would be cut short.
            try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
                body.writeTo(out);
            }
            return new ByteArrayInputStream(zipped.toByteArray());
        }
    }
}
