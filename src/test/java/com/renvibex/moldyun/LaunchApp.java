/*
 * Follows the app from its launcher activity through the activities it opens on its own, then
 * reports the last one. Each newly started activity is built in turn until three seconds pass with
 * none new. The final activity's visible views are printed as an indented tree. When the graphics
 * mode is NATIVE, the tree is also drawn at 1080 by 1920 into a PNG named after the activity
 * class.
 */
package com.renvibex.moldyun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts the stand-in backend, launches the manifest's launcher activity, lets the app's
 * own code run until a screen waits for the user, prints that activity with its view tree, and, where Robolectric's
 * native graphics run (-Drobolectric.graphicsMode=NATIVE), saves a PNG of it under target/screens/.
 * Its name keeps it out of `mvn test`.
 */
public class LaunchApp extends AppTestBase {

    @Test
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match, so a package with no launcher activity throws
        // IndexOutOfBoundsException here.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        // Naming the resolved component makes the intent explicit, so the built activity gets the
        // intent a launcher would send.
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity shown = Robolectric.buildActivity(activityClass(launcher.activityInfo.name), main).setup().get();
        System.out.println("launched " + shown.getClass().getName());
        // Follow the screens the app opens by itself; it waits for the user once nothing new starts for a while.
        long quietSince = System.currentTimeMillis();
        // Each new activity restarts the window, so a chain of screens is followed while each
        // opens within three seconds of the last; a screen opened at one second keeps the loop
        // going to at least four.
        while (System.currentTimeMillis() - quietSince < 3000) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(shown).getNextStartedActivity();
            // Intents with no component are skipped, because activityClass needs a class name.
            if (started != null && started.getComponent() != null) {
                // Only the newest activity is tracked; earlier ones are neither finished nor
                // checked again for started intents.
                shown = Robolectric.buildActivity(activityClass(started.getComponent().getClassName()), started).setup().get();
                System.out.println("opened " + shown.getClass().getName());
                quietSince = System.currentTimeMillis();
            }
            // The real sleep lets wall-clock time pass between idles so background work can
            // deliver replies.
            Thread.sleep(50);
        }
        System.out.println("showing " + shown.getClass().getName());
        dump(shown.getWindow().getDecorView(), "");
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            View decor = shown.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            Bitmap bmp = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bmp));
            File out = new File("target/screens/" + shown.getClass().getSimpleName() + ".png");
            out.getParentFile().mkdirs();
            try (FileOutputStream os = new FileOutputStream(out)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("screen saved to " + out);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) throws ClassNotFoundException {
        // The cast is unchecked: a class that is not an Activity fails only later, inside
        // buildActivity.
        return (Class<? extends Activity>) Class.forName(name);
    }

    private static void dump(View v, String indent) {
        // Ids of zero or below (View.NO_ID is -1) get no name.
        String id = v.getId() > 0 ? safeName(v) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (v.getVisibility() == View.VISIBLE) System.out.println(indent + v.getClass().getSimpleName() + id + text);
        // A hidden group prunes its whole subtree, so its visible children are not printed either.
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }

    private static String safeName(View v) {
        try {
            // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for ids
            // that have no resource entry.
            return " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
