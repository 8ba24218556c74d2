/*
 * Calls BVG_Service.onHandleIntent directly against local HTTP servers. A Sync_data request
 * uploads each unsynced farmer and flags their rows. A failure reply or a dead server leaves every
 * row unsynced. Connectivity broadcasts go through the app's receiver and upload only when the
 * network is on. Pushes become notifications that open Activity_login, and AESAlgorithm
 * round-trips under MyApp.SessionKey. setUp logs a member in, so uploads carry that member's id.
 */
package com.norvitix.bvg.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.norvitix.bvg.activities.Activity_login;
import com.norvitix.bvg.database.DatabaseTest;
import com.norvitix.bvg.database.TABLE_FARMER;
import com.norvitix.bvg.database.TABLE_LOGIN;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uploadserver.UploadServer;

@RunWith(RobolectricTestRunner.class)
public class BVG_ServiceTest {

    /**
     * Gives each test its own folders for the image and the received uploads, and removes them
     * afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    Application app;
    BVG_Service service;
    HttpServer server;
    File received;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(BVG_Service.class).create().get();
        TABLE_LOGIN.saveMemberData("M7", "Ravi", "ravi@example.com", "ravi", "secret");
        // A successful check puts member_id "M7" into the session, which the uploads send as
        // surveyor_id.
        TABLE_LOGIN.checkUser("ravi", "secret");
    }

    @After
    public void tearDown() {
        // Tests that never start a server leave this null.
        if (server != null) {
            server.stop(0);
        }
    }

    void startUploadServer() throws IOException {
        received = folder.newFolder("received");
        // Port 0 lets the system pick a free port. MyApp.UPLOAD_URL is static and is not restored,
        // so every test that uploads sets it itself.
        server = UploadServer.start(0, received);
        MyApp.UPLOAD_URL = "http://localhost:" + server.getAddress().getPort() + "/upload_farmer_details";
    }

    /** Farmer 1 has an image; farmer 2's child rows go in first, so farmer 1's id is their row id. */
    void twoFarmersWithChildRows() throws IOException {
        File image = folder.newFile("asha.jpg");
        // Three bytes make this a real file, so send_farmer_details adds an image part for farmer
        // 1. Farmer 2's path does not exist, so no image part is sent for it.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        // On an empty database the first two inserts return ids "1" and "2".
        assertEquals("1", DatabaseTest.insertFarmer("Asha", image.getPath(), false, null));
        assertEquals("2", DatabaseTest.insertFarmer("Bala", "/no/such/file.jpg", false, null));
        DatabaseTest.insertChildren("2");
        DatabaseTest.insertChildren("1");
    }

    /**
     * Covers the farmer table and all five child tables.
     */
    static void assertEveryRowFlagged(String flag) {
        List<String> tables = new ArrayList<>(Arrays.asList(DatabaseTest.CHILD_TABLES));
        tables.add(0, TABLE_FARMER.NAME);
        for (String table : tables) {
            // Requires at least one row per table, so the next check cannot pass merely because a
            // table is empty.
            assertTrue(table, DatabaseTest.count(table, "1") > 0);
            // Counts rows whose is_synced differs from the flag; zero means every row carries it.
            assertEquals(table, 0, DatabaseTest.count(table, "is_synced<>'" + flag + "'"));
        }
    }

