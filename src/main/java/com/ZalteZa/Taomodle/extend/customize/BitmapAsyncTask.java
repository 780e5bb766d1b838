/*
 * Loads a bitmap from a URL on a background thread through FastBlurUtil.GetUrlBitmap with the
 * value 10. A non-null result is handed to the callback on the main thread, so the callback is
 * expected to be set before the task runs.
 */
package com.ZalteZa.Taomodle.extend.customize;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.ZalteZa.Taomodle.common.util.FastBlurUtil;

public class BitmapAsyncTask extends AsyncTask<Void, Void, Bitmap>{
	private String bitmapUrl;
	private BitmapCallback bitmapCallback;
	
	public BitmapAsyncTask(String bitmapUrl) {
		this.bitmapUrl = bitmapUrl;
	}
	
	public BitmapCallback getBitmapCallback() {
		return bitmapCallback;
	}

	public void setBitmapCallback(BitmapCallback bitmapCallback) {
		this.bitmapCallback = bitmapCallback;
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		Bitmap bitmap = null;
		// A null or empty URL skips loading, so the task yields null and no callback fires.
		if(bitmapUrl != null && bitmapUrl.length() > 0) {
			bitmap = FastBlurUtil.GetUrlBitmap(bitmapUrl, 10);
		}
		return bitmap;
	}
	
	@Override
	protected void onPostExecute(Bitmap result) {
		if(result != null)
			bitmapCallback.callback(result);
	}

	public interface BitmapCallback {
		public void callback(Bitmap result);
	}
}
