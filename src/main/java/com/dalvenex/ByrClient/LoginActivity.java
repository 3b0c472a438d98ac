/*
 * Login screen that collects the username and password and offers either a login or guest entry.
 * It wires focus listeners that clear placeholder text. LoginSubmitListener checks the fields and
 * starts LoginThread, and LoginHandler receives the result on the main thread.
 */
package com.dalvenex.ByrClient;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import com.dalvenex.util.PrefsHelper;
import com.netqin.ByrClient.R;

public class LoginActivity extends Activity {
	EditText usernameField;

	EditText passwordField;

	private Button loginButton;

	private Button guestButton;

	CheckBox rememberCheck;

	private ScrollView scrollView;

	ProgressDialog progressDialog;

	/**
	 * username and password are copied from the text fields by LoginSubmitListener on each submit.
	 */
	String username = "";

	String password = "";

	/**
	 * LoginHandler passes this to MainMenuView as the "mainpageHtmlStr" extra after a successful
	 * login.
	 */
	String mainPageHtml = "";

	/**
	 * Created with the activity on the main thread, so messages sent to it from the login thread
	 * are handled on that thread.
	 */
	Handler handler = new LoginHandler(this);

	public final void showToast(String data) {
		Toast.makeText(this, data, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);

		PrefsHelper prefs = new PrefsHelper(this);
		// Any stored cookie is cleared each time this screen is created.
		prefs.put("cookie", "");

		this.setTitle(this.getResources().getString(R.string.login_title));
		scrollView = (ScrollView) findViewById(R.id.ScrollView);
		Drawable background = this.getResources().getDrawable(
				R.drawable.background);
		scrollView.setBackgroundDrawable(background);
		usernameField = (EditText) findViewById(R.id.username);
		passwordField = (EditText) findViewById(R.id.password);

		usernameField.setOnFocusChangeListener(new UsernameFocusListener(this));
		passwordField.setOnFocusChangeListener(new PasswordFocusListener(this));
		loginButton = (Button) findViewById(R.id.login_submit);
		guestButton = (Button) findViewById(R.id.guest_submit);

		rememberCheck = (CheckBox) findViewById(R.id.check);
		// Remember is ticked by default, so credentials are saved unless the user unticks it.
		rememberCheck.setChecked(true);

		guestButton.setOnClickListener(new GuestLoginListener(this));
		loginButton.setOnClickListener(new LoginSubmitListener(this));
	}
}
