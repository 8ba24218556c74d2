/*
 * Checks three things in turn under Robolectric. First, the application object is MyApp and its
 * onCreate has built the database, with its tables and seeded breed rows. Next, the package's
 * launch intent resolves to Activity_login. Finally, that activity inflates with its button.
 */
package com.norvitix.bvg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Button;

import com.norvitix.bvg.activities.Activity_login;
import com.norvitix.bvg.config.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts as the manifest names it; the launcher opens. README's run command runs this. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsWithItsDatabaseAndOpensTheLauncher() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        // Opening the database here also creates it on first use. MyApp.db is static and set in
        // MyApp.onCreate, so it is only non-null after the app has started.
        SQLiteDatabase db = MyApp.db.getReadableDatabase();
        assertTrue(db.getPath().endsWith("BVG.db"));
        Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name LIKE 'tbl_%'", null);
        // Counts only tables named tbl_%, which leaves out SQLite's own tables. Adding or dropping
        // an app table changes this 8.
        assertEquals(8, tables.getCount());
        tables.close();
        Cursor breeds = db.rawQuery("SELECT COUNT(*) FROM tbl_animal_breed", null);
        breeds.moveToFirst();
        // The seeded breed rows must total 131; editing the seed list means updating this number.
        assertEquals(131, breeds.getInt(0));
        breeds.close();

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.norvitix.bvg");
        assertEquals(Activity_login.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so onCreate binds the views
        // before they are looked up.
        Activity_login login = Robolectric.buildActivity(Activity_login.class, launch).setup().get();
        assertEquals("Login", ((Button) login.findViewById(R.id.btn_login)).getText().toString());
        // Prints the database name and the activity's short class name as a visible sign of a
        // successful start.
        System.out.println("App started: " + MyApp.db.getDatabaseName() + ", showing " + login.getLocalClassName());
    }
}
