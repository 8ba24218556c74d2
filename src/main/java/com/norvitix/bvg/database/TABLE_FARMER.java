/*
 * Defines the SQLite schema for the farmer table and the static helpers that write and read it
 * through the shared database handle in MyApp.db. Every column except the autoincrement id is
 * TEXT, so numbers, areas and yes/no answers are all stored as strings. insert_farmer_details
 * saves a full record, either as a new row or over an existing one, and marks it unsynced with "N"
 * in both cases. changeSyncFlag later sets that row to "Y". getFarmerIds lists row ids as strings,
 * the same form that insert_farmer_details returns and takes back as farmer_id when updating.
 */
package com.norvitix.bvg.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.norvitix.bvg.config.MyApp;

import java.util.ArrayList;

/**
 * This is user table to store farmer details
 */
public class TABLE_FARMER {

    private static String LOG_TAG = TABLE_FARMER.class.getSimpleName();
    /**
     * Table name shared by CREATE_TABLE and every query below, so renaming it here renames it
     * everywhere in this class.
     */
    public static String NAME = "tbl_farmer";

    public static String COL_ID = "id";
    public static String COL_FARMER_FIRST_NAME = "farmer_first_name";
    public static String COL_FARMER_MIDDLE_NAME = "farmer_middle_name";
    public static String COL_FARMER_LAST_NAME = "farmer_last_name";
    public static String COL_FARMER_PINCODE_NAME = "farmer_pincode_name";
    public static String COL_FARMER_MOBILE = "farmer_mobile";
    public static String COL_FARMER_AGE = "farmer_age";
    public static String COL_FARMER_EDUCATION = "farmer_education";
    public static String COL_FARMER_VILLAGE = "farmer_village";
    public static String COL_FARMER_CITY = "farmer_city";
    public static String COL_FARMER_DISTRICT = "farmer_district";
    public static String COL_FARMER_STATE = "farmer_state";

    /**
     * The stored column name is the string value, not the constant's name, so raw SQL written
     * elsewhere must use that string.
     */
    public static String COL_FARMER_CASTE = "farmer_cast";
    public static String COL_FARMER_KULDEVI = "farmer_kuldevi";
    public static String COL_FARMER_ADHAR_NUMBER = "farmer_adhar_number";

    public static String COL_FARM_AREA = "farm_area";
    public static String COL_FARM_AREA_UOM = "farm_area_uom";
    public static String COL_FARM_INCOME = "farm_income";
    public static String COL_FARM_TYPE = "farm_type";
    public static String COL_WATER_SOURCES = "water_sources";
    /**
     * SQLite matches column names without regard to case, so the mixed-case spelling still works
     * in queries.
     */
    public static String COL_FAMILY_BUSINESS = "family_Business";
    public static String COL_FARMING_TYPE = "farming_type";
    public static String  COL_ORGANIC_FARMING = "organic_farming";
    public static String  COL_DRIP_SYSTEM = "drip_system";
    public static String  COL_FERTILIZER_COST_PER_ACRE = "fertilizer_cost_per_acre";
    public static String  COL_PESTICIDE_COST_PER_ACRE = "pesticide_cost_per_acre";
    public static String  COL_FARM_DISTANCE = "farm_distance";
    public static String  COL_MARKET_DISTANCE = "market_distance";
    public static String  COL_IS_WASHROOM = "is_washroom";
    public static String  COL_IS_LANDLESS = "isLandless";

    public static String  COL_PERSONAL_VEHICLES = "personal_vehicles";
    public static String  COL_FARM_TOOLS = "farm_tools";
    public static String  COL_HOUSE_TYPE = "house_type";
    public static String  COL_SEVEN_TWELVE_NUMBER = "seven_twelve_number";
    public static String  COL_PROFESSION = "profession";
    public static String  COL_SOCIAL_STATUS = "social_status";
    public static String  COL_IS_BANK_ACCOUNT = "is_bank_account";
    public static String  COL_IS_LOAN_TAKEN = "is_loan_taken";
    public static String  COL_IS_FARM_MAIN_INCOME = "is_farm_main_income";
    public static String  COL_IS_TV = "is_tv";


