/*
 * Parses the asset city.xml into a list of ProvinceModel on a background thread, then posts that
 * list to the Handler given by the caller. doInBackground hands the list to a ProvinceInfoHandler
 * driven by a SAX reader. onPostExecute runs on the main thread and wraps the list in a message
 * tagged MSG_PARSE_RESULT_CALLBACK.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.pick.provincepick.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Handler;

import com.ZalteZa.Taomodle.extend.thirdpart.pick.provincepick.ProvinceModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class ProvinceInfoParserTask extends AsyncTask<Void, Void, List<ProvinceModel>> {
	/**
	 * Message what value that the receiving Handler switches on to recognise the parse result.
	 */
	public static final int MSG_PARSE_RESULT_CALLBACK=0x100;
	private Handler mHandler=null;
	private Context mContext=null;
	public ProvinceInfoParserTask(Context context,Handler handler){
		mContext=context;
		mHandler=handler;
	}
	@Override
	protected List<ProvinceModel> doInBackground(Void... params) {
		// The asset cannot be opened without a context, so null is delivered instead of a list.
		if(mContext==null){
			return null;
		}
		else{
			ArrayList<ProvinceModel> provinceList=new ArrayList<ProvinceModel>();
			try{
				SAXParserFactory spf=SAXParserFactory.newInstance();
				SAXParser saxParser=spf.newSAXParser();
				XMLReader xmlReader=saxParser.getXMLReader();
				AssetManager manager=mContext.getAssets();
				InputStream fis=manager.open("city.xml");
				try{
					ProvinceInfoHandler handler=new ProvinceInfoHandler(provinceList);

					xmlReader.setContentHandler(handler);
					xmlReader.parse(new InputSource(fis));
				}finally{
					fis.close();
				}
				
			}catch(SAXException e){
				e.printStackTrace();
			}catch(IOException e){
				e.printStackTrace();
			}catch(ParserConfigurationException e){
				e.printStackTrace();
			}
			return provinceList;
		}
		
	}

	@Override
	protected void onPostExecute(List<ProvinceModel> provinceList) {
		super.onPostExecute(provinceList);
		if(mHandler!=null){
			// obj is null only when the context was null. Nothing is posted if no handler was
			// given.
			mHandler.sendMessage(mHandler.obtainMessage(MSG_PARSE_RESULT_CALLBACK, provinceList));
		}
	}

}
