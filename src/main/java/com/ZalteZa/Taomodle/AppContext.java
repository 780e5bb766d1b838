/*
 * Acts as the process-wide application object: onCreate stores it in a static field, then sets up
 * the HTTP client with a persistent cookie store, the Fresco image pipeline, share-platform keys,
 * the RongIM chat SDK and the login state, in that order. Login data lives as key/value properties
 * in AppConfig. saveUserInfo and updateUserInfo write those properties, getLoginUser reads them
 * back and cleanLoginInfo removes them, while the login and loginUid fields mirror them in memory.
 * A local broadcast for a dropped login runs Logout, closes all activities, reopens MainActivity
 * and requests a server logout, whose handler shows an alert activity or a toast.
 */
package com.ZalteZa.Taomodle;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.ZalteZa.Taomodle.base.BaseApplication;
import com.ZalteZa.Taomodle.common.cache.CacheManager;
import com.ZalteZa.Taomodle.common.cache.DataCleanManager;
import com.ZalteZa.Taomodle.common.db.SQLHelper;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.ZalteZa.Taomodle.common.util.AliyunOss;
import com.ZalteZa.Taomodle.common.util.CyptoUtils;
import com.ZalteZa.Taomodle.common.util.ImageLoaderHelper;
import com.ZalteZa.Taomodle.common.util.MethodsCompat;
import com.ZalteZa.Taomodle.common.util.StringUtils;
import com.ZalteZa.Taomodle.common.util.TLog;
import com.ZalteZa.Taomodle.extend.customize.AlertDialogActivity;
import com.ZalteZa.Taomodle.extend.thirdpart.album.AlbumHelper;
import com.ZalteZa.Taomodle.index.controller.MainActivity;
import com.ZalteZa.Taomodle.msg.model.BenefitMessage;
import com.ZalteZa.Taomodle.msg.model.BenefitProvider;
import com.ZalteZa.Taomodle.msg.model.OrderMessage;
import com.ZalteZa.Taomodle.msg.model.OrderMessageProvider;
import com.ZalteZa.Taomodle.msg.model.RongCloudEvent;
import com.ZalteZa.Taomodle.msg.model.ThirdOrderIDMessage;
import com.ZalteZa.Taomodle.msg.model.ThirdOrderIDProvider;
import com.ZalteZa.Taomodle.msg.model.VerifyOrderMessage;
import com.ZalteZa.Taomodle.msg.model.VerifyOrderProvider;
import com.ZalteZa.Taomodle.user.controller.activity.NewLoginSelectActivity;
import com.ZalteZa.Taomodle.user.model.LoginUser1;
import com.ZalteZa.Taomodle.user.model.entity.User1;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.umeng.socialize.PlatformConfig;

import cz.msebera.android.httpclient.Header;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.File;
import java.util.Properties;
import java.util.UUID;

import org.kymjs.kjframe.Core;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.utils.KJLoger;

public class AppContext extends BaseApplication {

	/**
	 * Assigned in onCreate before init runs; getInstance returns null until then, so the static
	 * helpers below must not be called earlier.
	 */
	private static AppContext instance;
	private static final String TAG = "AppContext";
	/**
	 * The int cast applies to maxMemory before the division, so a 256 MB heap limit gives 64 MB.
	 */
	public static final int MAX_MEMORY_CACHE_SIZE = (int) Runtime.getRuntime().maxMemory() / 4;
	/**
	 * Total cache size and eviction-queue size are both capped at MAX_MEMORY_CACHE_SIZE, while the
	 * entry counts and the single-entry size are left unbounded at Integer.MAX_VALUE.
	 */
	private MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(MAX_MEMORY_CACHE_SIZE, Integer.MAX_VALUE, MAX_MEMORY_CACHE_SIZE,
					Integer.MAX_VALUE, Integer.MAX_VALUE);

	/**
	 * In-memory mirror of the stored login: set by initLogin and saveUserInfo, cleared by
	 * cleanLoginInfo and Logout.
	 */
	private boolean login;
	/**
	 * Holds the stored uuid while logged in, "0" after cleanLoginInfo and "" after Logout; the
	 * draft preference keys append it, so drafts are kept per user.
	 */
	private String loginUid;
	/**
	 * Created lazily by getSQLHelper.
	 */
	private SQLHelper sqlHelper;
	
