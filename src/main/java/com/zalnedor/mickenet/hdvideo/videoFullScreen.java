package com.zalnedor.mickenet.hdvideo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.zalnedor.mickenet.hdvideo.UrlVideoFullScreen.YMethods;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * On a configuration change this activity hands itself to its successor, which copies the state
 * fields listed in onCreate. The playlist, handlers, cursors and views are rebuilt by the new
 * instance, not carried over.
 */
public class videoFullScreen extends Activity {

    private VideoView videoView;
    private TextView TextViewVideoDuaration;

    private HDvideoDataBaseGetAndSet hDvideoDataBaseGetAndSet;
    private HDvideoDBsettings hDvideoDBsettings;
    /**
     * True until the first setup of a video succeeds, then flipped to false. It is carried into a
     * rebuilt instance, so that instance takes the restore branches instead of starting the video
     * over.
     */
    private boolean justStartPlaying = true;
    /**
     * Playback position in milliseconds. The update loop refreshes it while playing, the seek bar
     * and Continue set it, and restore paths and onRestart seek back to it.
     */
    private int videoposition;
    private String videoposition_String;
    private String videoDuration_String;
    private int videoDuration;
    private RelativeLayout videoBottomBar;
    /**
     * Path passed in the VIDEO_JUST_SELECTED extra. Next and Previous replace it when the video
     * was not opened by another app.
     */
    private String videoPathSelectedFrom_home = null;
    /**
     * The play/pause state chosen by the user, not whether the VideoView is playing right now.
     * Restore and onRestart use it to decide between start and pause.
     */
    private boolean videoPlayingState = true;
    private YMethods yMethods;
    private ImageButton id_for_screen_locker__;
    private ImageButton buttonPlay__;
    private Handler hanForUpdating = new Handler();

    private RelativeLayout underVideoView;
    /**
     * Tap counter for the overlay: 0 means the controls are hidden, so the next touch shows them;
     * 1 means they are shown, so the next touch hides them. Every path that shows the controls
     * sets it to 1, and every path that hides them sets it to 0.
     */
    private int numberOfUnderVideoTouched = 0;

    private ImageView volumemuteIcon;
    private SeekBar VideoseekBar;
    private HDanimation hdanimation = null;
    private ImageView volumeUpIcon;

    /**
     * Filesystem path, or the uri text as a fallback, of a video opened by another app. When it is
     * non-null, Next, Previous and the position store treat this as the current video instead of
     * the home path.
     */
    private String videoPathSelectedFrom_actionView = null;

    private boolean fromActionView = false;
    private Handler hanForAutoLayoutGone = new Handler();
    private Handler hanForPlayButtonEnable = new Handler();

    private Handler han_for_volume_only = new Handler();
    private RelativeLayout underVideoView_2;
    private RelativeLayout layout_for_only_volume__;

    private AudioManager audioManager;
    private int MaxvolumeLevel;
    /**
     * Volume level that unmuting restores and that the volume keys step from. While muted it keeps
     * the level from before the mute, not 0.
     */
    private int volumeLevel;
    private Context pContext = null;
    private DBSettings_rc dbSttings_rc;
    private ContentResolver contentResolver;
    private Cursor videoCursor__2 = null;
    private String videoScreenSize;
    /**
     * Size in bytes as text from the MediaStore SIZE column. The position store parses it with
     * Long.valueOf when building a recent-list record.
     */
    private String videoSize__;
    private TextView volumeLevelTextView;
    private TextView volumeLevelTextView_2;
    private TextView screenBrightness = null;

    private int videoScreenSizeInWidth;
    private int videoScreenSizeInHeight;

    private LinearLayout video_nameLayout;
    private TextView video_name;

    private String videoNameToDisplay = "";
    private String videoNameFromUrl = "";

    private GetAndSet_rc getAndSet_rc;
    /**
     * Set when the opened file's name, taken without folder or extension, equals the name of the
     * last video stored in the settings row. Only then is the resume dialog offered.
     */
    private boolean videosAreTheSame = false;

    /**
     * One builder is reused for the resume dialog. Each branch sets its message, cancel behaviour
     * and both buttons again before showing it.
     */
    private AlertDialog.Builder myDialog = null;
    /**
     * Kept so onDestroy can dismiss a dialog that is still showing when the window goes away.
     */
    private AlertDialog resumeDialog = null;
    private Handler hanForLastPositionUpdating = new Handler();

    /**
     * True while the resume dialog is up. Restore branches use it to show the dialog again and to
     * hold back start() until the user chooses.
     */
    private boolean myDialogIsOpen = false;

    private String currentFilePathFromActionView = null;

    private RelativeLayout layout_center_one_underVideoViewLayout;
    private RelativeLayout layout_between_two_underVideoViewLayout;
    private RelativeLayout layout_between_two_underVideoViewLayout_2;
    private MediaMetadataRetriever retreiver = new MediaMetadataRetriever();

    private String videoJustSelectedFromDataBase_videoName;
    private String videoDuration_from_MediaPlayerDirectly__;

    private String videoExtension = null;

    /**
     * Mute flag: set by the mute tap and cleared by unmuting or by Volume Up. While set, Volume Up
     * steps from the saved volumeLevel instead of the stream's current 0, and Volume Down is
     * ignored.
     */
    private boolean UpIconPressed = false;

    private int levelForUpVOlueComtroling__ = 0;

    private boolean isOpen = false;
    private ImageButton buttonNext__ = null;
    private Cursor videoCursor = null;
    /**
     * Playable video paths sorted by file name, published by the scan's onPostExecute. It stays
     * null until then, which is safe because FileLength is 0 until then.
     */
    private ArrayList<String> list_videos = null;
    /**
     * number of playable videos in list_videos, 0 until the scan has finished
     */
    private int FileLength = 0;
    private ImageButton buttonPrevios__ = null;
    private RelativeLayout layout_for_next_and_previous__ = null;

