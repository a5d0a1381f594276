package app.session;

import checks.ConfigParser;

import results.ApiResult;

/**
 * Pairs a non-null ApiResult with the status code it came with.
 */
public final class ResultHolder {
    public final ApiResult result;
    public final int statusCode;

    public ResultHolder(ApiResult result, int statusCode) {
        // Null results are rejected at construction.
        ConfigParser.requireNonNull(result);
        this.result = result;
        this.statusCode = statusCode;
    }
}