    /**
     * Holds "N" after each insert or update through insert_farmer_details and "Y" after
     * changeSyncFlag; no other value is written by this class.
     */
    public static String  COL_IS_SYNCED = "is_synced";
    public static String  COL_LOAN_TAKEN = "loan_taken";

    public static String  COL_IRRIGATED_AREA = "irrigated_area";
    public static String  COL_IRRIGATED_AREA_UOM = "irrigated_area_uom";
    public static String  COL_NON_IRRIGATED_AREA = "non_irrigated_area";
    public static String  COL_NON_IRRIGATED_AREA_UOM = "non_irrigated_area_uom";
    public static String  COL_IMAGE_URL = "image_url";
    public static String  COL_CHILDREN_COUNT = "children_count";
    public static String  COL_TOTAL_ANIMAL_COUNT = "total_animal_count";
    public static String  COL_TOTAL_FAMILY_MEMBER = "total_family_member";


    /**
     * Because of IF NOT EXISTS, running this on a device that already has the table leaves the old
     * schema unchanged, so a column added to this string will not appear in existing databases.
     */
    public static String  CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+NAME+" ("+
            COL_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
            COL_FARMER_FIRST_NAME+" TEXT, "+
            COL_FARMER_MIDDLE_NAME+" TEXT, "+
            COL_FARMER_LAST_NAME+" TEXT, "+
            COL_FARMER_PINCODE_NAME+" TEXT, "+
            COL_FARMER_MOBILE+" TEXT, "+
            COL_FARMER_AGE+" TEXT, "+
            COL_FARMER_EDUCATION+" TEXT, "+
            COL_FARMER_VILLAGE+" TEXT, "+
            COL_FARMER_CITY+" TEXT, "+
            COL_FARMER_DISTRICT+" TEXT, "+
            COL_FARMER_STATE+" TEXT, "+

            COL_FARMER_CASTE+" TEXT, "+
            COL_FARMER_KULDEVI+" TEXT, "+
            COL_FARMER_ADHAR_NUMBER+" TEXT, "+

            COL_FARM_AREA+" TEXT, "+
            COL_FARM_AREA_UOM+" TEXT, "+
            COL_FARM_INCOME+" TEXT, "+
            COL_FARM_TYPE+" TEXT, "+
            COL_WATER_SOURCES+" TEXT, "+
            COL_FAMILY_BUSINESS+" TEXT, "+
            COL_FARMING_TYPE+" TEXT, "+

            COL_ORGANIC_FARMING+" TEXT, "+
            COL_DRIP_SYSTEM+" TEXT, "+
            COL_FERTILIZER_COST_PER_ACRE+" TEXT, "+
            COL_PESTICIDE_COST_PER_ACRE+" TEXT, "+
            COL_FARM_DISTANCE+" TEXT, "+
            COL_MARKET_DISTANCE+" TEXT, "+
            COL_IS_WASHROOM+" TEXT, "+
            COL_IS_LANDLESS+" TEXT, "+


             // Tools Info
            COL_PERSONAL_VEHICLES+" TEXT, "+
            COL_FARM_TOOLS+" TEXT, "+

            //Land Info
            COL_HOUSE_TYPE+" TEXT, "+
            COL_SEVEN_TWELVE_NUMBER+" TEXT, "+

            //Social Info
            COL_PROFESSION+" TEXT, "+
            COL_SOCIAL_STATUS+" TEXT, "+

            COL_IS_BANK_ACCOUNT+" TEXT, "+
            COL_IS_LOAN_TAKEN+" TEXT, "+
            COL_IS_FARM_MAIN_INCOME+" TEXT, "+
            COL_IS_TV+" TEXT, "+

            COL_IS_SYNCED +" TEXT, "+
            COL_LOAN_TAKEN +" TEXT, "+

