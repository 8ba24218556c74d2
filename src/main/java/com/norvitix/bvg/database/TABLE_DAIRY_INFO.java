/*
 * Defines the SQLite table for a farmer's dairy details: animal name, count, breed, total milk and
 * fat, plus the name, breed and day count of unfertile animals. insert_dairy_details adds a row
 * flagged unsynced ("N"), changeSyncFlag switches a farmer's rows to "Y", and
 * deleteFarmerDairyData clears them. All three reach the database through MyApp.db and log the
 * affected id or count.
 */
package com.norvitix.bvg.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.norvitix.bvg.config.MyApp;

public class TABLE_DAIRY_INFO {
  private static String LOG_TAG = TABLE_DAIRY_INFO.class.getSimpleName();

  public static String NAME = "tbl_dairy_info";
  public static String COL_ID = "id";
  public static String COL_FARMER_ID = "farmer_id";
  public static String COL_ANIMAL_NAME = "animal_name";
  public static String COL_ANIMAL_COUNT = "animal_count";
  public static String COL_TOTAL_MILK = "total_milk";
  public static String COL_FAT = "fat";
  public static String COL_IS_SYNCED = "is_synced";
  public static String COL_BREED = "breed";
  public static String COL_UNFERTILE_ANIMAL_NAME = "unfertile_animal_name";
  public static String COL_UNFERTILE_BREED = "unfertile_breed";
  public static String COL_UNFERTILE_TOTAL_DAYS = "unfertile_total_days";

  /**
   * Every column, numbers included, has TEXT type, so values stay the strings given; in text order
   * "10" sorts before "9". The column order here does not have to match the insert order, because
   * ContentValues puts values by name.
   */
  public static String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + NAME + " (" + COL_ID
      + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COL_FARMER_ID + " TEXT, " + COL_ANIMAL_NAME
      + " TEXT, " + COL_ANIMAL_COUNT + " TEXT, " + COL_TOTAL_MILK + " TEXT, " + COL_FAT
      + " TEXT, " + COL_IS_SYNCED + " TEXT, " + COL_BREED + " TEXT, " + COL_UNFERTILE_ANIMAL_NAME
      + " TEXT, " + COL_UNFERTILE_BREED + " TEXT, " + COL_UNFERTILE_TOTAL_DAYS + " TEXT);";

  /**
   * No argument is checked or parsed. Count, milk, fat and days are passed in as strings and
   * stored as they are, and null becomes SQL NULL.
   */
  public static void insert_dairy_details(String farmer_id, String animal_name,
      String animal_count, String total_milk, String fat, String breed,
      String unfertile_animal_name, String unfertile_breed, String unfertile_total_days)
  {
    SQLiteDatabase db = MyApp.db.getReadableDatabase();
    ContentValues cv = new ContentValues();

    cv.put(COL_FARMER_ID, farmer_id);
    cv.put(COL_ANIMAL_NAME, animal_name);
    cv.put(COL_ANIMAL_COUNT, animal_count);
    cv.put(COL_TOTAL_MILK, total_milk);
    cv.put(COL_FAT, fat);
    // The "N" flag is the value changeSyncFlag later turns into "Y" once the farmer's data has
    // been sent.
    cv.put(COL_IS_SYNCED, "N");
    cv.put(COL_BREED, breed);
    cv.put(COL_UNFERTILE_ANIMAL_NAME, unfertile_animal_name);
    cv.put(COL_UNFERTILE_BREED, unfertile_breed);
    cv.put(COL_UNFERTILE_TOTAL_DAYS, unfertile_total_days);

    // The returned row id is -1 if the insert fails; it is only logged, never returned.
    long insert_id = db.insert(NAME, null, cv);
    MyApp.log(LOG_TAG, "Dairy insert id is " + insert_id);
  }

  public static void changeSyncFlag(String farmer_id)
  {

    SQLiteDatabase db = MyApp.db.getReadableDatabase();
    ContentValues cv = new ContentValues();
    cv.put(COL_IS_SYNCED, "Y");

    // Selects by farmer_id alone, so every dairy row of that farmer is marked synced in one
    // update.
    long updated_count = db.update(NAME, cv, COL_FARMER_ID + "=?", new String[] { farmer_id });
    MyApp.log(LOG_TAG, "Updated count is " + updated_count);
  }

  public static void deleteFarmerDairyData(String farmer_id)
  {
	  SQLiteDatabase db = MyApp.db.getReadableDatabase();
	  // Deletes every dairy row of the farmer; a farmer with no rows gives a count of 0 and no
	  // error.
	  long deleted_count = db.delete(NAME, COL_FARMER_ID + "=?", new String[] { farmer_id });
	  MyApp.log(LOG_TAG, "Dairy info deleted count is " + deleted_count);
  }
  
}
