/*
 * Shows a dialog-style screen that cannot be dismissed by a back press or an outside touch, so its
 * single button is the only way out. That button closes the screen and opens the login selection
 * screen. On destruction, the screen removes itself from AppManager's activity tracking.
 */
package com.ZalteZa.Taomodle.extend.customize;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ZalteZa.Taomodle.AppManager;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.util.UIHelper;

public class AlertDialogActivity extends Activity{
	private Button okView;
	private TextView textView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.dialog_token_loss_layout);
		// This works together with the empty onBackPressed so that only the button can end the
		// screen.
		setFinishOnTouchOutside(false);
		
		okView = (Button) findViewById(R.id.positiveButton);
		okView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				UIHelper.showNewLoginSelectActivity(AlertDialogActivity.this);
			}
		});
		
		textView = (TextView) findViewById(R.id.message);
	}
	
	@Override
	public void onBackPressed() {
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getAppManager().clearActivityInstance(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onPause() {
		
		super.onPause();
	}

	
	
}
