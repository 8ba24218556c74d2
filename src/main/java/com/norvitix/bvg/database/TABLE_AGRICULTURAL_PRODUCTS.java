/*
 * Defines the SQLite table that holds one farmer's answers about agricultural products, and the
 * static helpers that write to it. Rows are keyed by farmer_id, and every value is stored as TEXT.
 * A row enters with is_synced set to "N"; changeSyncFlag later sets it to "Y", and
 * deleteAgriculturalProductsData removes the farmer's rows. All methods share the database helper
 * held in MyApp.db.
 */
package com.norvitix.bvg.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.norvitix.bvg.config.MyApp;

public class TABLE_AGRICULTURAL_PRODUCTS {
	  private static String LOG_TAG = TABLE_FARM_INFO.class.getSimpleName();

	  public static String NAME = "tbl_Agricultural_Products";
	  public static String COL_ID = "id";
	  public static String COL_FARMER_ID = "farmer_id";
	  public static String COL_AGRO_SAFE = "agro_safe";
	  public static String COL_AGRO_MAGIC = "agro_magic";
	  public static String COL_AGRO_NUTRI = "agro_nutri";
	  public static String COL_LITHOVIT = "lithovit";
	  public static String COL_VARDAAN = "vardaan";
	  public static String COL_RAJJO = "rajjo";
	  public static String COL_DHARA = "dhara";
	  public static String COL_ALL_CLEAR = "all_clear";
	  public static String COL_IS_SYNCED = "is_synced";
	 

	  /**
	   * IF NOT EXISTS makes running this again harmless, but a table that already exists keeps its
	   * old columns. farmer_id has no unique constraint, so one farmer can have several rows.
	   */
	  public static String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + NAME + " (" + COL_ID
	      + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COL_FARMER_ID + " TEXT, " + COL_AGRO_SAFE
	      + " TEXT, " + COL_AGRO_MAGIC + " TEXT, " + COL_AGRO_NUTRI+ " TEXT, " + COL_LITHOVIT+ " TEXT, " + COL_VARDAAN+ " TEXT, " + COL_RAJJO+ " TEXT, " 
	      + COL_DHARA+ " TEXT, "+ COL_ALL_CLEAR+ " TEXT, "+ COL_IS_SYNCED + " TEXT);";

	 
	  /**
	   * Each argument is written as given, and a null argument stores SQL NULL in its column.
	   */
	  public static void insert_Agricultural_Products(String farmer_id, String agro_safe, String agro_magic,
	      String agro_nutri, String lithovit, String vardaan, String rajjo, String dhara, String all_clear)
	  {
	    SQLiteDatabase db = MyApp.db.getReadableDatabase();
	    ContentValues cv = new ContentValues();

	    cv.put(COL_FARMER_ID, farmer_id);
	    cv.put(COL_AGRO_SAFE, agro_safe);
	    cv.put(COL_AGRO_MAGIC, agro_magic);
	    cv.put(COL_AGRO_NUTRI, agro_nutri);
	    cv.put(COL_LITHOVIT, lithovit);
	    cv.put(COL_VARDAAN, vardaan);
	    cv.put(COL_RAJJO, rajjo);
	    cv.put(COL_DHARA, dhara);
	    cv.put(COL_ALL_CLEAR, all_clear);
	    // New rows always start unsynced, so they are picked up until changeSyncFlag marks them.
	    cv.put(COL_IS_SYNCED, "N");

	    // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails; it is only
	    // logged, so callers cannot see a failure.
	    long insert_id = db.insert(NAME, null, cv);
	    MyApp.log(LOG_TAG, "Farm Agricultural_Products insert id is " + insert_id);
	  }

	  public static void changeSyncFlag(String farmer_id)
	  {

	    SQLiteDatabase db = MyApp.db.getReadableDatabase();
	    ContentValues cv = new ContentValues();
	    cv.put(COL_IS_SYNCED, "Y");

	    // Marks every row of this farmer as synced, not just the latest one; the logged count is 0
	    // when the farmer has no rows.
	    long updated_count = db.update(NAME, cv, COL_FARMER_ID + "=?", new String[] { farmer_id });
	    MyApp.log(LOG_TAG, "Updated count is " + updated_count);
	  }

	  public static void deleteAgriculturalProductsData(String farmer_id)
	  {
		  SQLiteDatabase db = MyApp.db.getReadableDatabase();
		  // Removes all rows for the farmer and logs how many went.
		  long deleted_count = db.delete(NAME, COL_FARMER_ID + "=?", new String[] { farmer_id });
		  MyApp.log(LOG_TAG, "Farm info deleted count is " + deleted_count);
	  }
}
