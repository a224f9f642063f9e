/*
 * A minimal ContentProvider that the tests install in place of the media store, so that MediaStore
 * inserts and writes work under Robolectric. insert records the values and returns a numbered URI,
 * and openFile supplies a writable temp file. The other operations return fixed answers.
 */
package cn.ralvovex.daaay;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The device's media store, which Robolectric lacks: keeps each inserted image in a file. */
public class MediaProvider extends ContentProvider {

    /**
     * Public so that tests can check what was saved, for example a display name or a MIME type.
     */
    public final List<ContentValues> inserted = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        inserted.add(values);
        // The URI ends with the running count, so the first insert gives <uri>/1 and the second
        // gives <uri>/2.
        return Uri.withAppendedPath(uri, String.valueOf(inserted.size()));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try {
            // Each call opens a fresh temp file, giving a writer such as saveAlbum a place for its
            // bytes.
            File file = File.createTempFile("media", ".png");
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        } catch (IOException e) {
            // openFile may only throw FileNotFoundException, so the IOException is wrapped in one.
            throw new FileNotFoundException(e.getMessage());
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Reports one changed row without changing anything.
        return 1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Queries return no cursor at all.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI reports the PNG type, matching what saveAlbum writes.
        return "image/png";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
