package com.renvibex.moldyun.main.outsource;

import com.renvibex.moldyun.AppTestBase;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;

import org.junit.After;
import org.junit.Before;

import standin.server.StandInServer;

/** AppTestBase with the stand-in restarted from its seed before each test, so saves and deletes of one test stay out of the next. */
public abstract class FreshStandInTest extends AppTestBase {
    @Before
    public void freshStandIn() {
        server.stop();
        server = StandInServer.start(PORT);
    }

    /** A loading dialog left showing would be dismissed by the next test, outside its own run. */
    @After
    public void dismissLoading() {
        DialogManger.dismissLoadingDialog();
    }
}
