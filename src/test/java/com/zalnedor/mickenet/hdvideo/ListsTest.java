/*
 * Drives each list that Home's menu offers, using the same media store as HomeTest. The Recent
 * tests check how a row shows its position: 1500 ms shows as "00:01", the last video at position 0
 * shows "last seen", and a stored "NULL" shows no position. The other tests check that Share sends
 * media store URIs and records each video only once in SharedVideos, that Remove takes a row out
 * of its own list, and that Delete hides a video from Videos while leaving the file on the device,
 * until Restore brings it back.
 */
package com.zalnedor.mickenet.hdvideo;

import static com.zalnedor.mickenet.hdvideo.HomeTest.row;
import static com.zalnedor.mickenet.hdvideo.HomeTest.time;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import stubs.MediaStoreStandIn;
import stubs.Phone;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    private final Phone phone = new Phone();
    private final Context context = RuntimeEnvironment.getApplication();
    private File storage;

    @Before
    public void installMediaStore() throws Exception {
        MediaStoreStandIn.install();
        storage = Environment.getExternalStorageDirectory();
        phone.start(new Intent(context, MainActivity.class));
    }

    private ListView list() {
        return phone.top().findViewById(R.id.videoList);
    }

    private long rows(String table) {
        return DatabaseUtils.queryNumEntries(new HDvideoDBsettings(context).getDB(), table);
    }

    private VideoView video() {
        return phone.top().findViewById(R.id.videoView);
    }

    @Test
    public void recentShowsThePositionsOrLastSeenAndPlaysFromThePosition() throws Exception {
        // Plays Beach to 1500 ms and goes back, then plays Forest to the end, which makes Forest
        // the last video with position 0.
        phone.tap("Beach");
        video().seekTo(1500);
        phone.let(Duration.ofMillis(600));
        phone.press(KeyEvent.KEYCODE_BACK);
        phone.tap("Forest");
        shadowOf(video()).getOnCompletionListener().onCompletion(null);
        phone.let(Duration.ZERO);

        assertTrue(phone.tap("Recent"));
        assertEquals(2, list().getCount());
        // Beach's 1500 ms shows as "00:01", placed before the size; the duration view still holds
        // "00:03".
        assertEquals("Beach | 00:01 | 1.97 KB | 00:03 | 160x120 | mp4", row(list(), 0));
        assertEquals("Forest | last seen | 1.84 KB | 00:02 | 176x144 | mp4", row(list(), 1));
        assertEquals("00:03", time(list(), 0));

        phone.tap("Beach");
        assertEquals(storage + "/Beach.mp4", shadowOf(video()).getVideoPath());
        // Coming from Recent, play passes the stored position, so Beach starts at 1500 and plays
        // without asking to continue.
        assertEquals(1500, video().getCurrentPosition());
        assertTrue(video().isPlaying());
        phone.press(KeyEvent.KEYCODE_BACK);

        assertTrue(phone.hold("Beach"));
        // Remove only deletes Beach's RecentVideos row, and act reloads the list afterwards.
        assertTrue(phone.tap("Remove"));
        assertEquals(1, list().getCount());
        assertTrue(row(list(), 0).startsWith("Forest"));
    }

    @Test
    public void recentShowsLastSeenOnlyForTheLastVideoAtZeroAndNoTimeWithoutAPosition() throws Exception {
        DBSettings_rc recent = new DBSettings_rc(context);
        recent.addInTable(new GetAndSet_rc(-1, storage + "/Beach.mp4", "Beach", "NULL", "00:03", "1.97 KB", "160", "120", "mp4", "0"));
        recent.addInTable(new GetAndSet_rc(-1, storage + "/City lights.mp4", "City lights", "NULL", "00:05", "2.27 KB", "320", "240", "mp4", "NULL"));
        recent.addInTable(new GetAndSet_rc(-1, storage + "/Forest.mp4", "Forest", "NULL", "00:02", "1.84 KB", "176", "144", "mp4", "0"));
        // Makes Forest the last video, so only Forest can show "last seen", even though Beach is
        // also at "0".
        new HDvideoDBsettings(context).updateInTable(new HDvideoDataBaseGetAndSet(1, "NULL", storage + "/Forest.mp4", "NULL", "NULL", "NULL"));

        assertTrue(phone.tap("Recent"));
        assertEquals("Beach | 00:00 | 1.97 KB | 00:03 | 160x120 | mp4", row(list(), 0));
        // City lights was stored with "NULL", so its row has no position text between the name and
        // the size.
        assertEquals("City lights | 2.27 KB | 00:05 | 320x240 | mp4", row(list(), 1));
        assertEquals("Forest | last seen | 1.84 KB | 00:02 | 176x144 | mp4", row(list(), 2));
    }

    @Test
    public void sharingSendsTheSelectedFilesOnceIntoSharedWhichCanRemoveThem() throws Exception {
        // Holding Beach starts the selection, and tapping City lights adds it, giving positions 0
        // and 1.
        assertTrue(phone.hold("Beach"));
        assertTrue(phone.tap("City lights"));
        assertTrue(phone.tap("Share"));
        Intent send = phone.elsewhere.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        // Ids 1 and 2 are the media store ids of Beach and City lights, in selection order.
        assertEquals(Arrays.asList(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1),
                ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 2)),
                send.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        assertTrue(phone.hold("Beach"));
        assertTrue(phone.tap("Share"));
        // Sharing Beach a second time adds no row, because act only adds a row when
        // selectionInTable answers "no".
        assertEquals(2, rows("SharedVideos"));

        assertTrue(phone.tap("Shared"));
        assertEquals(2, list().getCount());
        assertEquals("00:03", time(list(), 0));
        assertTrue(phone.hold("Beach"));
        assertTrue(phone.tap("Remove"));
        assertEquals(1, list().getCount());
        assertTrue(row(list(), 0).startsWith("City lights"));
    }

    @Test
    public void deletingHidesTheVideoInDeletedUntilItIsRestored() throws Exception {
        assertTrue(phone.hold("Forest"));
        assertTrue(phone.tap("Delete"));
        // Forest drops out of Videos, but the file is still on the device.
        assertEquals(2, list().getCount());
        assertFalse(row(list(), 1).startsWith("Forest"));
        assertTrue(new File(storage, "Forest.mp4").exists());

        assertTrue(phone.tap("Deleted"));
        assertEquals(1, list().getCount());
        assertEquals("00:02", time(list(), 0));
        assertTrue(phone.hold("Forest"));
        assertTrue(phone.tap("Restore"));
        // Restore removes Forest from DeletedVideos, so Deleted is empty and Videos shows all
        // three videos again.
        assertEquals(0, list().getCount());
        assertTrue(phone.tap("Videos"));
        assertEquals(3, list().getCount());
    }
}
