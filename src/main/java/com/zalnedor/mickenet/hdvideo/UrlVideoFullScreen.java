/*
 * Plays a video stream full screen from a URL passed in the launching Intent, with tap-to-toggle
 * controls, a seek bar, volume keys and a download button. onCreate wires the views and listeners,
 * then for_playingVideoStreaming either loads the URL fresh or resumes from the saved position and
 * play state of an instance kept across a configuration change. Two self-reposting runnables drive
 * the UI on the main thread: runforUpdating refreshes the time and seek bar every 500 ms, and
 * videoLoder shows a spinner when the position stalls. numberOfUnderVideoTouched, shared by the
 * touch areas, tracks whether the controls are shown. The nested YMethods formats durations and
 * sizes and resizes or rotates bitmaps.
 */
package com.zalnedor.mickenet.hdvideo;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * All listeners and runnables run on the main thread and share the fields below; each Handler is
 * created during construction and so posts to the main looper.
 */
public class UrlVideoFullScreen extends Activity 
{
	/**
	 * True while playback should run. The play button flips it and completion clears it. onCreate,
	 * onRestart and the seek bar read it to decide whether to start or stay paused after a
	 * restore, a restart or a seek.
	 */
	private boolean videoPlayingState=true;
	private AudioManager audioManager;
	/**
	 * Cached copies of the STREAM_MUSIC level and its maximum, read again on every volume key
	 * press before stepping.
	 */
	private int volumeLevel;
	private int MaxvolumeLevel;
	/**
	 * Each Handler cancels and reposts only its own runnable (auto-hide, play-button enable,
	 * volume overlay), so removeCallbacks on one never touches another timer.
	 */
	private Handler hanForAutoLayoutGone=new Handler();
	private Handler hanForPlayButtonEnable=new Handler();
	private Handler han_for_volume_only=new Handler();
	/**
	 * Controls visibility counter: 1 means the play button, bottom bar and name are shown, 0 means
	 * hidden. Each touch area adds one; reaching 1 shows the controls, reaching 2 hides them and
	 * resets to 0. Code that shows or hides the controls directly sets it to match.
	 */
	private int numberOfUnderVideoTouched=0;
	private RelativeLayout videoBottomBar, underVideoView, layout_for_buttonPlay__, underVideoView_2 ;
	private RelativeLayout layout_between_two_underVideoViewLayout;
	private RelativeLayout layout_between_two_underVideoViewLayout_2;
	private RelativeLayout layout_center_one_underVideoViewLayout;
	private LinearLayout video_nameLayout;
	private RelativeLayout layout_for_only_volume__;
	private ProgressBar progressBarForVideoLoading;
	private RelativeLayout layout_for_buttonRetry;
	private ImageView buttonPlay__;
	private TextView volumeLevelTextView, volumeLevelTextView_2;
	private TextView video_name;
	private VideoView videoView;
	private DBSettings_dw dBSettings_dw;
	private YMethods yMethods;
	private TextView TextViewVideoDuaration;
	private SeekBar VideoseekBar;
	private ImageView dowload_video_current_url_video__;
	private ImageButton buttonRetry;
	private TextView screenBrightness=null;
	private Handler hanForUpdating=new Handler();
	private Handler hanForLastPositionUpdating=new Handler();
	/**
	 * The launching Intent, kept so the retry button can pass it to for_playingVideoStreaming
	 * again.
	 */
	private Intent gettingExtra;
	/**
	 * True until the first for_playingVideoStreaming call loads the URL. It is copied from a
	 * retained instance, so a rotated activity takes the resume branch instead of starting over.
	 */
	private boolean justStartPlaying=true;
	private Context pContext=null;
	/**
	 * Position and duration in milliseconds as last read from the VideoView, with their text from
	 * durationCalculate; they survive rotation and feed the resume branch and onRestart.
	 */
	private String videoposition_String;
	private String videoDuration_String;
	private int videoposition;
	private int videoDuration;
	private String videoPathSelectedFrom_home;
	private String videoNameToDisplay="";
	private Uri videoPathSelectedFrom_homeInUri;
	private boolean alreadyPrepared=false;
	/**
	 * Set by onRestart when the screen returns paused; cleared by the first resume in the
	 * play-button handler.
	 */
	private boolean from_onRestart=false;
	private GetAndSet_dw getAndSet_dw;
	private String filepath;
	/**
	 * Position seen by the previous videoLoder run, in milliseconds; a current position equal to
	 * it means playback has not advanced.
	 */
	private int progressLastValur=0;
	private Handler hanForVideoLoader=new Handler();
	private String videoExtension;
	
