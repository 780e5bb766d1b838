/*
 * Downloads images over HTTP on a background thread and passes the decoded bitmaps to a
 * BitmapCallback on the UI thread. doInBackground fills bitmapList and returns it. onPostExecute
 * forwards any non-null result to the callback.
 */
package com.ZalteZa.Taomodle.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class DowloadImageUtils extends AsyncTask<ArrayList<String> ,Void ,ArrayList<Bitmap>>{
	private Context context;
	private ArrayList<Bitmap> bitmapList = new ArrayList<Bitmap>();
	private BitmapCallback callback;
	
	public DowloadImageUtils(Context context, BitmapCallback callback){
		this.context = context;
		this.callback = callback;
	}
	
	@Override
	protected ArrayList<Bitmap> doInBackground(ArrayList<String>... params) {
		// Only the first list given to execute is read. If no URL answers 200, the loop ends and
		// null is returned, so the callback never fires.
		for(int i = 0; i < params[0].size(); i++){
			HttpURLConnection conn = null;
			InputStream is = null;
			try {
				URL url = new URL(""+params[0].get(i));
				conn = (HttpURLConnection) url.openConnection();
				conn.setDoInput(true);
				conn.connect();
				if(conn.getResponseCode() == 200){
					//下载到bitmap
					is = conn.getInputStream();
					Bitmap pic = (Bitmap) BitmapFactory.decodeStream(is);
					bitmapList.add(pic);
					// Returning here ends the loop after the first 200 response, so the list holds
					// one bitmap. decodeStream yields null for a body it cannot decode, and that
					// null is added as well.
					return bitmapList;
				}
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if(is != null){
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if(conn != null){
					conn.disconnect();
				}
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(ArrayList<Bitmap> result) {
		super.onPostExecute(result);
		if(result != null){
			if(callback != null){
				callback.dataCallback(result);
			}
		}
	}
	
	public interface BitmapCallback{
		public  void  dataCallback(ArrayList<Bitmap> bitmapList);
	}

}
