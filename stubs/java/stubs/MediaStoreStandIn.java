// Stand-in: the phone's media store, which Robolectric lacks (see the class comment below).
package stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.mp4parser.IsoFile;
import org.mp4parser.boxes.iso14496.part12.MovieHeaderBox;
import org.mp4parser.boxes.iso14496.part12.TrackBox;
import org.mp4parser.boxes.iso14496.part12.TrackHeaderBox;
import org.mp4parser.support.Matrix;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for the phone's media store, which Robolectric lacks: a content provider for the
 * authority "media" that lists the MP4 videos under the phone's external storage and leaves its
 * other files out, judging each by the MIME type of its extension as the phone's scanner does.
 * Each video's duration, width, height and rotation are read from its MP4 boxes, answered as the
 * media store's columns and handed to Robolectric's MediaMetadataRetriever. Queries run as SQL on
 * an in-memory table, so selections such as "_data LIKE ?" and sort orders behave as on the phone.
 */
public class MediaStoreStandIn extends ContentProvider {
    private SQLiteDatabase db;

    /**
     * Puts the sample files of stubs/videos on the phone's external storage, makes the public
     * folders (Download/ and the rest) lie in that storage, as on a phone, and installs the media
     * store.
     */
    public static void install() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        storage.mkdirs();
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());
        for (File sample : new File("stubs/videos").listFiles()) {
            Files.copy(sample.toPath(), new File(storage, sample.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT,"
                + " _size INTEGER, duration INTEGER, width INTEGER, height INTEGER)");
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        db.delete("video", null, null);
        scan(Environment.getExternalStorageDirectory());
        if (!uri.getLastPathSegment().equals("media")) {
            selection = "_id = ?" + (selection == null ? "" : " AND (" + selection + ")");
            ArrayList<String> args = new ArrayList<>();
            args.add(String.valueOf(ContentUris.parseId(uri)));
            if (selectionArgs != null) {
                args.addAll(Arrays.asList(selectionArgs));
            }
            selectionArgs = args.toArray(new String[0]);
        }
        return db.query("video", projection, selection, selectionArgs, null, null, sortOrder);
    }

    /**
     * Adds every readable MP4 video under the folder to the emptied table, in path order, so a
     * video's id is its place in that order.
     */
    private void scan(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file);
                continue;
            }
            if (!"video/mp4".equals(URLConnection.guessContentTypeFromName(file.getName()))) {
                continue;
            }
            try (IsoFile isoFile = new IsoFile(file)) {
                MovieHeaderBox header = isoFile.getMovieBox().getMovieHeaderBox();
                long duration = header.getDuration() * 1000 / header.getTimescale();
                for (TrackBox track : isoFile.getMovieBox().getBoxes(TrackBox.class)) {
                    if (!track.getMediaBox().getHandlerBox().getHandlerType().equals("vide")) {
                        continue;
                    }
                    TrackHeaderBox trackHeader = track.getTrackHeaderBox();
                    int width = (int) trackHeader.getWidth();
                    int height = (int) trackHeader.getHeight();
                    Matrix matrix = trackHeader.getMatrix();
                    int rotation = matrix.equals(Matrix.ROTATE_90) ? 90 : matrix.equals(Matrix.ROTATE_180) ? 180
                            : matrix.equals(Matrix.ROTATE_270) ? 270 : 0;
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Video.Media.DATA, file.getPath());
                    values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
                    values.put(MediaStore.Video.Media.SIZE, file.length());
                    values.put(MediaStore.Video.Media.DURATION, duration);
                    values.put(MediaStore.Video.Media.WIDTH, width);
                    values.put(MediaStore.Video.Media.HEIGHT, height);
                    db.insert("video", null, values);
                    String path = file.getPath();
                    ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(duration));
                    ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
                    ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(height));
                    ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, String.valueOf(rotation));
                    break;
                }
            } catch (Exception notAVideo) {
                // not an MP4 file: the media store leaves it out
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        return "video/mp4";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("the media store stand-in only answers queries");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the media store stand-in only answers queries");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the media store stand-in only answers queries");
    }
}
