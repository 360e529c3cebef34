package com.renvibex.moldyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Build;
import android.widget.Button;

import com.renvibex.moldyun.app.AppStatusManager;
import com.renvibex.moldyun.main.login.ui.NewLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The build's wiring: the manifest, the aapt-made resources (with R.java's pinned ids) and SDK 35. */
@RunWith(RobolectricTestRunner.class)
public class BuildWiringTest {

    @Test
    public void appActivityInflatesItsLayoutFromTheMadeResources() {
        // as the launcher does first; BaseActivity sends a screen of a killed process back to the launcher
        AppStatusManager.getInstance().setAppStatus(AppStatusManager.STATUS_NORMAL);
        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class).create().get();
        Button login = activity.findViewById(R.id.login_into_bt);
        assertNotNull(login);
        assertEquals(35, Build.VERSION.SDK_INT);
        assertEquals("R.java's ids stay pinned", 0x7f0c02c3, R.layout.item_whsm_mrm_layout);
    }
}