	 @Override
	    protected void onCreate(Bundle savedInstanceState) 
	    {
	    	
	        super.onCreate(savedInstanceState);
		 	
	        setContentView(R.layout.activity_url_video_full_screen);
	        pContext=this;
			 
		    // Non-null only when the activity is recreated after a configuration change. It is
		    // then the old instance handed back by onRetainNonConfigurationInstance, and its
		    // fields are copied so playback resumes where it was.
		    final UrlVideoFullScreen   activityLastConfigurationInstance_ALCI = (UrlVideoFullScreen )getLastNonConfigurationInstance();
		     
			 if (activityLastConfigurationInstance_ALCI != null)
			 {
				 
				justStartPlaying=activityLastConfigurationInstance_ALCI.justStartPlaying;
				videoDuration=activityLastConfigurationInstance_ALCI.videoDuration;
				videoposition=activityLastConfigurationInstance_ALCI.videoposition;
				videoposition_String=activityLastConfigurationInstance_ALCI.videoposition_String;
				videoDuration_String=activityLastConfigurationInstance_ALCI.videoDuration_String;
				videoPathSelectedFrom_home=activityLastConfigurationInstance_ALCI.videoPathSelectedFrom_home;
				videoPlayingState=activityLastConfigurationInstance_ALCI.videoPlayingState;
				videoNameToDisplay=activityLastConfigurationInstance_ALCI.videoNameToDisplay;
				videoPathSelectedFrom_homeInUri=activityLastConfigurationInstance_ALCI.videoPathSelectedFrom_homeInUri;
				videoView=activityLastConfigurationInstance_ALCI.videoView;
				alreadyPrepared=activityLastConfigurationInstance_ALCI.alreadyPrepared;
				progressLastValur=activityLastConfigurationInstance_ALCI.progressLastValur;
				isAnError=activityLastConfigurationInstance_ALCI.isAnError;
				savingLastPosition=activityLastConfigurationInstance_ALCI.savingLastPosition;
				savingLastPosition_2=activityLastConfigurationInstance_ALCI.savingLastPosition_2;
				videoExtension=activityLastConfigurationInstance_ALCI.videoExtension;
			 }
	        // Views come from the newly inflated layout, so only values, not view objects, carry
	        // over from the old instance.
	        videoView=findViewById(R.id.videoView);
	        layout_for_buttonPlay__=findViewById(R.id.layout_for_buttonPlay__);
	        videoBottomBar=findViewById(R.id.videoBottomBar);
	        buttonPlay__=findViewById(R.id.buttonPlay__);
	        dBSettings_dw=new DBSettings_dw(this);
	        layout_center_one_underVideoViewLayout=findViewById(R.id.layout_center_one_underVideoViewLayout);
	        video_nameLayout=findViewById(R.id.video_nameLayout);
	        layout_for_only_volume__=findViewById(R.id.layout_for_only_volume__);
	        underVideoView=findViewById(R.id.underVideoView);
	        underVideoView_2=findViewById(R.id.underVideoView_2);
	        
	        layout_between_two_underVideoViewLayout=findViewById(R.id.layout_between_two_underVideoViewLayout);
	        layout_between_two_underVideoViewLayout_2=findViewById(R.id.layout_between_two_underVideoViewLayout_2);
	        
	        TextViewVideoDuaration=findViewById(R.id.TextViewVideoDuaration);
	        VideoseekBar=findViewById(R.id.VideoseekBar);
	        yMethods=new YMethods(this);
	        layout_for_buttonRetry=findViewById(R.id.layout_for_buttonRetry);
	        progressBarForVideoLoading=findViewById(R.id.progressBarForVideoLoading);
	        dowload_video_current_url_video__=findViewById(R.id.dowload_video_current_url_video__);
	        screenBrightness=findViewById(R.id.screenBrightness);
	    	 // Tints the seek bar track and thumb white; SRC_IN keeps only the drawable's shape.
	    	 VideoseekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.whiteColor), PorterDuff.Mode.SRC_IN);
	         VideoseekBar.getThumb().setColorFilter(getResources().getColor(R.color.whiteColor), PorterDuff.Mode.SRC_IN);
	         audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	         // The starting STREAM_MUSIC level is shown in both volume labels; the key handler
	         // keeps the two in step.
	         volumeLevel=audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	         MaxvolumeLevel=audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	         volumeLevelTextView=findViewById(R.id.volumeLevelTextView);
	         volumeLevelTextView_2=findViewById(R.id.volumeLevelTextView_2);
	         volumeLevelTextView.setText(String.valueOf(volumeLevel));
	         volumeLevelTextView_2.setText(String.valueOf(volumeLevel));
	         video_name=findViewById(R.id.video_name);
	         buttonRetry=findViewById(R.id.buttonRetry);
	         
	         // When the stream is ready, the listener hides the controls and enables and resets
	         // the play button. It also shows the download button and the play-button layout that
	         // videoLoder later swaps with the spinner. Counter 0 matches the hidden controls, so
	         // the next touch shows them.
	         videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() 
	     	{
	     			
	     			@Override
	     			public void onPrepared(MediaPlayer mp) 
	     			{
	     				videoBottomBar.setVisibility(View.GONE);
	     				dowload_video_current_url_video__.setVisibility(View.VISIBLE);
	     				buttonPlay__.setEnabled(true);
	     				 buttonPlay__.setBackgroundResource(R.drawable.controleiconstyle);
	     				 buttonPlay__.setImageResource(R.drawable.ic_launcher);
	     				 buttonPlay__.setVisibility(View.GONE);
	     				 videoBottomBar.setVisibility(View.GONE);
	     				 video_nameLayout.setVisibility(View.GONE);
	     				 numberOfUnderVideoTouched=0;
	     				 layout_for_buttonPlay__.setVisibility(View.VISIBLE);
	     			
	     			}
	     		});
	         // A playback failure shows the retry layout and stops videoLoder so the spinner
	         // cannot come back. Returning true marks the error handled, so VideoView shows no
	         // error dialog of its own and the completion listener is not called.
	         videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() 
	         {
				 @Override
				public boolean onError(MediaPlayer mp, int what, int extra) 
				 {
					layout_for_buttonRetry.setVisibility(View.VISIBLE);
					layout_center_one_underVideoViewLayout.setVisibility(View.GONE);
					isAnError=true;
					hanForVideoLoader.removeCallbacks(videoLoder);
					 layout_for_buttonPlay__.setVisibility(View.GONE);
					 progressBarForVideoLoading.setVisibility(View.GONE);
					 // Keeps the position reached before the failure.
					 savingLastPosition=videoposition;
					 buttonPlay__.setImageResource(R.drawable.ic_launcher);
					return true;
				 }
	         });
	         // At the end of the video the listener rewinds to 0 and shows the controls with the
	         // play icon and counter 1. It clears videoPlayingState so the next press on the play
	         // button takes the start branch.
	         videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
	     	{
	     			 @Override
	     			public void onCompletion(MediaPlayer mp) 
	     			 {
	     				videoposition=0;
		            	VideoseekBar.setProgress(videoposition);
						// The position text reads 00:00 against the last formatted duration.
						TextViewVideoDuaration.setText("00:00"+" - "+videoDuration_String);
				        videoView.seekTo(0);
	     				buttonPlay__.setImageResource(R.drawable.ic_launcher_player);
	     				buttonPlay__.setVisibility(View.VISIBLE);
	     				videoBottomBar.setVisibility(View.VISIBLE);
	     				video_nameLayout.setVisibility(View.VISIBLE);
	     				hanForVideoLoader.removeCallbacks(videoLoder);
	     				progressBarForVideoLoading.setVisibility(View.GONE);
	     				numberOfUnderVideoTouched=1;
	     				videoPlayingState=false;
	     			}
	     		});
	         
	         // Retry runs the stall check at once and reloads the intent's URL. justStartPlaying
	         // is already false after the first load, so for_playingVideoStreaming takes its
	         // resume branch: it sets the URI again and seeks to the saved videoposition.
	         buttonRetry.setOnClickListener(new View.OnClickListener() 
	         {
				
				@Override
				public void onClick(View v) 
				{
					layout_for_buttonRetry.setVisibility(View.GONE);
			     	isAnError=true;
			     	hanForVideoLoader.removeCallbacks(videoLoder);
			     	videoLoder.run();
			     	for_playingVideoStreaming(gettingExtra);
				}
			});
	        
	         // Chooses pause or play from videoPlayingState and switches the icon each time.
	         // Returns false so the touch is not consumed.
	         buttonPlay__.setOnTouchListener(new View.OnTouchListener() 
	         {
	     			
	     			@Override
	     			public boolean onTouch(View v, MotionEvent event) 
	     			{
	     				if (videoPlayingState) 
	     				{
	     					try 
							{
							
	     						// Pausing cancels the stall check and the 7 s auto-hide, so the
	     						// spinner stays off and the controls stay on screen until the user
	     						// acts.
	     						videoView.pause();
	     						hanForVideoLoader.removeCallbacks(videoLoder);
	     	    				hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);
	     	    				layout_center_one_underVideoViewLayout.setVisibility(View.GONE);
	     	    				hanForPlayButtonEnable.removeCallbacks(playButtonEnableMethode);
	     	    				// The button is disabled whenever the controls hide and is enabled
	     	    				// again 100 ms after they are shown. Cancelling first keeps a
	     	    				// single pending enable.
	     	    				hanForPlayButtonEnable.postDelayed(playButtonEnableMethode, 100);
	     	    				buttonPlay__.setVisibility(View.VISIBLE);
	     	    				videoBottomBar.setVisibility(View.VISIBLE);
	     	    				video_nameLayout.setVisibility(View.VISIBLE);
	     	    				layout_for_only_volume__.setVisibility(View.GONE);
	     	    		    	han_for_volume_only.removeCallbacks(runnable_for_only_volume_for_viewGone);
	     	    		    	numberOfUnderVideoTouched=1;
	     	    		    	
	     	    		    	// videoPlayingState is true in this branch, so the toggle sets it
	     	    		    	// to false.
	     	    		    	videoPlayingState=videoPlayingState ? false : true;
	         					buttonPlay__.setImageResource(R.drawable.ic_launcher_player);
						  } 
							catch (Exception e) 
							{
								e.printStackTrace();
								Toast.makeText(UrlVideoFullScreen.this, getResources().getString(R.string.can_not_play_this_video), Toast.LENGTH_SHORT).show();
								finish();
								
							}
	     		      }
	     				else
	     				{
	     					try 
							{
	     						// Resuming schedules the controls to hide after 7000 ms. It then
	     						// runs videoLoder directly to start its 1 s stall check; the
	     						// removeCallbacks before that call keeps a single chain running.
	     						hanForAutoLayoutGone.postDelayed(autoLayoutGone, 7000);
								videoView.start();
	     						hanForVideoLoader.removeCallbacks(videoLoder);
	     						videoLoder.run();
	     						// from_onRestart is set only when the screen came back paused. In
	     						// that case the first resume shows the spinner right away instead
	     						// of the play-button layout.
	     						if (from_onRestart) 
	     						{
	     							layout_for_buttonPlay__.setVisibility(View.GONE);
	     							progressBarForVideoLoading.setVisibility(View.VISIBLE);
	     							from_onRestart=false;
								}
	     						videoPlayingState=videoPlayingState ? false : true;
	     						buttonPlay__.setImageResource(R.drawable.ic_launcher);
							}
						 catch (Exception e)
	     				  {
							e.printStackTrace();
							Toast.makeText(UrlVideoFullScreen.this, getResources().getString(R.string.can_not_play_this_video), Toast.LENGTH_SHORT).show();
							finish();
	     				  }
	     			  }
	     				
	     				return false;
	     			}
	     		});
	         
	         // An empty click listener still makes the bar clickable, so it consumes taps that
	         // land on it.
	         videoBottomBar.setOnClickListener(new View.OnClickListener() 
	         {
	     			
	     			@Override
	     			public void onClick(View v) 
	     			{
	     				
	     			}
	     		});
	         
	         // Tap-to-toggle for the area under the video. The shared counter decides whether this
	         // touch shows the controls with a fresh 7 s auto-hide or hides them at once. Example:
	         // from counter 0 a touch gives 1 and shows them; the next gives 2, hides them and
	         // resets to 0.
	         underVideoView.setOnTouchListener(new View.OnTouchListener() 
	         {
	     			
	     			@Override
	     			public boolean onTouch(View v, MotionEvent event) 
	     			{
	     				numberOfUnderVideoTouched++;
	     				if (numberOfUnderVideoTouched==1) 
	     				{
	     					hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);
	     					hanForAutoLayoutGone.postDelayed(autoLayoutGone, 7000);
			     			// The centre overlay and the controls are shown alternately. The
			     			// volume-only overlay is dropped because the full controls replace it.
			     			layout_center_one_underVideoViewLayout.setVisibility(View.GONE);
			     			hanForPlayButtonEnable.removeCallbacks(playButtonEnableMethode);
	     					hanForPlayButtonEnable.postDelayed(playButtonEnableMethode, 100);
			     			buttonPlay__.setVisibility(View.VISIBLE);
			     			videoBottomBar.setVisibility(View.VISIBLE);
			     			video_nameLayout.setVisibility(View.VISIBLE);
			     			layout_for_only_volume__.setVisibility(View.GONE);
	     			    	han_for_volume_only.removeCallbacks(runnable_for_only_volume_for_viewGone);
						} 
	     				else	if (numberOfUnderVideoTouched==2) 
		     				{
	     				     	layout_center_one_underVideoViewLayout.setVisibility(View.VISIBLE);
	     				     	// Disabled while hidden; playButtonEnableMethode turns it back on
	     				     	// 100 ms after the controls next appear.
	     				     	buttonPlay__.setEnabled(false);
	     				    	buttonPlay__.setVisibility(View.GONE);
	     				    	videoBottomBar.setVisibility(View.GONE);
	     				    	video_nameLayout.setVisibility(View.GONE);
	     				    	numberOfUnderVideoTouched=0;
	     						// The pending auto-hide is cancelled because the controls are
	     						// already hidden.
	     						hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);
							}
	     				
	     				
	     				return false;
	     			}
	     		});
	         // Same toggle as underVideoView, for the second area. All areas share
	         // numberOfUnderVideoTouched, so a touch on one area and then on another still counts
	         // as show and then hide.
	         underVideoView_2.setOnTouchListener(new View.OnTouchListener() 
	         {
	     			
	     			@Override
	     			public boolean onTouch(View v, MotionEvent event) 
	     			{
	     				numberOfUnderVideoTouched++;
	     				if (numberOfUnderVideoTouched==1) 
	     				{
	     					hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);
	     					hanForAutoLayoutGone.postDelayed(autoLayoutGone, 7000);
			     			layout_center_one_underVideoViewLayout.setVisibility(View.GONE);
			     			hanForPlayButtonEnable.removeCallbacks(playButtonEnableMethode);
	     					hanForPlayButtonEnable.postDelayed(playButtonEnableMethode, 100);
			     			buttonPlay__.setVisibility(View.VISIBLE);
			     			videoBottomBar.setVisibility(View.VISIBLE);
			     			video_nameLayout.setVisibility(View.VISIBLE);
			     			layout_for_only_volume__.setVisibility(View.GONE);
	     			    	han_for_volume_only.removeCallbacks(runnable_for_only_volume_for_viewGone);
						} 
	     				else	if (numberOfUnderVideoTouched==2) 
		     				{
	     				     	layout_center_one_underVideoViewLayout.setVisibility(View.VISIBLE);
	     				     	buttonPlay__.setEnabled(false);
	     				    	buttonPlay__.setVisibility(View.GONE);
	     				    	videoBottomBar.setVisibility(View.GONE);
	     				    	video_nameLayout.setVisibility(View.GONE);
	     				    	numberOfUnderVideoTouched=0;
	     						hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);
							}
	     				
	     				
	     				return false;
	     			}
	     		});
	         
	        	 // Same toggle for the layout between the two areas.
	        	 layout_between_two_underVideoViewLayout.setOnTouchListener(new View.OnTouchListener() 
		         {
		     			
		     			@Override
		     			public boolean onTouch(View v, MotionEvent event) 
		     			{
		     				numberOfUnderVideoTouched++;
		     				if (numberOfUnderVideoTouched==1) 
		     				{
		     					hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);
		     					hanForAutoLayoutGone.postDelayed(autoLayoutGone, 7000);
				     			layout_center_one_underVideoViewLayout.setVisibility(View.GONE);
				     			hanForPlayButtonEnable.removeCallbacks(playButtonEnableMethode);
		     					hanForPlayButtonEnable.postDelayed(playButtonEnableMethode, 100);
				     			buttonPlay__.setVisibility(View.VISIBLE);
				     			videoBottomBar.setVisibility(View.VISIBLE);
				     			video_nameLayout.setVisibility(View.VISIBLE);
				     			layout_for_only_volume__.setVisibility(View.GONE);
		     			    	han_for_volume_only.removeCallbacks(runnable_for_only_volume_for_viewGone);
							} 
		     				else	if (numberOfUnderVideoTouched==2) 
			     				{
		     				     	layout_center_one_underVideoViewLayout.setVisibility(View.VISIBLE);
		     				     	buttonPlay__.setEnabled(false);
		     				    	buttonPlay__.setVisibility(View.GONE);
		     				    	videoBottomBar.setVisibility(View.GONE);
		     				    	video_nameLayout.setVisibility(View.GONE);
		     				    	numberOfUnderVideoTouched=0;
		     						hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);
								}
		     				
		     				
		     				return false;
		     			}
		     		});
	        	 // Same toggle for the second in-between layout.
	        	 layout_between_two_underVideoViewLayout_2.setOnTouchListener(new View.OnTouchListener() 
		         {
		     			
		     			@Override
		     			public boolean onTouch(View v, MotionEvent event) 
		     			{
		     				numberOfUnderVideoTouched++;
		     				if (numberOfUnderVideoTouched==1) 
		     				{
		     					hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);
		     					hanForAutoLayoutGone.postDelayed(autoLayoutGone, 7000);
				     			layout_center_one_underVideoViewLayout.setVisibility(View.GONE);
				     			hanForPlayButtonEnable.removeCallbacks(playButtonEnableMethode);
		     					hanForPlayButtonEnable.postDelayed(playButtonEnableMethode, 100);
				     			buttonPlay__.setVisibility(View.VISIBLE);
				     			videoBottomBar.setVisibility(View.VISIBLE);
				     			video_nameLayout.setVisibility(View.VISIBLE);
				     			layout_for_only_volume__.setVisibility(View.GONE);
		     			    	han_for_volume_only.removeCallbacks(runnable_for_only_volume_for_viewGone);
							} 
		     				else	if (numberOfUnderVideoTouched==2) 
			     				{
		     				     	layout_center_one_underVideoViewLayout.setVisibility(View.VISIBLE);
		     				     	buttonPlay__.setEnabled(false);
		     				    	buttonPlay__.setVisibility(View.GONE);
		     				    	videoBottomBar.setVisibility(View.GONE);
		     				    	video_nameLayout.setVisibility(View.GONE);
		     				    	numberOfUnderVideoTouched=0;
		     						hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);
								}
		     				
		     				
		     				return false;
		     			}
		     		});
	         
	         // Same toggle for the centre overlay; its first step hides the overlay itself as the
	         // controls appear.
	         layout_center_one_underVideoViewLayout.setOnTouchListener(new View.OnTouchListener() 
	         {
	     			
	     			@Override
	     			public boolean onTouch(View v, MotionEvent event) 
	     			{
	     				numberOfUnderVideoTouched++;
	     				if (numberOfUnderVideoTouched==1) 
	     				{
	     					hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);
	     					hanForAutoLayoutGone.postDelayed(autoLayoutGone, 7000);
			     			layout_center_one_underVideoViewLayout.setVisibility(View.GONE);
			     			hanForPlayButtonEnable.removeCallbacks(playButtonEnableMethode);
	     					hanForPlayButtonEnable.postDelayed(playButtonEnableMethode, 100);
			     			buttonPlay__.setVisibility(View.VISIBLE);
			     			videoBottomBar.setVisibility(View.VISIBLE);
			     			video_nameLayout.setVisibility(View.VISIBLE);
			     			layout_for_only_volume__.setVisibility(View.GONE);
	     			    	han_for_volume_only.removeCallbacks(runnable_for_only_volume_for_viewGone);
						} 
	     				else	if (numberOfUnderVideoTouched==2) 
		     				{
	     				     	layout_center_one_underVideoViewLayout.setVisibility(View.VISIBLE);
	     				     	buttonPlay__.setEnabled(false);
	     				    	buttonPlay__.setVisibility(View.GONE);
	     				    	videoBottomBar.setVisibility(View.GONE);
	     				    	video_nameLayout.setVisibility(View.GONE);
	     				    	numberOfUnderVideoTouched=0;
	     						hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);
							}
	     				
	     				
	     				return false;
	     			}
	     		});
	         // Seeking acts only when the finger lifts. The max is the duration in ms, so progress
	         // is a position in ms. The video pauses, jumps, updates the time text and restarts
	         // the 7 s auto-hide, and resumes only if it was playing. Example: progress 90500 of
	         // 300000 gives 01:30 - 05:00.
	         VideoseekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() 
		        {
		  		
		  			@Override
		  			public void onStopTrackingTouch(SeekBar seekBar) 
		  			{
		  				
		  				try 
		  				{
		  					videoView.pause();
		  					// seekTo runs while paused, and start below resumes from the new spot.
		  					videoView.seekTo(seekBar.getProgress());
		  					videoposition= seekBar.getProgress();
						  videoposition_String=yMethods.durationCalculate(videoposition);
						  videoDuration_String=yMethods.durationCalculate(videoDuration);
						  
						  TextViewVideoDuaration.setText(videoposition_String+" - "+videoDuration_String);
						  
						  	hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);
		     				hanForAutoLayoutGone.postDelayed(autoLayoutGone, 7000);
						  
		  					if (videoPlayingState) 
		  					{
  								videoView.start();
		    						
							} else 
							{
								videoView.pause();
							}
		  					
		  					
		  				} catch (Exception e) 
		  				{
		  					// Any failure while seeking shows a toast and closes the activity.
		  					e.printStackTrace();
		  					Toast.makeText(UrlVideoFullScreen.this, getResources().getString(R.string.can_not_play_this_video), Toast.LENGTH_SHORT).show();
							finish();
		  					
						}	
		  			}
		  			
		  			@Override
		  			public void onStartTrackingTouch(SeekBar seekBar) 
		  			{
		  				
		  				
		  			}
		  			
		  			@Override
		  			public void onProgressChanged(SeekBar seekBar, int progress,
		  					boolean fromUser) 
		  			{
		  				
		  			}
		     });
         videoBottomBar.setOnClickListener(new View.OnClickListener() 
	         {
	     			
	     			@Override
	     			public void onClick(View v) 
	     			{
	     				
	     			}
	     		});
	         
	         underVideoView.setOnTouchListener(new View.OnTouchListener() 
	         {
	     			
	     			@Override
	     			public boolean onTouch(View v, MotionEvent event) 
	     			{
	     				numberOfUnderVideoTouched++;
	     				if (numberOfUnderVideoTouched==1) 
	     				{
	     					hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);
	     					hanForAutoLayoutGone.postDelayed(autoLayoutGone, 7000);
			     			layout_center_one_underVideoViewLayout.setVisibility(View.GONE);
			     			hanForPlayButtonEnable.removeCallbacks(playButtonEnableMethode);
	     					hanForPlayButtonEnable.postDelayed(playButtonEnableMethode, 100);
			     			buttonPlay__.setVisibility(View.VISIBLE);
			     			videoBottomBar.setVisibility(View.VISIBLE);
			     			video_nameLayout.setVisibility(View.VISIBLE);
			     			layout_for_only_volume__.setVisibility(View.GONE);
	     			    	han_for_volume_only.removeCallbacks(runnable_for_only_volume_for_viewGone);
						} 
	     				else	if (numberOfUnderVideoTouched==2) 
		     				{
	     				     	layout_center_one_underVideoViewLayout.setVisibility(View.VISIBLE);
	     				     	buttonPlay__.setEnabled(false);
	     				    	buttonPlay__.setVisibility(View.GONE);
	     				    	videoBottomBar.setVisibility(View.GONE);
	     				    	video_nameLayout.setVisibility(View.GONE);
	     				    	numberOfUnderVideoTouched=0;
	     						hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);
							}
	     				
	     				
	     				return false;
	     			}
	     		});
	         
	         // Asks the phone's DownloadManager to fetch the stream into the public Downloads
	         // folder as name.extension, and records it in DownloadedVideos.
	         dowload_video_current_url_video__.setOnClickListener(new View.OnClickListener() 
	         {
				@Override
				public void onClick(View v) 
				{
					// The name and extension come from the URL parsing in
					// for_playingVideoStreaming, e.g. clip and mp4 give clip.mp4.
					String fileName=videoNameToDisplay+"."+videoExtension;
					// DownloadManager fetches the same URI the VideoView streams, in the
					// background, with a notification that stays after completion.
					DownloadManager.Request request=new DownloadManager.Request(videoPathSelectedFrom_homeInUri);
					request.setTitle(fileName);
					request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
					request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
					((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
					// Builds the same path the request writes to, so the database row points at
					// the file once the download lands.
					filepath=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName).getPath();
					// The record holds the local path, display name, extension and source URL
					// among its fields. dBSettings_dw stores it as soon as the download is queued,
					// not when it finishes.
					getAndSet_dw=new GetAndSet_dw(-1, filepath, videoNameToDisplay, "NULL", "NULL", "NULL", "NULL", "0", videoExtension, videoPathSelectedFrom_home);
					dBSettings_dw.addInTable(getAndSet_dw);
				}
			});
	         // The receiver shows a toast on DownloadManager's completion broadcast; onDestroy
	         // unregisters it, pairing with this call.
	         registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
	         
	         // Loads or resumes the stream first; the direct run below then refreshes at once and
	         // posts the next 500 ms refresh.
	         gettingExtra=getIntent();
	     	for_playingVideoStreaming(gettingExtra);
	         
	        
	    	runforUpdating.run();
	    	// a stream paused before a turn does not move, and is not loading
	    	if (videoPlayingState) 
	    	{
	    		videoLoder.run();
			}
	    }

	    /**
	     * Loads the stream. The first call reads the URL from the VIDEO_URL_JUST_ENTERED extra,
	     * derives the name and extension, and starts playback with the play button disabled until
	     * onPrepared. Later calls (retry, or a restored instance) restore the seek bar, time text
	     * and name from saved fields and resume at videoposition.
	     */
	    public void for_playingVideoStreaming(Intent gettingExtra) 
	    {
	    	if (justStartPlaying) 
	    	{	
	    		videoPathSelectedFrom_home=gettingExtra.getStringExtra("VIDEO_URL_JUST_ENTERED");
	    		// The name is the text between the last '/' and the last '.'. The extension is
	    		// everything after the last '.', since lastIndexOf("") is the string length.
	    		// Example: a URL ending in /media/clip.mp4 gives clip and mp4. A missing '.', or
	    		// one before the last '/', makes substring throw StringIndexOutOfBoundsException.
	    		videoNameToDisplay=videoPathSelectedFrom_home.substring(videoPathSelectedFrom_home.lastIndexOf("/")+1, videoPathSelectedFrom_home.lastIndexOf("."));
	    		videoExtension=videoPathSelectedFrom_home.substring(videoPathSelectedFrom_home.lastIndexOf(".")+1, videoPathSelectedFrom_home.lastIndexOf(""));
	    		video_name.setText(videoNameToDisplay);
				videoPathSelectedFrom_homeInUri=Uri.parse(videoPathSelectedFrom_home);
			  	videoView.setVideoURI(videoPathSelectedFrom_homeInUri);
			  	buttonPlay__.setEnabled(false);
			  	// Cleared so any later call resumes instead of reloading.
			  	justStartPlaying=false;
			  	try {
			  		// start is requested before preparation; VideoView begins playing once the
			  		// stream is prepared.
			  		videoView.start();
				} catch (Exception e) 
				{
					e.printStackTrace();
				}
			} 
	    	else
	    	{
	    		// The seek bar scale is the saved duration in ms, so the restored progress lands
	    		// at the same spot.
	    		VideoseekBar.setMax(videoDuration);
	    		VideoseekBar.setProgress(videoposition);
	    		videoposition_String=yMethods.durationCalculate(videoposition);
		    	videoDuration_String=yMethods.durationCalculate(videoDuration);
		    	TextViewVideoDuaration.setText(videoposition_String+" - "+videoDuration_String);
		    	video_name.setText(videoNameToDisplay);
	    		videoView.setVideoURI(videoPathSelectedFrom_homeInUri);
	    		// Pause, seek, then start, so playback continues from the saved position rather
	    		// than from zero; a video the user paused stays paused, showing the play icon.
	    		videoView.pause();
	    		videoView.seekTo(videoposition);
	    		if (videoPlayingState) 
	    		{
	    			videoView.start();
				}else
				{
					buttonPlay__.setImageResource(R.drawable.ic_launcher_player);
				}
	    		// Enabled at once here; the first-load branch leaves it disabled until onPrepared.
	    		buttonPlay__.setEnabled(true);
			}
	    }

	    /**
	     * Auto-hide, posted 7000 ms after the controls appear, resume or a seek. It hides the
	     * controls, shows the centre overlay and sets the counter to 0 so the next touch shows
	     * them again.
	     */
	    public Runnable  autoLayoutGone=new Runnable()
	    {

			@Override
			public void run() 
			{
				layout_center_one_underVideoViewLayout.setVisibility(View.VISIBLE);
		     	buttonPlay__.setEnabled(false);
		    	buttonPlay__.setVisibility(View.GONE);
		    	videoBottomBar.setVisibility(View.GONE);
		    	video_nameLayout.setVisibility(View.GONE);
		    	numberOfUnderVideoTouched=0;
			}
	    	
	    };
	    /**
	     * Posted 100 ms after the controls appear; turns the play button back on.
	     */
	    public Runnable  playButtonEnableMethode=new Runnable()
	    {

			@Override
			public void run() 
			{
				buttonPlay__.setEnabled(true);
			}
	    	
	    };
	    
	    /**
	     * Pauses and unregisters the download receiver registered in onCreate. onStop has already
	     * removed the pending loop posts.
	     */
	    @Override
	    public void onDestroy() 
	    {
	    	videoView.pause();
	    	unregisterReceiver(onComplete);
	     super.onDestroy();
	    }
	     
	    /**
	     * Refresh loop. While playing, it reads the position and duration in ms, rescales the seek
	     * bar and writes the time text, e.g. 61000 of 125000 gives 01:01 - 02:05. It reposts
	     * itself every 500 ms whether or not the video plays; onStop removes it and onRestart runs
	     * it again. Any exception shows a toast and finishes.
	     */
	    public Runnable runforUpdating=new Runnable()
		{
			
			@Override
			public void run() 
			{
				try 
				{
					// A paused or still-preparing video leaves the last values in place.
					if (videoView.isPlaying()) 
					{
						videoposition=videoView.getCurrentPosition();
						videoDuration=videoView.getDuration();
						
						VideoseekBar.setMax(videoDuration);
			            VideoseekBar.setProgress(videoposition);
			            
			            videoposition_String=yMethods.durationCalculate(videoposition);
			            videoDuration_String=yMethods.durationCalculate(videoDuration);
			            
						TextViewVideoDuaration.setText(videoposition_String+" - "+videoDuration_String);
						
					}
				} catch (Exception e) 
				{
					e.printStackTrace();
					Toast.makeText(UrlVideoFullScreen.this, getResources().getString(R.string.can_not_play_this_video), Toast.LENGTH_SHORT).show();
					finish();
				}
				hanForUpdating.postDelayed(runforUpdating, 500);
			}
		};
		
		/**
		 * Leaving the screen pauses playback and removes four pending timers, so none of them runs
		 * while stopped; the volume overlay timer is left alone.
		 */
		@Override
		public void onStop() 
		{
			videoView.pause();
		  hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);
		  hanForPlayButtonEnable.removeCallbacks(playButtonEnableMethode);
			hanForUpdating.removeCallbacks(runforUpdating);
			hanForVideoLoader.removeCallbacks(videoLoder);
		super.onStop();
		}

		/**
		 * Back from stopped, it restarts the refresh loop and seeks to the saved position. A
		 * playing video resumes with the controls hidden (counter 0). A paused one shows the
		 * controls with the play icon (counter 1) and sets from_onRestart.
		 */
		@Override
		public void onRestart() 
		{
			super.onRestart();
			// onStop removed all posts, so this direct run starts a single refresh chain again.
			runforUpdating.run();
			
			
			videoView.seekTo(videoposition);
			if (videoPlayingState) 
			{
				try 
				{
					hanForVideoLoader.removeCallbacks(videoLoder);
	     			videoLoder.run();
					// Playback resumes from the position set by seekTo above; the stall check
					// already runs, so a slow resume shows the spinner.
					videoView.start();
					buttonPlay__.setImageResource(R.drawable.ic_launcher);
					layout_center_one_underVideoViewLayout.setVisibility(View.VISIBLE);
			     	buttonPlay__.setEnabled(false);
			    	buttonPlay__.setVisibility(View.GONE);
			    	videoBottomBar.setVisibility(View.GONE);
			    	video_nameLayout.setVisibility(View.GONE);
			    	numberOfUnderVideoTouched=0;
					
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
					Toast.makeText(UrlVideoFullScreen.this, getResources().getString(R.string.can_not_play_this_video), Toast.LENGTH_SHORT).show();
					finish();
				}
			} else 
			{
				try 
				{
					hanForVideoLoader.removeCallbacks(videoLoder);
	     		videoView.pause();
	     		// Marks the paused return so the first resume shows the spinner at once.
	     		from_onRestart=true;
	     		layout_for_buttonPlay__.setVisibility(View.VISIBLE);
	     		progressBarForVideoLoading.setVisibility(View.GONE);
	     		buttonPlay__.setImageResource(R.drawable.ic_launcher_player);
	     		layout_center_one_underVideoViewLayout.setVisibility(View.GONE);
	     		buttonPlay__.setEnabled(true);
	    		buttonPlay__.setVisibility(View.VISIBLE);
	    		videoBottomBar.setVisibility(View.VISIBLE);
	    		video_nameLayout.setVisibility(View.VISIBLE);
	    		layout_for_only_volume__.setVisibility(View.GONE);
		    	han_for_volume_only.removeCallbacks(runnable_for_only_volume_for_viewGone);
		    	numberOfUnderVideoTouched=1;
				} catch (Exception e) 
				{
					e.printStackTrace();
					Toast.makeText(UrlVideoFullScreen.this, getResources().getString(R.string.can_not_play_this_video), Toast.LENGTH_SHORT).show();
					finish();
				}
			}
			
		}
	    
		/**
		 * Volume keys step STREAM_MUSIC by one within 0 and the maximum and mirror the level in
		 * both labels; flag 0 shows no system volume panel. While the bottom bar is hidden, the
		 * volume-only overlay appears for 7 s. Returning true consumes every key, so the system
		 * does not also change the volume.
		 */
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) 
	     {
			if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) 
			{
				if (videoBottomBar.getVisibility()==View.GONE) 
				{
					layout_for_only_volume__.setVisibility(View.VISIBLE);
			    	han_for_volume_only.removeCallbacks(runnable_for_only_volume_for_viewGone);
			    	han_for_volume_only.postDelayed(runnable_for_only_volume_for_viewGone, 7000);
				}
				// Reads the level again so changes made elsewhere count before stepping. Example:
				// level 7 of 15 becomes 8; at 15 nothing changes.
				audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		        volumeLevel=audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		        MaxvolumeLevel=audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		       
		        if (volumeLevel<MaxvolumeLevel) 
		        {
		        	volumeLevel++;
		        	volumeLevelTextView.setText(String.valueOf(volumeLevel));
		        	volumeLevelTextView_2.setText(String.valueOf(volumeLevel));
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeLevel, 0);
				}else if (volumeLevel==MaxvolumeLevel) 
				{
					
				}
			};
			if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) 
				{
					if (videoBottomBar.getVisibility()==View.GONE) 
					{
						layout_for_only_volume__.setVisibility(View.VISIBLE);
				    	han_for_volume_only.removeCallbacks(runnable_for_only_volume_for_viewGone);
				    	han_for_volume_only.postDelayed(runnable_for_only_volume_for_viewGone, 7000);
					}	
					audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			        volumeLevel=audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			        MaxvolumeLevel=audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			        if (volumeLevel>0) 
			        {
			        	volumeLevel--;
			        	volumeLevelTextView.setText(String.valueOf(volumeLevel));
			        	volumeLevelTextView_2.setText(String.valueOf(volumeLevel));
						audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeLevel, 0);
					}else if (volumeLevel==0) 
					{
						
					}
			};
			
			// Back pauses, shows the controls with the play icon, cancels auto-hide and closes the
			// activity.
			if (keyCode == KeyEvent.KEYCODE_BACK) 
	    	   {
	    		   
				   try 
				   {
					// A failing pause shows a toast and calls finish; the steps below still run.
					videoView.pause();
					
				  } catch (Exception e)
				  {
					e.printStackTrace();
					Toast.makeText(UrlVideoFullScreen.this, getResources().getString(R.string.can_not_play_this_video), Toast.LENGTH_SHORT).show();
					finish();
				  }
				   layout_center_one_underVideoViewLayout.setVisibility(View.GONE);
					hanForPlayButtonEnable.removeCallbacks(playButtonEnableMethode);
   					hanForPlayButtonEnable.postDelayed(playButtonEnableMethode, 100);
	    				buttonPlay__.setVisibility(View.VISIBLE);
	    				videoBottomBar.setVisibility(View.VISIBLE);
	    				video_nameLayout.setVisibility(View.VISIBLE);
	    				layout_for_only_volume__.setVisibility(View.GONE);
	    		    	han_for_volume_only.removeCallbacks(runnable_for_only_volume_for_viewGone);
	    		    	numberOfUnderVideoTouched=1;
	    		    	hanForAutoLayoutGone.removeCallbacks(autoLayoutGone);
	    				buttonPlay__.setImageResource(R.drawable.ic_launcher_player);
	    				finish();
	    	   }
			
			return true;
	     }
		
		/**
		 * Hides the volume-only overlay 7000 ms after the last volume key press.
		 */
		public Runnable runnable_for_only_volume_for_viewGone=new Runnable() 
		{
			
			@Override
			public void run() 
			{
			layout_for_only_volume__.setVisibility(View.GONE);
			}
		};
		
		/**
		 * Position when playback failed, set by the error listener.
		 */
		private int savingLastPosition=0;
		/**
		 * Latest position read by videoLoder, in ms.
		 */
		private int savingLastPosition_2=0;
		// shows the loading spinner while the playback position has not moved since the last check
		public Runnable  videoLoder=new Runnable()
	    {

			@Override
			public void run() 
			{
				// Example: readings of 12000 and then 12000 one second apart show the spinner;
				// 12000 and then 13000 show the play-button layout. The first run compares against
				// progressLastValur, which starts at 0.
				savingLastPosition_2=videoView.getCurrentPosition();
				if (progressLastValur==savingLastPosition_2) 
				{
					layout_for_buttonPlay__.setVisibility(View.GONE);
					progressBarForVideoLoading.setVisibility(View.VISIBLE);
				}else
				{
					layout_for_buttonPlay__.setVisibility(View.VISIBLE);
					progressBarForVideoLoading.setVisibility(View.GONE);
				}
				progressLastValur=savingLastPosition_2;
				 
			// Reposts every 1000 ms until it is removed by a pause, an error, completion or
			// onStop.
			hanForVideoLoader.postDelayed(videoLoder, 1000);
			}
	    	
	    };
	    /**
	     * Toast for DownloadManager's completion broadcast; the download id in the intent is not
	     * read.
	     */
	    BroadcastReceiver onComplete=new BroadcastReceiver() 
	    {
			
			@Override
			public void onReceive(Context context, Intent intent) 
			{
				Toast.makeText(context, getResources().getString(R.string.download_finished), Toast.LENGTH_SHORT).show();
			}
		};
	  
		// keeps this instance so its state can be restored after a configuration change
		@Override
		public Object onRetainNonConfigurationInstance() 
		{
			// The new instance reads this object through getLastNonConfigurationInstance in
			// onCreate; returning the whole activity keeps it alive until then.
			super.onRetainNonConfigurationInstance();
			return this;
		}
		/**
		 * Set by the error listener and the retry button, and carried across rotation.
		 */
		private boolean isAnError=false;
		 private int fileLength = 0;
		private ProgressDialog progressDialog=null;
		/**
		 * Static, so it holds no link to an outer activity beyond the Context passed in.
		 * durationCalculate formats the player's times; the other helpers format sizes and process
		 * bitmaps.
		 */
		public static class YMethods  
		{
			 Context pContext;
			public YMethods(Context pContext) 
			{
				this.pContext= pContext;
			}
			
			/**
			 * Clears the adapter only when it has items; an empty one is left as is.
			 */
			public void isEmpty(ArrayAdapter<File> adp)
			{
				if (!adp.isEmpty()) 
					adp.clear();
			}
				
			
			public void ol(Context c)
			{
				Toast.makeText(c, "lllllll", Toast.LENGTH_SHORT).show();
			}
			
			int i=0;

		
			/* Calculate to the roundth */

			public static double arrondi(double nP, int nC) 
			{
				// Scales, adds 0.5 and truncates to int: arrondi(1.2345, 2) gives 123.95, then
				// 123, then 1.23. Negative inputs truncate toward zero, so -1.2345 gives -1.22,
				// and a scaled value above Integer.MAX_VALUE saturates to it.
				int puiss = (int) (Math.pow(10.0, nC) * nP + 0.5);
				double di = puiss / Math.pow(10.0, nC);
				return di;
			}
		
			String typeDeFichier=null;
			/**
			 * decode the image and compress it to JPEG; the decoded bitmap is returned
			 */
			public Bitmap ImageCompressor(String filePath)
			{
				// decodeFile returns null for a file it cannot decode, and the compress call then
				// throws NullPointerException.
				Bitmap btm = BitmapFactory.decodeFile(filePath);
				ByteArrayOutputStream bout = new ByteArrayOutputStream();
				btm.compress(Bitmap.CompressFormat.JPEG, 60, bout);
				return btm;
			}
		
			/** rotate the image according to its EXIF orientation */

			public Bitmap turnImage(String filePath,Bitmap btm)
			{
				try
				{
					// A file that cannot be read makes ExifInterface throw IOException, and the
					// bitmap is then returned unchanged.
					ExifInterface exif = new ExifInterface(filePath);
					int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_UNDEFINED);
					Matrix mat = new Matrix();
				
					// Orientations other than these three keep the identity matrix, so the copy
					// below is unrotated.
					if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
						mat.postRotate(90);
					else if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
						mat.postRotate(180);
					else if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
						mat.postRotate(270);
					// Applies the matrix with filtering; a 90 or 270 rotation swaps width and
					// height, e.g. 4000x3000 becomes 3000x4000.
					btm=Bitmap.createBitmap(btm, 0, 0, btm.getWidth(), btm.getHeight(), mat, true);
				} catch (IOException e)
				{
					e.printStackTrace();
				}
				return btm;
			}

			/**
			 * Compress the image size before charging him by calculating the
			 * sampleSize to records during the charge
			 */
			public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) 
			{
				// Raw height and width of image
				final int height = options.outHeight;
				// Example: a 4000x3000 image requested at 1000x1000 gives ratios 3 and 4, so 3.
				// Then 12,000,000 / 9 is about 1,333,333, under the 2,000,000 cap, so 3 is
				// returned. An image within the requested size keeps 1 unless the pixel cap raises
				// it.
				final int width = options.outWidth;
				int inSampleSize = 1;
			
				if (height > reqHeight || width > reqWidth) 
				{
					// Calculate ratios of height and width to requested height
					// and width
					final int heightRatio = Math.round((float) height/ (float) reqHeight);
					final int widthRatio = Math.round((float) width / (float) reqWidth);
					// Choose the smallest ratio as inSampleSize value, this will
					// guarantee
					// a final image with both dimensions larger than or equal to the
					// requested height and width.
					inSampleSize = heightRatio < widthRatio ? heightRatio	: widthRatio;
				}
				// This offers some additional logic in case the image has a strange
				// aspect ratio. For example, a panorama may have a much larger
				// width than height. In these cases the total pixels might still
				// end up being too large to fit into the memory of one device.
				// To handle this situation, inSampleSize is increased until the total
				// pixels are at most twice the requested pixels.
				final float totalPixels = width * height;
				final float totalReqPixelsCap = reqWidth * reqHeight * 2;
				while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap)
				{
					inSampleSize++;
				}
			
				return inSampleSize;
			}
		
			/**
			 * Convert a size in bytes to KB, MB or GB
			 * */
			public String sizeCalculate(Long l_size_ofVideo)
			{
				String videoSizeInString__=null;
				// Divides the bytes by 2^30 and steps down by 1024 while the value is below 1,
				// rounding to two places. Example: 5,242,880 bytes is 0.00488 GB, then 5.0 MB; 512
				// bytes ends as 0.5 KB. A null argument throws NullPointerException on unboxing.
				Double videoSizeInDouble=l_size_ofVideo/ Double.valueOf(1024 * 1024*1024);
				if (videoSizeInDouble < 1) 
				{
					videoSizeInDouble=videoSizeInDouble * 1024;
					if (videoSizeInDouble<1) 
					{
						videoSizeInDouble=videoSizeInDouble * 1024;
						videoSizeInString__=arrondi(videoSizeInDouble, 2)+" KB";
						
						
					}else
					{
						videoSizeInString__=arrondi(videoSizeInDouble, 2)+" MB";
					}
				}else
				{
					videoSizeInString__=arrondi(videoSizeInDouble, 2)+" GB";
				}
				
				
				return videoSizeInString__;
				
			}
			
			/**
			 * Convert the video time size to hour, minute, second
			 * */
			public String durationCalculate(long l_duration_ofVideo)
			{
				String videoDuration = null;
				
				// Input is in milliseconds, truncated to whole seconds. Under 59 minutes the
				// result is mm:ss, e.g. 90500 gives 01:30. From 59 minutes on it is hh:mm:ss, so
				// 3570000 gives 00:59:30.
				long Second1 =  l_duration_ofVideo / 1000;
				long minute= Second1 / 60;
				if (minute < 59) 
				{
					long Seconde_normal= Second1 % 60;
					String minute__ = null;
					if (minute<10) 
					{
						minute__="0"+minute;
					}else
					{
						minute__=String.valueOf(minute);
					}
						
					String seconde__ = null;
					if (Seconde_normal<10) 
					{
						seconde__="0"+Seconde_normal;
					}else
					{
						seconde__=String.valueOf(Seconde_normal);
					}
							
					videoDuration =minute__+":"+seconde__;
					return videoDuration;
				}else
				{
					long heure= Second1 / 3600; /** Houre  */
					String hour__ = null;
					if (heure<10) 
					{
						hour__="0"+heure;
					}else
					{
						hour__=String.valueOf(heure);
					}
							
					long second_for_hour= Second1 % 3600;/** Seconds left over after the hours  */
					// Fewer than 59 leftover seconds writes the minutes field as 00, so 3630 s
					// gives 01:00:30. At 59 seconds and above, the next branch splits minutes and
					// seconds, e.g. 3725 s gives 01:02:05.
					if (second_for_hour<59) 
					{
						String seconde__ = null;
						if (second_for_hour<10) 
						{
							seconde__="0"+second_for_hour;
						}else
						{
							seconde__=String.valueOf(second_for_hour);
						}
						
						videoDuration =hour__+":00:"+seconde__;
						return videoDuration;
					}
					else
					{
						long Minute2_hour = second_for_hour / 60; /** Minute in left over Seconds  */
						String minute__ = null;
						if (Minute2_hour<10) 
						{
							minute__="0"+Minute2_hour;
						}else
						{
							minute__=String.valueOf(Minute2_hour);
						}
						long Second2_hour =  second_for_hour % 60; /** Last Seconds  */
						String seconde__ = null;
						if (Second2_hour<10) 
						{
							seconde__="0"+Second2_hour;
						}else
						{
							seconde__=String.valueOf(Second2_hour);
						}
						
						videoDuration =hour__+":"+minute__+":"+seconde__;
					return videoDuration;
					} 
				}
				
			}
	}
}