    /** Delivers the broadcast to the app's receivers and returns the service intent it started. */
    Intent receive(Intent broadcast) {
        app.sendBroadcast(broadcast);
        // The broadcast sits in the main looper's queue until idle() runs the app's receiver.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the intent passed to startWakefulService. The test then runs onHandleIntent
        // itself, on the test thread.
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void uploadSendsEachUnsyncedFarmerWithItsRowsAndFlagsThem() throws Exception {
        startUploadServer();
        twoFarmersWithChildRows();
        service.onHandleIntent(new Intent(app, BVG_Service.class).putExtra("Flag", "Sync_data"));

        for (String id : new String[]{"1", "2"}) {
            // The server numbers files by request. Here farmers-1 holds farmer 1's crop1 and
            // farmers-2 holds crop2, so one request goes out per farmer, in id order, each
            // carrying a one-element array.
            JSONArray sent = new JSONArray(new String(Files.readAllBytes(new File(received, "farmers-" + id + ".json").toPath()), "UTF-8"));
            JSONObject farmer = sent.getJSONObject(0);
            assertEquals("M7", farmer.getString("surveyor_id"));
            assertEquals("crop" + id, farmer.getJSONArray("farm_details").getJSONObject(0).getString("crop_name"));
            assertEquals("member" + id, farmer.getJSONArray("family_members").getJSONObject(0).getString("member_name"));
            assertEquals("Gir", farmer.getJSONArray("dairy_details").getJSONObject(0).getString("breed"));
            assertEquals("friend" + id, farmer.getJSONArray("friend_reference").getJSONObject(0).getString("friend_name"));
            // "8" is the last of the eight product values that insertChildren stores.
            assertEquals("8", farmer.getJSONArray("agricultural_products").getJSONObject(0).getString("all_clear"));
        }
        assertTrue(new File(received, "asha.jpg").exists());
        // Two JSON files plus asha.jpg make three entries; farmer 2's missing image adds nothing.
        assertEquals(3, received.list().length);
        assertEveryRowFlagged("Y");
    }

    @Test
    public void failedOrUnansweredUploadLeavesEveryRowUnsynced() throws Exception {
        twoFarmersWithChildRows();
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // The reply is HTTP 200 but says failure, so a successful HTTP exchange alone must not
        // flag rows.
        server.createContext("/", exchange -> {
            byte[] answer = "{\"response_status\":\"failure\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        MyApp.UPLOAD_URL = "http://localhost:" + server.getAddress().getPort() + "/";
        service.onHandleIntent(new Intent(app, BVG_Service.class).putExtra("Flag", "Sync_data"));
        assertEveryRowFlagged("N");

        // With the server stopped the connection fails, send_farmer_details returns "-0", and the
        // rows stay "N".
        server.stop(0);
        service.onHandleIntent(new Intent(app, BVG_Service.class).putExtra("Flag", "Sync_data"));
        assertEveryRowFlagged("N");
    }

    @Test
    public void networkBackUploadsAndNetworkGoneDoesNot() throws Exception {
        startUploadServer();
        twoFarmersWithChildRows();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);

        // With no active network the receiver reports OFF.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Intent off = receive(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals("Connection", off.getStringExtra("Flag"));
        assertEquals("OFF", off.getStringExtra("Status"));
        service.onHandleIntent(off);
        // Handling the OFF intent uploads nothing.
        assertEveryRowFlagged("N");

        // A connected Wi-Fi network makes the receiver report ON, and handling that intent uploads
        // and flags every row.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Intent on = receive(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals("ON", on.getStringExtra("Status"));
        service.onHandleIntent(on);
        assertEveryRowFlagged("Y");
    }

    @Test
    public void pushBecomesNotificationThatOpensLogin() {
        for (String text : new String[]{"Camp at 10", "Camp moved"}) {
            // Each push goes through the receiver, which passes the intent with its extras to the
            // service.
            Intent push = receive(new Intent("com.google.android.c2dm.intent.RECEIVE")
                    .putExtra("notification_title", "Meeting").putExtra("notification_text", text));
            service.onHandleIntent(push);
        }
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        // Each of the two pushes adds its own notification rather than replacing the first.
        assertEquals(2, notifications.size());
        // After two pushes, the session entry under key "1" reads "2".
        assertEquals("2", MyApp.get_session("1"));
        Notification first = notifications.getNotification(0);
        assertEquals("Meeting", first.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Camp at 10", first.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification opens Activity_login with the push text in "message", which
        // that screen shows as a toast.
        Intent tap = shadowOf(first.contentIntent).getSavedIntent();
        assertEquals(Activity_login.class.getName(), tap.getComponent().getClassName());
        assertEquals("Camp at 10", tap.getStringExtra("message"));
        assertEquals("Camp moved", shadowOf(notifications.getNotification(1).contentIntent).getSavedIntent().getStringExtra("message"));

        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // The newest broadcast carries action Activity_Notification and response_code "1".
        Intent update = broadcasts.get(broadcasts.size() - 1);
        assertEquals("Activity_Notification", update.getAction());
        assertEquals("1", update.getStringExtra("response_code"));
    }

    @Test
    public void aesRoundTripIsKeyedBySessionKey() {
        AESAlgorithm aes = new AESAlgorithm();
        String secret = aes.Encrypt("farmer 42");
        assertNotEquals("farmer 42", secret);
        assertEquals("farmer 42", aes.Decrypt(secret));
        // Encrypting the same text twice gives different output, so tests must compare decrypted
        // text, never ciphertexts.
        assertNotEquals(secret, aes.Encrypt("farmer 42"));
        char[] tampered = aes.Encrypt("farmer 42 sold 12 cows to farmer 43").toCharArray();
        // Flips character 20 between 'A' and 'B', so it always changes; Decrypt then returns null.
        tampered[20] = tampered[20] == 'A' ? 'B' : 'A';
        assertNull(aes.Decrypt(new String(tampered)));
        String key = MyApp.SessionKey;
        MyApp.SessionKey = "AnotherKey123456";
        // The key is static and shared, so the finally block restores it even when the assertion
        // fails, keeping later tests unaffected.
        try {
            assertNotEquals("farmer 42", aes.Decrypt(secret));
        } finally {
            MyApp.SessionKey = key;
        }
    }
}
