/*
 * Runs a countdown on either a Button or a TextView, showing the remaining seconds on each tick.
 * At the end it restores the default text and notifies an optional OnFinishListener. Both
 * durations are given in seconds and multiplied by 1000 for CountDownTimer, and nothing counts
 * until start is called.
 */
package com.ZalteZa.Taomodle.extend.customize;

import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.TextView;

public class CountDownButton{
	private Button button;
	private CountDownTimer countDownTimer;
	private OnFinishListener listener;
	private TextView editText;
	
	/**
	 * @param millisInFuture 总时长
	 */
	public CountDownButton(Button button,final String defaultString,int millisInFuture,int countDownInterval) {
		this.button = button;
		
		this.countDownTimer = new CountDownTimer(millisInFuture * 1000, countDownInterval * 1000) {
			
			@Override
			public void onTick(long millisUntilFinished) {
				// Adding 15 ms before the integer division makes a tick that arrives slightly
				// short of a whole second still show that second: 59990 ms becomes 60005 / 1000 =
				// 60.
				button.setText((millisUntilFinished + 15) / 1000 + "秒后重发");
			}
			
			@Override
			public void onFinish() {
				button.setEnabled(true);
				button.setText(defaultString);
				if(listener != null)
					listener.finish();
			}
		};
	}
	
	/**
	 * @param millisInFuture 总时长
	 */
	public CountDownButton(TextView button,final String defaultString,int millisInFuture,int countDownInterval) {
		this.editText = button;
		
		// The tick interval here is 10 ms shorter than the whole seconds given; an interval of 1
		// becomes 1000 - 10 = 990 ms.
		this.countDownTimer = new CountDownTimer(millisInFuture * 1000, countDownInterval * 1000-10) {
			
			@Override
			public void onTick(long millisUntilFinished) {
				editText.setText((millisUntilFinished + 15) / 1000 + "秒后重发");
			}
			
			@Override
			public void onFinish() {
				editText.setText(defaultString);
				if(listener != null)
					listener.finish();
			}
		};
	}

	/**
	 * The Button is disabled until onFinish re-enables it. For the TextView, only its background
	 * alpha is set, to 80 out of 255.
	 */
	public void start() {
		if(button != null)
			button.setEnabled(false);
		if(editText != null)
			editText.getBackground().setAlpha(80);
		countDownTimer.start();
	}

	public interface OnFinishListener {
		public void finish();
	}


	public void setOnFinishListener(OnFinishListener listener) {
		this.listener = listener;
	}
}
