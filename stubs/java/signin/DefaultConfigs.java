// Stands in for the Play-services sign-in defaults under a relocated name.
package signin;

import options.ClientConfig;

public final class DefaultConfigs {
    public static final ClientConfig DEFAULT = new ClientConfig();

    private DefaultConfigs() {}
}
