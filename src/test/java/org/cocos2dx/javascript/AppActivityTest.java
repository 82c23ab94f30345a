/*
 * Robolectric tests of AppActivity's start, privacy consent, permission handling, exit flow and
 * the static calls the game makes. The activity is started through GameTest, and consent is given
 * by clicking the latest alert dialog. Permission answers are fed to onRequestPermissionsResult
 * under request code 100. Whether the ads started is read from MobAdManager's isInitialised, and
 * game-center calls from log lines under GameCenterSDK.TAG.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.heytap.msp.mobad.api.MobAdManager;
import com.nearme.game.sdk.GameCenterSDK;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class AppActivityTest extends GameTest {

    @Test
    public void startShowsTheGameViewAndAsksForPrivacyConsent() {
        AppActivity activity = start();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content view's first child is the frame layout built in Cocos2dxActivity, holding
        // the game view; AppActivity.root is the content view itself.
        assertTrue(((ViewGroup) content.getChildAt(0)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertEquals(content, AppActivity.root);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Until the player agrees, nothing starts the ads.
        assertFalse(MobAdManager.getInstance().isInitialised());
    }

    @Test
    public void aSecondInstanceThatIsNotTaskRootOnlyFinishes() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
        // The flag must be set before create, since the task-root check runs in onCreate.
        shadowOf(controller.get()).setIsTaskRoot(false);

        controller.create();

        assertTrue(controller.get().isFinishing());
        // onCreate returns before any view is made, so root keeps the null that newProcess gave
        // it.
        assertNull(AppActivity.root);
    }

    @Test
    public void consentStartsTheGameCenterAndTheAdsAndIsKept() throws Exception {
        startAndAgree(PERMISSIONS);

        // Consent starts the game center once and, with both permissions already granted, the ads
        // too.
        assertEquals(1, logged(GameCenterSDK.TAG, "init"));
        assertTrue(MobAdManager.getInstance().isInitialised());

        // newProcess resets only static fields, so the kept consent answer survives; the second
        // start shows no dialog and starts both SDKs again on its own.
        newProcess();
        ShadowLog.clear();
        start();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(1, logged(GameCenterSDK.TAG, "init"));
        assertTrue(MobAdManager.getInstance().isInitialised());
    }

    @Test
    public void grantedPhoneStateStartsTheAds() {
        // With nothing granted, agreeing makes the activity ask for both permissions, and the ads
        // wait for the answer.
        AppActivity activity = startAndAgree();
        assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertFalse(MobAdManager.getInstance().isInitialised());

        // Only READ_PHONE_STATE is granted; that is enough to start the ads although storage was
        // denied.
        shadowOf(application()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity.onRequestPermissionsResult(100, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});

        assertTrue(MobAdManager.getInstance().isInitialised());
    }

    @Test
    public void deniedPhoneStateToastsAndOpensTheAppSettings() {
        AppActivity activity = startAndAgree();

        // A phone-state denial shows a toast naming the permission and opens this app's details
        // page in Settings instead of starting ads.
        deny(activity);

        assertTrue(ShadowToast.getTextOfLatestToast().contains("READ_PHONE_STATE"));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        assertFalse(MobAdManager.getInstance().isInitialised());
    }

    @Test
    public void aLaterRequestAsksForEachMissingPermissionOnce() {
        AppActivity activity = startAndAgree();
        deny(activity);

        // After a denial, a showVideo asks again, listing each missing permission once, in the
        // same order.
        AppActivity.showVideo("");

        assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void aDenialReleasesTheVideoTapLock() {
        AppActivity activity = startAndAgree();
        // This showVideo is made while permissions are missing; after the denial and a grant, the
        // next showVideo must still get through and start the ads.
        AppActivity.showVideo("");
        deny(activity);
        shadowOf(application()).grantPermissions(PERMISSIONS);

        AppActivity.showVideo("");
        idle();

        assertTrue(MobAdManager.getInstance().isInitialised());
    }

    private static void deny(AppActivity activity) {
        // Answers the activity's permission request with both permissions denied.
        activity.onRequestPermissionsResult(100, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
    }

    @Test
    public void vibrateBuzzesForHalfASecond() {
        startAndAgree(PERMISSIONS);

        AppActivity.vibrate();

        // The shadow vibrator records the length of the last vibration, here 500 ms.
        assertEquals(500, shadowOf(application().getSystemService(android.os.Vibrator.class)).getMilliseconds());
    }

    @Test
    public void jumpLeisureSubjectAsksTheGameCenterForItsPage() {
        startAndAgree(PERMISSIONS);

        AppActivity.jumpLeisureSubject();

        assertEquals(1, logged(GameCenterSDK.TAG, "leisure-games page asked for"));
    }

    @Test
    public void lookPrivacyPolicyShowsThePolicy() {
        startAndAgree(PERMISSIONS);
        // The consent dialog is still the latest one here; the policy must open as a new dialog
        // that is showing.
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();

        AppActivity.lookPrivacyPolicy();

        AlertDialog policy = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(consent, policy);
        assertTrue(policy.isShowing());
    }

    @Test
    public void backKeyAsksTheGameCenterAndQuitEndsTheGame() {
        AppActivity activity = startAndAgree(PERMISSIONS);
        // Only the key-down event is dispatched; each one must open the game-center exit dialog.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        activity.dispatchKeyEvent(back);
        // Cancel leaves the game running; Quit must finish the activity and kill the process,
        // which ShadowProcess records.
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        activity.dispatchKeyEvent(back);
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void messagesAndNativeAdvanceCallsOnlyLog() {
        startAndAgree(PERMISSIONS);

        // The two-argument sendMsg logs the key and param; the one-argument form logs only the
        // param.
        AppActivity.sendMsg("level", "3");
        AppActivity.sendMsg("win");
        AppActivity.showNativeAdvanceGroupBanner();
        AppActivity.hideNativeAdvanceGroupBanner();
        AppActivity.showNativeAdvanceBigBanner();
        AppActivity.showNativeAdvanceBigBanner(true);
        AppActivity.hideNativeAdvanceBigBanner();
        AppActivity.showNativeAdvanceBigBannerScaledDown();
        AppActivity.showNativeAdvanceBigBannerScaledDown(false);
        AppActivity.hideNativeAdvanceBigBannerScaledDown();
        idle();

        assertEquals(1, logged("##yjr", "## sendMsg  key:level  param: 3"));
        assertEquals(1, logged("##yjr", "## sendMsg  param: win"));
        assertEquals(1, logged("##yjr", "----hideNativeAdvanceBigBannerScaledDown-----"));
        // None of these calls sends a script to the game.
        assertTrue(heard().isEmpty());
    }

    @Test
    public void lifecycleCallsPassThroughTheSdkWrapper() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();

        // setup already ran create, start and resume; this chain walks the remaining lifecycle
        // hooks, and the test only needs none of them to throw before destroy.
        controller.pause().saveInstanceState(new Bundle()).stop().restart().start().resume()
                .newIntent(new Intent()).pause().stop().destroy();

        assertTrue(controller.get().isDestroyed());
    }
}
