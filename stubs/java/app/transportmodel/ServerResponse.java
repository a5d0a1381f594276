// Stand-in for datatransport backend-cct 3.1.9 LogResponse read from the upload reply; parsing is the library's LogResponse.fromJson.
package app.transportmodel;

import com.google.android.datatransport.cct.internal.LogResponse;

import java.io.IOException;
import java.io.Reader;

public final class ServerResponse {
    public final long waitMillis;

    private ServerResponse(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    public static ServerResponse parse(Reader reader) throws IOException {
        return new ServerResponse(LogResponse.fromJson(reader).getNextRequestWaitMillis());
    }
}