            COL_IRRIGATED_AREA +" TEXT, "+
            COL_IRRIGATED_AREA_UOM +" TEXT, "+
            COL_NON_IRRIGATED_AREA +" TEXT, "+
            COL_NON_IRRIGATED_AREA_UOM +" TEXT, "+
            COL_IMAGE_URL +" TEXT, "+
            COL_CHILDREN_COUNT +" TEXT, "+
            COL_TOTAL_ANIMAL_COUNT +" TEXT, "+

            COL_TOTAL_FAMILY_MEMBER+" TEXT"+
            ");";


    /**
     * Puts every column except id into one ContentValues and then either updates the row whose id
     * equals farmer_id (update_flag true) or inserts a new row. It returns the row id as a string:
     * farmer_id as passed on update, or the new id, or "-1" on failure.
     */
    public static String insert_farmer_details(String first_name, String middle_name, String last_name,
                                               String pincode, String farmer_mobile,
                                               String farmer_age, String farmer_education, String farmer_village,
                                               String farmer_city, String farmer_district, String farmer_state, String farm_area,
                                               String farm_area_uom, String farm_income, String farm_type,
                                               String water_sources, String family_Business, String farming_type,
                                               String organic_farming, String drip_system,
             String fertilizer_cost_per_acre, String pesticide_cost_per_acre, String farm_distance,
                                               String market_distance, String is_washroom,String is_account,
                                               String is_landless,
                                               String is_loan_taken, String is_main_income,String is_tv,
                                               String personal_vehicles, String farm_vehicles, String cast,
                                               String kuldevi, String adhar,
                                               String house_type, String social_status, String seven_twelve_number,
                                               String profession, String loan_taken,String irrigated_area,String irrigated_area_uom,
                                               String non_irrigated_area, String non_irrigated_area_uom,
                                               String image_url,String children_count, String total_animal_count, boolean update_flag,
                                               String farmer_id, String total_family_member) {

        SQLiteDatabase db = MyApp.db.getReadableDatabase();
        ContentValues cv = new ContentValues();

        // Each parameter is put even when it is null, so an update writes NULL over any column
        // whose argument is null instead of keeping the stored value.
        cv.put(COL_FARMER_FIRST_NAME, first_name);
        cv.put(COL_FARMER_MIDDLE_NAME, middle_name);
        cv.put(COL_FARMER_LAST_NAME, last_name);
        cv.put(COL_FARMER_PINCODE_NAME, pincode);
        cv.put(COL_FARMER_MOBILE, farmer_mobile);
        cv.put(COL_FARMER_AGE, farmer_age);
        cv.put(COL_FARMER_EDUCATION, farmer_education);
        cv.put(COL_FARMER_VILLAGE, farmer_village);
        cv.put(COL_FARMER_CITY, farmer_city);
        cv.put(COL_FARMER_DISTRICT, farmer_district);
        cv.put(COL_FARMER_STATE, farmer_state);

        cv.put(COL_FARM_AREA, farm_area);
        cv.put(COL_FARM_AREA_UOM, farm_area_uom);
        cv.put(COL_FARM_INCOME, farm_income);
        cv.put(COL_FARM_TYPE, farm_type);
        cv.put(COL_WATER_SOURCES, water_sources);
        cv.put(COL_FAMILY_BUSINESS, family_Business);
        cv.put(COL_FARMING_TYPE, farming_type);

        cv.put(COL_ORGANIC_FARMING, organic_farming);
        cv.put(COL_DRIP_SYSTEM, drip_system);
        cv.put(COL_FERTILIZER_COST_PER_ACRE, fertilizer_cost_per_acre);
        cv.put(COL_PESTICIDE_COST_PER_ACRE, pesticide_cost_per_acre);
        cv.put(COL_FARM_DISTANCE, farm_distance);
        cv.put(COL_MARKET_DISTANCE, market_distance);
        cv.put(COL_IS_WASHROOM, is_washroom);

        cv.put(COL_PERSONAL_VEHICLES, personal_vehicles);
        cv.put(COL_FARM_TOOLS, farm_vehicles);

        cv.put(COL_FARMER_CASTE, cast);
        cv.put(COL_FARMER_KULDEVI, kuldevi);
        cv.put(COL_FARMER_ADHAR_NUMBER, adhar);
        // Set on both insert and update, so editing a farmer that was already synced marks it
        // unsynced again until changeSyncFlag runs.
        cv.put(COL_IS_SYNCED, "N");

        cv.put(COL_HOUSE_TYPE, house_type);
        cv.put(COL_IS_BANK_ACCOUNT, is_account);
        cv.put(COL_IS_LANDLESS, is_landless);
        cv.put(COL_IS_FARM_MAIN_INCOME, is_main_income);
        cv.put(COL_IS_LOAN_TAKEN, is_loan_taken);
        cv.put(COL_IS_TV, is_tv);

        cv.put(COL_SOCIAL_STATUS, social_status);
        cv.put(COL_SEVEN_TWELVE_NUMBER, seven_twelve_number);
        cv.put(COL_PROFESSION, profession);
        cv.put(COL_LOAN_TAKEN, loan_taken);
        cv.put(COL_IRRIGATED_AREA, irrigated_area);
        cv.put(COL_IRRIGATED_AREA_UOM, irrigated_area_uom);
        cv.put(COL_NON_IRRIGATED_AREA, non_irrigated_area);
        cv.put(COL_NON_IRRIGATED_AREA_UOM, non_irrigated_area_uom);
        cv.put(COL_IMAGE_URL, image_url);
        cv.put(COL_CHILDREN_COUNT, children_count);
        cv.put(COL_TOTAL_ANIMAL_COUNT, total_animal_count);
        cv.put(COL_TOTAL_FAMILY_MEMBER, total_family_member);

        // Stays -1 when insert fails or an exception is caught, which is what the caller then
        // receives.
        long insert_id = -1;
        try {
            // The update path returns farmer_id even when updated_count is 0 because no row had
            // that id; only the log shows the miss.
            if(update_flag) {
                long updated_count = db.update(NAME, cv, COL_ID+"=?",
                        new String[]{farmer_id});
                MyApp.log(LOG_TAG, "Updated count is "+updated_count);
                return farmer_id;
            }
            else {
                // SQLiteDatabase.insert reports most failures by returning -1 rather than
                // throwing, so a failed insert reaches the return below with -1.
                insert_id = db.insert(NAME, null, cv);
                MyApp.log(LOG_TAG, "Insert id is " + insert_id);
            }
        } catch (SQLiteException e) {
            // An exception in the update branch also ends up here and falls through to return "-1"
            // instead of farmer_id.
            MyApp.log(LOG_TAG, "Exception is " + e.getMessage());
        }
        // For example, an insert that gets row id 12 returns "12", and a failed one returns "-1".
        farmer_id = ""+insert_id;
        return farmer_id;

    }