	public static final int PAGE_SIZE = 10;// 默认分页大小
	
	/**
	 * 图片缓存
	 */
	private Supplier<MemoryCacheParams> mSupplierMemoryCacheParams;

	@Override
	public void onCreate() {
		super.onCreate();
		// Must be set before init, because initFresco passes instance to CacheManager and later
		// steps may reach getInstance.
		instance = this;
		init();
	}

	private void init(){
		// 初始化广播接收者.用于接收强制退出指令.
		initBrodcast();
		// The receiver is registered first, so a dropped-login broadcast sent during the remaining
		// setup is already handled.
		initHttpClinet();

		KJLoger.openDebutLog(true);	// 打开KJLoger调试开关
		TLog.DEBUG = false;	// 关闭TLog调试开关

		HttpConfig.CACHEPATH = "yunmodel/imagecache";

		initFresco();
		UmengInit();
		initIMKit();
		// Runs after initIMKit; initIMKit reads the stored token through getLoginUser directly and
		// does not depend on the login flag.
		initLogin();
		AlbumHelper.initGallerFinal(this);
		ImageLoaderHelper.INSTANCE.initLoader(this);
		AliyunOss.getInstance().init(this);
	}
	
	/**跳转登录*/
	public static void login(){
		// Opens the login screen only when not logged in; FLAG_ACTIVITY_NEW_TASK is required
		// because the start comes from the application context, not an activity.
		if(!AppContext.getInstance().isLogin())
		{
			Intent	intent = new Intent(AppContext.getInstance(),NewLoginSelectActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			AppContext.getInstance().startActivity(intent);

		}
	}
	
	private void initHttpClinet(){
		AsyncHttpClient httpclient = new AsyncHttpClient();
		PersistentCookieStore myCookieStore = new PersistentCookieStore(this);
		httpclient.setCookieStore(myCookieStore);
		ApiHttpClient.setHttpClient(httpclient);
		// Passes the cookie that ApiHttpClient.getCookie returns for this context back into
		// ApiHttpClient.
		ApiHttpClient.setCookie(ApiHttpClient.getCookie(this));
	}

	private void initFresco(){
		File cacheDirectory = CacheManager.getOwnCacheDirectory(instance, "/yunmodel/cache");
		// Disk cache in the "v1" folder under the own cache directory, limited to 50 MB normally,
		// 20 MB when disk space is low and 10 MB when it is very low.
		DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(getApplicationContext())//
						.setBaseDirectoryPath(cacheDirectory)//
						.setBaseDirectoryName("v1")//
						.setMaxCacheSize(50 * 1024 * 1024)//最大缓存
						.setMaxCacheSizeOnLowDiskSpace(20 * 1024 * 1024)//磁盘空间不足时最大缓存
						.setMaxCacheSizeOnVeryLowDiskSpace(10 * 1024 * 1024)//磁盘空间极低时最大缓存
						.setVersion(1)//版本号
						.build();

		// Returns the same params object on every call, so the memory-cache limits stay fixed for
		// the process lifetime.
		mSupplierMemoryCacheParams = new Supplier<MemoryCacheParams>() {

			@Override
			public MemoryCacheParams get() {
				return bitmapCacheParams;
			}
		};

		ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)//
						.setBitmapMemoryCacheParamsSupplier(mSupplierMemoryCacheParams)//
						.setMainDiskCacheConfig(diskCacheConfig)//
						.build();

		// Initialize Fresco
		Fresco.initialize(this, config);
	}

	/**友盟配置*/
	public void UmengInit(){
		PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
		PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET");
	}

	private void initLogin() {
		User1 user = getLoginUser();
		// getLoginUser substitutes "0" when no uuid is stored, so a missing uuid and an explicit
		// "0" both end in cleanLoginInfo.
		if (user == null || user.getUser_uuid().equals("0")) {
			cleanLoginInfo();
		} else {
			login = true;
			loginUid = user.getUser_uuid();
		}
	}

