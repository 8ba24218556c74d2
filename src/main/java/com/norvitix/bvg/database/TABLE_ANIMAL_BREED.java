/*
 * Creates, seeds and reads a SQLite lookup table that pairs an animal type with a breed name. The
 * CREATE_TABLE string and insert_hardcoded_data both take their table and column names from the
 * static name fields. insert_hardcoded_data runs one literal INSERT per breed on a database handle
 * passed in by the caller, so the table must already exist when it is called. getBreedList later
 * reads that table through MyApp.db and returns the breeds for one type, with a prompt entry
 * placed first. Until the seeding has run, getBreedList finds no rows and returns an empty list.
 */
package com.norvitix.bvg.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvitix.bvg.config.MyApp;

import java.util.ArrayList;

public class TABLE_ANIMAL_BREED {
    /**
     * The table and column names are joined into CREATE_TABLE once, when the class is initialised.
     * They are also joined into every INSERT and into the SELECT each time those run. If one of
     * these non-final fields were reassigned at runtime, the already built CREATE_TABLE would keep
     * the old name while the inserts and the query used the new one.
     */
    public static String NAME = "tbl_animal_breed";
    public static String COL_ID = "id";
    public static String COL_ANIMAL_TYPE = "animal_type";
    public static String COL_BREED = "breed";


    /**
     * IF NOT EXISTS makes a repeat run on an existing table do nothing, and it also leaves an
     * older schema unchanged. AUTOINCREMENT gives each new row an id above every id used before.
     * Neither text column is NOT NULL or UNIQUE, so the same type and breed pair can be stored any
     * number of times.
     */
    public static String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " +
            NAME +
            " ( " +
            COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COL_ANIMAL_TYPE + " TEXT, " + COL_BREED + " TEXT); ";