    /**
     * Marks one farmer row as synced by matching the primary key id; an id with no row updates
     * nothing and only logs 0.
     */
    public static void changeSyncFlag(String farmer_id) {
        SQLiteDatabase db = MyApp.db.getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COL_IS_SYNCED, "Y");
        long updated_count = db.update(NAME, cv, COL_ID+"=?",
                new String[]{farmer_id});
        MyApp.log(LOG_TAG, "Updated count is "+updated_count);
    }


    /**
     * Returns every farmer row id as a string, for example ["3", "5"] for two rows. When the table
     * is empty it returns null, not an empty list, so callers must check for null.
     */
    public static ArrayList<String> getFarmerIds() {
        SQLiteDatabase db = MyApp.db.getReadableDatabase();
        String sql = "SELECT DISTINCT ("+COL_ID+") FROM "+NAME;
        ArrayList<String> arrayList = null;
        Cursor c = db.rawQuery(sql, null);
        if(c.getCount()>0) {
            // The count check above makes this move succeed, so the do-while can read the first
            // row before calling moveToNext.
            c.moveToFirst();
            arrayList = new ArrayList<>();
            do {
                String farmer_id = c.getString(c.getColumnIndexOrThrow(COL_ID));
                arrayList.add(farmer_id);
            } while (c.moveToNext());
        }
        // Closed only after the loop; an exception while reading rows would skip this close.
        c.close();
        return arrayList;

    }


}