    private RelativeLayout layout_for_screen_locker__ = null;
    /**
     * Orientation-lock toggle, carried across configuration changes. While set, the rotation is
     * pinned and the lock overlay is shown.
     */
    private boolean screenLock = false;
    private Handler hanForScreenLock = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_full_screen);
        pContext = this;

        // Returns what onRetainNonConfigurationInstance gave back, which is the previous activity
        // object itself. It is null on a fresh launch, so the copy below happens only after a
        // configuration change.
        videoFullScreen activityLastConfigurationInstance = (videoFullScreen) getLastNonConfigurationInstance();

        if (activityLastConfigurationInstance != null) {

            justStartPlaying = activityLastConfigurationInstance.justStartPlaying;
            videoDuration = activityLastConfigurationInstance.videoDuration;
            videoposition = activityLastConfigurationInstance.videoposition;
            videoposition_String = activityLastConfigurationInstance.videoposition_String;
            videoDuration_String = activityLastConfigurationInstance.videoDuration_String;
            videoPathSelectedFrom_home = activityLastConfigurationInstance.videoPathSelectedFrom_home;
            videoPlayingState = activityLastConfigurationInstance.videoPlayingState;
            videoPathSelectedFrom_actionView = activityLastConfigurationInstance.videoPathSelectedFrom_actionView;
            myDialogIsOpen = activityLastConfigurationInstance.myDialogIsOpen;
            videoNameToDisplay = activityLastConfigurationInstance.videoNameToDisplay;
            videoSize__ = activityLastConfigurationInstance.videoSize__;
            videoScreenSizeInWidth = activityLastConfigurationInstance.videoScreenSizeInWidth;
            videoScreenSizeInHeight = activityLastConfigurationInstance.videoScreenSizeInHeight;
            videoExtension = activityLastConfigurationInstance.videoExtension;
            isOpen = activityLastConfigurationInstance.isOpen;
            screenLock = activityLastConfigurationInstance.screenLock;
            volumeLevel = activityLastConfigurationInstance.volumeLevel;
            UpIconPressed = activityLastConfigurationInstance.UpIconPressed;
        }

        // The MediaStore scan runs on the thread-pool executor. Its onPostExecute is posted to the
        // main thread, so it cannot run before this onCreate returns. Until then Next and Previous
        // see FileLength 0 and do nothing.
        VideoAsynTask videoAsync=new VideoAsynTask();
        videoAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        hDvideoDBsettings=new HDvideoDBsettings(this);
        // as on Home, the first start adds the settings row (id 1) that the lookups below read
        hDvideoDBsettings.selectionInTable(new HDvideoDataBaseGetAndSet(-1, "NULL", "NULL", "NULL", "NULL", "NULL"));

        myDialog = new AlertDialog.Builder(this);

        videoView = findViewById(R.id.videoView);
        videoBottomBar = findViewById(R.id.videoBottomBar);
        buttonPlay__ = findViewById(R.id.buttonPlay__);
        TextViewVideoDuaration = findViewById(R.id.TextViewVideoDuaration);

        yMethods = new YMethods(this);

        hdanimation = new HDanimation(this);

        id_for_screen_locker__ = findViewById(R.id.id_for_screen_locker__);
        layout_for_screen_locker__ = findViewById(R.id.layout_for_screen_locker__);

        volumemuteIcon = findViewById(R.id.volumemuteIcon);
        volumeUpIcon = findViewById(R.id.volumeUpIcon);
        hDvideoDBsettings = new HDvideoDBsettings(this);

        buttonNext__ = findViewById(R.id.buttonNext__);
        dbSttings_rc = new DBSettings_rc(this);

        underVideoView = findViewById(R.id.underVideoView);
        layout_for_only_volume__ = findViewById(R.id.layout_for_only_volume__);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        layout_for_next_and_previous__ = findViewById(R.id.layout_for_next_and_previous__);
        // Only a fresh start reads the stream volume. A rebuilt instance keeps the carried
        // volumeLevel, which may be the level saved before a mute.
        if (justStartPlaying) {
            volumeLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        screenBrightness = findViewById(R.id.screenBrightness);

        MaxvolumeLevel = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volumeLevelTextView = findViewById(R.id.volumeLevelTextView);
        volumeLevelTextView_2 = findViewById(R.id.volumeLevelTextView_2);

        // A level of 0 shows the mute icon instead of the volume icon. Negative levels are not
        // expected from AudioManager, so neither icon is changed for them.
        if (volumeLevel == 0) {

            volumeUpIcon.setVisibility(View.GONE);
            volumemuteIcon.setVisibility(View.VISIBLE);
        } else if (volumeLevel > 0) {

            volumeUpIcon.setVisibility(View.VISIBLE);
            volumemuteIcon.setVisibility(View.GONE);
        }

        volumeLevelTextView.setText(String.valueOf(volumeLevel));
        volumeLevelTextView_2.setText(String.valueOf(volumeLevel));

        VideoseekBar = findViewById(R.id.VideoseekBar);
        VideoseekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        VideoseekBar.getThumb().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

        video_name = findViewById(R.id.video_name);
        video_nameLayout = findViewById(R.id.video_nameLayout);
        buttonPrevios__=findViewById(R.id.buttonPrevios__);

        contentResolver = getContentResolver();

        // On a rebuilt instance, an actual stream volume of 0 counts as muted. The mute icon is
        // shown and the flag is set, so that unmuting restores the carried volumeLevel.
        if (!justStartPlaying) {

            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {

                volumeUpIcon.setVisibility(View.GONE);
                volumemuteIcon.setVisibility(View.VISIBLE);

                volumeLevelTextView.setText("0");
                volumeLevelTextView_2.setText("0");
                UpIconPressed = true;
            }
        }

        Intent intent_for_getting_datas = getIntent();
        String action = intent_for_getting_datas.getAction();
        String type = intent_for_getting_datas.getType();

        // Another app asked to view a video; the mime type must start with "video/". Any other
        // launch goes to the home-extras branch further down.
        if (Intent.ACTION_VIEW.equals(action) && type != null) {

            if (type.startsWith("video/")) {

                Uri videoUrl = intent_for_getting_datas.getData();

                if (videoUrl != null) {

                    fromActionView = true;

                    int videoIndex = -1;
                    int videoSizeIndex = -1;
                    int videoDurationIndex = -1;
                    if (String.valueOf(videoUrl).startsWith("file://")) {

                        try {

                            String newFile_path = String.valueOf(videoUrl).substring(String.valueOf(videoUrl).indexOf("file://") + 7);
                            newFile_path = Uri.decode(newFile_path);
                            videoUrl = getUriFromPath(newFile_path);

                        } catch (Exception ex) {

                            ex.printStackTrace();
                        }
                    }

                    String[] proj = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION};

                    try {

                        // Asks the provider for the file path, size and duration of this uri. If
                        // the query or a column lookup throws, the indices stay -1 or the cursor
                        // stays null, and the name and path then come from the uri text in the
                        // branches below.
                        videoCursor__2 = contentResolver.query(videoUrl, proj, null, null, null);
                        videoIndex = videoCursor__2.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                        videoSizeIndex = videoCursor__2.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
                        videoDurationIndex = videoCursor__2.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);

                    } catch (Exception ex) {

                        ex.printStackTrace();
                    }
                    if (justStartPlaying) {

                        // Looks up settings row 1 for the value this code treats as the path of
                        // the last video played. "NULL" and "UPDATE_NULL" are treated as no
                        // previous video.
                        hDvideoDataBaseGetAndSet = new HDvideoDataBaseGetAndSet(1, "NULL", "VIDEO_JUST_SELECTED_LOOKING_FOR_LAST_VIDEO", "NULL", "NULL", "NULL");

                        String videoJustSelectedFromDataBase = hDvideoDBsettings.selectionInTable(hDvideoDataBaseGetAndSet);

                        if (!videoJustSelectedFromDataBase.equals("NULL") && !videoJustSelectedFromDataBase.equals("UPDATE_NULL")) {

                            // Keeps the text between the last "/" and the last ".", so
                            // "/sdcard/Movies/trip.mp4" gives "trip". The videos are matched by
                            // this name only, so the folder and extension play no part.
                            videoJustSelectedFromDataBase_videoName = videoJustSelectedFromDataBase.substring(videoJustSelectedFromDataBase.lastIndexOf("/") + 1, videoJustSelectedFromDataBase.lastIndexOf("."));

                        } else {

                            // A placeholder name for when no last video is stored. It can only
                            // equal a file literally named that way.
                            videoJustSelectedFromDataBase_videoName = "NULL_LAST_VIDEO";
                        }

                        try {

                            // Wrapped in try because the cursor may be null here. A null cursor is
                            // then sent to the uri-text branch.
                            videoCursor__2.moveToFirst();

                        } catch (Exception ex) {

                            ex.printStackTrace();
                        }

                        if (videoCursor__2 != null) {

                            try {
                                // getString with a -1 index, or on an empty cursor, throws. That
                                // lands in the catch, which derives the path and name from the uri
                                // text instead.
                                videoPathSelectedFrom_actionView = videoCursor__2.getString(videoIndex);
                                videoSize__ = videoCursor__2.getString(videoSizeIndex);
                                videoDuration_from_MediaPlayerDirectly__ = videoCursor__2.getString(videoDurationIndex);
                                videoNameFromUrl = videoPathSelectedFrom_actionView.substring(videoPathSelectedFrom_actionView.lastIndexOf("/") + 1, videoPathSelectedFrom_actionView.lastIndexOf("."));
                                videoNameToDisplay = videoNameFromUrl;

                                if (videoJustSelectedFromDataBase_videoName.equals(videoNameFromUrl)) {

                                    videosAreTheSame = true;
                                } else {

                                    videosAreTheSame = false;
                                }

                            } catch (Exception ex) {

                                ex.printStackTrace();
                                videoPathSelectedFrom_actionView = String.valueOf(videoUrl);
                                videoPathSelectedFrom_actionView = videoPathSelectedFrom_actionView.replace("%20", " ");
                                // a uri with no "." after its last "/" gives its whole last
                                // segment as the name
                                int nameEnd = videoPathSelectedFrom_actionView.lastIndexOf(".") > videoPathSelectedFrom_actionView.lastIndexOf("/") ? videoPathSelectedFrom_actionView.lastIndexOf(".") : videoPathSelectedFrom_actionView.length();
                                videoNameFromUrl = videoPathSelectedFrom_actionView.substring(videoPathSelectedFrom_actionView.lastIndexOf("/") + 1, nameEnd);
                                videoNameToDisplay = videoNameFromUrl;

                                if (videoJustSelectedFromDataBase_videoName.equals(videoNameFromUrl)) {

                                    videosAreTheSame = true;
                                } else {

                                    videosAreTheSame = false;
                                }
                            }
                        } else {
                            videoPathSelectedFrom_actionView = String.valueOf(videoUrl);
                            videoPathSelectedFrom_actionView = videoPathSelectedFrom_actionView.replace("%20", " ");
                            // a uri with no "." after its last "/" gives its whole last
                            // segment as the name
                            int nameEnd = videoPathSelectedFrom_actionView.lastIndexOf(".") > videoPathSelectedFrom_actionView.lastIndexOf("/") ? videoPathSelectedFrom_actionView.lastIndexOf(".") : videoPathSelectedFrom_actionView.length();
                            videoNameFromUrl = videoPathSelectedFrom_actionView.substring(videoPathSelectedFrom_actionView.lastIndexOf("/") + 1, nameEnd);
                            videoNameToDisplay = videoNameFromUrl;

                            if (videoJustSelectedFromDataBase_videoName.equals(videoNameFromUrl)) {

                                videosAreTheSame = true;
                            } else {

                                videosAreTheSame = false;
                            }
                        }

                        try {

                            // The path is set before the metadata is read. A missing width or
                            // height makes Integer.valueOf throw, and the catch then leaves for
                            // MainActivity without playing.
                            videoView.setVideoPath(videoPathSelectedFrom_actionView);
                            video_name.setText(videoNameToDisplay);

                            retreiver.setDataSource(videoPathSelectedFrom_actionView);
                            videoScreenSizeInWidth = Integer.valueOf(retreiver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                            videoScreenSizeInHeight = Integer.valueOf(retreiver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));

                            // For example, a width of 1920 and a height of 1080 give "1920x1080".
                            videoScreenSize = videoScreenSizeInWidth + "x" + videoScreenSizeInHeight;

                            // lastIndexOf("") returns the string's length, so this takes
                            // everything after the last ".". For example "/sdcard/a/clip.mp4"
                            // gives "mp4".
                            videoExtension = videoPathSelectedFrom_actionView.substring(videoPathSelectedFrom_actionView.lastIndexOf(".") + 1, videoPathSelectedFrom_actionView.lastIndexOf(""));

                            // Same video as last time: playback waits for the dialog. Cancelling
                            // or Start plays from 0, and Continue seeks to the stored position
                            // first. Each of the three choices hands updateInTable row 1 with this
                            // path in the third field, so a later launch compares against this
                            // video.
                            if (videosAreTheSame) {

                                myDialogIsOpen = true;
                                myDialog.setMessage(videoNameToDisplay);
                                myDialog.setCancelable(true);
                                // setCancelable(true) lets Back or a touch outside close the
                                // dialog. That counts as Start and begins from 0.
                                myDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialogInterface) {
                                        videoView.start();
                                        hDvideoDataBaseGetAndSet = new HDvideoDataBaseGetAndSet(1, "NULL", videoPathSelectedFrom_actionView, "NULL", "NULL", "NULL");

                                        hDvideoDBsettings.updateInTable(hDvideoDataBaseGetAndSet);
                                        myDialogIsOpen = false;
                                    }
                                });
                                myDialog.setNegativeButton(getResources().getString(R.string.startVideo), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                        videoView.start();
                                        hDvideoDataBaseGetAndSet = new HDvideoDataBaseGetAndSet(1, "NULL", videoPathSelectedFrom_actionView, "NULL", "NULL", "NULL");

                                        hDvideoDBsettings.updateInTable(hDvideoDataBaseGetAndSet);

                                        myDialogIsOpen = false;
                                    }
                                });
                                myDialog.setPositiveButton(getResources().getString(R.string.continueVideo), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                        hDvideoDataBaseGetAndSet = new HDvideoDataBaseGetAndSet(1, "NULL", "NULL", "NULL", "NULL", "LOOKING_FOR_LAST_CURRENT_POSITION");

                                        // The stored position comes back as text and is parsed as
                                        // milliseconds for seekTo. Continue relies on the row
                                        // holding a number here.
                                        final String videoLastCurrntPosition = hDvideoDBsettings.selectionInTable(hDvideoDataBaseGetAndSet);

                                        videoposition = Integer.valueOf(videoLastCurrntPosition);
                                        videoView.seekTo(videoposition);
                                        videoView.start();

                                        hDvideoDataBaseGetAndSet = new HDvideoDataBaseGetAndSet(1, "NULL", videoPathSelectedFrom_actionView, "NULL", "NULL", "NULL");

                                        hDvideoDBsettings.updateInTable(hDvideoDataBaseGetAndSet);
                                        myDialogIsOpen = false;
                                    }
                                });

                                // show() builds and displays the dialog. The returned instance is
                                // kept so onDestroy can dismiss it.
                                resumeDialog = myDialog.show();

                            } else {

                                // A different video from last time starts at 0 at once, and its
                                // path is stored as the new last video.
                                myDialogIsOpen = false;

                                videoView.start();
                                hDvideoDataBaseGetAndSet = new HDvideoDataBaseGetAndSet(1, "NULL", videoPathSelectedFrom_actionView, "NULL", "NULL", "NULL");
                                hDvideoDBsettings.updateInTable(hDvideoDataBaseGetAndSet);
                            }

                            // Reached only when setup did not throw. Flipping to false makes a
                            // retained instance restore instead of repeating this setup.
                            justStartPlaying = !justStartPlaying;

                        } catch (Exception ex) {

                            ex.printStackTrace();

                            // A toast appears only when the provider gave no cursor. With or
                            // without it, the player hands control to MainActivity and closes.
                            if (videoUrl != null && videoCursor__2 == null) {

                                Toast.makeText(this, getResources().getString(R.string.source_not_ready), Toast.LENGTH_SHORT).show();

                                Intent intentFromVideoFullScreenToHDvideoome = new Intent(this, MainActivity.class);

                                startActivity(intentFromVideoFullScreenToHDvideoome);
                                finish();
                            } else {

                                Intent intentFromVideoFullScreenToHDvideoome = new Intent(this, MainActivity.class);
                                startActivity(intentFromVideoFullScreenToHDvideoome);
                                finish();
                            }
                        }
                    } else {

                        // Restore after a configuration change: the path, name, position and flags
                        // all come from the previous instance. The provider query above ran again,
                        // but here only its cursor is closed.
                        try {

                            videoView.setVideoPath(videoPathSelectedFrom_actionView);
                            video_name.setText(videoNameToDisplay);
                            // onDestroy dismissed the previous instance's dialog, so it is rebuilt
                            // on this window with the same three choices.
                            if (myDialogIsOpen) {

                                myDialog.setMessage(videoNameToDisplay);
                                myDialog.setCancelable(true);
                                myDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialogInterface) {
                                        videoView.start();
                                        hDvideoDataBaseGetAndSet = new HDvideoDataBaseGetAndSet(1, "NULL", videoPathSelectedFrom_actionView, "NULL", "NULL", "NULL");

                                        hDvideoDBsettings.updateInTable(hDvideoDataBaseGetAndSet);
                                        myDialogIsOpen = false;
                                    }
                                });

                                myDialog.setNegativeButton(getResources().getString(R.string.startVideo), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                        videoView.start();
                                        hDvideoDataBaseGetAndSet = new HDvideoDataBaseGetAndSet(1, "NULL", videoPathSelectedFrom_actionView, "NULL", "NULL", "NULL");

                                        hDvideoDBsettings.updateInTable(hDvideoDataBaseGetAndSet);

                                        myDialogIsOpen = false;
                                    }
                                });

                                myDialog.setPositiveButton(getResources().getString(R.string.continueVideo), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                        hDvideoDataBaseGetAndSet = new HDvideoDataBaseGetAndSet(1, "NULL", "NULL", "NULL", "NULL", "LOOKING_FOR_LAST_CURRENT_POSITION");

                                        final String videoLastCurrntPosition = hDvideoDBsettings.selectionInTable(hDvideoDataBaseGetAndSet);

                                        videoposition = Integer.valueOf(videoLastCurrntPosition);
                                        videoView.seekTo(videoposition);
                                        videoView.start();

                                        hDvideoDataBaseGetAndSet = new HDvideoDataBaseGetAndSet(1, "NULL", videoPathSelectedFrom_actionView, "NULL", "NULL", "NULL");
                                        hDvideoDBsettings.updateInTable(hDvideoDataBaseGetAndSet);

                                        myDialogIsOpen = false;
                                    }
                                });

                                resumeDialog = myDialog.show();
                            } else {

                                // Without a dialog, the saved time text and seek bar are restored,
                                // and the video is paused at the saved position. The block below
                                // then starts it or leaves it paused.
                                TextViewVideoDuaration.setText(videoposition_String + " / " + videoDuration_String);
                                videoView.pause();
                                videoView.seekTo(videoposition);
                                VideoseekBar.setMax(videoDuration);
                                VideoseekBar.setProgress(videoposition);
                            }
                        } catch (Exception ex) {

                            ex.printStackTrace();
                            Toast.makeText(this, getResources().getString(R.string.can_not_play_this_video), Toast.LENGTH_SHORT).show();
                            finish();
                        }

                        if (videoPlayingState) {

                            try {
                                if (!myDialogIsOpen) {
                                    videoView.start();
                                }
                                buttonPlay__.setImageResource(android.R.drawable.ic_media_pause);

                            } catch (Exception ex) {

                                ex.printStackTrace();
                                Toast.makeText(this, getResources().getString(R.string.can_not_play_this_video), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        } else {

                            // Paused before the change, so the controls stay visible with no
                            // auto-hide scheduled. The play button is enabled 100 ms after it
                            // appears.
                            try {
                                videoView.pause();
                                buttonPlay__.setImageResource(android.R.drawable.ic_media_play);
                                hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);
                                hanForPlayButtonEnable.removeCallbacks(playButtonEnableMethode);
                                hanForPlayButtonEnable.postDelayed(playButtonEnableMethode, 100);
                                buttonPlay__.setVisibility(View.VISIBLE);
                                videoBottomBar.setVisibility(View.VISIBLE);
                                hanForScreenLock.removeCallbacks(screenLocker_button_gone);
                                id_for_screen_locker__.setVisibility(View.VISIBLE);
                                layout_for_next_and_previous__.setVisibility(View.VISIBLE);
                                video_nameLayout.setVisibility(View.VISIBLE);
                                layout_for_only_volume__.setVisibility(View.GONE);
                                han_for_volume_only.removeCallbacks(runnable_for_only_volume_for_viewGone);
                                // The controls are now shown, so the next touch on the video hides
                                // them.
                                numberOfUnderVideoTouched = 1;

                            } catch (Exception ex) {

                                ex.printStackTrace();
                                Toast.makeText(this, getResources().getString(R.string.can_not_play_this_video), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }
                    }
                    // The cursor was needed only to read path, size and duration. It is closed on
                    // both the fresh and the restore branch.
                    if (videoCursor__2 != null) {
                        videoCursor__2.close();
                    }
                }
            }
        } else {

            Intent gettingExtra = getIntent();

            if (justStartPlaying) {

                // The caller passes the chosen file path. A null or empty path skips setup and
                // leaves justStartPlaying true.
                videoPathSelectedFrom_home = gettingExtra.getStringExtra("VIDEO_JUST_SELECTED");

                if (videoPathSelectedFrom_home != null && !videoPathSelectedFrom_home.equals("")) {

                    // The caller sets this flag when the chosen video matches the last one played.
                    // It decides whether a resume prompt is possible.
                    boolean VIDEOS_ARE_THE_SAME = gettingExtra.getBooleanExtra("VIDEOS_ARE_THE_SAME", false);

                    videoNameToDisplay = videoPathSelectedFrom_home.substring(videoPathSelectedFrom_home.lastIndexOf("/") + 1, videoPathSelectedFrom_home.lastIndexOf("."));

                    try {

                        // A separate retriever is created and released at once. It only reads the
                        // rotation tag, and that value affects nothing further here.
                        MediaMetadataRetriever mediaMetadataRetreiver = new MediaMetadataRetriever();

                        mediaMetadataRetreiver.setDataSource(videoPathSelectedFrom_home);

                        String orientation = mediaMetadataRetreiver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                        mediaMetadataRetreiver.release();

                        if (!"0".equals(orientation)) {
                        }
                        videoView.setVideoPath(videoPathSelectedFrom_home);

                        // A stored position of "0" or "NULL" means there is nothing to resume, and
                        // completion stores "0". Only another value shows the dialog.
                        if (VIDEOS_ARE_THE_SAME) {

                            hDvideoDataBaseGetAndSet = new HDvideoDataBaseGetAndSet(1, "NULL", "NULL", "NULL", "NULL", "LOOKING_FOR_LAST_CURRENT_POSITION");

                            final String videoLastCurrntPosition__ = hDvideoDBsettings.selectionInTable(hDvideoDataBaseGetAndSet);
                            if (!videoLastCurrntPosition__.equals("0") && !videoLastCurrntPosition__.equals("NULL")) {

                                // Unlike the branch for videos opened by another app, these
                                // handlers do not store the path in the settings row. They only
                                // start or seek.
                                myDialogIsOpen = true;
                                myDialog.setMessage(videoNameToDisplay);
                                myDialog.setCancelable(true);
                                myDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialogInterface) {
                                        videoView.start();
                                        myDialogIsOpen = false;
                                    }
                                });
                                myDialog.setNegativeButton(getResources().getString(R.string.startVideo), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                        videoView.start();

                                        myDialogIsOpen = false;
                                    }
                                });
                                myDialog.setPositiveButton(getResources().getString(R.string.continueVideo), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                        hDvideoDataBaseGetAndSet = new HDvideoDataBaseGetAndSet(1, "NULL", "NULL", "NULL", "NULL", "LOOKING_FOR_LAST_CURRENT_POSITION");

                                        final String videoLastCurrntPosition = hDvideoDBsettings.selectionInTable(hDvideoDataBaseGetAndSet);

                                        videoposition = Integer.valueOf(videoLastCurrntPosition);
                                        videoView.seekTo(videoposition);
                                        videoView.start();
                                        myDialogIsOpen = false;
                                    }
                                });

                                resumeDialog = myDialog.show();

                            } else {

                                videoView.start();

                                myDialogIsOpen = false;
                            }
                        } else if (!VIDEOS_ARE_THE_SAME) {

                            myDialogIsOpen = false;
                            // Started from the recent list: VIDEO_LAST_POSITION is parsed as
                            // milliseconds and used as the start point, with no prompt.
                            if (gettingExtra.getBooleanExtra("COMMING_FROM_RECENT_VIDEO", false)) {

                                String VIDEO_LAST_POSITION = gettingExtra.getStringExtra("VIDEO_LAST_POSITION");

                                videoView.setVideoPath(videoPathSelectedFrom_home);
                                videoView.seekTo(Integer.valueOf(VIDEO_LAST_POSITION));
                                videoView.start();
                            } else {

                                videoView.start();
                            }
                        }

                        video_name.setText(videoNameToDisplay);
                        // Flipped only after a successful setup, so a retained instance restores
                        // this state instead of starting over.
                        justStartPlaying = !justStartPlaying;

                    } catch (Exception ex) {

                        ex.printStackTrace();
                        // Here the toast shows the exception's own message rather than a fixed
                        // string, and the activity closes.
                        Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            } else {

                // Restore branch for a home-chosen video after a configuration change. The dialog,
                // if it was open, is rebuilt on the new window.
                videoView.setVideoPath(videoPathSelectedFrom_home);
                video_name.setText(videoNameToDisplay);
                if (myDialogIsOpen) {

                    myDialog.setMessage(videoNameToDisplay);
                    myDialog.setCancelable(true);
                    myDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            videoView.start();
                            myDialogIsOpen = false;
                        }
                    });
                    myDialog.setNegativeButton(getResources().getString(R.string.startVideo), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            videoView.start();

                            myDialogIsOpen = false;
                        }
                    });
                    myDialog.setPositiveButton(getResources().getString(R.string.continueVideo), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            hDvideoDataBaseGetAndSet = new HDvideoDataBaseGetAndSet(1, "NULL", "NULL", "NULL", "NULL", "LOOKING_FOR_LAST_CURRENT_POSITION");

                            final String videoLastCurrntPosition = hDvideoDBsettings.selectionInTable(hDvideoDataBaseGetAndSet);

                            videoposition = Integer.valueOf(videoLastCurrntPosition);
                            videoView.seekTo(videoposition);
                            videoView.start();

                            myDialogIsOpen = false;
                        }
                    });

                    resumeDialog = myDialog.show();
                }
                // Unlike the other restore branch, the time text and seek bar are set back whether
                // or not the dialog is showing.
                try {

                    TextViewVideoDuaration.setText(videoposition_String + " / " + videoDuration_String);
                    videoView.pause();
                    videoView.seekTo(videoposition);
                    VideoseekBar.setMax(videoDuration);
                    VideoseekBar.setProgress(videoposition);
                } catch (Exception ex) {

                    ex.printStackTrace();
                    Toast.makeText(this, getResources().getString(R.string.can_not_play_this_video), Toast.LENGTH_SHORT).show();
                    finish();
                }

                if (videoPlayingState) {
                    // While the dialog is up, start() waits for a choice even if the saved state
                    // was playing.
                    if (!myDialogIsOpen) {
                        videoView.start();
                    }
                    buttonPlay__.setImageResource(android.R.drawable.ic_media_pause);
                } else {

                    try {

                        videoView.pause();
                        buttonPlay__.setImageResource(android.R.drawable.ic_media_play);
                        hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);
                        hanForPlayButtonEnable.removeCallbacks(playButtonEnableMethode);
                        hanForPlayButtonEnable.postDelayed(playButtonEnableMethode, 100);
                        buttonPlay__.setVisibility(View.VISIBLE);
                        videoBottomBar.setVisibility(View.VISIBLE);
                        hanForScreenLock.removeCallbacks(screenLocker_button_gone);
                        id_for_screen_locker__.setVisibility(View.VISIBLE);
                        layout_for_next_and_previous__.setVisibility(View.VISIBLE);
                        video_nameLayout.setVisibility(View.VISIBLE);
                        layout_for_only_volume__.setVisibility(View.GONE);
                        han_for_volume_only.removeCallbacks(runnable_for_only_volume_for_viewGone);
                        numberOfUnderVideoTouched = 1;

                    } catch (Exception ex) {

                        ex.printStackTrace();
                        Toast.makeText(this, getResources().getString(R.string.can_not_play_this_video), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            }
        }

        // Tapping the lock overlay brings back the lock button, and the 5 s timer hides it again.
        // Re-posting after removeCallbacks restarts the countdown instead of adding a second one.
        layout_for_screen_locker__.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                hanForScreenLock.removeCallbacks(screenLocker_button_gone);
                id_for_screen_locker__.setVisibility(View.VISIBLE);
                hanForScreenLock.postDelayed(screenLocker_button_gone, 5000);
            }
        });

        // Follows the sensor in all four orientations until the lock button pins it.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

        id_for_screen_locker__.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Locking hides the play button and both bars, cancels the auto-hide and pins the
                // current orientation. Unlocking shows the controls again and lets them auto-hide
                // after 5 s.
                if (!screenLock) {

                    layout_for_screen_locker__.setVisibility(View.VISIBLE);
                    id_for_screen_locker__.setImageDrawable(getResources().getDrawable(R.drawable.ic_screen_lock_rotation_black_24dp));
                    buttonPlay__.setEnabled(false);
                    buttonPlay__.setVisibility(View.GONE);

                    hanForScreenLock.removeCallbacks(screenLocker_button_gone);
                    hanForScreenLock.postDelayed(screenLocker_button_gone,5000);

                    layout_for_next_and_previous__.setVisibility(View.GONE);
                    hdanimation.sliderCloseBottomPos(videoBottomBar);
                    hdanimation.sliderCloseUpPos(video_nameLayout);
                    numberOfUnderVideoTouched = 0;
                    hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);

                    // Both orientation cases request SCREEN_ORIENTATION_LOCKED. That keeps
                    // whichever orientation the screen has at the moment of the tap.
                    int screenOrientation__ = getResources().getConfiguration().orientation;

                    if (screenOrientation__ == Configuration.ORIENTATION_PORTRAIT) {

                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
                    } else if (screenOrientation__ == Configuration.ORIENTATION_LANDSCAPE) {

                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
                    }

                    screenLock = screenLock ? false : true;
                } else {

                    layout_for_screen_locker__.setVisibility(View.GONE);
                    id_for_screen_locker__.setImageDrawable(getResources().getDrawable(R.drawable.ic_screen_rotation_black_24dp));
                    buttonPlay__.setEnabled(true);
                    buttonPlay__.setVisibility(View.VISIBLE);

                    hanForScreenLock.removeCallbacks(screenLocker_button_gone);
                    hanForScreenLock.postDelayed(screenLocker_button_gone,5000);
                    layout_for_next_and_previous__.setVisibility(View.VISIBLE);
                    videoBottomBar.setVisibility(View.VISIBLE);
                    video_nameLayout.setVisibility(View.VISIBLE);
                    numberOfUnderVideoTouched = 1;
                    hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);
                    hanForAutoLayoutGone.postDelayed(autoLayoutGone, 5000);

                    // Unlocking requests SENSOR, so rotation follows the sensor again from this
                    // point.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

                    screenLock = screenLock ? false : true;
                }
            }
        });

        buttonPlay__.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Pausing keeps every control visible with no auto-hide. Playing starts a 5 s
                // countdown after which the controls slide away.
                if (videoPlayingState) {

                    try {

                        videoView.pause();
                        hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);
                        hanForPlayButtonEnable.removeCallbacks(playButtonEnableMethode);
                        hanForPlayButtonEnable.postDelayed(playButtonEnableMethode, 100);
                        buttonPlay__.setVisibility(View.VISIBLE);
                        layout_for_next_and_previous__.setVisibility(View.VISIBLE);
                        videoBottomBar.setVisibility(View.VISIBLE);
                        video_nameLayout.setVisibility(View.VISIBLE);
                        hanForScreenLock.removeCallbacks(screenLocker_button_gone);
                        id_for_screen_locker__.setVisibility(View.VISIBLE);
                        layout_for_only_volume__.setVisibility(View.GONE);
                        han_for_volume_only.removeCallbacks(runnable_for_only_volume_for_viewGone);

                        numberOfUnderVideoTouched = 1;

                        // Flipped only after pause() returns. A throw goes to the catch and leaves
                        // the activity.
                        videoPlayingState = videoPlayingState ? false : true;

                        buttonPlay__.setImageResource(android.R.drawable.ic_media_play);
                    } catch (Exception ex) {

                        ex.printStackTrace();
                        Toast.makeText(videoFullScreen.this, getResources().getString(R.string.can_not_play_this_video), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {

                    try {

                        hanForAutoLayoutGone.postDelayed(autoLayoutGone, 5000);

                        videoView.start();

                        videoPlayingState = videoPlayingState ? false : true;
                        buttonPlay__.setImageResource(android.R.drawable.ic_media_pause);

                    } catch (Exception ex) {

                        ex.printStackTrace();
                        Toast.makeText(videoFullScreen.this, getResources().getString(R.string.can_not_play_this_video), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            }
        });
        // Next plays the entry after the current path in the sorted playlist, after a 1 s pause.
        // It also updates which navigation buttons are shown.
        buttonNext__.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);
                hanForAutoLayoutGone.postDelayed(autoLayoutGone, 5000);

                final String videoPathForNext;
                // A null path from another app means the home path is current. After a switch, the
                // delayed runnable updates whichever field was in use.
                if (videoPathSelectedFrom_actionView == null) {

                    videoPathForNext = videoPathSelectedFrom_home;
                } else {

                    videoPathForNext = videoPathSelectedFrom_actionView;
                }
                // list_videos is sorted by file name, so Next plays the following name in that
                // order. Until the scan has finished, FileLength is 0 and this loop does
                // nothing
                final int[] k = {0};
                while (k[0] < FileLength) {

                    if (list_videos.get(k[0]).equals(videoPathForNext)) {

                        // Stays disabled during the 1 s delay, so further taps cannot queue more
                        // switches. The delayed runnable enables it again.
                        buttonNext__.setEnabled(false);

                        k[0]++;

                        if (k[0] < FileLength) {

                            final String finalVideoPathForNextReal = list_videos.get(k[0]);

                            // Pausing and rewinding first stops the old video from running on
                            // during the 1 s before the new path is set.
                            videoView.pause();
                            videoView.seekTo(0);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    videoView.setVideoPath(finalVideoPathForNextReal);
                                    videoView.start();
                                    hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);
                                    hanForAutoLayoutGone.postDelayed(autoLayoutGone, 5000);

                                    // The new video plays, so the play state and icon are set to
                                    // match. Its path goes to settings row 1 as the last video.
                                    videoPlayingState = true;
                                    buttonPlay__.setImageResource(android.R.drawable.ic_media_pause);

                                    hDvideoDataBaseGetAndSet = new HDvideoDataBaseGetAndSet(1, "NULL", finalVideoPathForNextReal, "NULL", "NULL", "NULL");

                                    hDvideoDBsettings.updateInTable(hDvideoDataBaseGetAndSet);

                                    video_name.setText(finalVideoPathForNextReal.substring(finalVideoPathForNextReal.lastIndexOf("/") + 1, finalVideoPathForNextReal.lastIndexOf(".")));
                                    buttonNext__.setEnabled(true);

                                    if (videoPathSelectedFrom_actionView == null) {

                                        videoPathSelectedFrom_home = finalVideoPathForNextReal;
                                    } else {

                                        videoPathSelectedFrom_actionView = finalVideoPathForNextReal;
                                    }

                                }
                            }, 1000);
                        }
                        // For example, with FileLength 3 and the current video at index 1, index 2
                        // plays, and k becomes 3. That equals FileLength, so Next is hidden and
                        // Previous shown. From index 0, index 1 plays, k is 2, and both buttons
                        // are shown.
                        k[0]++;
                        if (k[0] == FileLength) {

                            buttonNext__.setEnabled(false);
                            buttonNext__.setVisibility(View.GONE);

                            buttonPrevios__.setEnabled(true);
                            buttonPrevios__.setVisibility(View.VISIBLE);
                        }
                        if (k[0] > 0 && k[0] < FileLength) {
                            buttonNext__.setEnabled(true);
                            buttonNext__.setVisibility(View.VISIBLE);

                            buttonPrevios__.setEnabled(true);
                            buttonPrevios__.setVisibility(View.VISIBLE);
                        }
                    }
                    // The scan goes on past the match. After a match k has moved two past it, so
                    // it cannot match the same entry again.
                    k[0]++;
                }
            }
        });
        // Previous mirrors Next, scanning from the end for the current path and playing the entry
        // before it after a 1 s pause.
        buttonPrevios__.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);
                hanForAutoLayoutGone.postDelayed(autoLayoutGone, 5000);

                final String videoPathForPrevious;
                if (videoPathSelectedFrom_actionView == null) {

                    videoPathForPrevious = videoPathSelectedFrom_home;
                } else {

                    videoPathForPrevious = videoPathSelectedFrom_actionView;
                }
                // Starts at the last index. The loop condition stops before index 0, because the
                // first entry has no previous one. With an empty or unfinished playlist, k is -1
                // and nothing runs.
                final int[] k = {FileLength - 1};
                while (k[0] > 0) {

                    if (list_videos.get(k[0]).equals(videoPathForPrevious)) {

                        // Disabled until the delayed switch runs, so repeated taps cannot queue
                        // several switches.
                        buttonPrevios__.setEnabled(false);

                        k[0]--;

                        if (k[0] >= 0) {

                            final String finalVideoPathForPreviousReal = list_videos.get(k[0]);

                            videoView.pause();
                            videoView.seekTo(0);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    videoView.setVideoPath(finalVideoPathForPreviousReal);
                                    videoView.start();
                                    hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);
                                    hanForAutoLayoutGone.postDelayed(autoLayoutGone, 5000);

                                    videoPlayingState = true;
                                    buttonPlay__.setImageResource(android.R.drawable.ic_media_pause);

                                    hDvideoDataBaseGetAndSet = new HDvideoDataBaseGetAndSet(1, "NULL", finalVideoPathForPreviousReal, "NULL", "NULL", "NULL");

                                    hDvideoDBsettings.updateInTable(hDvideoDataBaseGetAndSet);

                                    video_name.setText(finalVideoPathForPreviousReal.substring(finalVideoPathForPreviousReal.lastIndexOf("/") + 1, finalVideoPathForPreviousReal.lastIndexOf(".")));
                                    buttonPrevios__.setEnabled(true);

                                    if (videoPathSelectedFrom_actionView == null) {

                                        videoPathSelectedFrom_home = finalVideoPathForPreviousReal;
                                    } else {

                                        videoPathSelectedFrom_actionView = finalVideoPathForPreviousReal;
                                    }

                                }
                            }, 1000);
                        }

                        // with the current video at index 1, index 0 is played and k drops to -1,
                        // so Previous is hidden. From index 2, index 1 is played, k is 0 and both
                        // buttons are shown
                        k[0]--;
                        if (k[0] < 0) {

                            buttonPrevios__.setEnabled(false);
                            buttonPrevios__.setVisibility(View.GONE);

                            buttonNext__.setEnabled(true);
                            buttonNext__.setVisibility(View.VISIBLE);
                        }
                        if (k[0] >= 0 && k[0] < FileLength) {

                            buttonNext__.setEnabled(true);
                            buttonNext__.setVisibility(View.VISIBLE);

                            buttonPrevios__.setEnabled(true);
                            buttonPrevios__.setVisibility(View.VISIBLE);
                        }
                    }
                    // The scan carries on below the match. After a match k is already two below
                    // it, so the same entry cannot match again.
                    k[0]--;
                }
            }
        });

        // An empty listener still makes the bar clickable, so taps on it are consumed by the bar
        // itself.
        videoBottomBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Mutes the stream but leaves volumeLevel unchanged, so unmuting can restore that level.
        // The flag makes the volume keys treat the stream as muted.
        volumeUpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                volumeUpIcon.setVisibility(View.GONE);
                volumemuteIcon.setVisibility(View.VISIBLE);
                volumeLevelTextView.setText("0");
                volumeLevelTextView_2.setText("0");
                UpIconPressed = true;

                hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);
                hanForAutoLayoutGone.postDelayed(autoLayoutGone, 5000);
            }
        });

        // Unmuting restores the saved level. If the saved level is 0 the tap does nothing, and the
        // mute icon and flag stay as they are.
        volumemuteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                if (volumeLevel != 0) {

                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeLevel, 0);
                    volumeUpIcon.setVisibility(View.VISIBLE);
                    volumemuteIcon.setVisibility(View.GONE);
                    volumeLevelTextView.setText(String.valueOf(volumeLevel));
                    volumeLevelTextView_2.setText(String.valueOf(volumeLevel));
                    UpIconPressed = false;

                    hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);
                    hanForAutoLayoutGone.postDelayed(autoLayoutGone, 5000);
                }
            }
        });
        // first touch shows the controls, second touch hides them again
        underVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // The counter goes to 1 on a touch while hidden, which shows the controls and
                // starts the 5 s hide. It goes to 2 on a touch while shown, which hides them and
                // resets it to 0.
                numberOfUnderVideoTouched++;
                if (numberOfUnderVideoTouched == 1) {

                    hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);
                    hanForAutoLayoutGone.postDelayed(autoLayoutGone, 5000);

                    hanForPlayButtonEnable.removeCallbacks(playButtonEnableMethode);
                    hanForPlayButtonEnable.postDelayed(playButtonEnableMethode, 100);

                    buttonPlay__.setVisibility(View.VISIBLE);
                    videoBottomBar.setVisibility(View.VISIBLE);

                    hanForScreenLock.removeCallbacks(screenLocker_button_gone);
                    id_for_screen_locker__.setVisibility(View.VISIBLE);

                    layout_for_next_and_previous__.setVisibility(View.VISIBLE);

                    video_nameLayout.setVisibility(View.VISIBLE);

                    layout_for_only_volume__.setVisibility(View.GONE);
                    han_for_volume_only.removeCallbacks(runnable_for_only_volume_for_viewGone);

                } else if (numberOfUnderVideoTouched == 2) {

                    buttonPlay__.setEnabled(false);
                    buttonPlay__.setVisibility(View.GONE);

                    layout_for_next_and_previous__.setVisibility(View.GONE);

                    id_for_screen_locker__.setVisibility(View.GONE);

                    hdanimation.sliderCloseBottomPos(videoBottomBar);
                    hdanimation.sliderCloseUpPos(video_nameLayout);
                    numberOfUnderVideoTouched = 0;
                    hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);
                }

                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs after this.
                return false;
            }
        });

        // At the end, the stored position goes back to "0" in the settings row and, for a
        // home-chosen video, in its recent-list row. Then the activity closes. A stored "0" means
        // the next launch offers no resume.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

                hDvideoDataBaseGetAndSet = new HDvideoDataBaseGetAndSet(1, "NULL", "NULL", "NULL", "NULL", "0");
                hDvideoDBsettings.updateInTable(hDvideoDataBaseGetAndSet);

                if (videoPathSelectedFrom_home != null) {

                    getAndSet_rc = new GetAndSet_rc(1, videoPathSelectedFrom_home, "NULL", "NULL", "NULL", "NULL", "NULL", "NULL", "NULL", "0");
                    dbSttings_rc.updateInTable(getAndSet_rc);
                }
                videoView.seekTo(0);
                videoposition = 0;
                finish();
            }
        });

        // Only the release of the thumb seeks. Moving it does nothing, and while the video plays
        // the update loop keeps overwriting the progress.
        VideoseekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                try {

                    // Stores the position from before the jump, then seeks. The progress is in
                    // milliseconds, because the update loop sets the maximum from getDuration.
                    hDvideoDataBaseGetAndSet = new HDvideoDataBaseGetAndSet(1, "NULL", "NULL", "NULL", "NULL", String.valueOf(videoView.getCurrentPosition()));
                    hDvideoDBsettings.updateInTable(hDvideoDataBaseGetAndSet);

                    videoView.pause();
                    videoView.seekTo(seekBar.getProgress());
                    videoposition = seekBar.getProgress();
                    videoposition_String = yMethods.durationCalculate(videoposition);
                    videoDuration_String = yMethods.durationCalculate(videoDuration);
                    TextViewVideoDuaration.setText(videoposition_String + " / " + videoDuration_String);
                    hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);
                    hanForAutoLayoutGone.postDelayed(autoLayoutGone, 5000);
                    // Seeking does not change the chosen play state: the video resumes only if it
                    // was playing before.
                    if (videoPlayingState) {

                        videoView.start();
                    } else {

                        videoView.pause();
                    }
                } catch (Exception ex) {

                    ex.printStackTrace();
                    Toast.makeText(videoFullScreen.this, getResources().getString(R.string.can_not_play_this_video), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });

        // Calling run() directly does the first update at once. Each run then reposts itself, so
        // this starts both loops. The lock button is hidden after 5 s.
        runforUpdating.run();
        runForLAST_POSITION_UPDATING.run();
        hanForScreenLock.postDelayed(screenLocker_button_gone,5000);
    }

    /**
     * Reads all external videos from MediaStore off the main thread and keeps the paths that
     * MediaMetadataRetriever can open. On the main thread it publishes the sorted list and its
     * count and sets the first Next/Previous visibility.
     */
    private class VideoAsynTask extends AsyncTask<String,Integer,String>{
        // the scan fills its own list and count with its own retriever; onPostExecute hands them
        // to the activity on the main thread, where Next and Previous read them
        private ArrayList<String> list_videos = null;
        /**
         * Shadows the activity's fields of the same names, so the background thread never touches
         * the ones Next and Previous read. They are copied over in onPostExecute.
         */
        private int FileLength = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // which columns should be retrieved for each video file
                String[] proj = {
                        MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Video.Media.SIZE,
                        MediaStore.Video.Media.DURATION,
                        MediaStore.Video.Media.WIDTH,
                        MediaStore.Video.Media.HEIGHT,
                };

                // The cursor goes into the activity's videoCursor field. If the query or anything
                // after it throws, the outer catch leaves an empty or partial list and
                // doInBackground returns null.
                videoCursor = getContentResolver().query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        proj, null, null, null);
                int count=videoCursor.getCount();
                list_videos = new ArrayList<String>();

                if (count > 0) {

                    // One retriever is reused for every file and released after the loop.
                    MediaMetadataRetriever retreiver = new MediaMetadataRetriever();

                    for (int i = 0; i < count; i++) {

                        videoCursor.moveToPosition(i);

                        //get the columns
                        int video_column_index = videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                        int video_ID_index = videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);

                        final String filePath = videoCursor.getString(video_column_index);
                        videoCursor.getLong(video_ID_index);

                        try {

                            // only files the retriever can open are added to the playlist
                            retreiver.setDataSource(filePath);

                            // The count rises only after setDataSource succeeds, so FileLength
                            // always equals the list size. Files the retriever rejects are
                            // skipped.
                            FileLength++;
                            list_videos.add(filePath);

                            // The list is re-sorted after each add, case-insensitively by the name
                            // between the last "/" and the last ".". For example "/m/Beach.mp4"
                            // sorts before "/a/city.mkv", because "Beach" comes before "city". The
                            // folder takes no part in the order.
                            Collections.sort(list_videos, new Comparator<String>() {
                                @Override
                                public int compare(String obj1, String obj2) {
                                    // ## Ascending order
                                    return obj1.substring(obj1.lastIndexOf("/") + 1, obj1.lastIndexOf(".")).compareToIgnoreCase(obj2.substring(obj2.lastIndexOf("/") + 1, obj2.lastIndexOf(".")));
                                }
                            });
                        } catch (Exception ex) {

                            ex.printStackTrace();
                        }
                    }
                    retreiver.release();
                }
                videoCursor.close();
            }catch (Exception ex){

                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the main thread, so Next and Previous see the list and its count together
            // from here on.
            videoFullScreen.this.list_videos = list_videos;
            videoFullScreen.this.FileLength = FileLength;

            final String videoPathForNext;
            if (videoPathSelectedFrom_actionView == null) {

                videoPathForNext = videoPathSelectedFrom_home;
            } else {

                videoPathForNext = videoPathSelectedFrom_actionView;
            }
            // Sets the first button state from where the current video sits. At the last index
            // Next is hidden, and at index 0 Previous is hidden. For a one-video list both checks
            // hit, and the second one wins, so Previous is hidden and Next shown.
            final int[] k = {0};
            while (k[0] < FileLength) {

                if (list_videos.get(k[0]).equals(videoPathForNext)) {

                    k[0]++;
                    if (k[0] == FileLength) {

                        buttonNext__.setEnabled(false);
                        buttonNext__.setVisibility(View.GONE);

                        buttonPrevios__.setEnabled(true);
                        buttonPrevios__.setVisibility(View.VISIBLE);
                    }
                    // k is set back to the match index so the first-entry check applies to the
                    // same entry. The k++ below then moves on.
                    k[0]--;
                    if (k[0] == 0) {

                        buttonPrevios__.setEnabled(false);
                        buttonPrevios__.setVisibility(View.GONE);

                        buttonNext__.setEnabled(true);
                        buttonNext__.setVisibility(View.VISIBLE);
                    }
                }
                k[0]++;
            }
        }
    }

    /**
     * Hands this whole activity to the next instance after a configuration change. onCreate then
     * reads its state fields through getLastNonConfigurationInstance.
     */
    @Override
    public Object onRetainNonConfigurationInstance() {

        super.onRetainNonConfigurationInstance();
        return this;
    }

    /**
     * Pauses and stops both update loops and the control timers, so nothing reposts while the
     * activity is not visible. The lock-button and volume-panel timers are not removed here.
     */
    @Override
    public void onStop() {

        videoView.pause();
        hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);
        hanForPlayButtonEnable.removeCallbacks(playButtonEnableMethode);
        hanForUpdating.removeCallbacks(runforUpdating);
        hanForLastPositionUpdating.removeCallbacks(runForLAST_POSITION_UPDATING);
        super.onStop();
    }

    /**
     * Restarts both loops by running them once. Without an open dialog it seeks to the last
     * position the update loop stored, then plays with the controls hidden or stays paused with
     * them shown.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        runforUpdating.run();
        runForLAST_POSITION_UPDATING.run();

        if (!myDialogIsOpen) {
            videoView.seekTo(videoposition);

            if (videoPlayingState) {

                try {

                    videoView.start();
                    buttonPlay__.setImageResource(android.R.drawable.ic_media_pause);
                    buttonPlay__.setEnabled(false);
                    buttonPlay__.setVisibility(View.GONE);
                    videoBottomBar.setVisibility(View.GONE);

                    id_for_screen_locker__.setVisibility(View.GONE);
                    layout_for_next_and_previous__.setVisibility(View.GONE);

                    video_nameLayout.setVisibility(View.GONE);
                    numberOfUnderVideoTouched = 0;
                } catch (Exception ex) {

                    ex.printStackTrace();
                    Toast.makeText(this, getResources().getString(R.string.can_not_play_this_video), Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {

                try {

                    videoView.pause();
                    buttonPlay__.setImageResource(android.R.drawable.ic_media_play);
                    buttonPlay__.setEnabled(true);
                    buttonPlay__.setVisibility(View.VISIBLE);

                    layout_for_next_and_previous__.setVisibility(View.VISIBLE);

                    videoBottomBar.setVisibility(View.VISIBLE);
                    video_nameLayout.setVisibility(View.VISIBLE);

                    hanForScreenLock.removeCallbacks(screenLocker_button_gone);
                    id_for_screen_locker__.setVisibility(View.VISIBLE);

                    layout_for_only_volume__.setVisibility(View.GONE);
                    han_for_volume_only.removeCallbacks(runnable_for_only_volume_for_viewGone);

                    numberOfUnderVideoTouched = 1;

                } catch (Exception ex) {

                    ex.printStackTrace();
                    Toast.makeText(this, getResources().getString(R.string.can_not_play_this_video), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }
    }

    /**
     * Stops playback and every loop and timer that touches this instance's views before it is torn
     * down. Release of the field retriever is guarded, so a failure there cannot keep
     * super.onDestroy from running.
     */
    @Override
    public void onDestroy() {

        videoView.pause();
        hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);
        hanForPlayButtonEnable.removeCallbacks(playButtonEnableMethode);
        hanForUpdating.removeCallbacks(runforUpdating);
        hanForLastPositionUpdating.removeCallbacks(runForLAST_POSITION_UPDATING);
        // a resume dialog still open belongs to this window; a turned instance shows its own
        if (resumeDialog != null) {
            resumeDialog.dismiss();
        }
        try {
            retreiver.release();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Auto-hide run by the 5 s timers: it disables and hides the play button and the lock button,
     * slides both bars away, and resets the tap counter so the next touch shows them again.
     */
    public Runnable autoLayoutGone = new Runnable() {
        @Override
        public void run() {

            buttonPlay__.setEnabled(false);
            buttonPlay__.setVisibility(View.GONE);
            layout_for_next_and_previous__.setVisibility(View.GONE);
            id_for_screen_locker__.setVisibility(View.GONE);
            hdanimation.sliderCloseBottomPos(videoBottomBar);
            hdanimation.sliderCloseUpPos(video_nameLayout);
            numberOfUnderVideoTouched = 0;
        }
    };

    /**
     * Volume keys are handled here and the stream is set directly. The volume-only panel is shown
     * for 7 s when the bottom bar is hidden. Back pauses, shows the controls and then goes to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {

            if (videoBottomBar.getVisibility() == View.GONE) {
                layout_for_only_volume__.setVisibility(View.VISIBLE);
                han_for_volume_only.removeCallbacks(runnable_for_only_volume_for_viewGone);
                han_for_volume_only.postDelayed(runnable_for_only_volume_for_viewGone, 7000);
            }
            // While muted, the stream reads 0, so stepping starts from the saved level. For
            // example, saved 5 and muted gives 6 on the first press.
            if (!UpIconPressed) {

                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                volumeLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
            MaxvolumeLevel = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // at the maximum the level stays, and the stream is set back to it, so the press also
            // ends a mute; it clears the mute flag and shows the volume icon
            if (volumeLevel < MaxvolumeLevel) {

                volumeLevel += 1;
                volumeLevelTextView.setText(String.valueOf(volumeLevel));
                volumeLevelTextView_2.setText(String.valueOf(volumeLevel));
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeLevel, 0);
            } else if (volumeLevel == MaxvolumeLevel) {

                volumeLevelTextView.setText(String.valueOf(volumeLevel));
                volumeLevelTextView_2.setText(String.valueOf(volumeLevel));
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeLevel, 0);
            }

            volumeUpIcon.setVisibility(View.VISIBLE);
            volumemuteIcon.setVisibility(View.GONE);
            UpIconPressed = false;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {

            // While muted, Volume Down changes nothing and does not show the volume panel. When
            // not muted, it reads the stream, steps down by one and shows the mute icon on
            // reaching 0.
            if (!UpIconPressed) {

                if (videoBottomBar.getVisibility() == View.GONE) {
                    layout_for_only_volume__.setVisibility(View.VISIBLE);
                    han_for_volume_only.removeCallbacks(runnable_for_only_volume_for_viewGone);
                    han_for_volume_only.postDelayed(runnable_for_only_volume_for_viewGone, 7000);
                }
                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                volumeLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                MaxvolumeLevel = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

                if (volumeLevel > 0) {

                    volumeUpIcon.setVisibility(View.VISIBLE);
                    volumemuteIcon.setVisibility(View.GONE);

                    volumeLevel -= 1;
                    volumeLevelTextView.setText(String.valueOf(volumeLevel));
                    volumeLevelTextView_2.setText(String.valueOf(volumeLevel));
                    if (volumeLevel == 0) {
                        volumeUpIcon.setVisibility(View.GONE);
                        volumemuteIcon.setVisibility(View.VISIBLE);
                    }
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeLevel, 0);
                } else if (volumeLevel == 0) {
                }
            }
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            try {

                videoView.pause();
            } catch (Exception ex) {

                ex.printStackTrace();
                Toast.makeText(this, getResources().getString(R.string.can_not_play_this_video), Toast.LENGTH_SHORT).show();
                finish();
            }
            hanForPlayButtonEnable.removeCallbacks(playButtonEnableMethode);
            hanForPlayButtonEnable.postDelayed(playButtonEnableMethode, 100);
            buttonPlay__.setVisibility(View.VISIBLE);

            videoBottomBar.setVisibility(View.VISIBLE);
            hanForScreenLock.removeCallbacks(screenLocker_button_gone);
            id_for_screen_locker__.setVisibility(View.VISIBLE);
            layout_for_next_and_previous__.setVisibility(View.VISIBLE);
            video_nameLayout.setVisibility(View.VISIBLE);

            layout_for_only_volume__.setVisibility(View.GONE);
            han_for_volume_only.removeCallbacks(runnable_for_only_volume_for_viewGone);

            numberOfUnderVideoTouched = 1;
            hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);
            buttonPlay__.setImageResource(android.R.drawable.ic_media_play);
            // Only Back falls through to the default handling, after the pause and the overlay
            // changes above.
            return super.onKeyDown(keyCode, event);
        }
        // Every key other than Back is reported as handled, volume keys included, so the default
        // handling never sees them.
        return true;
    }

    /**
     * Run 100 ms after the controls appear, so the play button turns clickable a moment after it
     * is shown.
     */
    public Runnable playButtonEnableMethode = new Runnable() {
        @Override
        public void run() {

            buttonPlay__.setEnabled(true);
        }
    };

    /**
     * Every 500 ms it shows the system brightness and, while the video is playing, copies the
     * position and duration into the fields, seek bar and time text. The fields it fills are what
     * restore and onRestart use.
     */
    public Runnable runforUpdating = new Runnable() {
        @Override
        public void run() {

            try {

                String BrightnessInString = "";
                // Falls back to 180 when the setting is absent. Values below 10 get a leading
                // zero, so 7 shows "07" and 180 shows "180".
                int Brightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 180);

                if (Brightness < 10) {

                    BrightnessInString = "0" + Brightness;

                } else if (Brightness > 9) {

                    BrightnessInString = String.valueOf(Brightness);
                }
                screenBrightness.setText(BrightnessInString);

                if (videoView.isPlaying()) {

                    videoposition = videoView.getCurrentPosition();
                    videoDuration = videoView.getDuration();

                    VideoseekBar.setMax(videoDuration);
                    VideoseekBar.setProgress(videoposition);

                    videoposition_String = yMethods.durationCalculate(videoposition);

                    videoDuration_String = yMethods.durationCalculate(videoDuration);

                    TextViewVideoDuaration.setText(videoposition_String + " / " + videoDuration_String);
                }

            } catch (Exception ex) {

                ex.printStackTrace();
                Toast.makeText(videoFullScreen.this, getResources().getString(R.string.can_not_play_this_video), Toast.LENGTH_SHORT).show();
                finish();
            }
            // The repost comes after the try, so the loop continues after a caught exception too.
            // Only removeCallbacks in onStop or onDestroy stops it.
            hanForUpdating.postDelayed(runforUpdating, 500);
        }
    };

    public Runnable runnable_for_only_volume_for_viewGone = new Runnable() {
        @Override
        public void run() {

            layout_for_only_volume__.setVisibility(View.GONE);
        }
    };

    // stores the current playback position every 600 ms while playing
    public Runnable runForLAST_POSITION_UPDATING = new Runnable() {
        @Override
        public void run() {

            // Two tables are written. Settings row 1 gets the position, and the recent list gets a
            // row keyed by the video's path.
            if (videoView.isPlaying()) {

                hDvideoDataBaseGetAndSet = new HDvideoDataBaseGetAndSet(1, "NULL", "NULL", "NULL", "NULL", String.valueOf(videoView.getCurrentPosition()));
                hDvideoDBsettings.updateInTable(hDvideoDataBaseGetAndSet);

                // A home-chosen video is assumed to have a recent-list row already, and only its
                // position is updated.
                if (videoPathSelectedFrom_home != null) {

                    getAndSet_rc = new GetAndSet_rc(1, videoPathSelectedFrom_home, "NULL", "NULL", "NULL", "NULL", "NULL", "NULL", "NULL", String.valueOf(videoView.getCurrentPosition()));
                    dbSttings_rc.updateInTable(getAndSet_rc);
                } else {

                    // A video opened by another app gets a full record: name, formatted duration,
                    // formatted size, width, height, extension and position. This is the only
                    // place videoSize__ is parsed.
                    getAndSet_rc = new GetAndSet_rc(1, videoPathSelectedFrom_actionView, videoNameToDisplay, "NULL", yMethods.durationCalculate(videoView.getDuration()), yMethods.sizeCalculate(Long.valueOf(videoSize__)), String.valueOf(videoScreenSizeInWidth), String.valueOf(videoScreenSizeInHeight), videoExtension, String.valueOf(videoView.getCurrentPosition()));
                    String ifThisVIdeoAlreadyxists__ = dbSttings_rc.selectionInTable(getAndSet_rc);

                    // A video already listed and already the most recent entry only has its
                    // position updated. Listed but not last, it is deleted and added again, which
                    // moves it to the end. Not listed, it is added.
                    if (ifThisVIdeoAlreadyxists__.equals(videoPathSelectedFrom_actionView)) {

                        String lastVideoInRecent__ = dbSttings_rc.selectionInTableLastPosition(getAndSet_rc);

                        if (lastVideoInRecent__.equals(videoPathSelectedFrom_actionView)) {

                            getAndSet_rc = new GetAndSet_rc(1, videoPathSelectedFrom_actionView, "NULL", "NULL", "NULL", "NULL", "NULL", "NULL", "NULL", String.valueOf(videoView.getCurrentPosition()));
                            dbSttings_rc.updateInTable(getAndSet_rc);
                        } else {

                            dbSttings_rc.deleteInTable(videoPathSelectedFrom_actionView, getAndSet_rc);
                            dbSttings_rc.addInTable(getAndSet_rc);
                        }
                    } else {

                        dbSttings_rc.addInTable(getAndSet_rc);
                    }
                }
            }
            // Reposts whether or not the video is playing. onStop and onDestroy remove it.
            hanForLastPositionUpdating.postDelayed(runForLAST_POSITION_UPDATING, 600);
        }
    };

    /**
     * Hides only the lock button. The lock overlay and the lock state stay as they are.
     */
    Runnable screenLocker_button_gone = new Runnable() {
        @Override
        public void run() {

            id_for_screen_locker__.setVisibility(View.GONE);
        }
    };

    // this method extract uri from path if video selected
    // through OPEN WITH
    private Uri getUriFromPath(String filePath) {
        long videoId;
        // The path is used as the LIKE pattern on the DATA column. With no % or _ in it, this
        // matches only that exact path.
        Uri videoUri = MediaStore.Video.Media.getContentUri("external");
        // content://media/external/video/media

        String[] projection_2 = {MediaStore.Video.Media._ID};

        // MediaStore.Video.Media.DATA :
        // Path to the file on disk.

        Cursor cursor = contentResolver.query(videoUri,
                projection_2,
                MediaStore.Video.Media.DATA + " LIKE ?",
                new String[]{filePath},
                null);

        cursor.moveToFirst();

        // Get the column index of MediaStore.Video.Media._ID which is the video id
        int columnIndex = cursor.getColumnIndex(projection_2[0]);

        try {
            videoId = cursor.getLong(columnIndex);
        } finally {
            cursor.close();
        }

        // content://media/external/video/media/#
        // where # is replaced by the video id
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId);
    }
}
