/*
 * Runs queued background work for the app. Push messages become a system notification plus an
 * in-app broadcast, and sync-trigger intents upload unsynced farmer survey records from the local
 * SQLite database. For each farmer row whose sync flag is "N", the sync reads the personal columns
 * and gathers that farmer's unsynced rows from five detail tables into JSON arrays. It then
 * uploads one farmer at a time through MyApp, and calls changeSyncFlag on all six tables for that
 * farmer only when the reply reports success. The context field is set at the start of each intent
 * and read by the notification path. The notification counter is kept in MyApp's session store, so
 * it carries over between runs.
 */
package com.norvitix.bvg.config;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.norvitix.bvg.R;
import com.norvitix.bvg.activities.Activity_login;
import com.norvitix.bvg.database.TABLE_AGRICULTURAL_PRODUCTS;
import com.norvitix.bvg.database.TABLE_DAIRY_INFO;
import com.norvitix.bvg.database.TABLE_FARMER;
import com.norvitix.bvg.database.TABLE_FARMER_FAMILY;
import com.norvitix.bvg.database.TABLE_FARMER_FRIENDS;
import com.norvitix.bvg.database.TABLE_FARM_INFO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As an IntentService, it receives intents one at a time on a single worker thread and stops
 * itself when the queue is empty, so the sync loop below never runs twice at once inside this
 * service.
 */
public class BVG_Service extends IntentService {
    /**
     * Public and static, and overwritten by generateNotification with the stored counter before
     * each notify. Outside the service it holds the id of the most recent notification, not a
     * constant.
     */
    public static int NOTIFICATION_ID = 1;
    public static String LOG_TAG = BVG_Service.class.getSimpleName();
    /**
     * Stays null until the first intent arrives. appProcessGCM passes it on, so it must be
     * assigned before either processing path runs.
     */
    Context context = null;

