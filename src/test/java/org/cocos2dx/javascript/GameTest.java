/*
 * The base class for the Robolectric tests. newProcess runs before each test and clears the
 * statics of AppActivity, Constants and MobAdManager. start and startAndAgree build the activity
 * through its lifecycle, idle runs what is queued on the main looper, and heard and logged read
 * log lines back. Ad answers arrive only through the looper, so a test must call idle before
 * checking them.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;

import com.heytap.msp.mobad.api.MobAdManager;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Starts the game as Android does and reads what the game was told. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    /**
     * Passed to startAndAgree to grant both permissions; it is also the exact array the tests
     * expect the activity to request.
     */
    static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Robolectric keeps classes loaded between tests: static state starts anew, as in a new process. */
    @Before
    public void newProcess() throws Exception {
        for (Class<?> type : new Class<?>[]{AppActivity.class, Constants.class, MobAdManager.class}) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Final, String and interface-typed statics are left as they are, so string
                // constants and listener fields keep their values across tests.
                if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)
                        && field.getType() != String.class && !field.getType().isInterface()) {
                    field.setAccessible(true);
                    boolean flag = field.getType() == boolean.class || field.getType() == Boolean.class;
                    // A primitive boolean can't take null, so flags get false; for example,
                    // MobAdManager's instance becomes null, and the next getInstance makes a new,
                    // uninitialised manager.
                    field.set(null, flag ? false : null);
                }
            }
        }
    }

    static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    static AppActivity start() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** The first start: the player agrees to the privacy policy, with these permissions granted. */
    static AppActivity startAndAgree(String... granted) {
        // Permissions are granted before the start, so the activity already holds them when
        // consent is given.
        shadowOf(application()).grantPermissions(granted);
        AppActivity activity = start();
        click(AlertDialog.BUTTON_POSITIVE);
        return activity;
    }

    static void click(int button) {
        // Acts on the most recent dialog, so that dialog must be the one the test means.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** The scripts that the game was told, in order. */
    static List<String> heard() {
        // Scripts sent to the game are read back from the log under the bridge's tag, in logged
        // order.
        return messages(Cocos2dxJavascriptJavaBridge.TAG);
    }

    /** How often the message was logged under the tag. */
    static int logged(String tag, String message) {
        // Only exact matches count; a message that differs in any character is not counted.
        return Collections.frequency(messages(tag), message);
    }

    private static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
