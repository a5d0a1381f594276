/*
 * Runs AppUpdateChecker against a local ConfigStorageServer that serves validate.json under the
 * updates base, and checks which update, if any, it returns for the installed version. Each check
 * stores a new answer at the same path and builds a new checker. The cases share only the server
 * and its request log, which @Before and @After create and close around each test.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import java.nio.charset.StandardCharsets;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import standin.ConfigStorageServer;

/** The update check reads validate.json for the installed app (3.8.3) and offers a mandatory or optional update. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUpdateCheckerTest {
    /**
     * The path has no version segment, so one answer is read whatever version is installed.
     */
    private static final String VALIDATE = "/prod-apps/android/com.gpshopper.pcrichard/validate.json";

    private ConfigStorageServer updates;
    private String originalBase;

    @Before
    public void startServer() throws Exception {
        updates = new ConfigStorageServer();
        // The updates base is static, so the original is kept for stopServer to restore for later
        // tests.
        originalBase = AppUpdateChecker.getUpdatesBase();
        AppUpdateChecker.setUpdatesBase(updates.url("/prod-apps/android/"));
    }

    @After
    public void stopServer() {
        AppUpdateChecker.setUpdatesBase(originalBase);
        updates.close();
    }

    private Object check(String validateJson) throws InterruptedException {
        updates.put(VALIDATE, validateJson.getBytes(StandardCharsets.UTF_8));
        AppUpdateChecker checker = new AppUpdateChecker(RuntimeEnvironment.getApplication());
        // checkUpdate is a suspend function; runBlocking returns its result, which is null when no
        // update is offered.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> checker.checkUpdate(continuation));
    }

    @Test
    public void versionsCompareByNumberAndOnlyANewerOneIsOffered() throws Exception {
        assertEquals(new MandatoryUpdateInfo("https://store/app"), check(
                "{\"update\":{\"min_app_version\":\"10.0.0\",\"mandatory\":true,\"cta_url\":\"https://store/app\"}}"));
        // Versions compare part by part as numbers. 3.10.0 against 3.8.3 meets 10 against 8 and is
        // newer, even though as text "3.10.0" sorts before "3.8.3".
        assertEquals(new OptionalUpdateInfo("https://store/new"), check(
                "{\"update\":{\"min_app_version\":\"3.10.0\",\"mandatory\":false,\"cta_url\":\"https://store/new\"}}"));
        // An equal version offers nothing, even with mandatory set, and the older 3.8.2 below does
        // the same.
        assertNull(check(
                "{\"update\":{\"min_app_version\":\"3.8.3\",\"mandatory\":true,\"cta_url\":\"https://store/app\"}}"));
        assertNull(check(
                "{\"update\":{\"min_app_version\":\"3.8.2\",\"mandatory\":true,\"cta_url\":\"https://store/app\"}}"));
        // One request per check shows that nothing is cached between checkers.
        assertEquals(4, updates.requests.size());
    }

    @Test
    public void anAnswerThatCannotBeParsedOffersNoUpdate() throws Exception {
        // An HTML answer is not JSON. The checker returns null after a single request, with no
        // retry.
        assertNull(check("<html>maintenance</html>"));
        assertEquals(1, updates.requests.size());
    }

    @Test
    public void explicitNullsInTheAnswerOfferNoUpdate() throws Exception {
        // A null update object, a null version, and null mandatory and URL fields each end in no
        // update rather than an exception.
        assertNull(check("{\"update\":null}"));
        assertNull(check("{\"update\":{\"min_app_version\":null,\"mandatory\":true,\"cta_url\":\"https://store/app\"}}"));
        assertNull(check("{\"update\":{\"min_app_version\":\"9.9.9\",\"mandatory\":null,\"cta_url\":null}}"));
    }
}
