package com.jalledex.dev2.jjh.engstudybook_free;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import contenthost.ContentHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as the launcher does, under Robolectric, with the content host stand-in of stubs/ on
 * this machine as the JVM's HTTP proxy, and prints what the screen shows.
 * Left out of the normal test run; the README gives the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Started before the app so that requests made during setup go through it. It is stopped
        // only if the run gets this far.
        ContentHost host = ContentHost.startAsProxy();
        Screens.device();
        Context context = RuntimeEnvironment.getApplication();
        // The launcher comes from the manifest, so changing the launch activity needs no edit
        // here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Real milliseconds for the app's worker threads. They are not checked, only waited out.
        Screens.run(8000);
        printScreen(activity);
        // Only the latest dialog is looked at. Closing it mimics the user's next step.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== closing the dialog, as the user would");
            dialog.dismiss();
            Screens.run(5000);
            printScreen(activity);
        }
        host.stop();
    }

    private static void printScreen(Activity activity) {
        System.out.println("== screen: " + activity.getClass().getName());
        print(Screens.texts(activity.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog: " + dialog.getClass().getName());
            print(Screens.texts(dialog.getWindow().getDecorView()));
        }
        // Prints "null" when no toast was shown.
        System.out.println("== last toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void print(Iterable<String> texts) {
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }
}
