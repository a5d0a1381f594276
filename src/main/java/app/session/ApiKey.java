/*
 * Identifies an API by its Api object, a fixed options value and a name, so that instances can
 * serve as map or set keys. The hash is computed once in the constructor from the same three
 * values that equals compares, so keys that are equal also hash alike.
 */
package app.session;

import java.util.Arrays;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class ApiKey {
    public final Api api;
    public final Api.ApiOptions keyOptions;
    public final String name;
    public final int hashValue;

    public ApiKey(Api api, String name) {
        Object[] args = new Object[3];
        // Every key gets NO_OPTIONS, so keyOptions never tells two keys apart.
        Api.ApiOptions info = Api.ApiOptions.NO_OPTIONS;

        this.api = api;
        args[0] = api;
        this.keyOptions = info;
        args[1] = info;
        this.name = name;
        args[2] = name;

        // The fields are final, so this cached hash stays consistent with equals.
        this.hashValue = Arrays.hashCode(args);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (obj == null) {
            result = false;
        } else if (obj == this) {
            result = true;
        } else if (!(obj instanceof ApiKey)) {
            result = false;
        } else {
            ApiKey other = (ApiKey)obj;
            result = Objects.equal(this.api, other.api)
                  && Objects.equal(this.keyOptions, other.keyOptions)
                  && Objects.equal(this.name, other.name);
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return hashValue;
    }
}
