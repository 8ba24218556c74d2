package com.norvitix.bvg.config;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.norvitix.bvg.database.Database;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The application: opens the local database and keeps the session in the app's preferences.
 * Database, the TABLE_* classes, BVG_Service and AESAlgorithm reach them through the statics here.
 */
public class MyApp extends Application {

    public static String LOG_TAG = "BVG";
    /** AES key of AESAlgorithm: 16 bytes. */
    public static String SessionKey = "N0rv1t1xBVGK3y16";
    /** Where send_farmer_details posts; the system property bvg.upload_url points it elsewhere. */
    public static String UPLOAD_URL = System.getProperty("bvg.upload_url", "http://localhost:8089/upload_farmer_details");
    public static Database db;
    static SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = getSharedPreferences("BVG_Session", Context.MODE_PRIVATE);
        db = new Database(this);
    }

    public static void log(String msg) {
        log(LOG_TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void set_session(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static String get_session(String key) {
        return preferences.getString(key, "");
    }

    /** The stored number, or 0 when there is none. */
    public static int get_Intsession(String key) {
        String value = get_session(key);
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /**
     * Posts the farmers as multipart form data: the JSON array in part "farmer_details", and the
     * image file in part "image" when it exists. Returns the server's reply body, or "-0" when no
     * answer came.
     */
    public static String send_farmer_details(JSONArray farmerArray, String image_file) {
        String boundary = "----BVG" + System.currentTimeMillis();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(UPLOAD_URL).openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            out.writeBytes("--" + boundary + "\r\nContent-Disposition: form-data; name=\"farmer_details\"\r\n"
                    + "Content-Type: application/json; charset=UTF-8\r\n\r\n");
            out.write(farmerArray.toString().getBytes("UTF-8"));
            out.writeBytes("\r\n");
            File image = image_file == null ? null : new File(image_file);
            if (image != null && image.isFile()) {
                out.writeBytes("--" + boundary + "\r\nContent-Disposition: form-data; name=\"image\"; filename=\""
                        + image.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
                copy(new FileInputStream(image), out);
                out.writeBytes("\r\n");
            }
            out.writeBytes("--" + boundary + "--\r\n");
            out.close();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            copy(connection.getInputStream(), body);
            return body.toString("UTF-8");
        } catch (IOException e) {
            log(LOG_TAG, "Upload failed: " + e.getMessage());
            return "-0";
        }
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
    }
}
