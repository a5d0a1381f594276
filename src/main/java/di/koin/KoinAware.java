package di.koin;

import container.Koin;

public interface KoinAware {
    /**
     * Gives implementers access to the container they resolve dependencies from.
     */
    Koin getKoin();
}
