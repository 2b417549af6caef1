/*
 * Helpers for the Robolectric tests. start builds MainActivity and keeps its controller, idle
 * drains the main looper so posted SDK callbacks run, and the dialog helpers act on the newest
 * alert dialog. click idles after each press, so whatever the button triggers has finished before
 * the next assertion.
 */
package com.lorranix;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Starts MainActivity as the manifest does and works its dialogs as a player would. */
final class Run {
    /**
     * Holds the last started activity so a test can destroy it.
     */
    static ActivityController<MainActivity> controller;
    private static NetworkInfo online;

    static MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // setup() runs the lifecycle, but posted callbacks such as SDK init and ad loads wait on
        // the looper, so start drains it.
        idle();
        return controller.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String title() {
        return String.valueOf(shadowOf(dialog()).getTitle());
    }

    static String message() {
        return String.valueOf(shadowOf(dialog()).getMessage());
    }

    static void type(String text) {
        ((EditText) shadowOf(dialog()).getView()).setText(text);
    }

    static void click(int which) {
        dialog().getButton(which).performClick();
        idle();
    }

    /**
     * Counts exact matches, so a test can assert that a line appeared once and not again.
     */
    static long logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(message)).count();
    }

    static void network(boolean on) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Saves the current network info when going offline so network(true) can restore it.
        // Before any network(false), online is null, so network(true) leaves the device offline.
        if (!on) online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(on ? online : null);
    }
}
