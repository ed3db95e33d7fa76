/*
 * Runs the launch screen and branches on the OLD_USER preference. On a first run ("false", also
 * the default when the key is unset) it shows a help picture and a button. The first tap reveals
 * the app name views and relabels the button; the second shows a progress bar, waits two seconds,
 * stores OLD_USER as "true" and opens MainActivity. On later runs it shows only the app icon and
 * opens MainActivity after the same two-second delay. Both paths call finish(), so back does not
 * return here.
 */
package com.zalnedor.mickenet.hdvideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class FirstTimeActivity extends Activity {
    private Handler han = new Handler();
    private Date currentDate=null;

    private SharedPreferences preferences;
    private Context pContext;
    private RelativeLayout layout_forFirst_activityLayout__;
    private ImageView displaying_startHelppictures;
    private ArrayList<Drawable> picturesList;
    private Button buttonFornext__;
    private HDanimation hdanimation=null;
    private ImageView imageVIewName__default__;
    private TextView from_MikeNet,appBeginName__;
    private ProgressBar progressBarForLoadingMainActivity__;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_time);

        pContext = this;
        hdanimation=new HDanimation(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(pContext);

        from_MikeNet = findViewById(R.id.from_MikeNet);
        buttonFornext__ =  findViewById(R.id.buttonFornext__);
        layout_forFirst_activityLayout__ = findViewById(R.id.layout_forFirst_activityLayout__);
        displaying_startHelppictures = findViewById(R.id.displaying_startHelppictures);
        imageVIewName__default__ = findViewById(R.id.imageVIewName__default__);

        // December shows the celebration icon and every other month shows yplayericon.
        Calendar calendar = Calendar.getInstance();
        int Month=(calendar.get(Calendar.MONTH));
        int date=(calendar.get(Calendar.DAY_OF_MONTH));

        if(Month==Calendar.DECEMBER){
            if(date>=1 && date<=31) {
                imageVIewName__default__.setImageResource(R.drawable.icon_for_celebration);
            }
            else{
                imageVIewName__default__.setImageResource(R.drawable.yplayericon);
            }
        }
        else if(Month==Calendar.JANUARY){
            imageVIewName__default__.setImageResource(R.drawable.yplayericon);
        }
        else if(Month>=Calendar.FEBRUARY && Month<Calendar.DECEMBER){
            imageVIewName__default__.setImageResource(R.drawable.yplayericon);
        }

        picturesList = new ArrayList<>();
        appBeginName__ = findViewById(R.id.appBeginName__);
        progressBarForLoadingMainActivity__ = findViewById(R.id.progressBarForLoadingMainActivity__);
        // Only one drawable is added, so index 0 is the only help picture ever shown.
        picturesList.add(getResources().getDrawable(R.drawable.yh));

        // A one-element array lets the anonymous click listener change the tap count, since a
        // plain local int would have to be effectively final.
        final int [] i={0};

        // The flag is stored as a string, not a boolean; any value other than "false" or "true"
        // matches neither branch below, so no screen change is scheduled.
        String oldUser =preferences.getString("OLD_USER","false");

        if(oldUser.equals("false")){
            buttonFornext__.setVisibility(View.VISIBLE);
            imageVIewName__default__.setVisibility(View.GONE);
            displaying_startHelppictures.setVisibility(View.VISIBLE);
            displaying_startHelppictures.setImageDrawable(picturesList.get(0));


            buttonFornext__.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    i[0]++;
                    // A tap count of 1 swaps the help picture for the name views. A count of 2 or
                    // more takes the else branch, which hides the button, so it runs at most once.
                    if(i[0]<2) {
                        if(i[0]==1){
                            displaying_startHelppictures.setVisibility(View.GONE);
                            hdanimation.sliderCloseXMatch_parentPos(displaying_startHelppictures);
                            imageVIewName__default__.setVisibility(View.VISIBLE);
                            from_MikeNet.setVisibility(View.VISIBLE);
                            appBeginName__.setVisibility(View.VISIBLE);
                            buttonFornext__.setText(getResources().getString(R.string.getStarted));
                        }
                    }
                    else{
                        progressBarForLoadingMainActivity__.setVisibility(View.VISIBLE);
                        buttonFornext__.setVisibility(View.GONE);
                        // OLD_USER becomes "true" only when this delayed task runs, so the help
                        // sequence shows again on each start until one run gets this far.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SaveInPreference("OLD_USER","true");
                                Intent toNormalFunction = new Intent(FirstTimeActivity.this,MainActivity.class);
                                // FLAG_ACTIVITY_NO_ANIMATION suppresses the transition animation
                                // when switching to MainActivity.
                                toNormalFunction.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(toNormalFunction);
                                finish();
                            }
                        },2000);
                    }
                }
            });
        }
        else if(oldUser.equals("true")){
            layout_forFirst_activityLayout__.setBackgroundColor(Color.WHITE);
            imageVIewName__default__.setVisibility(View.VISIBLE);
            displaying_startHelppictures.setVisibility(View.GONE);
            buttonFornext__.setVisibility(View.GONE);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent toNormalFunction = new Intent(FirstTimeActivity.this,MainActivity.class);
                    toNormalFunction.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(toNormalFunction);
                    finish();
                }
            },2000);
        }
    }

    /**
     * Writes a string preference with commit(), which saves synchronously on the calling thread,
     * here the main thread inside the delayed task.
     */
    public void SaveInPreference(String Id,String value){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(Id, value);
        editor.commit();
    }
}
