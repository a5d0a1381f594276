package com.mivario.pcrichard.listeners;

import static org.junit.Assert.assertEquals;

import ai.meldavex.Grow;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.GrowBackendStandIn;

/** A page's window.SetUserIdInterface.setUserIdIfNull gives the SDK a user id only while it has none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SetUserIdInterfaceTest {
    private GrowBackendStandIn server;

    @Before
    public void setUp() throws Exception {
        server = new GrowBackendStandIn();
        Grow.start(RuntimeEnvironment.getApplication(), new Grow.ConfigurationBuilder("test-api-key")
                .setConfigurationDomain(server.domain())
                .setUrlProtocol("http")
                .setIsTestModeEnabled(true)
                .build());
    }

    @After
    public void tearDown() {
        Grow.Companion.shutdown();
        server.close();
    }

    @Test
    public void setsTheUserIdOnlyWhenNoneIsSet() {
        SetUserIdInterface bridge = new SetUserIdInterface();
        assertEquals("SetUserIdInterface", bridge.getName());

        bridge.setUserIdIfNull("shopper-1");
        bridge.setUserIdIfNull("shopper-2");

        assertEquals("shopper-1", Grow.Device.getUserId());
    }
}
