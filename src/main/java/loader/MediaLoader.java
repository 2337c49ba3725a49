/*
 * Queries MediaStore's image and video tables, each sorted newest first, into one list of
 * SelectMediaEntity. A parallel list holds each entry's modification date at the same index, and
 * load sorts the indices by those dates so the two tables merge into one newest-first order.
 */
package loader;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import config.MediaConfig;

/** Reads the device's photos and videos from MediaStore, newest first. */
public class MediaLoader {

    public static List<SelectMediaEntity> load(Context context, MediaConfig.MediaType type) {
        List<SelectMediaEntity> list = new ArrayList<>();
        List<Long> dates = new ArrayList<>();
        // A VIDEO type skips photos and a PHOTO type skips videos; any other type reads both.
        if (type != MediaConfig.MediaType.VIDEO) {
            query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, list, dates);
        }
        if (type != MediaConfig.MediaType.PHOTO) {
            query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, list, dates);
        }
        // Photos and videos come from two tables: merge them by date, newest first.
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) order.add(i);
        // Collections.sort is stable, so entries with equal dates keep query order, with photos
        // before videos. Example: a photo dated 300 and a video dated 500 come out as the video,
        // then the photo.
        Collections.sort(order, (a, b) -> Long.compare(dates.get(b), dates.get(a)));
        List<SelectMediaEntity> sorted = new ArrayList<>();
        for (int i : order) sorted.add(list.get(i));
        return sorted;
    }

    private static void query(Context context, Uri uri, boolean video, List<SelectMediaEntity> list, List<Long> dates) {
        // Column positions matter: the cursor is read by index, with duration at 5 only in the
        // video projection.
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_MODIFIED};
        // The MIME filter keeps each table to its own kind; try-with-resources closes the cursor
        // on every path.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, MediaStore.MediaColumns.MIME_TYPE + " LIKE ?",
                new String[]{video ? "video/%" : "image/%"}, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            // A null cursor adds nothing, so load then returns whatever the other table gave.
            if (cursor == null) return;
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                // The content URI is the table URI with the row id appended; photos get a duration
                // of 0.
                list.add(new SelectMediaEntity(cursor.getString(1), ContentUris.withAppendedId(uri, id).toString(),
                        cursor.getString(2), cursor.getLong(3), video ? cursor.getLong(5) : 0));
                // Added in the same step as the entry so dates.get(i) stays the date of
                // list.get(i).
                dates.add(cursor.getLong(4));
            }
        }
    }
}
