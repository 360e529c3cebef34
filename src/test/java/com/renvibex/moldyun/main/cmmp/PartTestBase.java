package com.renvibex.moldyun.main.cmmp;

import com.renvibex.moldyun.AppTestBase;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;

import org.junit.After;

/** AppTestBase for this part's tests: a loading dialog a test leaves open (a reply still on its way) is closed
 *  before the next test, whose first loading dialog would otherwise try to close it from another window. */
public abstract class PartTestBase extends AppTestBase {
    @After
    public void closeLoadingDialog() {
        DialogManger.dismissLoadingDialog();
    }
}
