/*
 * Keeps locally saved member logins in an SQLite table and checks a username and password against
 * them. saveMemberData stores the member's details with the password replaced by hashPassword's
 * output. checkUser hashes the typed password the same way, so the stored text can be matched with
 * a plain equality query. On a match, checkUser copies the member's fields into MyApp's session
 * under fixed keys. Both calls go through the shared helper MyApp.db.
 */
package com.norvitix.bvg.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Base64;

import com.norvitix.bvg.config.MyApp;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class TABLE_LOGIN {

    private static String LOG_TAG = TABLE_LOGIN.class.getSimpleName();
    public static String NAME = "tbl_login";
    public static String COL_ID = "id";
    public static String COL_MEMBER_ID = "member_id";
    public static String COL_MEMBER_NAME = "member_name";
    public static String COL_EMAIL = "member_email";
    public static String COL_USERNAME = "username";
    public static String COL_PASSWORD = "password";

    /**
     * No UNIQUE constraint is set on username, so saving the same member twice leaves two rows.
     */
    public static String CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + NAME
                    + " (" + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COL_MEMBER_ID + " TEXT, "
                    + COL_MEMBER_NAME + " TEXT, "
                    + COL_EMAIL + " TEXT, "
                    + COL_USERNAME + " TEXT, "
                    + COL_PASSWORD + " TEXT);";


    public static boolean checkUser(String str_username, String str_password) {
        boolean isOldUser = true;
        SQLiteDatabase db = MyApp.db.getReadableDatabase();
        String sql = "SELECT * FROM " + NAME + " WHERE " + COL_USERNAME + "=? AND " + COL_PASSWORD + "=?";
        String password_hash = hashPassword(str_username, str_password);
        Cursor c = db.rawQuery(sql, new String[]{str_username, password_hash});
        // Any row count above zero counts as a match. With duplicate rows, only the first row the
        // cursor returns fills the session, and on no match the session is left untouched.
        if (c.getCount() > 0) {
            c.moveToFirst();
            MyApp.set_session("member_id", c.getString(c.getColumnIndexOrThrow(COL_MEMBER_ID)));
            MyApp.set_session("member_username", str_username);
            // The session receives the hash, not the typed password.
            MyApp.set_session("member_password", password_hash);

            MyApp.set_session("member_name", c.getString(c.getColumnIndexOrThrow(COL_MEMBER_NAME)));
            MyApp.set_session("member_email", c.getString(c.getColumnIndexOrThrow(COL_EMAIL)));
            c.close();
        } else {
            isOldUser = false;
            c.close();
        }

        return isOldUser;
    }

    public static void saveMemberData(String member_id, String member_name, String email, String str_username, String str_password) {
        SQLiteDatabase db = MyApp.db.getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COL_MEMBER_ID, member_id);
        cv.put(COL_MEMBER_NAME, member_name);
        cv.put(COL_EMAIL, email);

        cv.put(COL_USERNAME, str_username);
        cv.put(COL_PASSWORD, hashPassword(str_username, str_password));
        try {
            // insert returns -1 instead of a row id when SQLite rejects the row, so a -1 in this
            // log marks a failed save.
            long insert_id = db.insert(NAME, null, cv);
            MyApp.log(LOG_TAG, "Insert id is " + insert_id);
        } catch (SQLiteException e) {
            MyApp.log(LOG_TAG, "Insert Teacher data exception is " + e.getMessage());
        }
    }

    /**
     * The password as stored and compared: PBKDF2 over it, salted with the table name and the
     * username, so that the same username and password always give the same value for checkUser's
     * query.
     */
    private static String hashPassword(String str_username, String str_password) {
        // The salt is the UTF-8 bytes of "tbl_login" followed by the username, so user1 is salted
        // with "tbl_loginuser1". 10000 iterations and a 256-bit key length give 32 bytes.
        PBEKeySpec spec = new PBEKeySpec(str_password.toCharArray(), (NAME + str_username).getBytes(StandardCharsets.UTF_8), 10000, 256);
        try {
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
            // The 32 bytes become 44 Base64 characters, and NO_WRAP keeps them on one line with no
            // trailing newline.
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Wraps the checked exception in an unchecked one, so if the algorithm is unavailable,
            // checkUser and saveMemberData throw instead of returning.
            throw new IllegalStateException(e);
        }
    }
}
