/*
 * Stores and reads install records in the local SQLite table "installed_packages", opening a fresh
 * InstallPackageDbHelper on every call. Each record holds an ad id, a package name, a click key
 * and two timestamps. The write and delete helpers close the database and helper on both the
 * success and the failure path. Any exception is swallowed: writes then do nothing, and reads
 * return null.
 */
package co.vellezo.offerwall.data.source.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

public class InstallPackages {
    public static void insertPackageInfo(Context context, int adId, String packageName, String clickKey) {
        SQLiteDatabase db = null;
        SQLiteOpenHelper dbHelper = null;
        try {
            dbHelper = new InstallPackageDbHelper(context);
            db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // One timestamp feeds both created_at and updated_at, so a new row starts with them
            // equal.
            long created = System.currentTimeMillis();
            values.put("ad_id", Integer.valueOf(adId));
            values.put("package_name", packageName);
            values.put("click_key", clickKey);
            values.put("created_at", Long.valueOf(created));
            values.put("updated_at", Long.valueOf(created));
            // replace is SQLite's insert-or-replace, so a row that conflicts with this one is
            // replaced whole, and its created_at is reset to now.
            db.replace("installed_packages", null, values);
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            if (db != null) {
                db.close();
            }
            if (dbHelper != null) {
                dbHelper.close();
            }
        }
    }

    public static List<String> getPackages(Context context) {
        InstallPackageDbHelper dbHelper = null;
        List<String> result = null;

        try {
            dbHelper = new InstallPackageDbHelper(context);
            // result stays null if creating the helper or the query throws, so callers must expect
            // null as well as a list.
            result = dbHelper.getPackages();
        } catch (Exception e) {
            if (dbHelper != null) {
                dbHelper.close();
            }
        }
        return result;
    }

    public static String getClickKey(Context context, String packageName) {
        InstallPackageDbHelper db = null;
        String clickKey = null;
        try {
            db = new InstallPackageDbHelper(context);
            clickKey = db.getClickKey(packageName);
        } catch (Exception e) {
            if (db != null) {
                db.close();
            }
        }
        return clickKey;
    }

    public static void deletePackageInfo(Context context, String packageName) {
        SQLiteDatabase db = null;
        SQLiteOpenHelper dbHelper = null;
        try {
            dbHelper = new InstallPackageDbHelper(context);
            db = dbHelper.getWritableDatabase();
            // String.valueOf turns a null packageName into the text "null", so a null argument
            // deletes rows whose package_name is literally "null".
            db.delete(
                    "installed_packages",
                    "package_name = ?",
                    new String[]{String.valueOf(packageName)}
            );
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            if (db != null) {
                db.close();
            }
            if (dbHelper != null) {
                dbHelper.close();
            }
        }
    }
}
