package com.renvibex.moldyun.main.outsource;

import com.renvibex.moldyun.AppTestBase;

import org.junit.Before;

import standin.server.StandInServer;

/** AppTestBase with the stand-in restarted from its seed before each test, so saves and deletes of one test stay out of the next. */
public abstract class FreshStandInTest extends AppTestBase {
    @Before
    public void freshStandIn() {
        server.stop();
        server = StandInServer.start(PORT);
    }
}
