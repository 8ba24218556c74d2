/*
 * Drives the real login screen. The helper builds a fresh activity for each attempt, types the
 * credentials, clicks the button and returns the text of the last toast. The tests cover empty
 * fields, a wrong password, a success that fills the session, and the push text arriving in the
 * "message" extra.
 */
package com.norvitix.bvg.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.norvitix.bvg.R;
import com.norvitix.bvg.config.MyApp;
import com.norvitix.bvg.database.TABLE_LOGIN;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Activity_loginTest {

    /**
     * Each call builds a new activity, so the fields start empty. The session preferences and
     * database rows, however, persist across calls within a test.
     */
    static String login(String username, String password) {
        Activity_login screen = Robolectric.buildActivity(Activity_login.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_username)).setText(username);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        screen.findViewById(R.id.btn_login).performClick();
        // Returns the newest toast's text, which is the one login() just showed.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void storedMemberLogsInAndOthersAreRefused() {
        TABLE_LOGIN.saveMemberData("M7", "Ravi", "ravi@example.com", "ravi", "secret");
        // A blank password (and, on the next line, a blank username) is refused before any lookup.
        assertEquals("Please enter username and password", login("ravi", ""));
        assertEquals("Please enter username and password", login("", "secret"));
        assertEquals("Invalid username or password", login("ravi", "wrong"));
        // A failed check writes nothing to the session; get_session yields "" for a key that was
        // never set.
        assertEquals("", MyApp.get_session("member_id"));
        assertEquals("Welcome Ravi, login successful", login("ravi", "secret"));
        // Only a successful check stores the member id.
        assertEquals("M7", MyApp.get_session("member_id"));
    }

    @Test
    public void pushMessageExtraIsShown() {
        Robolectric.buildActivity(Activity_login.class).setup();
        // Without the extra, no toast has been shown, so the latest toast text is null.
        assertNull(ShadowToast.getTextOfLatestToast());
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), Activity_login.class).putExtra("message", "Camp at 10");
        Robolectric.buildActivity(Activity_login.class, tapped).setup();
        assertEquals("Camp at 10", ShadowToast.getTextOfLatestToast());
    }
}
