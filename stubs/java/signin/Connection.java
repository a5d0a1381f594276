// Stands in for the Play-services sign-in client connection under a relocated name.
package signin;

import client.BaseClient;

public interface Connection {
    void connect(BaseClient callbacks);

    void disconnect();
}
