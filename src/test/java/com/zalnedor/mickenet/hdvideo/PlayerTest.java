/*
 * Plays the sample videos that MediaStoreStandIn copies to external storage in videoFullScreen,
 * and checks the player against Robolectric's shadows of the VideoView and AudioManager. A video
 * opens either from a tap on the home list, through playFromHome, or from a view intent with a
 * content or file address. The tests then drive the player with dispatched taps, clicks, keys and
 * time passed to phone.let. Results are read from the views, the music stream's volume, and two
 * app tables: HDvideoDBsettings for the last video and DBSettings_rc for resume positions.
 * StreamTest reuses the tap and text helpers.
 */
package com.zalnedor.mickenet.hdvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import stubs.MediaStoreStandIn;
import stubs.Phone;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private final Phone phone = new Phone();
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The music stream is the one the player's mute and the volume keys act on, as the asserts
     * below show.
     */
    private final AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    private File storage;

    @Before
    public void installMediaStore() throws Exception {
        MediaStoreStandIn.install();
        // Set before each test to the folder MediaStoreStandIn fills with the samples, so expected
        // paths are built from it.
        storage = Environment.getExternalStorageDirectory();
    }

    private videoFullScreen playFromHome(String name) throws Exception {
        phone.start(new Intent(context, MainActivity.class));
        assertTrue(phone.tap(name));
        // The cast fails with a ClassCastException if the tap on the name did not leave the player
        // on top.
        return (videoFullScreen) phone.top();
    }

    /** A tap of the finger on the screen, at the given place inside the view. */
    static void tap(Activity activity, View view, float across, float down) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // across and down are fractions of the view's size, so (.5f, .25f) is the middle of the
        // width, a quarter of the way down, offset by the view's place in the window.
        float x = at[0] + view.getWidth() * across;
        float y = at[1] + view.getHeight() * down;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and place make a tap rather than a drag, and sending
        // them through the activity lets them reach whatever view lies under that point.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int icon(Activity activity, int id) {
        // Gives the resource id the button's drawable was loaded from, which is how the icon
        // checks tell play from pause and locked from unlocked.
        return shadowOf(((ImageButton) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private String lastVideo() {
        // Asks HDvideoDBsettings for the value under the last-video key, with row id 1 and "NULL"
        // in the other fields; the tests expect the path of the last video played.
        return new HDvideoDBsettings(context).selectionInTable(new HDvideoDataBaseGetAndSet(1, "NULL", "VIDEO_JUST_SELECTED_LOOKING_FOR_LAST_VIDEO", "NULL", "NULL", "NULL"));
    }

    @Test
    public void controlsPlayPauseSeekShowHideLockMuteAndVolumeKeys() throws Exception {
        // Level 7 is the level that unmuting must restore and that the volume keys start from.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        videoFullScreen player = playFromHome("Beach");
        VideoView video = player.findViewById(R.id.videoView);
        View under = player.findViewById(R.id.underVideoView);
        View bar = player.findViewById(R.id.videoBottomBar);
        ImageButton play = player.findViewById(R.id.buttonPlay__);

        // the time text and seek bar follow the phone's player
        shadowOf(video).setDuration(3000);
        // With a duration of 3000 ms and a position of 1000 ms, the text reads 00:01 / 00:03 once
        // 500 ms have passed.
        video.seekTo(1000);
        phone.let(Duration.ofMillis(500));
        assertEquals("00:01 / 00:03", text(player, R.id.TextViewVideoDuaration));

        // a tap shows the controls, the next hides them, and they hide by themselves after 5 s
        assertEquals(View.GONE, bar.getVisibility());
        tap(player, under, .5f, .25f);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.VISIBLE, play.getVisibility());
        tap(player, under, .5f, .25f);
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.GONE, play.getVisibility());
        // The controls shown by this tap hide by themselves once 5 s pass.
        tap(player, under, .5f, .25f);
        phone.let(Duration.ofSeconds(5));
        assertEquals(View.GONE, bar.getVisibility());

        tap(player, under, .5f, .25f);
        phone.let(Duration.ofMillis(100));
        // The first click pauses and shows the play icon, and the second resumes and shows the
        // pause icon.
        play.performClick();
        assertFalse(video.isPlaying());
        assertEquals(android.R.drawable.ic_media_play, icon(player, R.id.buttonPlay__));
        play.performClick();
        assertTrue(video.isPlaying());
        assertEquals(android.R.drawable.ic_media_pause, icon(player, R.id.buttonPlay__));

        // dragging the seek bar to its middle seeks there
        SeekBar seekBar = player.findViewById(R.id.VideoseekBar);
        tap(player, seekBar, .5f, .5f);
        assertEquals(seekBar.getProgress(), video.getCurrentPosition());
        // The middle of the bar maps to about 1500 ms of the 3000 ms duration, with 300 ms of
        // slack, and the seek must not stop playback.
        assertTrue(Math.abs(1500 - video.getCurrentPosition()) < 300);
        assertTrue(video.isPlaying());

        ImageButton lock = player.findViewById(R.id.id_for_screen_locker__);
        // Locking shows the lock layer, disables play, locks the orientation and swaps the lock
        // icon. The second click hides the layer, enables play again and returns to sensor
        // orientation.
        lock.performClick();
        assertEquals(View.VISIBLE, player.findViewById(R.id.layout_for_screen_locker__).getVisibility());
        assertFalse(play.isEnabled());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, player.getRequestedOrientation());
        assertEquals(R.drawable.ic_screen_lock_rotation_black_24dp, icon(player, R.id.id_for_screen_locker__));
        lock.performClick();
        assertEquals(View.GONE, player.findViewById(R.id.layout_for_screen_locker__).getVisibility());
        assertTrue(play.isEnabled());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, player.getRequestedOrientation());

        // Mute sets the music stream to 0 and shows the mute icon with level 0, and a click on
        // that icon restores the earlier level 7.
        player.findViewById(R.id.volumeUpIcon).performClick();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(View.VISIBLE, player.findViewById(R.id.volumemuteIcon).getVisibility());
        assertEquals("0", text(player, R.id.volumeLevelTextView));
        player.findViewById(R.id.volumemuteIcon).performClick();
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(View.VISIBLE, player.findViewById(R.id.volumeUpIcon).getVisibility());

        // with the controls hidden, the volume keys show the level by itself for 7 s
        phone.let(Duration.ofSeconds(5));
        phone.press(KeyEvent.KEYCODE_VOLUME_UP);
        // Each key moves the stream by one step, from 7 to 8 and back to 7.
        assertEquals(8, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("8", text(player, R.id.volumeLevelTextView_2));
        assertEquals(View.VISIBLE, player.findViewById(R.id.layout_for_only_volume__).getVisibility());
        phone.press(KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        phone.let(Duration.ofSeconds(7));
        assertEquals(View.GONE, player.findViewById(R.id.layout_for_only_volume__).getVisibility());

        assertTrue(phone.press(KeyEvent.KEYCODE_BACK) instanceof MainActivity);
        assertFalse(video.isPlaying());
    }

    @Test
    public void aVideoWatchedToTheEndOpensAgainFromTheStartWithoutAsking() throws Exception {
        VideoView video = playFromHome("Beach").findViewById(R.id.videoView);
        // Completion is fired by hand through the shadow's listener after a seek to 1500 ms and
        // 600 ms of play, and it returns to MainActivity.
        video.seekTo(1500);
        phone.let(Duration.ofMillis(600));
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertTrue(phone.let(Duration.ZERO) instanceof MainActivity);

        // Reopening the finished video marks the intent with VIDEOS_ARE_THE_SAME, shows no resume
        // dialog, and plays from position 0.
        assertTrue(phone.tap("Beach"));
        assertTrue(phone.top().getIntent().getBooleanExtra("VIDEOS_ARE_THE_SAME", false));
        assertNull(ShadowDialog.getLatestDialog());
        video = phone.top().findViewById(R.id.videoView);
        assertTrue(video.isPlaying());
        assertEquals(0, video.getCurrentPosition());
    }

    @Test
    public void aFileTheMediaStoreDoesNotKnowIsRefusedAndHomeOpens() throws Exception {
        // The copy is a real MP4 but lies in the app's cache rather than the external storage the
        // media store scans, so no row names it.
        File stranger = new File(context.getCacheDir(), "Stranger.mp4");
        Files.copy(new File(storage, "Beach.mp4").toPath(), stranger.toPath());
        phone.start(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(stranger), "video/mp4"));
        assertTrue(phone.let(Duration.ZERO) instanceof MainActivity);
        // Home ends up on top, and the toast says the source is not ready.
        assertEquals(context.getString(R.string.source_not_ready), ShadowToast.getTextOfLatestToast());

        // a content address that names no file either
        phone.start(new Intent(Intent.ACTION_VIEW).setDataAndType(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 99), "video/mp4"));
        assertTrue(phone.let(Duration.ZERO) instanceof MainActivity);
    }

    @Test
    public void nextAndPreviousFollowTheNamesStoreTheVideoAndHideAtTheEnds() throws Exception {
        // City lights lies between Beach and Forest in name order, so both next and previous are
        // shown.
        videoFullScreen player = playFromHome("City lights");
        VideoView video = player.findViewById(R.id.videoView);
        View next = player.findViewById(R.id.buttonNext__);
        View previous = player.findViewById(R.id.buttonPrevios__);
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(View.VISIBLE, previous.getVisibility());

        // One second after next, Forest plays with its name shown and its path stored as the last
        // video; as the last name, it hides next.
        next.performClick();
        phone.let(Duration.ofSeconds(1));
        assertEquals(storage + "/Forest.mp4", shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
        assertEquals("Forest", text(player, R.id.video_name));
        assertEquals(storage + "/Forest.mp4", lastVideo());
        assertEquals(View.GONE, next.getVisibility());
        // the first tap on the play button after a switch pauses the new video
        player.findViewById(R.id.buttonPlay__).performClick();
        assertFalse(video.isPlaying());

        previous.performClick();
        phone.let(Duration.ofSeconds(1));
        assertEquals(storage + "/City lights.mp4", shadowOf(video).getVideoPath());
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(View.VISIBLE, previous.getVisibility());

        // Two steps back from Forest reach Beach, the first name, which hides previous and is
        // stored as the last video.
        previous.performClick();
        phone.let(Duration.ofSeconds(1));
        assertEquals(storage + "/Beach.mp4", shadowOf(video).getVideoPath());
        assertEquals(storage + "/Beach.mp4", lastVideo());
        assertEquals(View.GONE, previous.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());
    }

    @Test
    public void openWithPlaysContentAndFileAddressesOnAFreshInstallKeepsTheRecentRowAndAsksToContinue() throws Exception {
        // Id 2 in the media store's path order is City lights, and the player resolves it to that
        // file path.
        Uri content = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 2);
        videoFullScreen player = (videoFullScreen) phone.start(new Intent(Intent.ACTION_VIEW).setDataAndType(content, "video/mp4"));
        VideoView video = player.findViewById(R.id.videoView);
        String cityLights = storage + "/City lights.mp4";
        assertEquals(cityLights, shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
        assertEquals("City lights", text(player, R.id.video_name));

        video.seekTo(1200);
        phone.let(Duration.ofMillis(600));
        // Looks up the recent-videos row by path; the id -1 and the "NULL" fields only fill the
        // other places of the lookup object.
        GetAndSet_rc recent = new GetAndSet_rc(-1, cityLights, "NULL", "NULL", "NULL", "NULL", "NULL", "NULL", "NULL", "NULL");
        // After a seek to 1200 ms and 600 ms of play, the stored position is the string "1200".
        assertEquals("1200", new DBSettings_rc(context).selectionInTable_currentPosition(recent));
        // Back leaves no activity on top, because this player came from the intent and not from
        // home.
        assertNull(phone.press(KeyEvent.KEYCODE_BACK));

        Uri file = Uri.fromFile(new File(cityLights));
        // The same video opened by file address waits, paused, until Continue is tapped, then
        // plays from the saved 1200 ms.
        player = (videoFullScreen) phone.start(new Intent(Intent.ACTION_VIEW).setDataAndType(file, "video/mp4"));
        video = player.findViewById(R.id.videoView);
        assertEquals(cityLights, shadowOf(video).getVideoPath());
        assertFalse(video.isPlaying());
        assertTrue(phone.tap(context.getString(R.string.continueVideo)));
        assertEquals(1200, video.getCurrentPosition());
        assertTrue(video.isPlaying());

        video.seekTo(1800);
        phone.let(Duration.ofMillis(600));
        // The second play updates the same row to 1800 instead of adding a row, so RecentVideos
        // still holds a single entry.
        assertEquals("1800", new DBSettings_rc(context).selectionInTable_currentPosition(recent));
        assertEquals(1, android.database.DatabaseUtils.queryNumEntries(new DBSettings_rc(context).getDB(), "RecentVideos"));
    }
}
