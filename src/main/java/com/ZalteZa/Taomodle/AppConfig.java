/*
 * Keeps app settings in a Java properties file in the app's private directory, and builds URL and
 * storage path constants from one base address. The file is the only state shared between calls.
 * Each read loads it fresh through get(). Each write reads the whole file, changes the Properties
 * in memory and rewrites the file. The instance is a static singleton bound to the application
 * context, and every method that touches the file locks on it.
 */
package com.ZalteZa.Taomodle;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * 应用配置：保存在应用私有目录下的属性文件，以及各处用到的地址和路径常量。
 * The API base URL is a setting: the system property "taomodle.api.url", else the API stand-in on
 * this machine. The web pages are built on the same base, so nothing leaves this machine.
 */
public class AppConfig {

	/**
	 * Used twice by getFile: as the private directory name passed to getDir and as the file name
	 * inside that directory.
	 */
	private final static String APP_CONFIG = "config";

	public static final String DEFAULT_API_URL = "http://127.0.0.1:8600/";

	/** API 根地址（以 "/" 结尾） */
	public static String getApiBaseUrl() {
		// A missing or empty property falls back to DEFAULT_API_URL. A value without a trailing
		// slash gets one appended, so the constants below can join paths with no separator.
		String url = System.getProperty("taomodle.api.url");
		if (url == null || url.length() == 0) {
			url = DEFAULT_API_URL;
		}
		return url.endsWith("/") ? url : url + "/";
	}

	/** 网页地址后附加的客户端类型参数 */
	public static final String URL_TYPE = "&type=android";
	/** 网页文件名后缀（正式环境为空） */
	public static final String URL_DEV = "";
	/** 商城 */
	public static final String MALL = getApiBaseUrl() + "hybrid/mall.html";
	/** 分享 */
	public static final String CIRCLE_SHARE = getApiBaseUrl() + "jump/circle.html?circle_uuid=";
	/**
	 * These static finals call getApiBaseUrl once, during class initialization, so setting the
	 * property after AppConfig is first loaded does not change them.
	 */
	public static final String HOT_RANK_SHARE = getApiBaseUrl() + "jump/ranking.html?type=hot";
	public static final String ORDER_RANK_SHARE = getApiBaseUrl() + "jump/ranking.html?type=order";
	/** 支付宝回调地址 */
	public static final String ALIPAY_ORDER = getApiBaseUrl() + "alipay/notify/order";
	public static final String ALIPAY_MALL = getApiBaseUrl() + "alipay/notify/mall";
	public static final String ALIPAY_FACE_ORDER = getApiBaseUrl() + "alipay/notify/faceorder";

	/** 默认存放文件及启动页图片的目录 */
	public static final String DEFAULT_SAVE_FILE_PATH = Environment.getExternalStorageDirectory()
			+ File.separator + "yunmodel" + File.separator;
	/**
	 * Both paths end in the separator, so file names can be appended directly.
	 */
	public static final String DEFAULT_SAVE_ADV_PATH = DEFAULT_SAVE_FILE_PATH + "adv" + File.separator;

	private Context mContext;
	private static AppConfig appConfig;

	public static AppConfig getAppConfig(Context context) {
		// Comparing application contexts, not the passed context, lets every activity share one
		// instance. A different application context replaces the cached instance.
		if (appConfig == null || appConfig.mContext != context.getApplicationContext()) {
			appConfig = new AppConfig();
			appConfig.mContext = context.getApplicationContext();
		}
		return appConfig;
	}

	/**
	 * Reads the whole file on each call. Returns null when the key is absent, including when the
	 * file does not exist, because get() then yields empty Properties.
	 */
	public String get(String key) {
		Properties props = get();
		return (props != null) ? props.getProperty(key) : null;
	}

	/**
	 * Returns empty Properties when the file is missing. A read error is printed, and whatever was
	 * loaded before it is returned.
	 */
	public synchronized Properties get() {
		Properties props = new Properties();
		File file = getFile();
		if (file.exists()) {
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(file);
				props.load(fis);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				close(fis);
			}
		}
		return props;
	}

	/**
	 * Overwrites the whole file with p. Callers pass the merged result of get(), or keys not in p
	 * would be lost.
	 */
	private synchronized void setProps(Properties p) {
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(getFile());
			p.store(fos, null);
			fos.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			close(fos);
		}
	}

	/**
	 * Merges ps over the stored values, so stored keys not in ps survive.
	 */
	public synchronized void set(Properties ps) {
		Properties props = get();
		props.putAll(ps);
		setProps(props);
	}

	public synchronized void set(String key, String value) {
		Properties props = get();
		props.setProperty(key, value);
		setProps(props);
	}

	/**
	 * Keys that are not present are ignored. The file is rewritten even when nothing was removed.
	 */
	public synchronized void remove(String... key) {
		Properties props = get();
		for (String k : key)
			props.remove(k);
		setProps(props);
	}

	private File getFile() {
		// getDir creates the private directory when needed. The file itself is created by the
		// first write.
		return new File(mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE), APP_CONFIG);
	}

	/**
	 * Swallows close failures so the finally blocks above cannot throw.
	 */
	private static void close(java.io.Closeable c) {
		try {
			if (c != null) c.close();
		} catch (IOException ignored) {
		}
	}
}
