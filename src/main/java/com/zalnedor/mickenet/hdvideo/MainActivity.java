package com.zalnedor.mickenet.hdvideo;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalnedor.mickenet.hdvideo.UrlVideoFullScreen.YMethods;

import java.util.ArrayList;

/**
 * Home. Lists the device's videos from the media store, leaving out the deleted ones, and plays
 * the video tapped in videoFullScreen.
 */
public class MainActivity extends Activity {
    private ListView videoList;
    private HDvideoDBsettings hDvideoDBsettings;
    private DBSettings_rc dBSettings_rc;
    private DBSettings_de dBSettings_de;
    private YMethods yMethods;
    /**
     * the videos shown, in the list's order
     */
    private ArrayList<ItemsVideo_rc> rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        videoList = (ListView) findViewById(R.id.videoList);
        yMethods = new YMethods(this);
        hDvideoDBsettings = new HDvideoDBsettings(this);
        dBSettings_rc = new DBSettings_rc(this);
        dBSettings_de = new DBSettings_de(this);

        // on the first start these add the settings row (id 1), the colour rows and the
        // preference row; later starts find them and add nothing
        hDvideoDBsettings.selectionInTable(new HDvideoDataBaseGetAndSet(-1, "NULL", "NULL", "NULL", "NULL", "NULL"));
        new DBSettings_cl(this, getResources()).selectionInTableForTest(null);
        new DBSettings_pr(this).selectionInTableForTest(null);

        videoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                play(rows.get(position));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        showVideos();
    }

    private void showVideos() {
        rows = new ArrayList<ItemsVideo_rc>();
        ArrayList<ItemsVideo> videos = new ArrayList<ItemsVideo>();
        String[] proj = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT};
        Cursor videoCursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj,
                null, null, MediaStore.Video.Media.DISPLAY_NAME);
        while (videoCursor != null && videoCursor.moveToNext()) {
            String width = videoCursor.getString(3);
            String height = videoCursor.getString(4);
            ItemsVideo_rc row = new ItemsVideo_rc(this, videoCursor.getString(0), null,
                    yMethods.sizeCalculate(videoCursor.getLong(1)), yMethods.durationCalculate(videoCursor.getLong(2)),
                    width + "x" + height, width, height, "NULL");
            if (dBSettings_de.selectionInTable(deleted(row)).equals("no")) {
                rows.add(row);
                videos.add(new ItemsVideo(this, row.getFile_path(), null, row.getVideoSizeInString(), row.getVideoTime(),
                        row.getVideoScreenSize(), width, height));
            }
        }
        if (videoCursor != null) {
            videoCursor.close();
        }
        videoList.setAdapter(new FileAdapter(this, videos));
    }

    /**
     * Opens the video in videoFullScreen, stores it as the last video and adds it to the recent
     * videos when it is not there yet.
     */
    private void play(ItemsVideo_rc row) {
        String path = row.getFile_path();
        String lastVideo = hDvideoDBsettings.selectionInTable(new HDvideoDataBaseGetAndSet(1, "NULL", "VIDEO_JUST_SELECTED_LOOKING_FOR_LAST_VIDEO", "NULL", "NULL", "NULL"));

        Intent toVideoFullScreen = new Intent(this, videoFullScreen.class);
        toVideoFullScreen.putExtra("VIDEO_JUST_SELECTED", path);
        toVideoFullScreen.putExtra("VIDEOS_ARE_THE_SAME", path.equals(lastVideo));

        hDvideoDBsettings.updateInTable(new HDvideoDataBaseGetAndSet(1, "NULL", path, "NULL", "NULL", "NULL"));
        GetAndSet_rc getAndSet_rc = new GetAndSet_rc(-1, path, row.getFile_name(), "NULL", row.getVideoTime(),
                row.getVideoSizeInString(), row.getVideoWidth(), row.getVideoHeight(), row.getVideoExtension(), "0");
        if (dBSettings_rc.selectionInTable(getAndSet_rc).equals("no")) {
            dBSettings_rc.addInTable(getAndSet_rc);
        }
        startActivity(toVideoFullScreen);
    }

    private GetAndSet_de deleted(ItemsVideo_rc row) {
        return new GetAndSet_de(-1, row.getFile_path(), row.getFile_name(), "NULL", row.getVideoTime(),
                row.getVideoSizeInString(), row.getVideoWidth(), row.getVideoHeight(), row.getVideoExtension());
    }
}
