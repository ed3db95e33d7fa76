/*
 * Streams a video from a web address in UrlVideoFullScreen. It checks that a bad address is
 * refused, and it checks the controls, error retry, rotation, the end of a stream and downloading.
 * Each test starts on home with MediaStoreStandIn installed. The helper enter types an address
 * into the Stream dialog and taps Play. The helper stream then sets a 10000 ms duration on the
 * VideoView shadow and fires its prepared listener. The download test drives the DownloadManager
 * shadow and a completion broadcast, then reads the Downloaded list.
 */
package com.zalnedor.mickenet.hdvideo;

import static com.zalnedor.mickenet.hdvideo.HomeTest.row;
import static com.zalnedor.mickenet.hdvideo.HomeTest.time;
import static com.zalnedor.mickenet.hdvideo.PlayerTest.tap;
import static com.zalnedor.mickenet.hdvideo.PlayerTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import stubs.MediaStoreStandIn;
import stubs.Phone;

@RunWith(RobolectricTestRunner.class)
public class StreamTest {
    /**
     * The file name Sea and the extension mp4 are what the player shows as the name and what the
     * download saves as Download/Sea.mp4.
     */
    private static final String ADDRESS = "https://example.org/media/Sea.mp4";
    private final Phone phone = new Phone();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void openHome() throws Exception {
        MediaStoreStandIn.install();
        phone.start(new Intent(context, MainActivity.class));
    }

    private void enter(String address) throws Exception {
        assertTrue(phone.tap("Stream"));
        assertTrue(phone.type(address));
        assertTrue(phone.tap("Play"));
    }

    /** Streams the address, and the phone's player gets ready for it. */
    private UrlVideoFullScreen stream() throws Exception {
        enter(ADDRESS);
        UrlVideoFullScreen player = (UrlVideoFullScreen) phone.top();
        VideoView video = player.findViewById(R.id.videoView);
        shadowOf(video).setDuration(10000);
        // The duration is set before the prepared listener fires, and the seek bar later reads
        // 10000 as its maximum.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        return player;
    }

