/*
 * Reads both fields when the login button is tapped and reports the outcome in a short toast. The
 * credentials go to TABLE_LOGIN.checkUser, and on success the greeting uses the member_name
 * session value that the check leaves behind. The push text is read once, in onCreate, so only the
 * launch intent's extra is shown.
 */
package com.norvitix.bvg.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.norvitix.bvg.R;
import com.norvitix.bvg.config.MyApp;
import com.norvitix.bvg.database.TABLE_LOGIN;

/**
 * The launcher: signs a member in against tbl_login. A tapped push notification opens it with the
 * push text in the "message" extra, which is shown.
 */
public class Activity_login extends Activity {

    /**
     * These are bound in onCreate; login() reads them, so it must not run before onCreate.
     */
    EditText et_username, et_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        et_username = findViewById(R.id.et_username);
        et_password = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        // A plain launch carries no extra, so this is null and no toast appears.
        String message = getIntent().getStringExtra("message");
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    void login() {
        // Only the username is trimmed. For example, " ravi " matches "ravi", but a space typed in
        // the password still counts.
        String username = et_username.getText().toString().trim();
        String password = et_password.getText().toString();
        // Either field being empty stops here, before the database is queried.
        if (username.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, R.string.enter_credentials, Toast.LENGTH_SHORT).show();
        } else if (TABLE_LOGIN.checkUser(username, password)) {
            // member_name is read only after checkUser returns true, because the check is what
            // fills the session. With a stored member named Ravi, the toast reads "Welcome Ravi,
            // login successful".
            Toast.makeText(this, getString(R.string.login_success, MyApp.get_session("member_name")), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.login_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