	/*
	 *  融云消息初始化
	 */
	private void initIMKit(){

		// Initialises only in the main process or the "io.rong.push" process; if getCurProcessName
		// returns null, both comparisons are false and nothing is set up.
		if (getApplicationInfo().packageName.equals(getCurProcessName(getApplicationContext()))
						|| "io.rong.push".equals(getCurProcessName(getApplicationContext()))) {
			/**
			 * IMKit SDK调用第一步 初始化
			 */
			RongIM.init(this);

			RongCloudEvent.init(this);

			// Custom message types are registered with the SDK first, then their display templates
			// are attached once an IM instance exists.
			RongIM.registerMessageType(ThirdOrderIDMessage.class);
			RongIM.registerMessageType(VerifyOrderMessage.class);
			RongIM.registerMessageType(OrderMessage.class);
			RongIM.registerMessageType(BenefitMessage.class);
			if (RongIM.getInstance() != null) {
				RongIM.getInstance().registerMessageTemplate(new ThirdOrderIDProvider());
				RongIM.getInstance().registerMessageTemplate(new VerifyOrderProvider());
				RongIM.getInstance().registerMessageTemplate(new OrderMessageProvider());
				RongIM.getInstance().registerMessageTemplate(new BenefitProvider());
			}
			// Connects only when a chat token is stored; connect itself further limits this to the
			// main process.
			if (!TextUtils.isEmpty(getLoginUser().getRy_token())) {
				connect(getLoginUser().getRy_token());
			}
		}


	}

	/**
	 * 获取SQLite帮助类
	 */

	public SQLHelper getSQLHelper() {
		// Not synchronized: the first caller creates the helper, and later calls reuse it.
		if(sqlHelper == null){
			sqlHelper = new SQLHelper(instance);
		}
		return sqlHelper;
	}

