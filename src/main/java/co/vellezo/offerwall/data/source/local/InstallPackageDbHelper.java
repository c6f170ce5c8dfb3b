package co.vellezo.offerwall.data.source.local;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The "installed_packages" table: one row per package of a joined install ad, holding the click
 * key to post back once the package is installed.
 */
public class InstallPackageDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "co.vellezo.install_packages.db";
    private static final int DATABASE_VERSION = 1;

    public InstallPackageDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // package_name is the key, so joining again replaces the earlier click key.
        db.execSQL("CREATE TABLE installed_packages ("
                + "package_name TEXT PRIMARY KEY, "
                + "ad_id INTEGER, "
                + "click_key TEXT, "
                + "created_at INTEGER, "
                + "updated_at INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<String> getPackages() {
        List<String> packages = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        try (Cursor cursor = db.query("installed_packages", new String[]{"package_name"},
                null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                packages.add(cursor.getString(0));
            }
        } finally {
            close();
        }
        return packages;
    }

    /**
     * Null when no click key is stored for the package.
     */
    public String getClickKey(String packageName) {
        SQLiteDatabase db = getReadableDatabase();
        try (Cursor cursor = db.query("installed_packages", new String[]{"click_key"},
                "package_name = ?", new String[]{packageName}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            close();
        }
    }
}
