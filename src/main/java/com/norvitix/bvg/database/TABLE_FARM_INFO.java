/*
 * Defines the SQLite table that holds one row per crop entry of a farmer, and the static calls
 * that write to it through the shared helper MyApp.db. A row enters with is_synced set to "N" by
 * insert_farm_details. changeSyncFlag later turns every row of that farmer_id to "Y", and
 * deleteFarmerFarmData removes them all. Each step logs the new row id or the affected count.
 * Every column except the key is TEXT, so areas and amounts keep whatever string the caller
 * passes.
 */
package com.norvitix.bvg.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.norvitix.bvg.config.MyApp;

public class TABLE_FARM_INFO {

    private static String LOG_TAG = TABLE_FARM_INFO.class.getSimpleName();
    public static String NAME = "tbl_farm_details";
    public static String COL_ID = "id";
    public static String COL_FARMER_ID = "farmer_id";
    public static String COL_CROP_NAME = "crop_name";
    public static String COL_CROP_AREA = "crop_area";
    public static String COL_CROP_AREA_UOM = "crop_area_uom";
    public static String COL_CROP_PRODUCTION = "crop_production";

    public static String COL_IS_DRIP_IRRIGATION = "drip_irrigation";

    public static String COL_IS_ORGANIC_FERT = "organic_fertilizer_for_ferting";
    /**
     * Holds "N" or "Y"; no other value is written by this class.
     */
    public static String COL_IS_SYNCED = "is_synced";
    public static String COL_OUTPUT = "output";
    public static String COL_OUTPUT_UOM = "output_uom";

    /**
     * The column order here differs from the order of the constants, which does no harm because
     * every insert and update names its columns. IF NOT EXISTS makes running this against a
     * database that already has the table a no-op.
     */
    public static String CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + NAME
                    + " (" + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COL_FARMER_ID + " TEXT, "
                    + COL_CROP_NAME + " TEXT, "
                    + COL_CROP_AREA + " TEXT, "
                    + COL_CROP_AREA_UOM + " TEXT, "
                    + COL_IS_DRIP_IRRIGATION + " TEXT, "
                    + COL_IS_ORGANIC_FERT + " TEXT, "
                    + COL_CROP_PRODUCTION + " TEXT, "
                    + COL_IS_SYNCED + " TEXT, "
                    + COL_OUTPUT + " TEXT, "
                    + COL_OUTPUT_UOM + " TEXT);";

    public static void insert_farm_details(String farmer_id, String crop_name, String crop_area, String crop_area_uom,
                                           String crop_production, String drip_irrigation, String org_fert, String output,
                                           String output_uom) {
        SQLiteDatabase db = MyApp.db.getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COL_FARMER_ID, farmer_id);
        cv.put(COL_CROP_NAME, crop_name);
        cv.put(COL_CROP_AREA, crop_area);
        cv.put(COL_CROP_AREA_UOM, crop_area_uom);
        cv.put(COL_CROP_PRODUCTION, crop_production);
        cv.put(COL_IS_DRIP_IRRIGATION, drip_irrigation);
        cv.put(COL_IS_ORGANIC_FERT, org_fert);
        // New rows always start unsynced, whatever the caller holds.
        cv.put(COL_IS_SYNCED, "N");

        cv.put(COL_OUTPUT, output);
        cv.put(COL_OUTPUT_UOM, output_uom);
        // insert returns the new row id, or -1 if SQLite rejected the row; the value is only
        // logged, and the method returns nothing either way.
        long insert_id = db.insert(NAME, null, cv);
        MyApp.log(LOG_TAG, "Farm details insert id is " + insert_id);
    }

    public static void changeSyncFlag(String farmer_id) {
        SQLiteDatabase db = MyApp.db.getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COL_IS_SYNCED, "Y");
        // Marks every row of the farmer, not one crop: a farmer with three crop rows gets three
        // updates, including rows already set to "Y".
        long updated_count = db.update(NAME, cv, COL_FARMER_ID + "=?", new String[]{farmer_id});
        MyApp.log(LOG_TAG, "Updated count is " + updated_count);


    }

    public static void deleteFarmerFarmData(String farmer_id) {
        SQLiteDatabase db = MyApp.db.getReadableDatabase();
        // Removes every crop row of that farmer_id; an id with no rows deletes nothing and logs 0.
        long deleted_count = db.delete(NAME, COL_FARMER_ID + "=?", new String[]{farmer_id});
        MyApp.log(LOG_TAG, "Farm info deleted count is " + deleted_count);

    }

}
