/*
 * Defines the SQLite table of a farmer's family members and static helpers that add, mark and
 * delete them through MyApp.db. Rows are tied to a farmer only by the farmer_id text column, and
 * each helper other than insert selects by that column. New rows start with is_synced "N", and
 * changeSyncFlag sets all of one farmer's rows to "Y".
 */
package com.norvitix.bvg.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.norvitix.bvg.config.MyApp;

public class TABLE_FARMER_FAMILY {
    private static String LOG_TAG = TABLE_FARMER_FAMILY.class.getSimpleName();
    public static String NAME = "tbl_farmer_family";

    public static String COL_ID = "id";
    /**
     * A plain TEXT value with no foreign key, so rows can outlive or precede the farmer row they
     * name.
     */
    public static String COL_FARMER_ID = "farmer_id";
    public static String COL_MEMBER_NAME = "family_member_name";
    public static String COL_MOBILE = "family_member_mobile";
    public static String COL_AGE = "family_member_age";
    public static String COL_EDUCATION = "family_member_education";
    public static String COL_IS_IN_CITY = "is_in_city";
    public static String COL_IS_SYNCED = "is_synced";
    public static String COL_MEMBER_ABILITY = "member_ability";

    public static String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+NAME+" ("+
            COL_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
            COL_FARMER_ID+" TEXT, "+
            COL_MEMBER_NAME+" TEXT, "+
            COL_MOBILE+" TEXT, "+
            COL_AGE+" TEXT, "+
            COL_EDUCATION+" TEXT, "+
            COL_IS_IN_CITY+" TEXT, "+
            COL_IS_SYNCED+" TEXT, "+
            COL_MEMBER_ABILITY+" TEXT"+
            ");";


    /**
     * Adds one member row per call with no check for duplicates, so saving the same member twice
     * stores two rows; a failed insert is only logged with id -1.
     */
    public static void insert_family_members(String farmer_id, String member_name,
                                             String member_mobile, String member_age, String member_education,
                                             String member_is_in_city, String member_ability) {
        SQLiteDatabase db = MyApp.db.getReadableDatabase();
        ContentValues cv = new ContentValues();

        cv.put(COL_FARMER_ID, farmer_id);
        cv.put(COL_MEMBER_NAME, member_name);
        cv.put(COL_MOBILE, member_mobile);
        cv.put(COL_AGE, member_age);
        cv.put(COL_EDUCATION, member_education);
        cv.put(COL_IS_IN_CITY, member_is_in_city);
        cv.put(COL_IS_SYNCED, "N");
        cv.put(COL_MEMBER_ABILITY, member_ability);

        long insert_id = db.insert(NAME, null, cv);
        MyApp.log(LOG_TAG, "Family member insert id is "+insert_id);
    }

    /**
     * Unlike the farmer table's version, this matches farmer_id rather than id, so it marks every
     * member of that farmer at once.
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
     * Removes every member row for that farmer; an id with no rows deletes nothing and logs a
     * count of 0.
     */
    public static void deleteFarmerFamilyData(String farmer_id) {
        SQLiteDatabase db = MyApp.db.getReadableDatabase();
        long deleted_count = db.delete(NAME, COL_FARMER_ID+"=?",
                new String[]{farmer_id});
        MyApp.log(LOG_TAG, "Family info deleted count is "+deleted_count);
    }
}
