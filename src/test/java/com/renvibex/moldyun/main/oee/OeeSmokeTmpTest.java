package com.renvibex.moldyun.main.oee;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import com.renvibex.moldyun.AppTestBase;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.home.ui.HomeFragment;
import com.renvibex.moldyun.utils.Tools.Logger;
import org.junit.Test;

public class OeeSmokeTmpTest extends AppTestBase {
    @Test
    public void smoke() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        MainActivity main = signedIn();
        HomeFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) home = (HomeFragment) f;
        for (int n : new int[]{1001, 1005}) {
            try { Activity a = openFrom(main, home, n); System.out.println("OPEN " + n + " -> " + a); for (int i = 0; i < 60; i++) { org.robolectric.shadows.ShadowLooper.idleMainLooper(); Thread.sleep(50);} }
            catch (Throwable t) { System.out.println("OPEN " + n + " FAILED " + t); t.printStackTrace(System.out); }
        }
        for (int n : new int[]{2001,2002,2003,2004,2005,2006,2007,2008,2009,2010,7001,7002,7003,7004}) {
            try { Activity a = openFromWorkTab(main, n); System.out.println("OPEN " + n + " -> " + a); for (int i = 0; i < 40; i++) { org.robolectric.shadows.ShadowLooper.idleMainLooper(); Thread.sleep(50);} }
            catch (Throwable t) { System.out.println("OPEN " + n + " FAILED " + t); t.printStackTrace(System.out); }
        }
    }
}
