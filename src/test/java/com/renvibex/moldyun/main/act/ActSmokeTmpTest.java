package com.renvibex.moldyun.main.act;

import androidx.fragment.app.Fragment;
import com.renvibex.moldyun.AppTestBase;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.home.ui.HomeFragment;
import org.junit.Test;

public class ActSmokeTmpTest extends AppTestBase {
    @Test
    public void smoke() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        MainActivity main = signedIn();
        HomeFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) home = (HomeFragment) f;
        for (int n : new int[]{1003, 1011}) {
            try { System.out.println("OPEN " + n + " -> " + openFrom(main, home, n)); }
            catch (Throwable t) { System.out.println("OPEN " + n + " FAILED " + t); t.printStackTrace(System.out); }
        }
        for (int n : new int[]{6001, 6002, 6003, 6004, 11001, 11002, 11003, 11004, 4001, 4002, 4003, 4004, 5002}) {
            try { System.out.println("OPEN " + n + " -> " + openFromWorkTab(main, n)); waitUntil(() -> true); }
            catch (Throwable t) { System.out.println("OPEN " + n + " FAILED " + t); t.printStackTrace(System.out); }
        }
    }
}
