// Stand-in for the host's media store (authority "media"), which Robolectric does not have. It keeps
// the rows inserted into any media collection in one in-memory SQLite table and the bytes written
// to each row in a file of its own. Where the app runs under Robolectric it is registered with
// Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY).
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

public class MediaStoreProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _display_name TEXT, title TEXT, description TEXT,"
                + " mime_type TEXT, relative_path TEXT, date_added INTEGER, date_modified INTEGER, datetaken INTEGER,"
                + " is_pending INTEGER)");
        return true;
    }

    /** The row's id when the uri names one row, else null (the uri names a whole collection). */
    private static String rowId(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && TextUtils.isDigitsOnly(last) ? last : null;
    }

    private static String where(Uri uri, String selection) {
        return rowId(uri) == null ? selection : DatabaseUtils.concatenateWhere(selection, "_id = ?");
    }

    private static String[] whereArgs(Uri uri, String[] selectionArgs) {
        String id = rowId(uri);
        return id == null ? selectionArgs : DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{id});
    }

    private File content(Uri uri) {
        return new File(getContext().getCacheDir(), "media-" + rowId(uri));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("files", projection, where(uri, selection), whereArgs(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        // Gives null for every uri, unlike the platform's media store, which reports an item's
        // MIME type.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert("files", null, values);
        return id == -1 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Only a single-row uri removes the row's bytes; deleting a whole collection drops the
        // rows but leaves their files, where the platform's media store deletes the files too.
        if (rowId(uri) != null) content(uri).delete();
        return db.delete("files", where(uri, selection), whereArgs(uri, selectionArgs));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("files", values, where(uri, selection), whereArgs(uri, selectionArgs));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (rowId(uri) == null) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(content(uri), ParcelFileDescriptor.parseMode(mode));
    }
}
