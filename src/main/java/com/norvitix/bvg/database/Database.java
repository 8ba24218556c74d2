/*
 * Stores farmer survey records in a local SQLite database and reads them back in two shapes. The
 * helper creates eight tables the first time the file is opened and seeds the animal breed table.
 * Both readers are static and reach the database through the shared helper MyApp.db, so that
 * helper must exist before either is called. getAllUnSyncedFarmersList walks farmer rows flagged
 * "N", runs four child queries for each by farmer id, and nests their rows as JSON arrays under
 * each farmer's object. getFarmerDetails loads one farmer row into a DTOOlderInfo and attaches
 * lists from five child tables with no sync filter, reading every column as a string.
 */
package com.norvitix.bvg.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvitix.bvg.config.MyApp;
import com.norvitix.bvg.model.DTOAgriculturalProducts;
import com.norvitix.bvg.model.DTODairyInfo;
import com.norvitix.bvg.model.DTOFamilyInfo;
import com.norvitix.bvg.model.DTOFarmInfo;
import com.norvitix.bvg.model.DTOFriendsInfo;
import com.norvitix.bvg.model.DTOOlderInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Open helper for the file named below; the Android framework calls onCreate when the file has no
 * schema yet and onUpgrade when DATABASE_VERSION is higher than the version stored in the file,
 * both on the first getReadableDatabase or getWritableDatabase call.
 */
public class Database extends SQLiteOpenHelper{

