/*
 * Robolectric tests that start Home and check two things. First, the Videos list leaves out a path
 * stored in DeletedVideos, and a second start adds no more seed rows. Second, playing a video
 * stores its position, tapping it again asks to continue from that position, and reaching the end
 * resets the position to "0" and returns to Home. Each test starts from the media store that
 * MediaStoreStandIn.install sets up, with Beach, City lights and Forest.
 */
package com.zalnedor.mickenet.hdvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubs.MediaStoreStandIn;
import stubs.Phone;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Phone phone = new Phone();
    private final Context context = RuntimeEnvironment.getApplication();
    private String beach;
    private String forest;

    @Before
    public void installMediaStore() throws Exception {
        MediaStoreStandIn.install();
        beach = Environment.getExternalStorageDirectory() + "/Beach.mp4";
        forest = Environment.getExternalStorageDirectory() + "/Forest.mp4";
    }

    private MainActivity home() throws Exception {
        return (MainActivity) phone.start(new Intent(context, MainActivity.class));
    }

    /** The texts a row shows, in the row's order. */
    static String row(ListView list, int position) {
        return Phone.shown(list.getAdapter().getView(position, null, list));
    }

    /** The text of a row's duration view. */
    static String time(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.videoTime)).getText().toString();
    }

    private long rows(String table) {
        return DatabaseUtils.queryNumEntries(new HDvideoDBsettings(context).getDB(), table);
    }

    /**
     * Reads settings row 1 with "LOOKING_FOR_LAST_CURRENT_POSITION" in its last field, which the
     * tests compare to the position the player stored.
     */
    private String lastPosition() {
        return new HDvideoDBsettings(context).selectionInTable(new HDvideoDataBaseGetAndSet(1, "NULL", "NULL", "NULL", "NULL", "LOOKING_FOR_LAST_CURRENT_POSITION"));
    }

    @Test
    public void homeListsTheDevicesVideosButTheDeletedOnesAndSeedsItsTablesOnce() throws Exception {
        // Marks Forest as deleted before Home starts. In showList, deleted is then true while the
        // list is not Deleted, so inList is false for Forest.
        new DBSettings_de(context).addInTable(new GetAndSet_de(-1, forest, "Forest", "NULL", "00:02", "1.84 KB", "176", "144", "mp4"));
        ListView list = home().findViewById(R.id.videoList);

        // Two of the three videos are left, in DISPLAY_NAME order: Beach, then City lights.
        assertEquals(2, list.getCount());
        assertEquals("Beach | 1.97 KB | 00:03 | 160x120 | mp4", row(list, 0));
        assertEquals("00:03", time(list, 0));
        assertEquals("City lights | 2.27 KB | 00:05 | 320x240 | mp4", row(list, 1));

        // A second start finds the settings, colour and preference rows already there, so the
        // counts stay at 1, 14 and 1.
        home();
        assertEquals(1, rows("HDvideoTAB1"));
        assertEquals(14, rows("COLOR1"));
        assertEquals(1, rows("PREFERENCE"));
    }

    @Test
    public void aTappedVideoPlaysItsPositionIsKeptAndReopeningItAsksToContinue() throws Exception {
        home();
        assertTrue(phone.tap("Beach"));
        videoFullScreen player = (videoFullScreen) phone.top();
        assertEquals(beach, player.getIntent().getStringExtra("VIDEO_JUST_SELECTED"));
        // No last video is stored yet, so the path does not match and the extra is false; the
        // default of true makes the assertion fail if the extra is missing.
        assertFalse(player.getIntent().getBooleanExtra("VIDEOS_ARE_THE_SAME", true));
        VideoView video = player.findViewById(R.id.videoView);
        assertEquals(beach, shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());

        // the phone's player moves on, and the position is stored every 600 ms
        video.seekTo(1500);
        phone.let(Duration.ofMillis(600));
        assertEquals("1500", lastPosition());
        // The same 1500 is also written to Beach's RecentVideos row, which play added on the first
        // tap.
        assertEquals("1500", new DBSettings_rc(context).selectionInTable_currentPosition(new GetAndSet_rc(-1, beach, "NULL", "NULL", "NULL", "NULL", "NULL", "NULL", "NULL", "NULL")));

        assertTrue(phone.press(KeyEvent.KEYCODE_BACK) instanceof MainActivity);
        assertTrue(phone.tap("Beach"));
        player = (videoFullScreen) phone.top();
        // The first play stored Beach's path as the last video in row 1, so the second tap finds a
        // match.
        assertTrue(player.getIntent().getBooleanExtra("VIDEOS_ARE_THE_SAME", false));
        video = player.findViewById(R.id.videoView);
        assertFalse(video.isPlaying());
        assertTrue(phone.tap(context.getString(R.string.continueVideo)));
        assertEquals(1500, video.getCurrentPosition());
        assertTrue(video.isPlaying());
        // The second play adds no RecentVideos row, because selectionInTable no longer answers
        // "no" for Beach.
        assertEquals(1, rows("RecentVideos"));

        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals("0", lastPosition());
        assertTrue(phone.let(Duration.ZERO) instanceof MainActivity);
    }
}
