/*
 * Drives the home screen's menu through Phone, with MediaStoreStandIn installed and MainActivity
 * started before each test. Each test taps menu entries by their text and checks the result on the
 * top activity or in the intents recorded in phone.elsewhere. The tests cover the video-site list
 * and the address a row opens, and the chosen colour on the action bar and status bar, which must
 * also be kept across a fresh start. They also cover the About screen's icon and its mail and page
 * choosers.
 */
package com.zalnedor.mickenet.hdvideo;

import static com.zalnedor.mickenet.hdvideo.HomeTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

import stubs.MediaStoreStandIn;
import stubs.Phone;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private final Phone phone = new Phone();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void openHome() throws Exception {
        MediaStoreStandIn.install();
        phone.start(new Intent(context, MainActivity.class));
    }

    /**
     * Finds the platform's action_bar_container view by looking up its id name in the "android"
     * package, then reads its private mBackground field by reflection. The cast assumes that
     * background is a ColorDrawable, which a plain colour theme gives.
     */
    private static int actionBarColour(Activity activity) {
        int container = activity.getResources().getIdentifier("action_bar_container", "id", "android");
        ColorDrawable background = ReflectionHelpers.getField(activity.getWindow().getDecorView().findViewById(container), "mBackground");
        return background.getColor();
    }

    @Test
    public void videoSitesListTheirNamesAndATapOpensTheAddress() throws Exception {
        assertTrue(phone.tap("Video sites"));
        ListView list = phone.top().findViewById(R.id.videoList);
        // Four sites are listed, and rows 0 and 2 are checked by their text through HomeTest.row.
        assertEquals(4, list.getCount());
        assertEquals("Vimeo", row(list, 0));
        assertEquals("Internet Archive", row(list, 2));

        assertTrue(phone.tap("Internet Archive"));
        // A tap on a row starts a view intent for the site's address rather than one of the app's
        // own screens, so that intent is the first one recorded in phone.elsewhere.
        assertEquals(Intent.ACTION_VIEW, phone.elsewhere.get(0).getAction());
        assertEquals(Uri.parse("https://archive.org/details/movies"), phone.elsewhere.get(0).getData());
    }

    @Test
    public void thePickedColourThemesHomeNowAndAfterARestart() throws Exception {
        assertTrue(phone.tap("Colours"));
        assertTrue(phone.tap("Teal"));
        Activity home = phone.top();
        // Teal sets the action bar to its own colour and the status bar to a second colour of the
        // pair.
        assertEquals(Color.parseColor("#008080"), actionBarColour(home));
        assertEquals(Color.parseColor("#006868"), home.getWindow().getStatusBarColor());

        // the new pick replaces the old one, which comes first in COLOR1
        assertTrue(phone.tap("Colours"));
        assertTrue(phone.tap("Red"));
        phone.press(KeyEvent.KEYCODE_BACK);
        // After the back key, MainActivity is started afresh, so Red has to come from what was
        // stored and not from the running screen.
        home = phone.start(new Intent(context, MainActivity.class));
        assertEquals(Color.parseColor("#FF0000"), actionBarColour(home));
        assertEquals(Color.parseColor("#8B0000"), home.getWindow().getStatusBarColor());
    }

    @Test
    public void aboutShowsTheIconAndOffersMailAndThePage() throws Exception {
        assertTrue(phone.tap("About"));
        Activity about = phone.top();
        assertTrue(about instanceof AboutHDvideo);
        ImageView icon = about.findViewById(R.id.imageVIewName);
        // The expected icon depends on the month the test runs in: the celebration icon in
        // December and the plain player icon in the other months.
        int expected = Calendar.getInstance().get(Calendar.MONTH) == Calendar.DECEMBER ? R.drawable.icon_for_celebration : R.drawable.yplayericon;
        assertEquals(expected, shadowOf(icon.getDrawable()).getCreatedFromResId());

        assertTrue(phone.tap(context.getString(R.string.email)));
        assertTrue(phone.tap(context.getString(R.string.facebook)));
        // Both taps come before any check. Mail is wrapped in the first chooser and the page in
        // the second, in tap order, and each inner intent is carried as EXTRA_INTENT.
        Intent mail = phone.elsewhere.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, phone.elsewhere.get(0).getAction());
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("contact@mail.example", mail.getData().getSchemeSpecificPart());
        assertEquals(context.getString(R.string.gmail_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(context.getString(R.string.gmail_message), mail.getStringExtra(Intent.EXTRA_TEXT));
        Intent page = phone.elsewhere.get(1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, phone.elsewhere.get(1).getAction());
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Uri.parse("https://m.facebook.com/ExamplePage/?ref=bookmarks"), page.getData());
    }
}
