/*
 * Defines the SQLite table of a farmer's friends and static helpers that add, mark and delete them
 * through MyApp.db. Rows link to a farmer only through the farmer_id text column, and the sync and
 * delete helpers select by it. Each new row starts unsynced with "N" until changeSyncFlag sets
 * that farmer's rows to "Y".
 */
package com.norvitix.bvg.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.norvitix.bvg.config.MyApp;

public class TABLE_FARMER_FRIENDS {
    private static String LOG_TAG = TABLE_FARMER_FRIENDS.class.getSimpleName();
    public static String NAME = "tbl_farmer_friends";

    public static String COL_ID = "id";
    public static String COL_FARMER_ID = "farmer_id";
    public static String COL_FRIEND_NAME = "friend_name";
    public static String COL_FRIEND_MOBILE = "friend_mobile";
    public static String COL_FRIEND_VILLAGE = "friend_village";
    public static String COL_IS_SYNCED = "is_synced";

    public static String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+NAME+" ("+
            COL_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
            COL_FARMER_ID+" TEXT, "+
            COL_FRIEND_NAME+" TEXT, "+
            COL_FRIEND_MOBILE+" TEXT, "+
            COL_FRIEND_VILLAGE+" TEXT, "+
            COL_IS_SYNCED+" TEXT"+
            ");";


    /**
     * Adds one friend row per call with no duplicate check; a failed insert is only logged with id
     * -1.
     */
    public static void insert_friends(String farmer_id, String friend_name, String friend_mobile,
                                             String friend_village) {
        SQLiteDatabase db = MyApp.db.getReadableDatabase();
        ContentValues cv = new ContentValues();

        cv.put(COL_FARMER_ID, farmer_id);
        cv.put(COL_FRIEND_NAME, friend_name);
        cv.put(COL_FRIEND_MOBILE, friend_mobile);
        cv.put(COL_FRIEND_VILLAGE, friend_village);

        // New rows always start unsynced, whatever state the farmer's other friend rows are in.
        cv.put(COL_IS_SYNCED, "N");

        long insert_id = db.insert(NAME, null, cv);
        MyApp.log(LOG_TAG, "Friends insert id is "+insert_id);
    }

    /**
     * Matches on farmer_id, so all friend rows of that farmer are marked synced together.
     */
    public static void changeSyncFlag(String farmer_id) {
        SQLiteDatabase db = MyApp.db.getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COL_IS_SYNCED, "Y");
        long updated_count = db.update(NAME, cv, COL_FARMER_ID+"=?",
                new String[]{farmer_id});
        MyApp.log(LOG_TAG, "Updated count is "+updated_count);
    }

    /**
     * Deletes every friend row for that farmer; an unknown id deletes nothing and logs 0.
     */
    public static void deleteFarmerFriendsData(String farmer_id) {
        SQLiteDatabase db = MyApp.db.getReadableDatabase();
        long deleted_count = db.delete(NAME, COL_FARMER_ID+"=?",
                new String[]{farmer_id});
        MyApp.log(LOG_TAG, "Friends info deleted count is "+deleted_count);
    }
}
