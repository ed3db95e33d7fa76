/*
 * Launches the app through its launcher intent and checks FirstTimeActivity for both kinds of
 * start, which are told apart by the OLD_USER string in the default shared preferences. A first
 * run shows help pictures and a Next button, then the name and a Get started button, then a
 * progress bar. A returning user sees only the icon on white. In both cases home opens at 2 s and
 * not at 1.9 s.
 */
package com.zalnedor.mickenet.hdvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;

import stubs.MediaStoreStandIn;
import stubs.Phone;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Phone phone = new Phone();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void installMediaStore() throws Exception {
        MediaStoreStandIn.install();
    }

    private Activity launch() throws Exception {
        // Uses the package's launch intent, so the test starts whatever activity the manifest
        // marks as the launcher, which the asserts expect to be FirstTimeActivity.
        return phone.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    private int icon() {
        // The same month rule as the About screen: the celebration icon in December and the plain
        // player icon in the other months.
        return Calendar.getInstance().get(Calendar.MONTH) == Calendar.DECEMBER ? R.drawable.icon_for_celebration : R.drawable.yplayericon;
    }

    @Test
    public void firstRunStepsThroughHelpThenOpensHomeAndRemembersTheUser() throws Exception {
        Activity first = launch();
        Button button = first.findViewById(R.id.buttonFornext__);
        assertEquals(View.VISIBLE, first.findViewById(R.id.displaying_startHelppictures).getVisibility());
        assertEquals(View.VISIBLE, button.getVisibility());

        assertTrue(phone.tap("Next"));
        assertEquals(View.GONE, first.findViewById(R.id.displaying_startHelppictures).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.appBeginName__).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.from_MikeNet).getVisibility());
        // The same button now reads Get started instead of Next.
        assertEquals(context.getString(R.string.getStarted), button.getText().toString());

        assertTrue(phone.tap("Get started"));
        assertEquals(View.VISIBLE, first.findViewById(R.id.progressBarForLoadingMainActivity__).getVisibility());
        assertEquals(View.GONE, button.getVisibility());
        // Home comes 2000 ms after Get started: at 1900 ms the start screen is still on top, and
        // 100 ms more opens MainActivity.
        assertTrue(phone.let(Duration.ofMillis(1900)) instanceof FirstTimeActivity);
        assertTrue(phone.let(Duration.ofMillis(100)) instanceof MainActivity);
        // OLD_USER is stored as the string "true", the value the second test writes itself so that
        // the help is skipped.
        assertEquals("true", PreferenceManager.getDefaultSharedPreferences(context).getString("OLD_USER", null));
    }

    @Test
    public void returningUserSeesTheIconAndHomeAfterTwoSeconds() throws Exception {
        // commit writes the preference before the launch reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("OLD_USER", "true").commit();
        Activity first = launch();
        ImageView icon = first.findViewById(R.id.imageVIewName__default__);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(icon(), shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, first.findViewById(R.id.buttonFornext__).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.displaying_startHelppictures).getVisibility());
        assertEquals(Color.WHITE, ((ColorDrawable) first.findViewById(R.id.layout_forFirst_activityLayout__).getBackground()).getColor());

        assertTrue(phone.let(Duration.ofMillis(1900)) instanceof FirstTimeActivity);
        assertTrue(phone.let(Duration.ofMillis(100)) instanceof MainActivity);
    }
}
