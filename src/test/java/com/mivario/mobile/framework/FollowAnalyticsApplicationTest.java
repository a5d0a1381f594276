/*
 * Checks that starting the application builds one dependency container and registers its modules,
 * so that the config repository, client state and login manager all resolve from the application's
 * scope. It also checks that the client state and the login manager hold the same controller
 * instance. The test then calls onCreate again by hand. It confirms that the same container stays
 * current and that the two objects, resolved again, still share one controller.
 */
package com.mivario.mobile.framework;

import com.mivario.pcrichard.AppTest;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import app.core.ClientState;

import config.ConfigRepository;

import container.DependencyContainer;

import inject.ContainerAccess;

import login.LoginManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import registry.StatusCheck;

import runtime.ClassRefs;

/** The application's start brings up the container with every module; a second start reloads them into it. */
@Config(application = FollowAnalyticsApplication.class)
public class FollowAnalyticsApplicationTest extends AppTest {

    @Test
    public void startResolvesTheAppSingletonsAndASecondStartReloads() {
        FollowAnalyticsApplication app = (FollowAnalyticsApplication) RuntimeEnvironment.getApplication();
        // The container that the first start made is kept here, so that after the second onCreate
        // assertSame can show it was reused and not replaced.
        DependencyContainer started = StatusCheck.current;
        assertNotNull(started);
        assertNotNull(ContainerAccess.scopeOf(app).get(null, ClassRefs.of(ConfigRepository.class)));
        // onCreate handed one remote-config source to both.
        ClientState client = (ClientState) ContainerAccess.scopeOf(app).get(null, ClassRefs.of(ClientState.class));
        LoginManager login = (LoginManager) ContainerAccess.scopeOf(app).get(null, ClassRefs.of(LoginManager.class));
        assertNotNull(client.controller);
        // assertSame needs the very same object; two equal but separate controllers would fail.
        assertSame(client.controller, login.controller);

        // A second start must not start another container (that would throw): it reloads the modules.
        app.onCreate();
        // If the second start had made a new container, StatusCheck.current would point at it and
        // this would fail.
        assertSame(started, StatusCheck.current);
        // Both objects are resolved again after the reload, so the check covers what the reloaded
        // modules give and not the references kept from the first start.
        client = (ClientState) ContainerAccess.scopeOf(app).get(null, ClassRefs.of(ClientState.class));
        login = (LoginManager) ContainerAccess.scopeOf(app).get(null, ClassRefs.of(LoginManager.class));
        assertNotNull(client.controller);
        assertSame(client.controller, login.controller);
    }
}
