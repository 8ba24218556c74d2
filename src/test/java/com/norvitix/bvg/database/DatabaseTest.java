/*
 * Provides helpers that BVG_ServiceTest also uses. insertFarmer fills every farmer column with its
 * own field name, insertChildren adds one tagged row to each child table, and count returns the
 * matching rows. The tests cover member login storage, breed lookup, inserting and editing
 * farmers, deleting child rows, reading a farmer back into DTOOlderInfo, and building the unsynced
 * upload payload.
 */
package com.norvitix.bvg.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.norvitix.bvg.config.MyApp;
import com.norvitix.bvg.model.DTOAgriculturalProducts;
import com.norvitix.bvg.model.DTOOlderInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /**
     * Lists the five per-farmer child tables used by the delete and sync-flag checks; a new child
     * table needs adding here for those checks to cover it.
     */
    public static final String[] CHILD_TABLES = {TABLE_FARM_INFO.NAME, TABLE_FARMER_FAMILY.NAME,
            TABLE_DAIRY_INFO.NAME, TABLE_FARMER_FRIENDS.NAME, TABLE_AGRICULTURAL_PRODUCTS.NAME};

    /** A farmer whose every field holds the name of the DTOOlderInfo field it lands in. */
    public static String insertFarmer(String first_name, String image_url, boolean update_flag, String farmer_id) {
        return TABLE_FARMER.insert_farmer_details(first_name, "farmer_middle_name", "farmer_name_last",
                "farmer_pincode", "farmer_mobile", "farmer_age", "farmer_education", "farmer_village", "farmer_city",
                "farmer_district", "farmer_state", "farm_area", "farmer_area_uom", "farm_income", "farm_type",
                "water_sources", "family_Business", "farming_type", "organic_farming", "drip_system",
                "fertilizer_cost_per_acre", "pesticide_cost_per_acre", "farm_distance", "market_distance",
                "is_washroom", "is_account", "is_landless", "is_loan_taken", "is_main_income", "is_tv",
                "personal_vehicles", "farm_vehicles", "cast", "farmer_kuldevi", "farmer_adhar", "house_type",
                "social_status", "seven_twelve_number", "profession", "loan_taken", "irrigated_area",
                "irrigated_area_uom", "non_irrigated_area", "non_irrigated_area_uom", image_url, "children_count",
                "total_animal_count", update_flag, farmer_id, "total_family_member");
    }

    /** One row in each child table for the farmer. */
    public static void insertChildren(String farmer_id) {
        // Values carry the farmer id, so tests can tell whose rows came back; farmer 2's crop is
        // "crop2".
        TABLE_FARM_INFO.insert_farm_details(farmer_id, "crop" + farmer_id, "2", "acre", "10", "Y", "N", "5", "ton");
        TABLE_FARMER_FAMILY.insert_family_members(farmer_id, "member" + farmer_id, "99", "30", "BA", "N", "able");
        TABLE_DAIRY_INFO.insert_dairy_details(farmer_id, "Cow", "3", "12", "4", "Gir", "Cow", "Gir", "20");
        TABLE_FARMER_FRIENDS.insert_friends(farmer_id, "friend" + farmer_id, "98", "Pune");
        // The eight product values "1" to "8" follow DTOAgriculturalProducts' field order.
        TABLE_AGRICULTURAL_PRODUCTS.insert_Agricultural_Products(farmer_id, "1", "2", "3", "4", "5", "6", "7", "8");
    }

    public static int count(String table, String where) {
        // The where text is pasted into the SQL as is, so string values need their own quotes, as
        // in farmer_id='1'.
        Cursor c = MyApp.db.getReadableDatabase().rawQuery("SELECT * FROM " + table + " WHERE " + where, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void storedMemberLogsIn() {
        TABLE_LOGIN.saveMemberData("M7", "Ravi", "ravi@example.com", "ravi", "secret");
        assertTrue(TABLE_LOGIN.checkUser("ravi", "secret"));
        assertEquals("M7", MyApp.get_session("member_id"));
        assertEquals("Ravi", MyApp.get_session("member_name"));
        assertEquals("ravi@example.com", MyApp.get_session("member_email"));
        // Neither the stored password column nor the session value contains the plain password.
        assertEquals(0, count(TABLE_LOGIN.NAME, "password LIKE '%secret%'"));
        assertFalse(MyApp.get_session("member_password").contains("secret"));
    }

    @Test
    public void breedListIsPromptThenThatTypesBreeds() {
        java.util.ArrayList<String> cows = TABLE_ANIMAL_BREED.getBreedList("Cow");
        // The 66 entries are the "Select Breed" prompt followed by 65 cow breeds.
        assertEquals(66, cows.size());
        assertEquals(Arrays.asList("Select Breed", "Amritmahal"), cows.subList(0, 2));
        // An unknown animal type gives an empty list, without even the prompt.
        assertTrue(TABLE_ANIMAL_BREED.getBreedList("Horse").isEmpty());
    }

    @Test
    public void farmerIsSavedEditedAndItsChildRowsDeleted() {
        // With no farmers the result is null, not an empty list.
        assertNull(TABLE_FARMER.getFarmerIds());
        String first = insertFarmer("Asha", null, false, null);
        String second = insertFarmer("Bala", null, false, null);
        assertEquals(Arrays.asList(first, second), TABLE_FARMER.getFarmerIds());

        // Marks the first farmer as synced, so the edit below can be seen to reset the flag.
        TABLE_FARMER.changeSyncFlag(first);
        assertEquals(first, insertFarmer("Anita", null, true, first));
        assertEquals(2, TABLE_FARMER.getFarmerIds().size());
        assertEquals("Anita", Database.getFarmerDetails(first).getFarmer_name());
        // Editing a farmer sets it back to unsynced, so it will be sent again.
        assertEquals(1, count(TABLE_FARMER.NAME, "id=" + first + " AND is_synced='N'"));

        insertChildren(first);
        insertChildren(second);
        // Each delete removes only the given farmer's rows; the second farmer keeps one row per
        // table.
        TABLE_FARM_INFO.deleteFarmerFarmData(first);
        TABLE_FARMER_FAMILY.deleteFarmerFamilyData(first);
        TABLE_DAIRY_INFO.deleteFarmerDairyData(first);
        TABLE_FARMER_FRIENDS.deleteFarmerFriendsData(first);
        TABLE_AGRICULTURAL_PRODUCTS.deleteAgriculturalProductsData(first);
        for (String table : CHILD_TABLES) {
            assertEquals(table, 0, count(table, "farmer_id='" + first + "'"));
            assertEquals(table, 1, count(table, "farmer_id='" + second + "'"));
        }
    }

    @Test
    public void farmerDetailsHoldEveryFieldAndChildList() throws Exception {
        String id = insertFarmer("farmer_name", "image_url", false, null);
        DTOOlderInfo bare = Database.getFarmerDetails(id);
        // Every String field must hold its own name, which confirms each column lands in the right
        // field. With no child rows, the non-String fields (the child lists) are null.
        for (Field field : DTOOlderInfo.class.getDeclaredFields()) {
            field.setAccessible(true);
            if (field.getType() == String.class) {
                assertEquals(field.getName(), field.get(bare));
            } else {
                assertNull(field.getName(), field.get(bare));
            }
        }

        insertChildren(id);
        DTOOlderInfo full = Database.getFarmerDetails(id);
        assertEquals("acre", full.getArrayFarm().get(0).getCrop_area_uom());
        assertEquals("able", full.getArrayFamily().get(0).getMember_ability());
        assertEquals("20", full.getArrayDairy().get(0).getUnfertile_no_of_days());
        assertEquals("Pune", full.getArrayFriends().get(0).getFriend_village());
        DTOAgriculturalProducts products = full.getArrayAgriculturalProducts().get(0);
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8"), Arrays.asList(products.getAgro_safe(),
                products.getAgro_magic(), products.getAgro_nutri(), products.getLithovit(), products.getVardaan(),
                products.getRajjo(), products.getDhara(), products.getAll_clear()));
    }

    @Test
    public void unsyncedPayloadHoldsOnlyUnsyncedFarmersAndRows() throws Exception {
        // An empty database gives null.
        assertNull(Database.getAllUnSyncedFarmersList());
        TABLE_LOGIN.saveMemberData("M7", "Ravi", "ravi@example.com", "ravi", "secret");
        TABLE_LOGIN.checkUser("ravi", "secret");
        String synced = insertFarmer("Asha", null, false, null);
        String unsynced = insertFarmer("Bala", null, false, null);
        insertChildren(unsynced);
        // The synced farmer is left out of the payload entirely.
        TABLE_FARMER.changeSyncFlag(synced);
        // Once a child table's rows are all synced, its key is left out of the payload rather than
        // sent as an empty array.
        TABLE_FARM_INFO.changeSyncFlag(unsynced);

        JSONArray payload = Database.getAllUnSyncedFarmersList();
        assertEquals(1, payload.length());
        JSONObject farmer = payload.getJSONObject(0);
        assertEquals("Bala", farmer.getString("farmer_first_name"));
        // surveyor_id comes from the member_id that checkUser put into the session.
        assertEquals("M7", farmer.getString("surveyor_id"));
        assertFalse(farmer.has("farm_details"));
        assertEquals("member" + unsynced, farmer.getJSONArray("family_members").getJSONObject(0).getString("member_name"));
        assertEquals("3", farmer.getJSONArray("dairy_details").getJSONObject(0).getString("animal_count"));
        assertEquals("Pune", farmer.getJSONArray("friend_reference").getJSONObject(0).getString("village_name"));
    }
}