    /**
     * The string given to the superclass names the worker thread that runs onHandleIntent.
     */
    public BVG_Service() {
        super("BVG_Service");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Assigned on each intent rather than in a constructor, because the service is not yet
        // attached to a Context while it is being constructed.
        context = this;
        Bundle extras = intent.getExtras();
        // An intent without extras does nothing here. completeWakefulIntent runs in the finally
        // below for every intent, so the receiver's wake lock is released even when the work fails.
        try {
            if (extras != null && !extras.isEmpty()) {
                MyApp.log("School_Service_onHandleIntent");
                MyApp.log("Bundle->" + extras);
                GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
                // The GCM library classifies the intent from its extras. Only a plain message type
                // takes the notification path; every other type goes to appProcess, which acts
                // only when a Flag extra is present.
                String messageType = gcm.getMessageType(intent);
                MyApp.log("MessageType->" + messageType);
                // Logs every extra as key = "value", which includes any notification text and sync
                // flags carried by the intent.
                for (String key : extras.keySet()) {
                    MyApp.log("Bundle Debug" + key + " = \"" + extras.get(key) + "\"");
                }
                if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                    appProcessGCM(extras);
                } else {
                    appProcess(extras);
                }
            }
        } finally {
            BroadcastReceiver.completeWakefulIntent(intent);
        }
    }

    /**
     * Shows the notification first and then tells listeners for the "Activity_Notification"
     * action, with response code "1", so a screen that is open can refresh. The msg argument
     * passed in is the empty string.
     */
    private void appProcessGCM(Bundle extras) {
        if (extras != null) {
            generateNotification(context, "", extras);
            updateMyActivity(context, "1", "", "Activity_Notification");
        }
    }

    private void appProcess(Bundle extras) {
        // A missing bundle or a missing Flag key ends here silently. Only two Flag values lead
        // anywhere, and both end in the same upload.
        if(extras==null || !extras.containsKey("Flag")){
            return;
        }else if(extras.get("Flag").equals("Sync_data")){
            // An explicit sync request uploads right away, whatever the connection state.
            send_farmer_details();
        }else if(extras.get("Flag").equals("Connection")){
            // A Connection event without a Status key is ignored. A Status other than "ON" falls
            // through and does nothing, so losing connectivity never starts an upload.
            if(!extras.containsKey("Status"))
                return;
            else if(extras.get("Status").equals("ON")){
                send_farmer_details();
            }
        }

    }

    /**
     * Returns nothing. Its effects are one upload per unsynced farmer and, on success, the sync
     * flags changed for that farmer. A failure for one farmer is logged and the loop goes on to
     * the next, so one bad reply does not block the others.
     */
    private void send_farmer_details() {
        JSONArray farmArray = null, familyArray = null, dairyArray = null, friendsArray = null,productArray=null;
        // One readable handle serves every query in the loop. The flag updates further down go
        // through the table classes, not through this handle.
        SQLiteDatabase db = MyApp.db.getReadableDatabase();
        String personal_sql = "SELECT * FROM " + TABLE_FARMER.NAME + " WHERE " + TABLE_FARMER.COL_IS_SYNCED + "=?";
        // The "N" is bound as a parameter, so only farmers not yet marked synced are picked up. A
        // farmer whose upload failed still matches next time and is sent again.
        Cursor cursor_personal = db.rawQuery(personal_sql, new String[]{"N"});
        // moveToFirst is called only when rows exist, because the do-while reads the current row
        // before checking moveToNext. On an empty cursor it would read from an invalid position.
        if (cursor_personal.getCount() > 0) {
            cursor_personal.moveToFirst();
            do {
                // Detail arrays belong to the current farmer only
                farmArray = null;
                familyArray = null;
                dairyArray = null;
                friendsArray = null;
                productArray = null;
                // The image path is not put into the JSON. It travels beside the array as a
                // separate argument to the upload call.
                String image_file = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_IMAGE_URL));
                // Read from the session on every iteration. It is the same value for every farmer
                // in this run and is stamped into each payload as surveyor_id.
                String surveyor_id = MyApp.get_session("member_id");
                // The farmer id is the key for all five detail queries and for every
                // changeSyncFlag call. Any row in a detail table with a different farmer id is
                // never sent with this farmer.
                String farmer_id = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_ID));
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent,
                // and nothing here catches it. Every column named in this block must exist in the
                // farmer table, or the whole run stops.
                String farmer_first_name = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_FARMER_FIRST_NAME));
                String farmer_middle_name = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_FARMER_MIDDLE_NAME));
                String farmer_last_name = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_FARMER_LAST_NAME));
                String farmer_pincode = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_FARMER_PINCODE_NAME));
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
                String farm_area_uom = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_FARM_AREA_UOM));
                String water_source = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_WATER_SOURCES));
                String family_Business = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_FAMILY_BUSINESS));
                String farming_type = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_FARMING_TYPE));
                String organic_farming = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_ORGANIC_FARMING));
                String drip_system = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_DRIP_SYSTEM));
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
                String loan_taken = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_LOAN_TAKEN));
                String irrigated_area = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_IRRIGATED_AREA));
                String irrigated_area_uom = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_IRRIGATED_AREA_UOM));
                String non_irrigated_area = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_NON_IRRIGATED_AREA));
                String non_irrigated_area_uom = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_NON_IRRIGATED_AREA_UOM));
                String children_count = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_CHILDREN_COUNT));
                String total_animal_count = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_TOTAL_ANIMAL_COUNT));
                String total_family_member = cursor_personal.getString(cursor_personal.getColumnIndexOrThrow(TABLE_FARMER.COL_TOTAL_FAMILY_MEMBER));

                String sql_farm = "SELECT * FROM " + TABLE_FARM_INFO.NAME + " WHERE " + TABLE_FARM_INFO.COL_FARMER_ID + "=? AND " + TABLE_FARM_INFO.COL_IS_SYNCED + "=?";
                // Detail rows need both this farmer's id and their own "N" flag. A farmer can be
                // uploaded with a detail key left out if all rows in that table are already
                // synced.
                Cursor cursor_farm = db.rawQuery(sql_farm, new String[]{farmer_id, "N"});
                // The array is created only when rows exist. With zero rows farmArray stays null
                // and "farm_details" is left out of the payload instead of being sent as an empty
                // array.
                if (cursor_farm.getCount() > 0) {
                    cursor_farm.moveToFirst();
                    farmArray = new JSONArray();
                    do {
                        String crop_name = cursor_farm.getString(cursor_farm.getColumnIndexOrThrow(TABLE_FARM_INFO.COL_CROP_NAME));
                        String area_acres = cursor_farm.getString(cursor_farm.getColumnIndexOrThrow(TABLE_FARM_INFO.COL_CROP_AREA));
                        String area_uom = cursor_farm.getString(cursor_farm.getColumnIndexOrThrow(TABLE_FARM_INFO.COL_CROP_AREA_UOM));
                        String production = cursor_farm.getString(cursor_farm.getColumnIndexOrThrow(TABLE_FARM_INFO.COL_CROP_PRODUCTION));
                        String drip_irrigation = cursor_farm.getString(cursor_farm.getColumnIndexOrThrow(TABLE_FARM_INFO.COL_IS_DRIP_IRRIGATION));
                        String organic_fertilizer_for_ferting = cursor_farm.getString(cursor_farm.getColumnIndexOrThrow(TABLE_FARM_INFO.COL_IS_ORGANIC_FERT));
                        String output = cursor_farm.getString(cursor_farm.getColumnIndexOrThrow(TABLE_FARM_INFO.COL_OUTPUT));
                        String output_uom = cursor_farm.getString(cursor_farm.getColumnIndexOrThrow(TABLE_FARM_INFO.COL_OUTPUT_UOM));



                        JSONObject farmObject = new JSONObject();
                        // The try wraps each row separately. A JSONException drops only that crop
                        // row, and the rest of the farmer still uploads.
                        try {
                            farmObject.put("crop_name", crop_name);
                            farmObject.put("area_acres", area_acres);
                            farmObject.put("area_uom", area_uom);
                            farmObject.put("production", production);
                            farmObject.put("drip_irrigation", drip_irrigation);
                            farmObject.put("organic_fertilizer_for_ferting", organic_fertilizer_for_ferting);
                            farmObject.put("output", output);
                            farmObject.put("output_uom", output_uom);
                            farmArray.put(farmObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } while (cursor_farm.moveToNext());
                }
                // Each detail cursor is closed before the next query opens, so at most two cursors
                // (farmer plus one detail table) are open at any moment.
                cursor_farm.close();
                String sql_family = "SELECT * FROM " + TABLE_FARMER_FAMILY.NAME + " WHERE " + TABLE_FARMER_FAMILY.COL_FARMER_ID + "=? AND " + TABLE_FARMER_FAMILY.COL_IS_SYNCED + "=?";
                // Family rows follow the same pattern: both conditions are bound, the array is
                // built only when rows exist, and each row is appended separately.
                Cursor cursor_family = db.rawQuery(sql_family, new String[]{farmer_id, "N"});
                if (cursor_family.getCount() > 0) {
                    cursor_family.moveToFirst();
                    familyArray = new JSONArray();
                    do {
                        String member_name = cursor_family.getString(cursor_family.getColumnIndexOrThrow(TABLE_FARMER_FAMILY.COL_MEMBER_NAME));
                        String member_mobile = cursor_family.getString(cursor_family.getColumnIndexOrThrow(TABLE_FARMER_FAMILY.COL_MOBILE));
                        String member_education = cursor_family.getString(cursor_family.getColumnIndexOrThrow(TABLE_FARMER_FAMILY.COL_EDUCATION));
                        String member_age = cursor_family.getString(cursor_family.getColumnIndexOrThrow(TABLE_FARMER_FAMILY.COL_AGE));
                        String is_in_city = cursor_family.getString(cursor_family.getColumnIndexOrThrow(TABLE_FARMER_FAMILY.COL_IS_IN_CITY));
                        String member_ability = cursor_family.getString(cursor_family.getColumnIndexOrThrow(TABLE_FARMER_FAMILY.COL_MEMBER_ABILITY));
                        JSONObject familyObject = new JSONObject();
                        try {
                            familyObject.put("member_name", member_name);
                            // The payload keys differ from the local variable names; for example
                            // member_mobile is sent as "mobile". The receiving side depends on
                            // these exact strings.
                            familyObject.put("mobile", member_mobile);
                            familyObject.put("education", member_education);
                            familyObject.put("age", member_age);
                            familyObject.put("is_in_city", is_in_city);
                            familyObject.put("member_ability", member_ability);
                            familyArray.put(familyObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } while (cursor_family.moveToNext());
                }
                cursor_family.close();
                String sql_dairy = "SELECT * FROM " + TABLE_DAIRY_INFO.NAME + " WHERE " + TABLE_DAIRY_INFO.COL_FARMER_ID + "=? AND " + TABLE_DAIRY_INFO.COL_IS_SYNCED + "=?";
                // Dairy rows are collected the same way, and the key is added only when at least
                // one unsynced row exists.
                Cursor cursor_dairy = db.rawQuery(sql_dairy, new String[]{farmer_id, "N"});
                if (cursor_dairy.getCount() > 0) {
                    cursor_dairy.moveToFirst();
                    dairyArray = new JSONArray();
                    do {
                        String animal_name = cursor_dairy.getString(cursor_dairy.getColumnIndexOrThrow(TABLE_DAIRY_INFO.COL_ANIMAL_NAME));
                        String animal_count = cursor_dairy.getString(cursor_dairy.getColumnIndexOrThrow(TABLE_DAIRY_INFO.COL_ANIMAL_COUNT));
                        String total_milk_ltr = cursor_dairy.getString(cursor_dairy.getColumnIndexOrThrow(TABLE_DAIRY_INFO.COL_TOTAL_MILK));
                        String fat = cursor_dairy.getString(cursor_dairy.getColumnIndexOrThrow(TABLE_DAIRY_INFO.COL_FAT));
                        String breed = cursor_dairy.getString(cursor_dairy.getColumnIndexOrThrow(TABLE_DAIRY_INFO.COL_BREED));
                        String unfertile_animal_name = cursor_dairy.getString(cursor_dairy.getColumnIndexOrThrow(TABLE_DAIRY_INFO.COL_UNFERTILE_ANIMAL_NAME));
                        String unfertile_breed = cursor_dairy.getString(cursor_dairy.getColumnIndexOrThrow(TABLE_DAIRY_INFO.COL_UNFERTILE_BREED));
                        String unfertile_total_days = cursor_dairy.getString(cursor_dairy.getColumnIndexOrThrow(TABLE_DAIRY_INFO.COL_UNFERTILE_TOTAL_DAYS));
                        JSONObject dairyObject = new JSONObject();
                        try {
                            dairyObject.put("animal_name", animal_name);
                            dairyObject.put("animal_count", animal_count);
                            dairyObject.put("total_milk_ltr", total_milk_ltr);
                            dairyObject.put("fat", fat);
                            dairyObject.put("breed", breed);
                            dairyObject.put("unfertile_animal_name", unfertile_animal_name);
                            // Two payload keys are renamed here: the breed column is sent as
                            // "unfertile_animal_breed" and the total-days column as
                            // "unfertile_no_of_days".
                            dairyObject.put("unfertile_animal_breed", unfertile_breed);
                            dairyObject.put("unfertile_no_of_days", unfertile_total_days);
                            dairyArray.put(dairyObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } while (cursor_dairy.moveToNext());
                }
                cursor_dairy.close();
                String sql_friends = "SELECT * FROM " + TABLE_FARMER_FRIENDS.NAME + " WHERE " + TABLE_FARMER_FRIENDS.COL_FARMER_ID + "=? AND " + TABLE_FARMER_FRIENDS.COL_IS_SYNCED + "=?";
                // Friend references carry three fields each and are sent under "friend_reference".
                Cursor cursor_friends = db.rawQuery(sql_friends, new String[]{farmer_id, "N"});
                if (cursor_friends.getCount() > 0) {
                    cursor_friends.moveToFirst();
                    friendsArray = new JSONArray();
                    do {
                        String friend_name = cursor_friends.getString(cursor_friends.getColumnIndexOrThrow(TABLE_FARMER_FRIENDS.COL_FRIEND_NAME));
                        String village_name = cursor_friends.getString(cursor_friends.getColumnIndexOrThrow(TABLE_FARMER_FRIENDS.COL_FRIEND_VILLAGE));
                        String friend_mobile = cursor_friends.getString(cursor_friends.getColumnIndexOrThrow(TABLE_FARMER_FRIENDS.COL_FRIEND_MOBILE));

                        JSONObject friendObject = new JSONObject();
                        try {
                            friendObject.put("friend_name", friend_name);
                            friendObject.put("village_name", village_name);
                            friendObject.put("friend_mobile", friend_mobile);
                            friendsArray.put(friendObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } while (cursor_friends.moveToNext());
                }
                cursor_friends.close();

                String sql_product = "SELECT * FROM " + TABLE_AGRICULTURAL_PRODUCTS.NAME + " WHERE " + TABLE_AGRICULTURAL_PRODUCTS.COL_FARMER_ID + "=? AND " + TABLE_AGRICULTURAL_PRODUCTS.COL_IS_SYNCED + "=?";
                // Each product row becomes one object whose keys match the column names one for
                // one, sent under "agricultural_products".
                Cursor cursor_product = db.rawQuery(sql_product, new String[]{farmer_id, "N"});
                if (cursor_product.getCount() > 0) {
                    cursor_product.moveToFirst();
                    productArray = new JSONArray();
                    do {
                        String agro_safe = cursor_product.getString(cursor_product.getColumnIndexOrThrow(TABLE_AGRICULTURAL_PRODUCTS.COL_AGRO_SAFE));
                        String agro_magic = cursor_product.getString(cursor_product.getColumnIndexOrThrow(TABLE_AGRICULTURAL_PRODUCTS.COL_AGRO_MAGIC));
                        String agro_nutri = cursor_product.getString(cursor_product.getColumnIndexOrThrow(TABLE_AGRICULTURAL_PRODUCTS.COL_AGRO_NUTRI));
                        String lithovit = cursor_product.getString(cursor_product.getColumnIndexOrThrow(TABLE_AGRICULTURAL_PRODUCTS.COL_LITHOVIT));
                        String vardaan = cursor_product.getString(cursor_product.getColumnIndexOrThrow(TABLE_AGRICULTURAL_PRODUCTS.COL_VARDAAN));
                        String rajjo = cursor_product.getString(cursor_product.getColumnIndexOrThrow(TABLE_AGRICULTURAL_PRODUCTS.COL_RAJJO));
                        String dhara = cursor_product.getString(cursor_product.getColumnIndexOrThrow(TABLE_AGRICULTURAL_PRODUCTS.COL_DHARA));
                        String all_clear = cursor_product.getString(cursor_product.getColumnIndexOrThrow(TABLE_AGRICULTURAL_PRODUCTS.COL_ALL_CLEAR));

                        JSONObject productObject = new JSONObject();
                        try {
                            productObject.put("agro_safe", agro_safe);
                            productObject.put("agro_magic", agro_magic);
                            productObject.put("agro_nutri", agro_nutri);
                            productObject.put("lithovit", lithovit);
                            productObject.put("vardaan", vardaan);
                            productObject.put("rajjo", rajjo);
                            productObject.put("dhara", dhara);
                            productObject.put("all_clear", all_clear);
                            productArray.put(productObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } while (cursor_product.moveToNext());
                }
                // This is the last detail cursor. From here on only cursor_personal is still open,
                // until the outer loop ends.
                cursor_product.close();

                // One object holds a single farmer's personal fields plus any detail arrays
                // gathered above.
                JSONObject jsonObject = new JSONObject();

                try {
                    // Android's org.json removes a key when it is put with a null value. A NULL
                    // database column, which getString returns as null, is therefore absent from
                    // the payload rather than sent as null.
                    jsonObject.put("surveyor_id",surveyor_id);
                    jsonObject.put("farmer_first_name",farmer_first_name);
                    jsonObject.put("farmer_middle_name",farmer_middle_name);
                    jsonObject.put("farmer_last_name",farmer_last_name);
                    jsonObject.put("pincode",farmer_pincode);
                    jsonObject.put("mobile",mobile);
                    jsonObject.put("age",age);
                    jsonObject.put("education",education);
                    jsonObject.put("village",village);
                    jsonObject.put("city",city);
                    jsonObject.put("district",district);
                    jsonObject.put("state",state);
                    jsonObject.put("caste",caste);
                    jsonObject.put("kuldevi",kuldevi);
                    jsonObject.put("adhar_number",adhar_number);
                    jsonObject.put("farm_area",farm_area);
                    jsonObject.put("farm_area_uom",farm_area_uom);
                    jsonObject.put("water_source",water_source);
                    jsonObject.put("family_business",family_Business);
                    jsonObject.put("farming_type",farming_type);
                    jsonObject.put("drip_system",drip_system);
                    jsonObject.put("organic_farming",organic_farming);
                    jsonObject.put("water_source",water_source);
                    jsonObject.put("total_income",total_income);
                    jsonObject.put("farm_type",farm_type);
                    jsonObject.put("fertilizers_cost_per_acre",fertilizers_cost_per_acre);
                    jsonObject.put("pesticide_cost_per_acre",pesticide_cost_per_acre);
                    jsonObject.put("farm_distance",farm_distance);
                    jsonObject.put("market_distance",market_distance);
                    jsonObject.put("is_washroom",is_washroom);
                    jsonObject.put("is_landless",is_landless);
                    jsonObject.put("personal_vehical",personal_vehical);
                    jsonObject.put("farming_vehical",farming_vehical);
                    jsonObject.put("house_type",house_type);
                    jsonObject.put("seven_twelve_number",seven_twelve_number);
                    jsonObject.put("profession",profession);
                    jsonObject.put("social_status",social_status);
                    jsonObject.put("is_bank_account",is_bank_account);
                    jsonObject.put("is_loan_taken",is_loan_taken);
                    jsonObject.put("is_farm_main_income",is_farm_main_income);
                    jsonObject.put("is_tv",is_tv);
                    jsonObject.put("loan_taken",loan_taken);
                    jsonObject.put("irrigated_area",irrigated_area);
                    jsonObject.put("irrigated_area_uom",irrigated_area_uom);
                    jsonObject.put("non_irrigated_area",non_irrigated_area);
                    jsonObject.put("non_irrigated_area_uom",non_irrigated_area_uom);
                    jsonObject.put("children_count",children_count);
                    jsonObject.put("total_animal_count",total_animal_count);
                    jsonObject.put("total_family_member",total_family_member);

                    // Each detail array is attached only if it was created, meaning the table had
                    // at least one unsynced row for this farmer. Example: two crops and no family
                    // rows give "farm_details" with two objects and no "family_members" key.
                    if (farmArray != null) {
                        jsonObject.put("farm_details", farmArray);
                    }

                    if (familyArray != null) {
                        jsonObject.put("family_members", familyArray);
                    }

                    if (dairyArray != null) {
                        jsonObject.put("dairy_details", dairyArray);
                    }

                    if (friendsArray != null) {
                        jsonObject.put("friend_reference", friendsArray);
                    }

                    if (productArray != null) {
                        jsonObject.put("agricultural_products", productArray);
                    }

                    if (jsonObject != null) {
                        // Upload this farmer and mark the local rows synced on success
                        JSONArray farmerArray = new JSONArray();
                        // The upload always carries a one-element array, so each farmer succeeds
                        // or fails separately.
                        farmerArray.put(jsonObject);
                        MyApp.log(LOG_TAG, "Json Array is " + farmerArray);
                        MyApp.log(LOG_TAG, "Image File url is " + image_file);
                        // The call returns the server reply as a string, which is logged and then
                        // examined below. The image path goes with the same request.
                        String response = MyApp.send_farmer_details(farmerArray,image_file);
                        MyApp.log(LOG_TAG, "Response is " + response);
                        // A reply that passes this "-0" check is parsed as JSON. A reply that is
                        // not valid JSON throws JSONException, which the catch below absorbs, so
                        // this farmer's flags stay unchanged.
                        if (response != "-0") {
                            JSONObject jsonObject1 = new JSONObject(response);
                            // A JSON reply without response_status is treated like a failure:
                            // nothing is marked and the rows are sent again on a later run.
                            if (jsonObject1 != null && jsonObject1.has("response_status")) {
                                String response_status = jsonObject1.getString("response_status");
                                // The comparison ignores case, so "Success" or "SUCCESS" also
                                // count. Any other value, such as "failed", leaves every flag
                                // untouched.
                                if(response_status.equalsIgnoreCase("success")) {
                                    // All six tables are updated by farmer id, covering the
                                    // personal row and its detail rows. If only some of them were
                                    // updated, the rest would keep matching "N" and be uploaded
                                    // again with a partial record.
                                    TABLE_FARMER.changeSyncFlag(farmer_id);
                                    TABLE_FARM_INFO.changeSyncFlag(farmer_id);
                                    TABLE_FARMER_FAMILY.changeSyncFlag(farmer_id);
                                    TABLE_DAIRY_INFO.changeSyncFlag(farmer_id);
                                    TABLE_FARMER_FRIENDS.changeSyncFlag(farmer_id);
                                    TABLE_AGRICULTURAL_PRODUCTS.changeSyncFlag(farmer_id);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } while (cursor_personal.moveToNext());
        }
        // Closed only after every farmer is processed. An exception that escapes the loop, such as
        // a missing column, skips this close.
        cursor_personal.close();
    }


    /**
     * Builds a notification from three optional string extras. Missing keys leave the empty-string
     * defaults, so a message with no extras still posts a notification with an empty title and
     * empty text.
     */
    private void generateNotification(Context context, String msg, Bundle extras) {
        String notification_title = "", subtitle = "", message = "";
        if (extras != null) {
            if (extras.containsKey("notification_title")) {
                notification_title = extras.getString("notification_title");
            }
            if (extras.containsKey("notification_subtitle")) {
                subtitle = extras.getString("notification_subtitle");
            }
            if (extras.containsKey("notification_text")) {
                message = extras.getString("notification_text");
            }
            // The subtitle is replaced by the message text, so the ticker, the expanded big text
            // and the content text all show notification_text. The notification_subtitle value
            // read above never appears.
            subtitle = message;
            NotificationManager mNotificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Auto-cancel removes the notification when it is tapped. The default notification
            // sound plays on each post.
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context)
                            .setContentTitle(notification_title)
                            .setContentText(message)
                            .setAutoCancel(true)
                            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
            // Takes the counter that the session store returns for key "1" as this notification's
            // id, and writes back the next value. For example, 5 gives id 5 and stores "6", so
            // each push gets its own id.
            NOTIFICATION_ID = MyApp.get_Intsession("1");
            MyApp.set_session("1", "" + (NOTIFICATION_ID + 1));
            // Tapping opens the login screen. FLAG_ACTIVITY_PREVIOUS_IS_TOP makes the launching
            // component count as top for that launch.
            Intent intent = new Intent(context, Activity_login.class).setFlags(
                    Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
            // The message text rides on the intent, so the opened screen can read it under
            // "message".
            intent.putExtra("message", message);
            mBuilder.setTicker(subtitle);
            mBuilder.setStyle(new NotificationCompat.BigTextStyle()
                    .bigText(subtitle));
            // Content text is set a second time, to subtitle, which after the earlier assignment
            // equals the message.
            mBuilder.setContentText(subtitle);
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
            mBuilder.setColor(getResources().getColor(R.color.white));
            // The launcher icon is decoded as a bitmap for the large icon on every notification.
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                    R.mipmap.ic_launcher));
            // The per-notification id also serves as the request code. FLAG_UPDATE_CURRENT then
            // refreshes extras only for an intent with that same code, so earlier notifications
            // keep their own message extra.
            PendingIntent contentIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(contentIntent);
            // Posting with a new id adds a separate entry in the shade. Reusing an id would
            // replace the earlier notification.
            mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        }
    }

    /**
     * Sends a broadcast whose action is the msg string and whose extras are copied from the
     * bundle, so only receivers registered for that exact action string get it.
     */
    static void broadcast(Context context, String msg, Bundle bundle) {
        MyApp.log(LOG_TAG, "in update activity->" + msg);
        Intent updateUI = new Intent(msg);
        updateUI.putExtras(bundle);
        context.sendBroadcast(updateUI);
    }

    /**
     * The action string is the ActivityID argument, for example "Activity_Notification". Receivers
     * read the outcome from the "response_code" and "response_message" extras.
     */
    static void updateMyActivity(Context context, String response_code, String msg, String ActivityID) {
        Intent in = new Intent(ActivityID);
        in.putExtra("response_code", response_code);
        in.putExtra("response_message", msg);
        context.sendBroadcast(in);
    }
}
