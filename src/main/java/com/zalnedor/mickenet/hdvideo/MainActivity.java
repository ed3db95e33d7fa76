package com.zalnedor.mickenet.hdvideo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.zalnedor.mickenet.hdvideo.UrlVideoFullScreen.YMethods;

import java.util.ArrayList;

/**
 * Home. Its options menu switches the list between the device's videos (from the media store,
 * without the deleted ones), the recent, shared, downloaded and deleted videos and the video
 * sites. A tap plays a video in videoFullScreen or opens a site; a long press selects rows for the
 * actions of the list shown. The menu also streams an address, picks the colour theme and opens
 * About.
 */
public class MainActivity extends Activity {
    private ListView videoList;
    private HDvideoDBsettings hDvideoDBsettings;
    private DBSettings_rc dBSettings_rc;
    private DBSettings_sh dBSettings_sh;
    private DBSettings_de dBSettings_de;
    private DBSettings_dw dBSettings_dw;
    private DBSettings_cl dBSettings_cl;
    private YMethods yMethods;
    /**
     * the menu entry of the list shown
     */
    private int shownList = R.id.menu_videos;
    /**
     * the videos shown, in the list's order, and their media store ids
     */
    private ArrayList<ItemsVideo_rc> rows;
    private ArrayList<Long> ids;
    private VideoSelection selection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        videoList = findViewById(R.id.videoList);
        yMethods = new YMethods(this);
        hDvideoDBsettings = new HDvideoDBsettings(this);
        dBSettings_rc = new DBSettings_rc(this);
        dBSettings_sh = new DBSettings_sh(this);
        dBSettings_de = new DBSettings_de(this);
        dBSettings_dw = new DBSettings_dw(this);
        dBSettings_cl = new DBSettings_cl(this, getResources());

        // on the first start these add the settings row (id 1), the colour rows and the
        // preference row; later starts find them and add nothing
        hDvideoDBsettings.selectionInTable(new HDvideoDataBaseGetAndSet(-1, "NULL", "NULL", "NULL", "NULL", "NULL"));
        dBSettings_cl.selectionInTableForTest(null);
        new DBSettings_pr(this).selectionInTableForTest(null);
        applyTheme();

        videoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (shownList == R.id.menu_sites) {
                    String address = getResources().getStringArray(R.array.video_site_addresses)[position];
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
                } else {
                    play(rows.get(position));
                }
            }
        });

        // a long press starts the selection; the adapter keeps it, and each list offers its own
        // actions on it
        videoList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        videoList.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                getMenuInflater().inflate(R.menu.selection, menu);
                menu.findItem(R.id.action_share).setVisible(shownList == R.id.menu_videos);
                menu.findItem(R.id.action_delete).setVisible(shownList == R.id.menu_videos);
                menu.findItem(R.id.action_restore).setVisible(shownList == R.id.menu_deleted);
                menu.findItem(R.id.action_remove).setVisible(shownList != R.id.menu_videos && shownList != R.id.menu_deleted);
                // the video sites have nothing to select
                return shownList != R.id.menu_sites;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
                selection.toggleSelection(position);
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                act(item.getItemId());
                mode.finish();
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                selection.removeSelection();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // read again, so a video just played shows its new position in Recent
        showList(shownList);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_stream) {
            askAddress();
        } else if (item.getItemId() == R.id.menu_colours) {
            pickColour();
        } else if (item.getItemId() == R.id.menu_about) {
            startActivity(new Intent(this, AboutHDvideo.class));
        } else {
            setTitle(item.getTitle());
            showList(item.getItemId());
        }
        return true;
    }

    /**
     * Shows the media store's videos that the list holds: for Videos those not in DeletedVideos,
     * for the other lists those whose path their table knows.
     */
    private void showList(int list) {
        shownList = list;
        if (list == R.id.menu_sites) {
            ArrayList<ItemsVideosSite> sites = new ArrayList<ItemsVideosSite>();
            for (String name : getResources().getStringArray(R.array.video_site_names)) {
                sites.add(new ItemsVideosSite(getResources().getDrawable(R.drawable.video_site_icon), name));
            }
            videoList.setAdapter(new FileAdapter_videoSites__(this, sites));
            return;
        }
        rows = new ArrayList<ItemsVideo_rc>();
        ids = new ArrayList<Long>();
        String[] proj = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DURATION, MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT};
        Cursor videoCursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj,
                null, null, MediaStore.Video.Media.DISPLAY_NAME);
        while (videoCursor != null && videoCursor.moveToNext()) {
            String width = videoCursor.getString(4);
            String height = videoCursor.getString(5);
            ItemsVideo_rc row = new ItemsVideo_rc(this, videoCursor.getString(1), null,
                    yMethods.sizeCalculate(videoCursor.getLong(2)), yMethods.durationCalculate(videoCursor.getLong(3)),
                    width + "x" + height, width, height, "NULL");
            boolean inList;
            if (list == R.id.menu_recent) {
                // "no" when the video is not in RecentVideos; null when it has no position yet
                String lastPosition = dBSettings_rc.selectionInTable_currentPosition(recent(row));
                row.setVideoLastPosition(lastPosition == null ? "NULL" : lastPosition);
                inList = !row.getVideoLastPosition().equals("no");
            } else if (list == R.id.menu_shared) {
                inList = !dBSettings_sh.selectionInTable(shared(row)).equals("no");
            } else if (list == R.id.menu_downloaded) {
                inList = !dBSettings_dw.selectionInTable(downloaded(row)).equals("no");
            } else {
                boolean deleted = !dBSettings_de.selectionInTable(deleted(row)).equals("no");
                inList = deleted == (list == R.id.menu_deleted);
            }
            if (inList) {
                rows.add(row);
                ids.add(videoCursor.getLong(0));
            }
        }
        if (videoCursor != null) {
            videoCursor.close();
        }

        if (list == R.id.menu_recent) {
            selection = new FileAdapter_rc(this, rows);
        } else if (list == R.id.menu_shared) {
            selection = new FileAdapter_sh(this, rows);
        } else if (list == R.id.menu_downloaded) {
            selection = new FileAdapter_dw(this, rows);
        } else if (list == R.id.menu_deleted) {
            selection = new FileAdapter_de(this, rows);
        } else {
            ArrayList<ItemsVideo> videos = new ArrayList<ItemsVideo>();
            for (ItemsVideo_rc row : rows) {
                videos.add(new ItemsVideo(this, row.getFile_path(), null, row.getVideoSizeInString(), row.getVideoTime(),
                        row.getVideoScreenSize(), row.getVideoWidth(), row.getVideoHeight()));
            }
            selection = new FileAdapter(this, videos);
        }
        videoList.setAdapter((ListAdapter) selection);
    }

    /**
     * Opens the video in videoFullScreen, stores it as the last video and adds it to the recent
     * videos when it is not there yet. From Recent it starts at the video's last position.
     */
    private void play(ItemsVideo_rc row) {
        String path = row.getFile_path();
        Intent toVideoFullScreen = new Intent(this, videoFullScreen.class);
        toVideoFullScreen.putExtra("VIDEO_JUST_SELECTED", path);
        if (shownList == R.id.menu_recent) {
            toVideoFullScreen.putExtra("COMMING_FROM_RECENT_VIDEO", true);
            toVideoFullScreen.putExtra("VIDEO_LAST_POSITION", row.getVideoLastPosition().equals("NULL") ? "0" : row.getVideoLastPosition());
        } else {
            String lastVideo = hDvideoDBsettings.selectionInTable(new HDvideoDataBaseGetAndSet(1, "NULL", "VIDEO_JUST_SELECTED_LOOKING_FOR_LAST_VIDEO", "NULL", "NULL", "NULL"));
            toVideoFullScreen.putExtra("VIDEOS_ARE_THE_SAME", path.equals(lastVideo));
        }

        hDvideoDBsettings.updateInTable(new HDvideoDataBaseGetAndSet(1, "NULL", path, "NULL", "NULL", "NULL"));
        GetAndSet_rc getAndSet_rc = recent(row);
        if (dBSettings_rc.selectionInTable(getAndSet_rc).equals("no")) {
            dBSettings_rc.addInTable(getAndSet_rc);
        }
        startActivity(toVideoFullScreen);
    }

    /**
     * Runs a selection action on the selected rows: Share and Delete on Videos, Restore on
     * Deleted, Remove on the other lists. The files themselves stay on the device.
     */
    private void act(int action) {
        SparseBooleanArray selected = selection.getSelectedItemsIds();
        ArrayList<Uri> files = new ArrayList<Uri>();
        for (int i = 0; i < selected.size(); i++) {
            ItemsVideo_rc row = rows.get(selected.keyAt(i));
            String path = row.getFile_path();
            if (action == R.id.action_share) {
                files.add(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ids.get(selected.keyAt(i))));
                if (dBSettings_sh.selectionInTable(shared(row)).equals("no")) {
                    dBSettings_sh.addInTable(shared(row));
                }
            } else if (action == R.id.action_delete) {
                dBSettings_de.addInTable(deleted(row));
            } else if (action == R.id.action_restore) {
                dBSettings_de.deleteInTable(path, deleted(row));
            } else if (shownList == R.id.menu_recent) {
                dBSettings_rc.deleteInTable(path, recent(row));
            } else if (shownList == R.id.menu_shared) {
                dBSettings_sh.deleteInTable(path, shared(row));
            } else {
                dBSettings_dw.deleteInTable(path, downloaded(row));
            }
        }
        if (action == R.id.action_share) {
            Intent send = new Intent(Intent.ACTION_SEND_MULTIPLE);
            send.setType("video/*");
            send.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(send, getResources().getString(R.string.share)));
        }
        showList(shownList);
    }

    /**
     * Asks for an address and streams it in UrlVideoFullScreen. The player takes the video's name
     * and extension from after the last '/', so an address without them is refused.
     */
    private void askAddress() {
        final EditText address = new EditText(this);
        address.setHint(R.string.stream_hint);
        new AlertDialog.Builder(this).setTitle(R.string.stream).setView(address)
                .setPositiveButton(R.string.play, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String url = address.getText().toString().trim();
                        int dot = url.lastIndexOf(".");
                        if (dot > url.lastIndexOf("/") + 1 && dot < url.length() - 1) {
                            Intent toUrlVideoFullScreen = new Intent(MainActivity.this, UrlVideoFullScreen.class);
                            toUrlVideoFullScreen.putExtra("VIDEO_URL_JUST_ENTERED", url);
                            startActivity(toUrlVideoFullScreen);
                        } else {
                            Toast.makeText(MainActivity.this, getResources().getString(R.string.address_refused), Toast.LENGTH_SHORT).show();
                        }
                    }
                }).show();
    }

    /**
     * Offers the colours seeded in COLOR1 by their names; the one picked becomes the active theme.
     */
    private void pickColour() {
        Cursor colours = dBSettings_cl.getDB().query(DBSettings_cl.TABLE_NAME_cl, new String[]{DBSettings_cl.NAME_cl, DBSettings_cl.PLATFORM_cl},
                null, null, null, null, DBSettings_cl.KEY_cl);
        final String[] names = new String[colours.getCount()];
        final String[] platforms = new String[colours.getCount()];
        while (colours.moveToNext()) {
            names[colours.getPosition()] = colours.getString(0);
            platforms[colours.getPosition()] = colours.getString(1);
        }
        colours.close();
        new AlertDialog.Builder(this).setTitle(R.string.colours)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dBSettings_cl.updateInTable(new GetAndSet_cl(-1, platforms[i], "NULL", "NULL", "1", names[i]));
                        applyTheme();
                    }
                }).show();
    }

    /**
     * Colours the action bar with the active theme's PLATFORM and the status bar with its
     * PLATFORM_black_. With no active theme the style's colours stay.
     */
    private void applyTheme() {
        ArrayList<String> theme = dBSettings_cl.selectionInTableForUpdatingTheme(null);
        if (theme != null) {
            getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(theme.get(0))));
            getWindow().setStatusBarColor(Color.parseColor(theme.get(1)));
        }
    }

    private GetAndSet_rc recent(ItemsVideo_rc row) {
        return new GetAndSet_rc(-1, row.getFile_path(), row.getFile_name(), "NULL", row.getVideoTime(),
                row.getVideoSizeInString(), row.getVideoWidth(), row.getVideoHeight(), row.getVideoExtension(), "0");
    }

    private GetAndSet_sh shared(ItemsVideo_rc row) {
        return new GetAndSet_sh(-1, row.getFile_path(), row.getFile_name(), "NULL", row.getVideoTime(),
                row.getVideoSizeInString(), row.getVideoWidth(), row.getVideoHeight(), row.getVideoExtension());
    }

    private GetAndSet_de deleted(ItemsVideo_rc row) {
        return new GetAndSet_de(-1, row.getFile_path(), row.getFile_name(), "NULL", row.getVideoTime(),
                row.getVideoSizeInString(), row.getVideoWidth(), row.getVideoHeight(), row.getVideoExtension());
    }

    private GetAndSet_dw downloaded(ItemsVideo_rc row) {
        return new GetAndSet_dw(-1, row.getFile_path(), row.getFile_name(), "NULL", row.getVideoTime(),
                row.getVideoSizeInString(), row.getVideoWidth(), "NULL", row.getVideoExtension(), "NULL");
    }
}