    @Test
    public void anAddressWithoutNameAndExtensionIsRefused() throws Exception {
        // The address ends in a slash, so there is no file name or extension to take; home stays
        // on top with a refusal toast.
        enter("https://example.org/media/");
        assertTrue(phone.top() instanceof MainActivity);
        assertEquals(context.getString(R.string.address_refused), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStreamShowsItsNamePlaysHasTheControlsRetriesAndKeepsItsPositionWhenTurned() throws Exception {
        UrlVideoFullScreen player = stream();
        VideoView video = player.findViewById(R.id.videoView);
        assertEquals("Sea", text(player, R.id.video_name));
        assertEquals(ADDRESS, shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());

        View bar = player.findViewById(R.id.videoBottomBar);
        assertEquals(View.GONE, bar.getVisibility());
        tap(player, player.findViewById(R.id.underVideoView), .5f, .5f);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // A tap on the area between the two under-video layouts hides the controls again.
        tap(player, player.findViewById(R.id.layout_between_two_underVideoViewLayout), .5f, .5f);
        assertEquals(View.GONE, bar.getVisibility());

        tap(player, player.findViewById(R.id.underVideoView), .5f, .5f);
        phone.let(Duration.ofMillis(100));
        // With the controls shown, the play button pauses and keeps the bar visible, and a second
        // tap plays again.
        tap(player, player.findViewById(R.id.buttonPlay__), .5f, .5f);
        assertFalse(video.isPlaying());
        assertEquals(View.VISIBLE, bar.getVisibility());
        tap(player, player.findViewById(R.id.buttonPlay__), .5f, .5f);
        assertTrue(video.isPlaying());

        // the seek bar follows the player every 500 ms
        phone.let(Duration.ofMillis(500));
        SeekBar seekBar = player.findViewById(R.id.VideoseekBar);
        assertEquals(10000, seekBar.getMax());
        // The middle of a 10000 ms bar seeks to about 5000 ms, within 1000 ms, and playback goes
        // on.
        tap(player, seekBar, .5f, .5f);
        assertTrue(Math.abs(5000 - video.getCurrentPosition()) < 1000);
        assertTrue(video.isPlaying());

        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        // The key moves the music stream from 4 to 5, and the level text in the controls follows.
        phone.press(KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("5", text(player, R.id.volumeLevelTextView));

        video.seekTo(4000);
        phone.let(Duration.ofMillis(500));
        // An error at 4000 ms shows the retry layout. Retry hides it, reloads the same address,
        // and resumes playing at 4000 ms.
        shadowOf(video).getOnErrorListener().onError(null, 1, 0);
        assertEquals(View.VISIBLE, player.findViewById(R.id.layout_for_buttonRetry).getVisibility());
        player.findViewById(R.id.buttonRetry).performClick();
        assertEquals(View.GONE, player.findViewById(R.id.layout_for_buttonRetry).getVisibility());
        assertEquals(ADDRESS, shadowOf(video).getVideoURIString());
        assertEquals(4000, video.getCurrentPosition());
        assertTrue(video.isPlaying());

        // Turning the phone recreates the player, so the views are looked up again; the name,
        // address, position and playing state carry over.
        player = (UrlVideoFullScreen) phone.turn();
        video = player.findViewById(R.id.videoView);
        assertEquals("Sea", text(player, R.id.video_name));
        assertEquals(ADDRESS, shadowOf(video).getVideoURIString());
        assertEquals(4000, video.getCurrentPosition());
        assertTrue(video.isPlaying());

        // paused before the turn, it stays paused and plays again from the play button
        video.seekTo(5000);
        phone.let(Duration.ofSeconds(1));
        tap(player, player.findViewById(R.id.underVideoView), .5f, .5f);
        phone.let(Duration.ofMillis(100));
        tap(player, player.findViewById(R.id.buttonPlay__), .5f, .5f);
        assertFalse(video.isPlaying());
        player = (UrlVideoFullScreen) phone.turn();
        video = player.findViewById(R.id.videoView);
        // Two seconds after the turn the video has still not started by itself, and the button
        // shows ic_launcher_player, the icon this player gives a paused video.
        phone.let(Duration.ofSeconds(2));
        assertFalse(video.isPlaying());
        ImageView play = player.findViewById(R.id.buttonPlay__);
        assertEquals(R.drawable.ic_launcher_player, shadowOf(play.getDrawable()).getCreatedFromResId());
        tap(player, play, .5f, .5f);
        assertTrue(video.isPlaying());
    }

    @Test
    public void theEndOfAStreamRewindsShowsTheControlsAndPlayStartsItAgain() throws Exception {
        UrlVideoFullScreen player = stream();
        VideoView video = player.findViewById(R.id.videoView);
        ImageView play = player.findViewById(R.id.buttonPlay__);
        video.seekTo(9000);
        // Completion near the end rewinds to 0, shows the bottom bar, and sets the paused icon.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals(0, video.getCurrentPosition());
        assertEquals(View.VISIBLE, player.findViewById(R.id.videoBottomBar).getVisibility());
        assertEquals(R.drawable.ic_launcher_player, shadowOf(play.getDrawable()).getCreatedFromResId());

        phone.let(Duration.ofMillis(100));
        tap(player, play, .5f, .5f);
        // ic_launcher is the playing icon, so the tap swaps the icon and starts again from the
        // rewound position.
        assertEquals(R.drawable.ic_launcher, shadowOf(play.getDrawable()).getCreatedFromResId());
        assertTrue(video.isPlaying());
    }

    @Test
    public void aDownloadGoesIntoDownloadsAndOnceItArrivesDownloadedListsPlaysAndRemovesIt() throws Exception {
        UrlVideoFullScreen player = stream();
        View download = player.findViewById(R.id.dowload_video_current_url_video__);
        assertEquals(View.VISIBLE, download.getVisibility());
        // One click queues exactly one request, for the stream's own address.
        download.performClick();

        DownloadManager downloads = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals(Uri.parse(ADDRESS), shadowOf(request).getUri());
        File file = new File(shadowOf(request).getDestination().getPath());
        // The file is saved under Download in external storage, which MediaStoreStandIn.install
        // makes the public folder.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Download/Sea.mp4"), file);

        // the phone finishes the download
        Files.copy(new File(Environment.getExternalStorageDirectory(), "Beach.mp4").toPath(), file.toPath());
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        phone.let(Duration.ZERO);
        assertEquals(context.getString(R.string.download_finished), ShadowToast.getTextOfLatestToast());

        // a recorded download that is no longer on the phone is left out
        new DBSettings_dw(context).addInTable(new GetAndSet_dw(-1, file.getParent() + "/Gone.mp4", "Gone", "NULL", "NULL", "NULL", "NULL", "0", "mp4", "NULL"));
        phone.press(KeyEvent.KEYCODE_BACK);
        assertTrue(phone.tap("Downloaded"));
        ListView list = phone.top().findViewById(R.id.videoList);
        // Only Sea is counted, because the Gone row has no file behind it.
        assertEquals(1, list.getCount());
        // The row joins name, size, duration, resolution and extension. The copied Beach bytes
        // show as 1.97 KB, the same rounding that sizeCalculate gives for 2021 bytes.
        assertEquals("Sea | 1.97 KB | 00:03 | 160x120 | mp4", row(list, 0));
        assertEquals("00:03", time(list, 0));
        assertTrue(phone.tap("Sea"));
        assertEquals(file.getPath(), shadowOf((VideoView) phone.top().findViewById(R.id.videoView)).getVideoPath());
        phone.press(KeyEvent.KEYCODE_BACK);

        // A long press opens the row's menu, and Remove takes Sea off the list, which leaves it
        // empty.
        assertTrue(phone.hold("Sea"));
        assertTrue(phone.tap("Remove"));
        assertEquals(0, list.getCount());
    }
}