	public static AppContext getInstance() {
		return instance;
	}
	
	
	/**
	 * Finds this process's name by matching its pid among the running app processes; returns null
	 * when there is no match.
	 */
	public static String getCurProcessName(Context context) {
		int pid = android.os.Process.myPid();
		ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");

		for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
			if (appProcess.pid == pid) {
				return appProcess.processName;
			}
		}
		return null;
	}

	public boolean containsProperty(String key) {
		Properties props = getProperties();
		return props.containsKey(key);
	}

	public void setProperties(Properties ps) {
		AppConfig.getAppConfig(this).set(ps);
	}

	public Properties getProperties() {
		return AppConfig.getAppConfig(this).get();
	}

	public void setProperty(String key, String value) {
		AppConfig.getAppConfig(this).set(key, value);
	}

	public String getProperty(String key) {
		String res = AppConfig.getAppConfig(this).get(key);
		return res;
	}

	public void removeProperty(String... key) {
		AppConfig.getAppConfig(this).remove(key);
	}

	public String getAppId() {
		// Generated once and persisted, so later calls return the same UUID until the property is
		// removed.
		String uniqueID = getProperty("APP_UNIQUEID");
		if (StringUtils.isEmpty(uniqueID)) {
			uniqueID = UUID.randomUUID().toString();
			setProperty("APP_UNIQUEID", uniqueID);
		}
		return uniqueID;
	}

	public PackageInfo getPackageInfo() {
		PackageInfo info = null;
		try {
			info = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace(System.err);
		}
		// Never returns null: on NameNotFoundException it returns an empty PackageInfo with
		// default fields.
		if (info == null)
			info = new PackageInfo();
		return info;
	}

	public void saveUserInfo(final User1 user) {
		loginUid = user.getUser_uuid();
		login = true;
		// The anonymous Properties subclass skips null values, because Hashtable-backed put throws
		// NullPointerException on them; the instance initializer below already calls this
		// override.
		setProperties(new Properties() {
			@Override
			public synchronized Object setProperty(String key, String value) {
				return value == null ? null : super.setProperty(key, value);
			}
			{
				// A null uuid is stored as "0", which initLogin treats as logged out on the next
				// start.
				setProperty("user_uuid", user.getUser_uuid() == null ? "0" : user.getUser_uuid());
				setProperty("user_nickname", user.getNickname());
				setProperty("user_avatar", user.getAvatar_url());
				setProperty("user_grade",user.getGrade());
				setProperty("user_mobile", user.getMobile());
				setProperty("user_type", user.getUser_type());
				setProperty("user_ymd_token", user.getYmd_token());
				setProperty("user_rongyun_token", user.getRy_token());
				setProperty("user_is_pay_password", user.getIspaypassword());
				// The access token is included only when it is non-empty.
				if(!TextUtils.isEmpty(user.getAccess_token())){
					setProperty("access_token",user.getAccess_token());
				}

			}
		});
		// Connects to chat only after the properties are written; connect skips this outside the
		// main process.
		connect(user.getRy_token());

	}

	private void connect(String token){
		if (getApplicationInfo().packageName.equals(getCurProcessName(getApplicationContext()))) {
			// Each callback only logs, except onSuccess, which also installs the RongCloudEvent
			// listeners.
			RongIM.connect(token, new RongIMClient.ConnectCallback() {
				@Override
				public void onTokenIncorrect() {
					TLog.log(TAG, "RongIM.connect--onTokenIncorrect");
				}

				@Override
				public void onSuccess(String userid) {
					TLog.log("LoginActivity", "--onSuccess" + userid);
					RongCloudEvent.getInstance().initDefaultListener();
					RongCloudEvent.getInstance().setOtherListener();
				}

				@Override
				public void onError(RongIMClient.ErrorCode errorCode) {
					TLog.log(TAG, "RongIM.connect--onError" + errorCode);
				}
			});
		}
	}

	/**
	 * 保存登录信息
	 */
	public void saveAccount(String username, String pwd) {
		setProperty("user_username", username);
		// getAccount decodes with the same key string, so the two calls must keep it identical.
		setProperty("user_password",
				CyptoUtils.encode("ymd_android_account", pwd));
	}

	/**
	 * 获得保存的登录信息
	 */
	public User1 getAccount() {
		String username = getProperty("user_username");
		String pwd = CyptoUtils.decode("ymd_android_account",
				getProperty("user_password"));
		User1 user = new User1();
		// Missing values become "", so callers always get non-null username and password.
		user.setUsername((username == null) ? "" : username);
		user.setPassword((pwd == null) ? "" : pwd);
		return user;
	}

	/**
	 * Writes the same keys as saveUserInfo but leaves login and loginUid unchanged, has no "0"
	 * default for the uuid and does not connect to chat.
	 */
	public void updateUserInfo(final User1 user) {
		setProperties(new Properties() {
			@Override
			public synchronized Object setProperty(String key, String value) {
				return value == null ? null : super.setProperty(key, value);
			}
			{
				setProperty("user_uuid", user.getUser_uuid());
				setProperty("user_nickname", user.getNickname());
				setProperty("user_grade",user.getGrade());
				setProperty("user_avatar", user.getAvatar_url());
				setProperty("user_mobile", user.getMobile());
				setProperty("user_type", user.getUser_type());
				setProperty("user_ymd_token", user.getYmd_token());
				setProperty("user_rongyun_token", user.getRy_token());
				setProperty("user_is_pay_password", user.getIspaypassword());
				if(!TextUtils.isEmpty(user.getAccess_token())){
					setProperty("access_token",user.getAccess_token());
				}
			}
		});
	}

	public User1 getLoginUser() {
		User1 user = new User1();
		// Uses "0" when no uuid is stored, which is what initLogin treats as logged out.
		user.setUser_uuid(getProperty("user_uuid")==null?"0":getProperty("user_uuid"));
		user.setNickname(getProperty("user_nickname"));
		user.setAvatar_url(getProperty("user_avatar"));
		user.setGrade(getProperty("user_grade"));
		user.setMobile(getProperty("user_mobile"));
		user.setUser_type(getProperty("user_type"));
		user.setYmd_token(getProperty("user_ymd_token"));
		user.setRy_token(getProperty("user_rongyun_token"));
		user.setIspaypassword(getProperty("user_is_pay_password"));
		user.setAccess_token(getProperty("access_token"));
		return user;
	}

	public void cleanLoginInfo() {
		loginUid = "0";
		login = false;
		// The removed keys must match those written by saveUserInfo; the username and password
		// from saveAccount are kept.
		removeProperty("user_uuid", "user_nickname", "user_avatar",
				"user_mobile","user_type","user_ymd_token","user_rongyun_token","user_is_pay_password","user_grade","access_token");
	}

	public String getLoginUid() {
		return loginUid;
	}

	public boolean isLogin() {
		return login;
	}

	/**
	 * 用户注销
	 */

	public void Logout() {
		// Clears the stored login and cookies first; loginUid ends as "" here, not the "0" set by
		// cleanLoginInfo.
		cleanLoginInfo();
		ApiHttpClient.cleanCookie();
		this.cleanCookie();
		this.login = false;
		this.loginUid = "";
		Intent intent = new Intent("net.oschina.action.LOGOUT");
		// Sent as a global broadcast, not through LocalBroadcastManager as the dropped-login
		// broadcast is.
		sendBroadcast(intent);
	}

	public void cleanCookie() {
		removeProperty("cookie");
	}

	public void clearAppCache() {
		DataCleanManager.cleanDatabases(this);
		// 清除数据缓存
		DataCleanManager.cleanInternalCache(this);
		// API 8 及以上清除外部缓存目录
		if (isMethodsCompat(Build.VERSION_CODES.FROYO)) {
			// External cache is cleared only on API level 8 or above.
			DataCleanManager.cleanCustomCache(MethodsCompat
					.getExternalCacheDir(this));
		}
		// 清除以temp开头的临时配置项
		Properties props = getProperties();
		for (Object key : props.keySet()) {
			String _key = key.toString();
			// Only config entries whose keys start with "temp" are removed; all other properties
			// survive.
			if (_key.startsWith("temp"))
				removeProperty(_key);
		}

		Core.getKJBitmap().cleanCache();
	}

	public static void setLoadImage(boolean flag) {
		set("KEY_LOAD_IMAGE", flag);
	}

	public static boolean isMethodsCompat(int VersionCode) {
		int currentVersion = Build.VERSION.SDK_INT;
		// True when the device level is at or above the given one; e.g. FROYO (8) on API 19 gives
		// true.
		return currentVersion >= VersionCode;
	}

	public static String getTweetDraft() {
		// The key is the prefix plus loginUid, e.g. uid "42" reads "KEY_TWEET_DRAFT42"; returns ""
		// when there is no draft.
		return getPreferences().getString(
				"KEY_TWEET_DRAFT" + getInstance().getLoginUid(), "");
	}

	public static void setTweetDraft(String draft) {
		set("KEY_TWEET_DRAFT" + getInstance().getLoginUid(), draft);
	}

	public static String getNoteDraft() {
		return getPreferences().getString(
				"KEY_NOTE_DRAFT" + getInstance().getLoginUid(), "");
	}

	public static void setNoteDraft(String draft) {
		set("KEY_NOTE_DRAFT" + getInstance().getLoginUid(), draft);
	}

	public static boolean isFristStart() {
		// Defaults to true until setFristStart(false) is stored.
		return getPreferences().getBoolean("KEY_FRIST_START", true);
	}

	public static void setFristStart(boolean frist) {
		set("KEY_FRIST_START", frist);
	}

	public static boolean getNightModeSwitch() {
		return getPreferences().getBoolean("night_mode_switch", false);
	}

	public static void setNightModeSwitch(boolean on) {
		set("night_mode_switch", on);
	}


	private void initBrodcast(){
		OtherLoginBrocast mLoginBrocast = new OtherLoginBrocast();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(RongCloudEvent.LOGIN_DROP_BROADCAST_ACTION);
		// Registered with LocalBroadcastManager, so only in-process local broadcasts with this
		// action reach it.
		LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mLoginBrocast,intentFilter);
	}

	private class OtherLoginBrocast extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(RongCloudEvent.LOGIN_DROP_BROADCAST_ACTION)) {
				// Local state is cleared before all activities finish and MainActivity restarts;
				// the server logout request is sent last.
				AppContext.getInstance().Logout();
				AppManager.getAppManager().finishAllActivity();
				Intent ii = new Intent(context,MainActivity.class);
				ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(ii);
				LoginUser1.logout(mLogoutHandler);
			}
		}
	}

	/**
	 * Its callbacks run after LoginUser1.logout completes.
	 */
	private AsyncHttpResponseHandler mLogoutHandler = new AsyncHttpResponseHandler() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

			Intent intent = new Intent();
			// Started from the application context, so FLAG_ACTIVITY_NEW_TASK is needed.
			intent.setClass(AppContext.this.getApplicationContext(), AlertDialogActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			AppContext.this.startActivity(intent);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

			// Shows the HTTP status code in the toast.
			showToast("网络出错"+statusCode);
		}
	};
}
