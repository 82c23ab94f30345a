package org.cocos2dx.javascript;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.heytap.msp.mobad.api.ad.SplashAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
public class AdsTest extends GameTest {
    private static final String VIDEO_SHOWN = "window.rewardVideoSuccess();";
    private static final String VIDEO_FINISHED = "window.videoFinish();";

    @Test
    public void showVideoPlaysThePreloadedVideoThenLoadsAndShowsTheNext() {
        // Consent with both permissions starts the ads; the first video loads in the background,
        // so nothing is heard yet.
        startAndAgree(PERMISSIONS);
        assertTrue(heard().isEmpty());

        AppActivity.showVideo("");
        // Both calls come before the looper runs, yet only one shown and finished pair is heard:
        // the second call gives no second play.
        AppActivity.showVideo("");
        idle();
        assertEquals(asList(VIDEO_SHOWN, VIDEO_FINISHED), heard());

        // The idle also loaded the next video, so a third call plays again and adds one more pair.
        AppActivity.showVideo("");
        idle();
        assertEquals(asList(VIDEO_SHOWN, VIDEO_FINISHED, VIDEO_SHOWN, VIDEO_FINISHED), heard());
    }

    @Test
    public void aClosedVideoTellsTheGameAndLoadsTheNext() {
        AppActivity activity = startAndAgree(PERMISSIONS);
        AppActivity.showVideo("");
        idle();
        // Clearing the log leaves heard() with only what follows the close.
        ShadowLog.clear();

        // The close is fired directly on the activity's listener, as if the player left at
        // position 1000; the game must hear videoUnfinish, and a next video must still be loaded.
        activity.mVideoAdListener.onVideoPlayClose(1000);
        idle();
        AppActivity.showVideo("");
        idle();

        assertEquals(asList("window.videoUnfinish();", VIDEO_SHOWN, VIDEO_FINISHED), heard());
    }

    @Test
    public void aFailedVideoLoadTellsTheGame() {
        AppActivity activity = start();

        activity.initAd();
        idle();

        assertEquals(asList("window.videoError();"), heard());
    }

    @Test
    public void addBannerShowsOneBannerUntilHiddenOrClosed() {
        startAndAgree(PERMISSIONS);

        AppActivity.addBanner("");
        idle();
        // A second addBanner while one is shown adds no second container and no second
        // onBannerShow.
        AppActivity.addBanner("");
        idle();
        RelativeLayout container = banner();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals("AD", ((TextView) container.getChildAt(0)).getText().toString());
        assertEquals(asList("window.unionSdkCallback.onBannerShow();"), heard());

        // Hiding leaves the container in root but invisible; the next addBanner replaces it with a
        // new one, while banner() still finds exactly one.
        AppActivity.hideBanner();
        idle();
        assertEquals(View.INVISIBLE, container.getVisibility());

        AppActivity.addBanner("");
        idle();
        assertNotSame(container, banner());
        assertEquals(2, heard().size());

        // Closing through the static listener lets the next addBanner show a banner again, giving
        // a third onBannerShow.
        AppActivity.iBannerAdListener.onAdClose();
        AppActivity.addBanner("");
        idle();
        assertEquals(3, heard().size());
    }

    /** The only banner container in root. */
    private static RelativeLayout banner() {
        // root's first child is the frame layout holding the game view, so a banner container is
        // the second child; two children means exactly one banner.
        ViewGroup root = AppActivity.root;
        assertEquals(2, root.getChildCount());
        return (RelativeLayout) root.getChildAt(1);
    }

    @Test
    public void interstitialsAreLoadedAndShownByType() {
        AppActivity activity = startAndAgree(PERMISSIONS);

        // Four interstitial requests of different kinds before idling must each show once, giving
        // four onAdShow lines.
        AppActivity.showInsert("");
        AppActivity.showInsertBanner("");
        AppActivity.showInsertBanner(0, true);
        AppActivity.showInsertBanner(2, false);
        idle();
        assertEquals(4, logged("##yjr", "---- 插屏 onAdShow-----"));

        // Type 4 only sets the flag and type 1 only clears it; neither shows an interstitial, as
        // the count stays at four after idling.
        AppActivity.showInsertBanner(4, false);
        assertTrue(Constants.isCloseNativeAdShowSplashAd);
        AppActivity.showInsertBanner(1, false);
        assertFalse(Constants.isCloseNativeAdShowSplashAd);
        idle();
        assertEquals(4, logged("##yjr", "---- 插屏 onAdShow-----"));

        // Type 3 opens SplashActivity instead of an interstitial.
        AppActivity.showInsertBanner(3, false);
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showSplashAdShowsTheSplashAdUntilItIsDismissed() {
        AppActivity activity = startAndAgree(PERMISSIONS);

        AppActivity.showSplashAd("");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        idle();
        assertFalse(splash.isFinishing());
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals("AD", ((TextView) content.getChildAt(0)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashAd.COUNTDOWN_MILLIS));

        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSplashAdThatFailsReturnsToTheGame() {
        // Without consent the ad SDK is not initialised, so the splash load fails and onAdFailed
        // finishes the activity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();

        assertTrue(splash.isFinishing());
    }
}
