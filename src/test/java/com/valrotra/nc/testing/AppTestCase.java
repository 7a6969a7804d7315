package com.valrotra.nc.testing;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;

import stage.AppTestRunner;

/** Base of the app's Robolectric tests: the stand-ins are up (AppTestRunner), Android's side is prepared. */
@RunWith(AppTestRunner.class)
public abstract class AppTestCase {
    @Before
    public void prepareHost() {
        Host.prepare();
    }

    @After
    public void resetHost() {
        Host.reset();
    }
}
