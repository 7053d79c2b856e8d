/*
 * Confirms a password change with one button that finishes the screen, returning RESULT_CANCELED
 * along with the intent that started it. The translucent status bar lets content draw under the
 * status bar, so the root view is padded by the status bar's height.
 */
package com.cytafen.ios.ui.activities;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.cytafen.ios.R;
import com.cytafen.ios.utils.Util;

public class PasswordChangedSuccessfullyActivity extends SuperActivity {

	private Button backToLogin;
	private FrameLayout rootView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password_changed_successfully);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		backToLogin = findViewById(R.id.back_btn);
		rootView = findViewById(R.id.root_view);

		setMeasurements();

		backToLogin.setOnClickListener(view -> {
			// The starting intent is handed back unchanged as the result data.
			setResult(RESULT_CANCELED, getIntent());
			finish();
		});
	}

	private void setMeasurements() {
		rootView.setPadding(0, Util.getStatusBarHeight(this), 0, 0);
	}
}
