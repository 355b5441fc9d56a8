// Stand-in for the device's media store (authority "media"), which the host (Robolectric) lacks.
// It keeps the external images' rows (_id, _data, bucket_id, bucket_display_name, datetaken) in an
// SQLite database and answers each query with its own projection, selection, arguments and order;
// a URI that ends in an id stands for that one row. Register it with
// Robolectric.setupContentProvider(MediaStoreStub.class, MediaStore.AUTHORITY).
package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

public class MediaStoreStub extends ContentProvider {
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, bucket_id TEXT, bucket_display_name TEXT, datetaken INTEGER)");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		if (TextUtils.isDigitsOnly(uri.getLastPathSegment())) {
			selection = DatabaseUtils.concatenateWhere(selection, "_id = ?");
			selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[] { uri.getLastPathSegment() });
		}
		return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, db.insert("images", null, values));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return db.update("images", values, selection, selectionArgs);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return db.delete("images", selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
