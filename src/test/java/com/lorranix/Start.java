/*
 * Prints what a launch shows. It prints the application class, then starts the launcher activity
 * and drains the main looper. If a dialog is left on screen, it prints that dialog's title,
 * message and visible buttons. It asserts nothing, so it passes unless the launch throws.
 */
package com.lorranix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as Android does: the manifest's application, then its launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @BeforeClass
    public static void showLog() {
        // Sends Robolectric's log to standard output, so app log lines appear beside the printed
        // summary.
        ShadowLog.stream = System.out;
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Uses the class named in the intent's component. Without a launcher activity the intent
        // is null, and this line throws.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(launcher, launch).setup();
        // Lets callbacks posted during setup, such as SDK answers, run before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("on screen, a dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
            // A button is printed only if the dialog has it and it is visible.
            for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                Button button = dialog.getButton(which);
                if (button != null && button.getVisibility() == Button.VISIBLE) System.out.println("  button: " + button.getText());
            }
        }
    }
}