    /**
     * File name under the app's database directory; a different name makes the helper open, and
     * create, a separate empty file while the old one stays on disk.
     */
    static final String DATABASE_NAME="BVG.db";
    /**
     * Read once per construction and handed to the superclass; raising it above the version
     * recorded in an existing file is what makes the framework call onUpgrade on the next open.
     */
    public static int DATABASE_VERSION=1;
    /**
     * Tag passed to MyApp.log for every message this class writes.
     */
    public static String LOG_TAG = Database.class.getSimpleName();
    public Database(Context context){
        // A null CursorFactory gives the framework's default cursors; nothing is opened until a
        // database is first requested.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db){
        // Runs only once per database file, inside the transaction the framework opens around
        // onCreate.
        MyApp.log(LOG_TAG,"In onCreate");
        // Tables are created in this order and the seed runs last; if any statement throws
        // SQLiteException, the statements after it and the seed are skipped, the message is logged
        // and not rethrown, so onCreate returns normally with whatever tables were already
        // created.
        try{
            db.execSQL(TABLE_LOGIN.CREATE_TABLE);
            db.execSQL(TABLE_FARMER.CREATE_TABLE);
            db.execSQL(TABLE_FARMER_FAMILY.CREATE_TABLE);
            db.execSQL(TABLE_FARM_INFO.CREATE_TABLE);
            db.execSQL(TABLE_DAIRY_INFO.CREATE_TABLE);
            db.execSQL(TABLE_FARMER_FRIENDS.CREATE_TABLE);
            db.execSQL(TABLE_ANIMAL_BREED.CREATE_TABLE);
            db.execSQL(TABLE_AGRICULTURAL_PRODUCTS.CREATE_TABLE);

            // Must come after the CREATE for the breed table, because it inserts into that table;
            // it receives the db handle passed to onCreate rather than going through MyApp.db.
            TABLE_ANIMAL_BREED.insert_hardcoded_data(db);
        }
        catch(SQLiteException e){
            MyApp.log(LOG_TAG, "Database exception is "+e.getMessage());
        }
    }
    /**
     * Called by the framework when DATABASE_VERSION exceeds the stored version; whatever this body
     * does is the only schema change an existing file receives before the new version number is
     * recorded.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    /**
     * Returns null when no farmer row has is_synced equal to "N"; otherwise returns one JSON
     * object per such farmer, in cursor order, with that farmer's unsynced farm, family, dairy and
     * friend rows nested under it. Nothing here changes any is_synced flag, so two calls in a row
     * return the same farmers. Example: farmer 1 flagged "N" with two unsynced farm rows and
     * farmer 2 flagged "N" with none give two objects, the first with a two-element "farm_details"
     * array and the second with no "farm_details" key at all.
     */
    public static JSONArray getAllUnSyncedFarmersList(){
        // Declared outside the loop so each can be tested for null when the farmer object is
        // built; the loop resets them for every farmer.
        JSONArray farmerArray = null;
        JSONArray farmArray = null;
        JSONArray familyArray = null;
        JSONArray dairyArray = null;
        JSONArray friendsArray = null;
        // A readable handle is enough because this method only runs SELECT statements.
        SQLiteDatabase db = MyApp.db.getReadableDatabase();
        // The flag value is bound as a query argument; "N" is the value every query in this method
        // treats as not yet synced.
        String personal_sql = "SELECT * FROM "+TABLE_FARMER.NAME+" WHERE "+TABLE_FARMER.COL_IS_SYNCED+"=?";
        Cursor cursor_personal = db.rawQuery(personal_sql, new String[]{"N"});
        // The count check keeps the do-while from reading an empty cursor, since the loop body
        // runs once before moveToNext is tested.
        if(cursor_personal.getCount()>0){
            cursor_personal.moveToFirst();
            // Created only once at least one row exists, which is why an empty result gives null
            // rather than an empty array.
            farmerArray = new JSONArray();
            do {
              // details of one farmer must not carry over to the next
              farmArray = null;
              familyArray = null;
              dairyArray = null;
              friendsArray = null;
              // Read from the session under the key "member_id" for every farmer, so all objects
              // in one call carry the same surveyor_id as long as the session does not change
              // during the loop.
              String surveyor_id = MyApp.get_session("member_id");
              // The farmer's id is kept as text because it is bound as the argument of all four
              // child queries below.
              String farmer_id = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_ID));
              // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing
              // from the result, and nothing here catches it, so one absent column ends the whole
              // call rather than skipping a farmer.
              String farmer_first_name = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_FARMER_FIRST_NAME));
              String farmer_last_name = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_FARMER_LAST_NAME));
              String mobile = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_FARMER_MOBILE));
              String age = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_FARMER_AGE));
              String education = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_FARMER_EDUCATION));
              String village = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_FARMER_VILLAGE));
              String city = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_FARMER_CITY));
              String district = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_FARMER_DISTRICT));
              String state = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_FARMER_STATE));
              String caste = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_FARMER_CASTE));
              String kuldevi = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_FARMER_KULDEVI));
              String adhar_number = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_FARMER_ADHAR_NUMBER));
              String farm_area = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_FARM_AREA));
              String water_source = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_WATER_SOURCES));
              String total_income = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_FARM_INCOME));
              String farm_type = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_FARM_TYPE));
              String fertilizers_cost_per_acre = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_FERTILIZER_COST_PER_ACRE));
              String pesticide_cost_per_acre = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_PESTICIDE_COST_PER_ACRE));
              String farm_distance = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_FARM_DISTANCE));
              String market_distance = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_MARKET_DISTANCE));
              String is_washroom = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_IS_WASHROOM));
              String is_landless = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_IS_LANDLESS));
              String personal_vehical = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_PERSONAL_VEHICLES));
              String farming_vehical = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_FARM_TOOLS));
              String house_type = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_HOUSE_TYPE));
              String seven_twelve_number = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_SEVEN_TWELVE_NUMBER));
              String profession = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_PROFESSION));
              String social_status = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_SOCIAL_STATUS));
              String is_bank_account = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_IS_BANK_ACCOUNT));
              String is_loan_taken = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_IS_LOAN_TAKEN));
              String is_farm_main_income = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_IS_FARM_MAIN_INCOME));
              String is_tv = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_IS_TV));
                //farm json
                String sql_farm = "SELECT * FROM "+ TABLE_FARM_INFO.NAME+" WHERE "+ TABLE_FARM_INFO.COL_FARMER_ID+"=? AND "+ TABLE_FARM_INFO.COL_IS_SYNCED+"=?";
                // Opened while cursor_personal is still in use; each child cursor is separate and
                // is closed before the next child query starts.
                Cursor cursor_farm = db.rawQuery(sql_farm, new String[]{farmer_id,"N"});
                // With no matching rows farmArray stays null, which later leaves the
                // "farm_details" key out of the farmer object.
                if(cursor_farm.getCount()>0){
                    cursor_farm.moveToFirst();
                    farmArray = new JSONArray();
                    do{
                        String crop_name = cursor_farm.getString(cursor_farm.getColumnIndexOrThrow(TABLE_FARM_INFO.COL_CROP_NAME));
                        String area_acres = cursor_farm.getString(cursor_farm.getColumnIndexOrThrow(TABLE_FARM_INFO.COL_CROP_AREA));
                        String production = cursor_farm.getString(cursor_farm.getColumnIndexOrThrow(TABLE_FARM_INFO.COL_CROP_PRODUCTION));
                        String drip_irrigation = cursor_farm.getString(cursor_farm.getColumnIndexOrThrow(TABLE_FARM_INFO.COL_IS_DRIP_IRRIGATION));
                        String organic_fertilizer_for_ferting = cursor_farm.getString(cursor_farm.getColumnIndexOrThrow(TABLE_FARM_INFO.COL_IS_ORGANIC_FERT));
                        // JSON keys are fixed strings chosen apart from the column constants, so
                        // renaming a column constant leaves the payload unchanged, while changing
                        // a key here changes what the receiver gets.
                        JSONObject farmObject = new JSONObject();
                        try{
                            // getString returns null for a NULL column, and the platform's
                            // JSONObject.put removes the mapping when given a null value, so NULL
                            // columns appear as missing keys rather than JSON null.
                            farmObject.put("crop_name", crop_name);
                            farmObject.put("area_acres", area_acres);
                            farmObject.put("production", production);
                            farmObject.put("drip_irrigation", drip_irrigation);
                            farmObject.put("organic_fertilizer_for_ferting", organic_fertilizer_for_ferting);
                            farmArray.put(farmObject);
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }while (cursor_farm.moveToNext());
                }
                // Closed after the loop in both the empty and non-empty cases.
                cursor_farm.close();
                //family info
                String sql_family = "SELECT * FROM "+ TABLE_FARMER_FAMILY.NAME+" WHERE "+ TABLE_FARMER_FAMILY.COL_FARMER_ID+"=? AND "+ TABLE_FARMER_FAMILY.COL_IS_SYNCED+"=?";
                // Same farmer id and "N" filter as the farm query, applied to the family table.
                Cursor cursor_family = db.rawQuery(sql_family, new String[]{farmer_id,"N"});
                if(cursor_family.getCount()>0){
                    cursor_family.moveToFirst();
                    familyArray = new JSONArray();
                    do{
                        String member_name = cursor_family.getString(cursor_family.getColumnIndexOrThrow(TABLE_FARMER_FAMILY.COL_MEMBER_NAME));
                        String member_mobile = cursor_family.getString(cursor_family.getColumnIndexOrThrow(TABLE_FARMER_FAMILY.COL_MOBILE));
                        String member_education = cursor_family.getString(cursor_family.getColumnIndexOrThrow(TABLE_FARMER_FAMILY.COL_EDUCATION));
                        String member_age = cursor_family.getString(cursor_family.getColumnIndexOrThrow(TABLE_FARMER_FAMILY.COL_AGE));
                        String is_in_city = cursor_family.getString(cursor_family.getColumnIndexOrThrow(TABLE_FARMER_FAMILY.COL_IS_IN_CITY));
                        JSONObject familyObject = new JSONObject();
                        try{
                            familyObject.put("member_name", member_name);
                            // These keys repeat farmer-level names such as "mobile" and "age", but
                            // they sit inside each family member's own object, so they do not
                            // overwrite the farmer's values.
                            familyObject.put("mobile", member_mobile);
                            familyObject.put("education", member_education);
                            familyObject.put("age", member_age);
                            familyObject.put("is_in_city", is_in_city);
                            familyArray.put(familyObject);
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }while (cursor_family.moveToNext());
                }
                cursor_family.close();
                //dairy info
                String sql_dairy = "SELECT * FROM "+ TABLE_DAIRY_INFO.NAME+" WHERE "+ TABLE_DAIRY_INFO.COL_FARMER_ID+"=? AND "+ TABLE_DAIRY_INFO.COL_IS_SYNCED+"=?";
                // Dairy rows for this farmer that are not yet synced, each turned into an object
                // with four keys.
                Cursor cursor_dairy = db.rawQuery(sql_dairy, new String[]{farmer_id,"N"});
                if(cursor_dairy.getCount()>0){
                    cursor_dairy.moveToFirst();
                    dairyArray = new JSONArray();
                    do{
                        String animal_name = cursor_dairy.getString(cursor_dairy.getColumnIndexOrThrow(TABLE_DAIRY_INFO.COL_ANIMAL_NAME));
                        String animal_count = cursor_dairy.getString(cursor_dairy.getColumnIndexOrThrow(TABLE_DAIRY_INFO.COL_ANIMAL_COUNT));
                        String total_milk_ltr = cursor_dairy.getString(cursor_dairy.getColumnIndexOrThrow(TABLE_DAIRY_INFO.COL_TOTAL_MILK));
                        String fat = cursor_dairy.getString(cursor_dairy.getColumnIndexOrThrow(TABLE_DAIRY_INFO.COL_FAT));
                        JSONObject dairyObject = new JSONObject();
                        try{
                            dairyObject.put("animal_name", animal_name);
                            dairyObject.put("animal_count", animal_count);
                            dairyObject.put("total_milk_ltr", total_milk_ltr);
                            dairyObject.put("fat", fat);
                            dairyArray.put(dairyObject);
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }while (cursor_dairy.moveToNext());
                }
                cursor_dairy.close();
              //friends info
                String sql_friends = "SELECT * FROM "+ TABLE_FARMER_FRIENDS.NAME+" WHERE "+ TABLE_FARMER_FRIENDS.COL_FARMER_ID+"=? AND "+ TABLE_FARMER_FRIENDS.COL_IS_SYNCED+"=?";
                // Friend rows use the same farmer id and "N" filter; an empty result leaves
                // "friend_reference" out.
                Cursor cursor_friends = db.rawQuery(sql_friends, new String[]{farmer_id,"N"});
                if(cursor_friends.getCount()>0){
                    cursor_friends.moveToFirst();
                    friendsArray = new JSONArray();
                    do{
                        String friend_name = cursor_friends.getString(cursor_friends.getColumnIndexOrThrow(TABLE_FARMER_FRIENDS.COL_FRIEND_NAME));
                        // The friend's village column is sent under the key "village_name".
                        String village_name = cursor_friends.getString(cursor_friends.getColumnIndexOrThrow(TABLE_FARMER_FRIENDS.COL_FRIEND_VILLAGE));
                        String friend_mobile = cursor_friends.getString(cursor_friends.getColumnIndexOrThrow(TABLE_FARMER_FRIENDS.COL_FRIEND_MOBILE));
                        JSONObject friendObject = new JSONObject();
                        try{
                            friendObject.put("friend_name", friend_name);
                            friendObject.put("village_name", village_name);
                            friendObject.put("friend_mobile", friend_mobile);
                            friendsArray.put(friendObject);
                        } catch (JSONException e){
                            e.printStackTrace();
                        }
                    }while (cursor_friends.moveToNext());
                }
                cursor_friends.close();
              //farmers info json
                JSONObject jsonObject = new JSONObject();
                // A single try covers every put, so a JSONException at any step skips the rest of
                // this farmer's keys and also the append to farmerArray, leaving the whole farmer
                // out of the result.
                try{
                    jsonObject.put("surveyor_id", surveyor_id);
                    jsonObject.put("farmer_first_name", farmer_first_name);
                    jsonObject.put("farmer_last_name", farmer_last_name);
                    jsonObject.put("mobile", mobile);
                    jsonObject.put("age", age);
                    jsonObject.put("education", education);
                    jsonObject.put("village", village);
                    jsonObject.put("city", city);
                    jsonObject.put("district", district);
                    jsonObject.put("state", state);
                    jsonObject.put("caste", caste);
                    jsonObject.put("kuldevi", kuldevi);
                    jsonObject.put("adhar_number", adhar_number);
                    jsonObject.put("farm_area", farm_area);
                    jsonObject.put("water_source",water_source);
                    jsonObject.put("total_income",total_income);
                    jsonObject.put("farm_type", farm_type);
                    jsonObject.put("fertilizers_cost_per_acre", fertilizers_cost_per_acre);
                    jsonObject.put("pesticide_cost_per_acre", pesticide_cost_per_acre);
                    jsonObject.put("farm_distance", farm_distance);
                    jsonObject.put("market_distance", market_distance);
                    jsonObject.put("is_washroom", is_washroom);
                    jsonObject.put("is_landless", is_landless);
                    jsonObject.put("personal_vehical", personal_vehical);
                    jsonObject.put("farming_vehical", farming_vehical);
                    jsonObject.put("house_type", house_type);
                    jsonObject.put("seven_twelve_number", seven_twelve_number);
                    jsonObject.put("profession", profession);
                    jsonObject.put("social_status", social_status);
                    jsonObject.put("is_bank_account", is_bank_account);
                    jsonObject.put("is_loan_taken", is_loan_taken);
                    jsonObject.put("is_farm_main_income", is_farm_main_income);
                    jsonObject.put("is_tv", is_tv);
                    // Each child array is added only when it is non-null, meaning at least one
                    // unsynced row was found; the receiver sees an absent key instead of an empty
                    // array.
                    if(farmArray != null){
                        jsonObject.put("farm_details", farmArray);
                    }
                    if(familyArray != null){
                        jsonObject.put("family_members", familyArray);
                    }
                    if(dairyArray != null){
                        jsonObject.put("dairy_details", dairyArray);
                    }
                    if(friendsArray != null){
                        jsonObject.put("friend_reference", friendsArray);
                    }
                    if(jsonObject != null){
                        farmerArray.put(jsonObject);
                    }

                }catch (JSONException e){
                    e.printStackTrace();
                }
            }while (cursor_personal.moveToNext());
        }
       // The farmer cursor is closed only after every farmer has been built, because the loop
       // reads from it until the end.
       cursor_personal.close();
       // Either null (no unsynced farmers) or an array holding at most one object per unsynced
       // farmer row.
       return farmerArray;
    }


    /**
     * Loads one farmer by COL_ID together with every family, farm, dairy, friend and agricultural
     * product row that has the same farmer id, whatever their sync flags are. It reads several
     * columns the sync payload does not include, such as middle name, pincode, the UOM columns,
     * irrigated areas, image URL and counts. A farmer row with that id is expected, because each
     * child list is attached to the object built from that row. Each list is passed to its setter
     * as null when no child rows match, never as an empty list.
     */
    public static DTOOlderInfo getFarmerDetails(String farmer_id){
        DTOOlderInfo dtoOlderInfo = null;
        SQLiteDatabase db = MyApp.db.getReadableDatabase();
        String sql="SELECT * FROM "+TABLE_FARMER.NAME+" WHERE "+TABLE_FARMER.COL_ID+"=?";
        // Only the first matching row is read; any further rows with the same id are ignored,
        // since there is no loop here.
        Cursor c=db.rawQuery(sql, new String[]{farmer_id});
        if(c.getCount()>0){
            c.moveToFirst();

            // Every column is read with getString, so numeric columns come back as their text form
            // and NULL columns come back as null.
            String farmer_name = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_FARMER_FIRST_NAME));
            String farmer_middle_name = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_FARMER_MIDDLE_NAME));
            String farmer_name_last = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_FARMER_LAST_NAME));
            String farmer_pincode = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_FARMER_PINCODE_NAME));
            String farmer_mobile = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_FARMER_MOBILE));
            String farmer_age = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_FARMER_AGE));
            String farmer_education = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_FARMER_EDUCATION));
            String farmer_village = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_FARMER_VILLAGE));
            String farmer_city = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_FARMER_CITY));
            String farmer_district = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_FARMER_DISTRICT));
            String farmer_state = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_FARMER_STATE));
            String farm_area = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_FARM_AREA));
            String farm_area_uom = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_FARM_AREA_UOM));
            String farm_income = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_FARM_INCOME));
            String water_sources = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_WATER_SOURCES));
            String family_Business = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_FAMILY_BUSINESS));
            String farming_type = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_FARMING_TYPE));
            String organic_farming = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_ORGANIC_FARMING));
            String drip_system = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_DRIP_SYSTEM));
            String fertilizer_cost_per_acre = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_FERTILIZER_COST_PER_ACRE));
            String pesticide_cost_per_acre = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_PESTICIDE_COST_PER_ACRE));
            String farm_distance = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_FARM_DISTANCE));
            String market_distance = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_MARKET_DISTANCE));
            String seven_twelve_number = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_SEVEN_TWELVE_NUMBER));
            String profession = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_PROFESSION));
            String loan_taken = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_LOAN_TAKEN));
            String irrigated_area = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_IRRIGATED_AREA));
            String irrigated_area_uom = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_IRRIGATED_AREA_UOM));
            String non_irrigated_area = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_NON_IRRIGATED_AREA));
            String non_irrigated_area_uom = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_NON_IRRIGATED_AREA_UOM));
            String is_washroom = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_IS_WASHROOM));
            String is_landless = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_IS_LANDLESS));
            String is_account = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_IS_BANK_ACCOUNT));
            String is_main_income = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_IS_FARM_MAIN_INCOME));
            String personal_vehicles = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_PERSONAL_VEHICLES));
            String farm_vehicles = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_FARM_TOOLS));
            String house_type = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_HOUSE_TYPE));
            String farmer_kuldevi = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_FARMER_KULDEVI));
            String farmer_adhar = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_FARMER_ADHAR_NUMBER));
            String children_count = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_CHILDREN_COUNT));
            String total_animal_count = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_TOTAL_ANIMAL_COUNT));
            String image_url = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_IMAGE_URL));
            String total_family_member = c.getString(c.getColumnIndexOrThrow(TABLE_FARMER.COL_TOTAL_FAMILY_MEMBER));

            // The 43 values are passed by position, so their order here must track the
            // DTOOlderInfo constructor's parameter list; moving one argument shifts what every
            // later field receives.
            dtoOlderInfo = new DTOOlderInfo(farmer_name, farmer_middle_name, farmer_name_last, farmer_pincode, farmer_mobile, farmer_age,
                    farmer_education, farmer_village, farmer_city, farmer_district, farmer_state, farm_area, farm_area_uom,
                    farm_income, water_sources, family_Business, farming_type, organic_farming, drip_system, fertilizer_cost_per_acre,
                    pesticide_cost_per_acre, farm_distance, market_distance, seven_twelve_number, profession, loan_taken,
                    irrigated_area, irrigated_area_uom, non_irrigated_area, non_irrigated_area_uom, is_washroom, is_landless,
                    is_account, is_main_income, personal_vehicles, farm_vehicles, house_type, farmer_kuldevi, farmer_adhar,
                    children_count, total_animal_count, image_url, total_family_member);
        }
        // The farmer cursor is closed before the child queries; all the values needed from it are
        // already held in locals.
        c.close();

        // Stays null unless at least one family row matches, and that null is what the setter
        // below receives.
        ArrayList<DTOFamilyInfo> arrayFamily = null;
        String sql_family="SELECT * FROM "+TABLE_FARMER_FAMILY.NAME+" WHERE "+TABLE_FARMER_FAMILY.COL_FARMER_ID+"=?";
        Cursor c_family=db.rawQuery(sql_family, new String[]{farmer_id});
        if(c_family.getCount()>0){
            c_family.moveToFirst();
            arrayFamily = new ArrayList<>();
            do {
                String family_member_name = c_family.getString(c_family.getColumnIndexOrThrow(TABLE_FARMER_FAMILY.COL_MEMBER_NAME));
                String family_member_mobile = c_family.getString(c_family.getColumnIndexOrThrow(TABLE_FARMER_FAMILY.COL_MOBILE));
                String family_member_age = c_family.getString(c_family.getColumnIndexOrThrow(TABLE_FARMER_FAMILY.COL_AGE));
                String family_member_education = c_family.getString(c_family.getColumnIndexOrThrow(TABLE_FARMER_FAMILY.COL_EDUCATION));
                String is_in_city = c_family.getString(c_family.getColumnIndexOrThrow(TABLE_FARMER_FAMILY.COL_IS_IN_CITY));
                String member_ability = c_family.getString(c_family.getColumnIndexOrThrow(TABLE_FARMER_FAMILY.COL_MEMBER_ABILITY));
                // Arguments go in the order name, mobile, age, education, city flag, ability,
                // which must follow the DTOFamilyInfo constructor's parameter order.
                DTOFamilyInfo dtoFamilyInfo = new DTOFamilyInfo(family_member_name,  family_member_mobile,  family_member_age,  family_member_education,
                        is_in_city,  member_ability);
                arrayFamily.add(dtoFamilyInfo);
            } while (c_family.moveToNext());
        }
        // Attached after the loop so the setter receives the complete list, or null if there were
        // no rows.
        dtoOlderInfo.setArrayFamily(arrayFamily);
        c_family.close();

        // Farm rows for this farmer with no sync filter, including the area and output UOM columns
        // that the sync payload leaves out.
        ArrayList<DTOFarmInfo> arrayFarm = null;
        String sql_farm="SELECT * FROM "+TABLE_FARM_INFO.NAME+" WHERE "+TABLE_FARM_INFO.COL_FARMER_ID+"=?";
        Cursor c_farm=db.rawQuery(sql_farm, new String[]{farmer_id});
        if(c_farm.getCount()>0){
            c_farm.moveToFirst();
            arrayFarm = new ArrayList<>();
            do {
                String crop_name = c_farm.getString(c_farm.getColumnIndexOrThrow(TABLE_FARM_INFO.COL_CROP_NAME));
                String crop_area = c_farm.getString(c_farm.getColumnIndexOrThrow(TABLE_FARM_INFO.COL_CROP_AREA));
                String crop_area_uom = c_farm.getString(c_farm.getColumnIndexOrThrow(TABLE_FARM_INFO.COL_CROP_AREA_UOM));
                String crop_production = c_farm.getString(c_farm.getColumnIndexOrThrow(TABLE_FARM_INFO.COL_CROP_PRODUCTION));
                String drip_irrigation = c_farm.getString(c_farm.getColumnIndexOrThrow(TABLE_FARM_INFO.COL_IS_DRIP_IRRIGATION));
                String organic_fertilizer_for_ferting = c_farm.getString(c_farm.getColumnIndexOrThrow(TABLE_FARM_INFO.COL_IS_ORGANIC_FERT));
                String output = c_farm.getString(c_farm.getColumnIndexOrThrow(TABLE_FARM_INFO.COL_OUTPUT));
                String output_uom = c_farm.getString(c_farm.getColumnIndexOrThrow(TABLE_FARM_INFO.COL_OUTPUT_UOM));

                // Eight positional values; area and its UOM, and output and its UOM, must stay in
                // the pairs the DTOFarmInfo constructor expects.
                DTOFarmInfo dtoFarmInfo = new DTOFarmInfo(crop_name, crop_area, crop_area_uom, crop_production, drip_irrigation, organic_fertilizer_for_ferting,
                        output, output_uom);
                arrayFarm.add(dtoFarmInfo);
            } while (c_farm.moveToNext());
        }
        dtoOlderInfo.setArrayFarm(arrayFarm);
        c_farm.close();

        // Dairy rows include breed and the unfertile animal columns, which appear only in this
        // detailed view.
        ArrayList<DTODairyInfo> arrayDairy = null;
        String sql_dairy = "SELECT * FROM "+TABLE_DAIRY_INFO.NAME+" WHERE "+TABLE_DAIRY_INFO.COL_FARMER_ID+"=?";
        Cursor c_dairy = db.rawQuery(sql_dairy, new String[]{farmer_id});
        if (c_dairy.getCount() > 0){
            c_dairy.moveToFirst();
            arrayDairy = new ArrayList<>();
            do {
                String animal_name = c_dairy.getString(c_dairy.getColumnIndexOrThrow(TABLE_DAIRY_INFO.COL_ANIMAL_NAME));
                String animal_count = c_dairy.getString(c_dairy.getColumnIndexOrThrow(TABLE_DAIRY_INFO.COL_ANIMAL_COUNT));
                String total_milk = c_dairy.getString(c_dairy.getColumnIndexOrThrow(TABLE_DAIRY_INFO.COL_TOTAL_MILK));
                String fat = c_dairy.getString(c_dairy.getColumnIndexOrThrow(TABLE_DAIRY_INFO.COL_FAT));
                String breed = c_dairy.getString(c_dairy.getColumnIndexOrThrow(TABLE_DAIRY_INFO.COL_BREED));
                String unfertile_animal_name = c_dairy.getString(c_dairy.getColumnIndexOrThrow(TABLE_DAIRY_INFO.COL_UNFERTILE_ANIMAL_NAME));
                String unfertile_animal_breed = c_dairy.getString(c_dairy.getColumnIndexOrThrow(TABLE_DAIRY_INFO.COL_UNFERTILE_BREED));
                String unfertile_no_of_days = c_dairy.getString(c_dairy.getColumnIndexOrThrow(TABLE_DAIRY_INFO.COL_UNFERTILE_TOTAL_DAYS));

                // Passed by position in the order the DTODairyInfo constructor takes them; the
                // three unfertile values come last.
                DTODairyInfo dtoDairyInfo = new DTODairyInfo(animal_name, animal_count, total_milk, fat, breed, unfertile_animal_name,
                        unfertile_animal_breed, unfertile_no_of_days);
                 arrayDairy.add(dtoDairyInfo);
            }
            while (c_dairy.moveToNext());
        }
        dtoOlderInfo.setArrayDairy(arrayDairy);
        c_dairy.close();

        // Null until at least one friend row is found for this farmer.
        ArrayList<DTOFriendsInfo> arrayFriends = null;

        String sql_friends = "SELECT * FROM "+TABLE_FARMER_FRIENDS.NAME+" WHERE "+TABLE_FARMER_FRIENDS.COL_FARMER_ID+"=?";
        Cursor c_friends = db.rawQuery(sql_friends, new String[]{farmer_id});
        if (c_friends.getCount() > 0){
            c_friends.moveToFirst();
            arrayFriends = new ArrayList<>();
            do {
                String friend_name = c_friends.getString(c_friends.getColumnIndexOrThrow(TABLE_FARMER_FRIENDS.COL_FRIEND_NAME));
                String friend_mobile = c_friends.getString(c_friends.getColumnIndexOrThrow(TABLE_FARMER_FRIENDS.COL_FRIEND_MOBILE));
                String friend_village = c_friends.getString(c_friends.getColumnIndexOrThrow(TABLE_FARMER_FRIENDS.COL_FRIEND_VILLAGE));

                // Order here is name, mobile, village, which differs from the key order in the
                // sync payload; only the DTOFriendsInfo constructor's parameter order matters
                // here.
                DTOFriendsInfo dtoFriendsInfo = new DTOFriendsInfo(friend_name, friend_mobile, friend_village);
                arrayFriends.add(dtoFriendsInfo);
            } while (c_friends.moveToNext());
        }
        dtoOlderInfo.setArrayFriends(arrayFriends);
        c_friends.close();


        // This table is read only by this method; the sync payload built above has no key for
        // agricultural products.
        ArrayList<DTOAgriculturalProducts> arrayAgriculturalProducts = null;

        String sql_product = "SELECT * FROM "+TABLE_AGRICULTURAL_PRODUCTS.NAME+" WHERE "+TABLE_AGRICULTURAL_PRODUCTS.COL_FARMER_ID+"=?";
        Cursor c_product = db.rawQuery(sql_product, new String[]{farmer_id});
        if (c_product.getCount() > 0){
            c_product.moveToFirst();
            arrayAgriculturalProducts = new ArrayList<>();
            do {
                // The eight values are positional. They must be passed in the order the
                // DTOAgriculturalProducts constructor declares them, because it takes eight Strings
                // with nothing to tell them apart.
                String agro_safe = c_product.getString(c_product.getColumnIndexOrThrow(TABLE_AGRICULTURAL_PRODUCTS.COL_AGRO_SAFE));
                String agro_magic = c_product.getString(c_product.getColumnIndexOrThrow(TABLE_AGRICULTURAL_PRODUCTS.COL_AGRO_MAGIC));
                String agro_nutri = c_product.getString(c_product.getColumnIndexOrThrow(TABLE_AGRICULTURAL_PRODUCTS.COL_AGRO_NUTRI));
                String lithovit = c_product.getString(c_product.getColumnIndexOrThrow(TABLE_AGRICULTURAL_PRODUCTS.COL_LITHOVIT));
                String vardaan = c_product.getString(c_product.getColumnIndexOrThrow(TABLE_AGRICULTURAL_PRODUCTS.COL_VARDAAN));
                String rajjo = c_product.getString(c_product.getColumnIndexOrThrow(TABLE_AGRICULTURAL_PRODUCTS.COL_RAJJO));
                String dhara = c_product.getString(c_product.getColumnIndexOrThrow(TABLE_AGRICULTURAL_PRODUCTS.COL_DHARA));
                String all_clear = c_product.getString(c_product.getColumnIndexOrThrow(TABLE_AGRICULTURAL_PRODUCTS.COL_ALL_CLEAR));

                DTOAgriculturalProducts agriculturalProducts = new DTOAgriculturalProducts(agro_safe,agro_magic,agro_nutri,lithovit,vardaan,rajjo,dhara,all_clear);
                arrayAgriculturalProducts.add(agriculturalProducts);
            } while (c_product.moveToNext());
        }
        // Set last; like the other setters it receives null when the farmer has no rows in this
        // table.
        dtoOlderInfo.setArrayAgriculturalProducts(arrayAgriculturalProducts);
        c_product.close();

        // The caller gets the farmer's fields plus five lists, each of which may be null when that
        // table has no rows for this farmer.
        return dtoOlderInfo;
    }



}