    /**
     * Each insert is a separate execSQL call that fills only animal_type and breed, and id is
     * assigned by SQLite. Nothing here checks whether rows already exist, so a second call on the
     * same table stores a second copy of all 131 rows. This method opens no transaction of its
     * own. If one statement throws, the earlier rows stay unless the caller's transaction rolls
     * them back. The values are written straight into the SQL text, so a new breed containing an
     * apostrophe has to double it ('') or that statement fails to parse.
     */
    public static void insert_hardcoded_data(SQLiteDatabase db) {
        // The Cow block runs through the Holstein Friesian to Karan swiss entries, 65 rows in all.
        // The type string must match the argument given to getBreedList exactly, for example "Cow"
        // and not "cow".
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Amritmahal')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Balankya')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Baragur')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Bhadawari')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Dangi')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Desan')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Deoni')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Dongerpati')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Dongari')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Gaoloa')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Gir')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Gujarati')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Hallikaru')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Haryanvi')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Jawari')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Jathi madu')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Kangayam')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Kankrej')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Kathiawari')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Kasaragod')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Khilari')");
        // Breed text is stored exactly as written, lower case included. The query only filters on
        // type, so spelling and case here decide exactly what a caller sees.
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','kongu')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','konganad')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Krishna')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Lola')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Lambi Bar')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Malavi')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Malenadu Gidda')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Mahi')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Mottai madu')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Molai madu')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Montgomery')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Multani')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Nagori')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Nimari')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Nellore')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Ongaole')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Pulikulam')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Rati')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Red Karachi')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Sahiwal')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Sindhi')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Shevera')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Sorthi / Surati')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Sunanandani')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Teli')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Tharparker')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Therkathi madu')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Umblachery')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Vechur')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Wadad')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Waged')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Wadhiar')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Wannera')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Waghyd')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Gangatiri')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Kenkatha')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Kherigarh')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','\u00a0Holstein Friesian')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Brown Swiss')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Jersey')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Guernsey')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Ayrshire')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Karan fries')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Cow','Karan swiss')");
        // The Buffalo block has 29 rows, from Murrah to Paralakhaemundi.
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Buffalo','Murrah')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Buffalo','Nilli Ravi')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Buffalo','Kundi')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Buffalo','Godavari')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Buffalo','Surti')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Buffalo','Jaffarabadi')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Buffalo','Mehsana')");
        // Bhadawari is also seeded under Cow. Both rows are kept because they differ in
        // animal_type, and each type's list gets its own copy.
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Buffalo','Bhadawari')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Buffalo','Tarai')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Buffalo','Nagpuri')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Buffalo','Pandhepuri')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Buffalo','Manda')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Buffalo','Jerangi')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Buffalo','Kalhandi')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Buffalo','Sambalpur')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Buffalo','Toda')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Buffalo','South Kanara')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Buffalo','Ellichpuri')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Buffalo','Swamp')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Buffalo','Banni')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Buffalo','Chilika')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Buffalo','Ganjam')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Buffalo','Marathwadi')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Buffalo','Dharwari')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Buffalo','Kuttanad')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Buffalo','Peddakimedi')");
        // Characters such as '&', '/' and parentheses need no escaping inside a single-quoted SQL
        // literal. Only a single quote would.
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Buffalo','Deshila & Punjabiya')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Buffalo','Assamese/Moogoos')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Buffalo','Paralakhaemundi')");
        // The Goat block has 37 rows, from Alpine to Kathiawari, which brings the total to 65 + 29
        // + 37 = 131 rows.
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','Alpine')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','Osmanabadi')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','Surati')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','Sangamneri')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','Khandeshi')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','niwani')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','Konkan Kanyal')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','assam hill')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','barbari')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','Beetal')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','Bengal')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','Boer')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','Chigu')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','Jamnapari')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','Sarda')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','Sirohi')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','zalawadi')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','changthangi')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','Malabari')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','Tellicherry')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','Kanni Adu')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','Kodi Adu')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','Chegu')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','Gaddi')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','Shingari')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','Amunapari')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','Jakharana')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','Kutchi')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','Marwari')");
        // Mehsana also appears under Buffalo, in the same way as Bhadawari.
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','Mehsana')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','Sojat')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','Karoli(Kota)')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','Chamba')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','kashmiri')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','Pashmina')");
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','berari')");
        // Kathiawari also appears under Cow. This is the last insert, so any breed added after it
        // gets the next id.
        db.execSQL("INSERT INTO " + NAME + " ( " + COL_ANIMAL_TYPE + ", " + COL_BREED + " ) VALUES ('Goat','Kathiawari')");


    }


    /**
     * Returns the breed names stored for the given animal type, with the prompt "Select Breed" at
     * index 0 and the real breeds from index 1 on. For example, after one seeding, "Buffalo" gives
     * 30 entries (the prompt plus 29 breeds) and "Goat" gives 38. A type with no rows, such as
     * "cow" in lower case, gives an empty list with no prompt, so callers must handle both size 0
     * and size 2 or more. The query has no ORDER BY, so the order of the breeds is whatever SQLite
     * returns.
     */
    public static ArrayList<String> getBreedList(String animal_name) {
        ArrayList<String> arrayBreed = new ArrayList<>();
        // The database is taken from MyApp.db via getReadableDatabase each time this is called. It
        // is only read from and is not closed here.
        SQLiteDatabase db = MyApp.db.getReadableDatabase();
        // The animal type is passed as a bound argument instead of being joined into the SQL text,
        // so quotes in the value cannot alter the statement. SQLite's default comparison for TEXT
        // is case-sensitive, so "Goat" and "goat" do not match each other. A null animal_name
        // cannot be bound as a string argument and throws instead of matching nothing.
        String sql = "SELECT " + COL_BREED + " FROM " + NAME + " WHERE " + COL_ANIMAL_TYPE + "=?";
        Cursor c = db.rawQuery(sql, new String[]{animal_name});
        // The prompt is added only inside this branch. That keeps an unknown or unseeded type as
        // an empty list rather than a list holding only the prompt.
        if (c.getCount() > 0) {
            // A new cursor sits before the first row. This move is needed so that the do-while can
            // read row one before calling moveToNext, which returns false after the last row and
            // ends the loop.
            c.moveToFirst();
            // Because the prompt is inserted ahead of the rows, a position in this list is one
            // more than the breed's position in the query result.
            arrayBreed.add("Select Breed");
            do {
                // getColumnIndexOrThrow throws if the result has no breed column. Since only
                // COL_BREED is selected, the index is 0 on every pass, and the lookup is repeated
                // per row without changing.
                String breed = c.getString(c.getColumnIndexOrThrow(COL_BREED));
                arrayBreed.add(breed);
            } while (c.moveToNext());
        }
        // Closing the cursor releases its query result. This is reached only when every earlier
        // call returned normally.
        c.close();
        return arrayBreed;
    }
}
