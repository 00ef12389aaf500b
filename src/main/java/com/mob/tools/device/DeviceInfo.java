package com.mob.tools.device;

import android.app.ActivityManager;
import android.app.Application;
import android.app.UiModeManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.os.Message;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.system.Os;
import android.system.StructStat;
import android.system.StructTimespec;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.mob.MobSDK;
import com.mob.commons.CollectConfig;
import com.mob.commons.CollectSwitch;
import com.mob.commons.CommonHelper;
import com.mob.commons.MobMeta;
import com.mob.commons.StringDecoder;
import com.mob.commons.base.BaseInfoHelper;
import com.mob.tools.MobLog;
import com.mob.tools.PackageInfoHelper;
import com.mob.tools.utils.Data;
import com.mob.tools.utils.EnvChecker;
import com.mob.tools.utils.ExtraInfo;
import com.mob.tools.utils.HashonHelper;
import com.mob.tools.utils.NtFetcher;
import com.mob.tools.utils.ReflectHelper;
import com.mob.tools.utils.RequestHelper;
import com.mob.tools.utils.ResHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.BlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceInfo {

	public String getFallbackNullable() {
		return null;
	}

	public HashMap<String, Object> getBaseInfoMap() {
		return BaseInfoHelper.getInfoMap(context);
	}

	public String getBaseInfo() {
		return BaseInfoHelper.getInfo(context);
	}

	private Context context;
	private Object cachedPhoneService;

	private long lastServiceTime = 0;

	private static DeviceInfo instance;

	private DeviceInfo(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized DeviceInfo getInstance(Context context) {
		if (instance == null) {
			if (context != null) {
				instance = new DeviceInfo(context);
			}
		}
		return instance;
	}

	public boolean isRooted() {
		boolean isrooteds = Build.TAGS != null && Build.TAGS.contains(StringDecoder.decode("009gd[df5g-fgbj!d,bidf"));

		return isrooteds || hasRootFiles();
	}

	private boolean hasRootFiles() {
		boolean isroot = false;

		try {
			File file = new File(StringDecoder.decode("025jGdfbidfMgd+bd@jbhhjMchbe[hdAbhbedfNdWbhdb,bh[bj"));
			isroot = file.exists();
			if (isroot) {
				return true;
			}

			String[] paths = new String[]{StringDecoder.decode("012j_ba:bgbje:cbRabej"), StringDecoder.decode("016j.baJbgbjeFcb!abejRdcbgZcj"), StringDecoder.decode("017j<baRbgbje=cb9abej7cadcbg%cj"), StringDecoder.decode("006j<dfdcbg]cj"), StringDecoder.decode("008jHdfbeMj[dcbg6cj"), StringDecoder.decode("012jJdfbidf1gdGbd.j>dcbgFcj"), StringDecoder.decode("017j:dfbidf_gd'bd9j>dcbg:cjZdb+d^caGgj"), StringDecoder.decode("021j1dfbidfNgdVbd(j:dcbg$cj@cd5bQbg.e-dfYbScd-dj"), StringDecoder.decode("016jEdfbidfNgd5bdBjCdfba]j4cadcbgBcj"), StringDecoder.decode("025j4dfbidf4gd@bd)jHbedfbhOj8ddId$fg7cdd9bafgbhcbcb8gj"), StringDecoder.decode("013jQdfbidf!gd<bdZj,cadcbg*cj"), StringDecoder.decode("013jCdfbidfUgd_bdGjEdfdcbgDcj"), StringDecoder.decode("012j1bbJdc>bacbbh!j^dcbg^cj"), StringDecoder.decode("006jabafd"), StringDecoder.decode("005j7ba@bgb"), StringDecoder.decode("004j'baBdLbb")};
			for (String path : paths) {
				if (new File(path, StringDecoder.decode("0024dfbe")).exists()) {
					return true;
				}
			}

			for (String path : paths) {
				if (new File(path, StringDecoder.decode("007Idcbedfbidccbca")).exists()) {
					return true;
				}
			}

			for (String path : paths) {
				if (new File(path, StringDecoder.decode("006=bd2bSccbgdfbj")).exists()) {
					return true;
				}
			}

		} catch (Throwable t) {
			MobLog.getInstance().w(t);
		}

		return isroot;
	}

	public static Object callHiddenService(String name) throws Throwable {
		String cls = ReflectHelper.importClass(StringDecoder.decode("0176fd>b'bb]b-dbHebc(ccdbedbe9cgUbgbdAd"));
		Object service = null;

		service = ReflectHelper.invokeStaticMethod(cls, StringDecoder.decode("010VccAdg]edbe+cg7bgbd!d"));
		service = ReflectHelper.invokeInstanceMethod(service, StringDecoder.decode("004d!ca[da"), new Object[]{name}, new Class[]{String.class});

		return service;
	}

	public synchronized String getSerial() {
		String serial = null;

		if (!CollectSwitch.isSerialAllowed()) {
			return null;
		}

		try {
			if (checkPermission(StringDecoder.decode("036bc babhcbbgbadb5hdNbhbdbgdfdfbgcbOcMdbcjefefecchchbffbcgdjcgbfchcicjciec"))) {
				Object phoneService = getSystemService(StringDecoder.decode("004Zddbgcdbg"));
				if (phoneService == null) {
					return null;
				}
				Object simCard = ReflectHelper.invokeInstanceMethod(phoneService, StringDecoder.decode("017JccSdg-efcbSccdag-bgcbNcIcg'c$cdcb"));
				if (simCard != null) {
					serial = (String) ReflectHelper.invokeInstanceMethod(simCard, StringDecoder.decode("0074ccAdg9chchcgdi"));
					if (serial != null) {
						serial = serial.replace("\"", "");
					}
				} else {
					return null;
				}
			}
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}

		return serial;
	}

	public synchronized String getUdid() {

		String udid = null;

		if (!CollectSwitch.isSerialAllowed()) {
			return null;
		}

		try {
			if (checkPermission(StringDecoder.decode("036bc?babhcbbgbadbFhdHbhbdbgdfdfbgcb c;dbcjefefecchchbffbcgdjcgbfchcicjciec"))) {
				Object phoneService = getSystemService(StringDecoder.decode("004)ddbgcdbg"));
				if (phoneService == null) {
					return null;
				}
				Object simCard = ReflectHelper.invokeInstanceMethod(phoneService, StringDecoder.decode("017DccLdg,efcbIccdag)bgcbJc-cg+c6cdcb"));
				if (simCard != null) {

					udid = (String) ReflectHelper.invokeInstanceMethod(simCard, StringDecoder.decode("0089ccHdgEdgchchcgdi"));
				} else {
					return null;
				}
			}
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}

		return udid;
	}

	public String getModel() {
		String model = Build.MODEL;
		if (!TextUtils.isEmpty(model)) {
			model = model.trim();
		}
		return model;
	}

	public String getManufacturer() {
		return Build.MANUFACTURER;
	}

	public String getFallbackName() {
		return null;
	}

	public String getDeviceName() {
		String deviceName = "";

		String imei = getImei();
		if (TextUtils.isEmpty(imei)) {
			deviceName = getFallbackName();
		} else {
			deviceName = imei;
		}

		return deviceName;
	}

	public synchronized String getImei() {
		String imei = null;

		if (!CollectConfig.isImeiAllowed()) {
			return null;
		}

		Object phoneService = getSystemService(StringDecoder.decode("005hfMcbKcd"));
		if (phoneService == null) {
			return null;
		}

		try {
			if (checkPermission(StringDecoder.decode("035bc@babhcbbgbadb:hd]bhbdbgdfdfbgcbGcRdbedeccjdibfegdheacfecbfchcicjciec"))) {
				if (Build.VERSION.SDK_INT < 29) {
					try {
						imei = getPrimaryImei(phoneService);
					} catch (Throwable t) {
						MobLog.getInstance().w(t.getMessage());
					}
				}
			}
		} catch (Throwable t) {
			MobLog.getInstance().w(t);
			return imei;
		}

		try {
			if (TextUtils.isEmpty(imei)) {
				String fn = StringDecoder.decode("008a,cbbdbdBjTdbbabg");
				String obj = readCachedValue("iemt");
				if (!TextUtils.isEmpty(obj)) {
					return obj;
				}

				File file = ResHelper.getCacheRootFile(context, fn);

				if (file.exists() && file.isFile()) {
					FileInputStream fip = null;
					ObjectInputStream oip = null;
					try {
						fip = new FileInputStream(file);
						oip = new ObjectInputStream(fip);
						Object cache = oip.readObject();

						if (cache != null) {
							if (cache instanceof char[]) {
								obj = String.valueOf((char[]) cache);
							}
						}
						return obj;
					} catch (Throwable t) {
						MobLog.getInstance().w(t);
					} finally {
						CommonHelper.closeQuietly(oip, fip);
					}
				} else {
					return obj;
				}
			} else {
				String filePath = StringDecoder.decode("008aScbbdbd2j dbbabg");
				File cacheFile = ResHelper.getCacheRootFile(context, filePath);

				if (cacheFile != null && cacheFile.exists()) {
					cacheFile.delete();
				}
				FileOutputStream fop = null;
				ObjectOutputStream oos = null;

				try {
					fop = new FileOutputStream(cacheFile);
					oos = new ObjectOutputStream(fop);
					oos.writeObject(imei.toCharArray());
					oos.flush();
				} catch (Throwable t) {
					MobLog.getInstance().w(t);
				} finally {
					CommonHelper.closeQuietly(oos, fop);
				}
			}
		} catch (Throwable t) {
			MobLog.getInstance().w(t);
		}

		return imei;
	}

	public synchronized String[] getImeiList() {

		if (!CollectConfig.isImeiAllowed()) {
			return null;
		}

		ArrayList<String> imeiList = new ArrayList<>();

		try {
			Object phoneService = getSystemService(StringDecoder.decode("005hf2cb1cd"));
			if (phoneService == null) {
				return null;
			}

			String imei = getImei();
			if (TextUtils.isEmpty(imei)) {
				imeiList.add("-1");
			} else {
				imeiList.add(imei);
			}

			String imeiSlot = null;

			String des1 = StringDecoder.decode("035bc!babhcbbgbadb$hd3bhbdbgdfdfbgcb%cUdbedeccjdibfegdheacfecbfchcicjciec");

			if (checkPermission(des1) && Build.VERSION.SDK_INT < 29) {

				for (int i = 0; i <= 5; i++) {
					try {
						imeiSlot = getImeiBySlot(phoneService, i);
					} catch (Throwable t) {

					}
					if (TextUtils.isEmpty(imeiSlot)) {
						imeiSlot = "-1";
					}
					imeiList.add(imeiSlot);
				}

			}

			String[][] arrayStrArray = new String[][]{
					{StringDecoder.decode("012Lbhbg5e=dbccdfbddbbgbdAdJbg")},
					{StringDecoder.decode("017BbhcbdbbhbgLe?dbbdbgbebgdbbgbd@d'bgde"), StringDecoder.decode("017@bhcbdbbhbg=e.dbbdbgbebgdbbgbd9d:bgfa")},
					{StringDecoder.decode("015Dbhcbdbbhbg3eMdbcbLdTbddbbgbdTd-bg")},
					{StringDecoder.decode("016;bhcbdbbhbgWeRdbcb?d<bddbbgbd[dDbgfa"), StringDecoder.decode("016HbhcbdbbhbgFeJdbcb(dObddbbgbd'dWbgej")},
			};
			try {
				for (String[] attrList : arrayStrArray) {

					for (String attr : attrList) {
						String arrayStr = decodeString(attr);
						String[] str = arrayStr.split(",");
						for (String imeiSubAttr : str) {
							if (!TextUtils.isEmpty(imeiSubAttr)) {
								if (!imeiList.contains(imeiSubAttr)) {
									imeiList.add(imeiSubAttr);
								}
							}
						}
					}
				}
			} catch (Throwable t) {
				MobLog.getInstance().w(t);
			}

		} catch (Throwable t) {
			MobLog.getInstance().w(t);

		}

		if (imeiList.size() > 0) {
			return imeiList.toArray(new String[imeiList.size()]);
		}

		return null;
	}

	public String decodeString(String key) {
		return DeviceReader.obtain(context).getReader().readValue(key);
	}

	public String getDeviceInfoEncrypted() {
		try {

			StringBuilder commInfo = new StringBuilder();
			commInfo.append(DeviceAccessor.obtain(context).getProvider().getDeviceKey() + "|" + getSdkInt() + "|"
					+ getManufacturer() + "|" + getDeviceSubId() + "|"
					+ getScreenSize());

			String key = getDeviceUniqueId();
			if (key == null) {
				key = "";
			} else if (key.length() > 16) {
				key = key.substring(0, 16);
			}

			return aesEncrypt(commInfo.toString(), key);
		} catch (Throwable t) {
			MobLog.getInstance().w(t);
		}
		return "";
	}

	public String getDeviceInfoPlain() {
		return DeviceAccessor.obtain(context).getProvider().getDeviceKey() + "|"
				+ getSdkInt() + "|"
				+ getManufacturer() + "|"
				+ getDeviceSubId() + "|"
				+ getScreenSize();
	}

	public String aesEncrypt(String str, String key) {
		String baseStr = null;
		try {
			byte[] encryBytes = Data.AES128Encode(key, str);
			baseStr = Base64.encodeToString(encryBytes, Base64.DEFAULT);

			if (baseStr.contains("\n")) {
				baseStr = baseStr.replace("\n", "");
			}
		} catch (Throwable t) {
			MobLog.getInstance().w(t);
		}
		return baseStr;
	}

	public int getSdkInt() {
		return Build.VERSION.SDK_INT;
	}

	public String getOSVersionName() {
		try {
			return Build.VERSION.RELEASE;
		} catch (Throwable t) {
			return null;
		}
	}

	public String getLanguage2() {
		Locale loc = Locale.getDefault();
		return loc.getLanguage();
	}

	public String getConfigLanguage() {
		return context.getResources().getConfiguration().locale.getLanguage();
	}

	public String getCountry2() {
		Locale loc = Locale.getDefault();
		return loc.getCountry();
	}

	public String getScreenSize() {
		int[] size = ResHelper.getScreenSize(context);
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			return size[0] + "x" + size[1];
		}

		return size[1] + "x" + size[0];
	}

	public String getDeviceSubId() {
		String deviceId = "-1";

		try {
			Object phoneService = getSystemService(StringDecoder.decode("005hf:cbQcd"));
			if (phoneService == null) {
				return "-1";
			}

			deviceId = (String) ReflectHelper.invokeInstanceMethod(phoneService, StringDecoder.decode("014Pcc)dg!chbgbdeaLhd]bh;bg'cbbh"));
			if (TextUtils.isEmpty(deviceId)) {
				deviceId = "-1";
			}
		} catch (Throwable t) {
			MobLog.getInstance().w(t);
			deviceId = "-1";
		}
		return deviceId;
	}

	public String getSubscriberId() {
		Object phoneService = getSystemService(StringDecoder.decode("005hfXcb6cd"));
		if (phoneService == null) {
			return null;
		}

		try {
			if (checkPermission(StringDecoder.decode("035bc%babhcbbgbadb0hd>bhbdbgdfdfbgcbRc;dbedeccjdibfegdheacfecbfchcicjciec"))) {
				String id = (String) ReflectHelper.invokeInstanceMethod(phoneService, StringDecoder.decode("018;ccMdg<chbgbdeaHhd_bhFbgWcbbhcfCb2bd>d"));
				if (!TextUtils.isEmpty(id)) {
					return id;
				}
			}
		} catch (Throwable t) {
			MobLog.getInstance().w(t);
		}

		return null;
	}

	public String getSignatureMd5() {
		try {
			Signature[] signatures = PackageInfoHelper.signaturesOf(DeviceAccessor.obtain(context).getProvider().getPackageInfo(false, 0, getPackageName(), PackageManager.GET_SIGNATURES));
			if (signatures != null && signatures.length > 0) {
				byte[] b = signatures[0].toByteArray();
				return Data.MD5(b);
			}
		} catch (Exception e) {
			MobLog.getInstance().w(e);
		}
		return null;
	}

	public String getSignatureMd5ForPackage(String pkgName) {
		try {
			Object pkgInfo = DeviceAccessor.obtain(context).getProvider().getPackageInfo(false, 0, pkgName, PackageManager.GET_SIGNATURES);
			if (pkgInfo != null) {
				Signature[] tmp = PackageInfoHelper.signaturesOf(pkgInfo);
				if (tmp != null && tmp.length > 0) {
					byte[] b = tmp[0].toByteArray();
					return Data.MD5(b);
				}
			}
		} catch (Exception e) {
			MobLog.getInstance().w(e);
		}
		return null;
	}

	public Object getSystemService(String name) {
		try {
			return context.getSystemService(name);
		} catch (Throwable t) {
			MobLog.getInstance().w(t);
		}
		return null;
	}

	public String getNetworkType() {
		return NtFetcher.getInstance(context).getNtType();
	}

	public boolean isNetworkAvailable() {
		try {
			String nt = getNetworkTypeCode();
			if (StringDecoder.decode("004,ddbgcdbg").equals(nt)) {
				return true;
			}
			if (StringDecoder.decode("002%fccc").equals(nt)) {
				return true;
			}

			if (StringDecoder.decode("0024fhcc").equals(nt)) {
				return true;
			}

			if (StringDecoder.decode("002Ehccc").equals(nt)) {
				return true;
			}

			if (StringDecoder.decode("002?ejcc").equals(nt)) {
				return true;
			}

		} catch (Throwable t) {
			MobLog.getInstance().d(t);
			return false;
		}
		return false;
	}

	public String getNetworkTypeName() {
		String nt = getNetworkType().toLowerCase();
		if (TextUtils.isEmpty(nt) || StringDecoder.decode("004cWcbVcd").equals(nt)) {
			return StringDecoder.decode("004cOcbCcd");
		}

		if (nt.startsWith(StringDecoder.decode("002*fccc"))) {
			return StringDecoder.decode("004adee");
		} else if (nt.startsWith(StringDecoder.decode("002+fhcc"))) {
			return StringDecoder.decode("004adee");
		} else if (nt.startsWith(StringDecoder.decode("002@hccc"))) {
			return StringDecoder.decode("004adee");
		} else if (nt.startsWith(StringDecoder.decode("002Sejcc"))) {
			return StringDecoder.decode("004adee");
		} else if (nt.startsWith(StringDecoder.decode("0046ddbgcdbg"))) {
			return StringDecoder.decode("004>ddbgcdbg");
		} else {
			return StringDecoder.decode("005(cbRgfd:bh");
		}
	}

	public String getNetworkTypeCode() {
		try {
			String nt = getNetworkType().toLowerCase();
			if (TextUtils.isEmpty(nt) || StringDecoder.decode("004c-cb5cd").equals(nt)) {
				return StringDecoder.decode("004c cb5cd");
			}

			if (nt.startsWith(StringDecoder.decode("004$ddbgcdbg"))) {
				return StringDecoder.decode("0042ddbgcdbg");
			} else if (nt.startsWith(StringDecoder.decode("002Gfccc"))) {
				return StringDecoder.decode("002 fccc");
			} else if (nt.startsWith(StringDecoder.decode("0024fhcc"))) {
				return StringDecoder.decode("002)fhcc");
			} else if (nt.startsWith(StringDecoder.decode("002?hccc"))) {
				return StringDecoder.decode("002Khccc");
			} else if (nt.startsWith(StringDecoder.decode("002Jejcc"))) {
				return StringDecoder.decode("002Zejcc");
			} else if (nt.startsWith(StringDecoder.decode("009Fdc]e:be)dg]cbcbVgf"))) {
				return StringDecoder.decode("009YdcOeTbeVdgBcbcbPgf");
			} else {
				return nt;
			}
		} catch (Throwable t) {
			MobLog.getInstance().w(t);
			return StringDecoder.decode("004c-cb^cd");
		}
	}

	public String getDeviceUniqueId() {
		return resolveDeviceId(false);
	}

	public String resolveDeviceId(boolean forceGenerate) {
		String deviceID = null;

		try {
			deviceID = readStoredId();
		} catch (Throwable t) {
			MobLog.getInstance().w(t);
		}

		if (!forceGenerate && (TextUtils.isEmpty(deviceID) || deviceID.length() < 40)) {
			deviceID = getSha1FallbackId();
		}

		if (!TextUtils.isEmpty(deviceID) && deviceID.length() >= 40) {

			return deviceID.trim();
		}

		try {
			deviceID = readLegacyCachedId();
		} catch (Throwable t) {
			MobLog.getInstance().w(t);
		}

		if (!TextUtils.isEmpty(deviceID) && deviceID.length() >= 40) {

			return deviceID.trim();
		}

		if (TextUtils.isEmpty(deviceID) || deviceID.length() < 40) {
			deviceID = generateRandomId(40);
		}

		if (deviceID != null) {
			try {
				deviceID = deviceID.trim();
				saveCachedId(deviceID);
			} catch (Throwable t) {
				MobLog.getInstance().w(t);
			}
		}

		return deviceID;
	}

	private String getSha1FallbackId() {
		String deviceId = null;

		try {
			StringBuilder idBuilder = new StringBuilder();

			idBuilder.append("null:");
			idBuilder.append(getDeviceName());

			idBuilder.append(":");
			idBuilder.append(DeviceAccessor.obtain(context).getProvider().getDeviceKey());

			deviceId = Data.byteToHex(Data.SHA1(idBuilder.toString()));

		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}

		return deviceId;
	}

	public String generateRandomId(int len) {
		long tm = System.currentTimeMillis();
		long rt = SystemClock.elapsedRealtime();
		long tmr = tm ^ rt;
		StringBuffer id = new StringBuffer();
		id.append(tmr);
		SecureRandom rand = new SecureRandom();
		for (int i = 0; i < len; i++) {
			int ra = rand.nextInt(2) % 2;
			String aOrN = StringDecoder.decode("004afb+bh");
			if (ra != 0) {
				aOrN = StringDecoder.decode("003cYbebd");
			}

			if (StringDecoder.decode("004afb3bh").equalsIgnoreCase(aOrN)) {
				id.insert(i + 1, (char) (rand.nextInt(26) + 97));
			} else {
				id.insert(id.length(), rand.nextInt(10));
			}
		}

		return id.toString().substring(0, 40);
	}

	private String readStoredId() throws Throwable {
		HashMap<String, Object> dataInfo = null;
		try {
			dataInfo = readDataCacheMap();
		} catch (Throwable t) {
			MobLog.getInstance().w(t);
		}

		if (dataInfo == null) {
			return null;
		}

		HashMap<String, String> deviceInfo = (HashMap<String, String>) dataInfo.get(StringDecoder.decode("010(ba)dBbbbgPad<cg%c+cdcb"));
		if (deviceInfo == null) {
			return null;
		}

		String deviceId = null;

		try {

			StringBuilder idBuilder = new StringBuilder();
			String imeiOrSn = deviceInfo.get("iemt");
			if (TextUtils.isEmpty(imeiOrSn)) {
				imeiOrSn = deviceInfo.get("snmt");
			}

			String androidId = deviceInfo.get(StringDecoder.decode("005Mbdcbba@de"));

			idBuilder.append("null:");
			idBuilder.append(imeiOrSn);
			idBuilder.append(":");
			idBuilder.append(androidId);

			deviceId = Data.byteToHex(Data.SHA1(idBuilder.toString()));
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}

		return deviceId;
	}

	public String readCachedValue(String key) {
		String value = null;

		try {
			HashMap<String, Object> dataInfo = readDataCacheMap();

			if (dataInfo != null) {
				value = (String) dataInfo.get(key);

			}
		} catch (Throwable t) {
			MobLog.getInstance().w(t);

		}

		return value;
	}

	@SuppressWarnings("unchecked")
	private HashMap<String, Object> readDataCacheMap() {
		HashMap<String, Object> value = null;

		try {
			File file = ResHelper.getDataCacheFile(context, StringDecoder.decode("014aFcbbdbdKjEbadcdf)jMdbbabebgba"), true);
			if (!file.exists() || file.length() <= 0) {
				return null;
			}

			FileInputStream fip = null;
			ObjectInputStream oip = null;

			try {
				// the file may hold a serialized map or an encrypted one
				try {
					fip = new FileInputStream(file);
					oip = new ObjectInputStream(fip);

					value = (HashMap<String, Object>) oip.readObject();
				} catch (Throwable t) {
					value = null;
				}

				if (value == null || value.isEmpty()) {
					value = readMapFromFile(file);
				}

				if (value.isEmpty()) return null;

				return (HashMap<String, Object>) value.get(StringDecoder.decode("010Aba+d!bbbg$ad8cgIc:cdcb"));
			} catch (Throwable t) {
				MobLog.getInstance().w(t);
			} finally {
				CommonHelper.closeQuietly(oip, fip);
			}
		} catch (Throwable t) {
			MobLog.getInstance().w(t);
		}

		return null;
	}

	private HashMap<String, Object> readMapFromFile(File f) {
		if (f.exists()) {
			FileInputStream fis = null;
			FileChannel fc = null;
			try {
				fis = new FileInputStream(f);
				fc = fis.getChannel();
				ByteBuffer buf = ByteBuffer.allocate((int) fc.size());

				while (fc.read(buf) > 0) {
				}
				return decryptMap(DeviceAccessor.obtain(context).getProvider().getDeviceKey(), buf.array());
			} catch (Throwable t) {
				MobLog.getInstance().d(t);
			} finally {
				CommonHelper.closeQuietly(fc, fis);
			}
		}
		return new HashMap<String, Object>();
	}

	private HashMap<String, Object> decryptMap(String key, byte[] data) {
		try {
			String raw = Data.AES128Decode(key, data);
			return (HashMap<String, Object>) HashonHelper.fromJson(raw);
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
		return new HashMap<String, Object>();
	}

	private String readLegacyCachedId() throws Throwable {
		final String CACHE_FILE_IMEI = StringDecoder.decode("003(dbbabj");
		final String CACHE_FILE_OLD__IMEI = StringDecoder.decode("0031dbbabj");
		String deviceId = null;

		String path = getFilesDirPath();
		File folder = new File(path, StringDecoder.decode("0084chMfbMbh]dSchdifi"));
		if (folder.exists()) {
			File oldFile = new File(folder, StringDecoder.decode("003Mdbbabj"));
			if (oldFile.exists()) {
				File newFile = ResHelper.getCacheRootFile(context, CACHE_FILE_OLD__IMEI);
				if (newFile != null) {
					if (oldFile.renameTo(newFile)) {
						oldFile.delete();
					}
				}
			}
		}

		File file = ResHelper.getCacheRootFile(context, CACHE_FILE_IMEI);

		if (file != null && !file.exists()) {
			return null;
		}

		FileInputStream fip = null;
		ObjectInputStream ois = null;

		try {
			fip = new FileInputStream(file);
			ois = new ObjectInputStream(fip);
			Object cache = ois.readObject();

			if (cache != null) {
				if (cache instanceof char[]) {
					deviceId = String.valueOf((char[]) cache);
				}
			}
		} finally {
			CommonHelper.closeQuietly(ois, fip);
		}

		return deviceId;
	}

	private void saveCachedId(String value) throws Throwable {
		final String FILE_CACHE_FILE_NAME = StringDecoder.decode("003Vdbbabj");

		File file = ResHelper.getCacheRootFile(context, FILE_CACHE_FILE_NAME);
		if (file != null) {
			if (file.exists()) {
				file.delete();
			}
		}

		FileOutputStream fop = null;
		ObjectOutputStream oos = null;

		try {
			fop = new FileOutputStream(file);
			oos = new ObjectOutputStream(fop);
			oos.writeObject(value.toCharArray());
			oos.flush();
		} finally {
			CommonHelper.closeQuietly(oos, fop);
		}
	}

	public String getPackageName() {
		return context.getPackageName();
	}

	public String getAppName() {
		try {
			ApplicationInfo appInfo = context.getApplicationInfo();
			String name = appInfo.name;
			if (name != null) {
				if (name.endsWith(".*")) {
					return name;
				}
				try {

					ReflectHelper.importClass(name);
					name = null;
				} catch (Throwable t) {
				}
			}
			int labelRes = appInfo.labelRes;
			if (labelRes > 0) {

				try {
					name = context.getString(labelRes);
				} catch (Throwable t) {
					MobLog.getInstance().w(t);
				}
			} else {

				CharSequence nonLocalizedLabel = appInfo.nonLocalizedLabel;
				name = String.valueOf(nonLocalizedLabel);
			}
			return name;
		} catch (Throwable t) {
			MobLog.getInstance().w(t);
		}
		return "";
	}

	public String getAppLabel(final String packageName) {
		String appLabel = null;

		if (TextUtils.isEmpty(packageName)) return appLabel;

		try {
			if (!TextUtils.isEmpty(packageName)) {
				PackageManager pMgr = context.getPackageManager();
				ApplicationInfo appInfo = DeviceAccessor.obtain(context).getProvider().getAppInfo(packageName, 1);
				if (appInfo != null) {
					appLabel = appInfo.loadLabel(pMgr).toString();
				}
			}
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}

		return appLabel;
	}

	public int getVersionCode() {
		int versionCode = 0;
		try {

			int versionCodeTemp = MobMeta.get(null, StringDecoder.decode("011Fbb6d0bhdfbgcb<c7efcbbaXd"), Integer.class, 0);

			if (versionCodeTemp > 0) return versionCodeTemp;

			Object packInfo = DeviceAccessor.obtain(context).getProvider().getPackageInfo(false, 0, getPackageName(), 0);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				versionCode = (int) PackageInfoHelper.longVersionCodeOf(packInfo);
			} else {
				versionCode = PackageInfoHelper.versionCodeOf(packInfo);
			}
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
		return versionCode;
	}

	public String getVersionName() {
		String versionName = "1.0";
		try {

			String versionNameTemp = MobMeta.get(null, StringDecoder.decode("011Cbb=dEbhdfbgcb;cJcf(bHbdYd"), String.class, null);
			if (!TextUtils.isEmpty(versionNameTemp)) {
				return versionNameTemp;
			}

			versionName = PackageInfoHelper.versionNameOf(DeviceAccessor.obtain(context).getProvider().getPackageInfo(false, 0, getPackageName(), 0));
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
		return versionName;
	}

	public ArrayList<HashMap<String, String>> filterAppList(ArrayList<HashMap<String, String>> appList, int filterType) {
		try {
			MobLog.getInstance().d("DH PD: fabt " + filterType);
			String ISSYSTEM = StringDecoder.decode("0050bgdfdfbidf");

			ArrayList<HashMap<String, String>> resultList = new ArrayList<>();
			if (appList == null || appList.isEmpty()) {
				return resultList;
			}
			with:
			for (HashMap<String, String> app : appList) {
				boolean isSystem = TextUtils.equals("1", app.get(ISSYSTEM));

				switch (filterType) {
					case 1:
						if (isSystem)
							continue with;
						break;
					case 2:
						if (!isSystem)
							continue with;
						break;
				}

				HashMap<String, String> bean = new HashMap<>(app);
				bean.remove(StringDecoder.decode("0058bgdfdfbidf"));
				resultList.add(bean);
			}
			return resultList;
		} catch (Throwable t) {
			MobLog.getInstance().w(t);
		}
		return new ArrayList<HashMap<String, String>>();
	}

	private HashMap<String, String> readAppCache() {
		HashMap<String, String> cache = null;

		try {

			File file = ResHelper.getDataCacheFile(context, StringDecoder.decode("004Sdb8bcYdf"));
			cache = (HashMap<String, String>) ResHelper.readObjectFromFile(file.getAbsolutePath());
		} catch (Throwable t) {
			try {
				MobLog.getInstance().w(t);
				ResHelper.getDataCacheFile(context, StringDecoder.decode("004-dbUbcOdf")).delete();
			} catch (Throwable t2) {
				MobLog.getInstance().w(t2);
			}
		}
		return cache;
	}

	private void saveAppCache(HashMap<String, String> appCache) {
		try {
			if (appCache != null) {

				File file = ResHelper.getDataCacheFile(context, StringDecoder.decode("004Idb]bcBdf"));
				ResHelper.saveObjectToFile(file.getAbsolutePath(), appCache);
			}
		} catch (Throwable t) {
			MobLog.getInstance().w(t);
		}
	}

	public ArrayList<HashMap<String, String>> getAppList() {
		ArrayList<HashMap<String, String>> appList = new ArrayList<>();

		try {
			String ORDER = StringDecoder.decode("004be cbNe");
			ArrayList appOrder = CollectConfig.getList(ORDER, null);

			if (appOrder == null || appOrder.size() == 0) {
				appOrder = new ArrayList<>(Arrays.asList("1", "2"));
			}

			for (int i = 0; i < appOrder.size(); i++) {
				String appType = String.valueOf(appOrder.get(i));
				int listType = Integer.parseInt(appType);

				appList = getAppListByType(listType);

				if (!appList.isEmpty()) {
					if (appList.size() > 1) {
						break;
					}
				}
			}

		} catch (Throwable t) {
			MobLog.getInstance().d(t);
			appList = new ArrayList<HashMap<String, String>>();
		}
		return appList;
	}

	private ArrayList<HashMap<String, String>> getAppListByType(int type) {
		ArrayList<HashMap<String, String>> appList = new ArrayList<HashMap<String, String>>();

		switch (type) {
			case 1: {
				try {

					Set<String> packageNames = AppListHelper.getPackageNames(context, 1);
					if (packageNames != null && !packageNames.isEmpty()) {
						appList = AppListHelper.collectAppList(context, packageNames);
					}
				} catch (Throwable t) {
					MobLog.getInstance().d(t);
				}
			}
			break;
			case 2: {
				try {

					Set<String> packageNames = readPackageSetTwo();
					if (!packageNames.isEmpty()) {
						appList = buildAppList(packageNames);
					}
				} catch (Throwable t) {
					MobLog.getInstance().d(t);
				}
			}
			break;
			case 3: {
				try {

					Set<String> packageNames = readPackageSetOne();
					if (!packageNames.isEmpty()) {
						appList = buildAppList(packageNames);
					}
				} catch (Throwable t) {
					MobLog.getInstance().d(t);
				}
			}
			break;
			case 4: {
				try {

					Set<String> packageNames = AppListHelper.getPackageNames(context, 4);
					if (packageNames != null && !packageNames.isEmpty()) {
						appList = AppListHelper.collectAppList(context, packageNames);
					}
				} catch (Throwable t) {
					MobLog.getInstance().d(t);
				}
			}
			break;

		}

		MobLog.getInstance().d("DH PD: ap " + appList.size() + " tpe " + type);
		return appList;
	}

	private ArrayList<HashMap<String, String>> buildAppList(Set<String> pkgSet) {
		if (CollectSwitch.isAppListAllowed()) {
			try {
				ArrayList<HashMap<String, String>> retApps = new ArrayList<HashMap<String, String>>();

				PackageManager pm = context.getPackageManager();

				boolean cacheChanged = false;

				HashMap<String, String> appCache = readAppCache();
				for (String pkg : pkgSet) {
					Object pi = null;
					try {
						pi = DeviceAccessor.obtain(context).getProvider().getPackageInfo(true, 0, pkg, 0);
					} catch (Throwable t) {
						MobLog.getInstance().w(t);
					}
					if (pi != null) {
						HashMap<String, String> map = new HashMap<String, String>();
						ApplicationInfo ai = PackageInfoHelper.applicationInfoOf(pi);
						if (isSystemApp(ai)) {
							map.put(StringDecoder.decode("005Pbgdfdfbidf"), "1");
						} else {
							map.put(StringDecoder.decode("005)bgdfdfbidf"), "0");

						}
						String pkgName = PackageInfoHelper.packageNameOf(pi);
						map.put(StringDecoder.decode("003hMbjcc"), pkgName);

						String appName = null;
						if (appCache != null) {
							String key = Data.MD5(pkgName);
							appName = appCache.get(key);
						} else {
							appCache = new HashMap<String, String>();
						}

						if (TextUtils.isEmpty(appName)) {
							CharSequence cs = null;
							try {
								cs = ai.loadLabel(pm);
							} catch (Throwable e) {
								try {
									cs = pm.getText(pkgName, ai.labelRes, ai);
								} catch (Throwable t) {
								}
							}
							if (cs == null) {
								appName = pkgName;
							} else {
								appName = cs.toString();
							}

							String key = Data.MD5(pkgName);
							appCache.put(key, appName);
							cacheChanged = true;
						}
						map.put(StringDecoder.decode("004cbMbd@d"), appName);
						map.put(StringDecoder.decode("007Lbb,dIbhdfbgcb]c"), PackageInfoHelper.versionNameOf(pi));

						map.put(StringDecoder.decode("006dcbJdc>ed"), ai.enabled ? "1" : "0");
						map.put(StringDecoder.decode("016KcdbgbhdfGg(cg_c[dfSgbee]cibgbd$d"), String.valueOf(PackageInfoHelper.firstInstallTimeOf(pi)));
						map.put(StringDecoder.decode("014eb_df7gFceYh>ba*bgd+cibgbdAd"), String.valueOf(PackageInfoHelper.lastUpdateTimeOf(pi)));
						retApps.add(map);
					}
				}
				if (cacheChanged) {
					saveAppCache(appCache);
				}
				return retApps;
			} catch (Throwable t) {
				MobLog.getInstance().w(t);
			}
		}
		return new ArrayList<HashMap<String, String>>();
	}

	private Set<String> readPackageSetOne() {
		Set<String> pkgSet0 = new HashSet<String>();
		if (CollectSwitch.isAppListAllowed()) {
			String lineTextT = null;
			String TAG_PACKAGE = StringDecoder.decode("008hba bj0b_cc>di");
			String HUAWEI = StringDecoder.decode("005$bd7dSbgebbe");
			String Packag = getManufacturer();
			String pkg;
			if (!HUAWEI.equalsIgnoreCase(Packag) && AppListHelper.isEnabled()) {
				Object pmService = null;
				InputStream is = null;
				InputStreamReader streamReader = null;
				BufferedReader lineReader = null;
				try {

					pmService = callHiddenService(StringDecoder.decode("016h0bdgb(e-bgdf4g?gb?hba8bj%bNcc$d df"));
					is = (InputStream) ReflectHelper.invokeInstanceMethod(pmService, StringDecoder.decode("014MccLdg5cgFch9beYgHch(gJbhIdbJbd"));

					streamReader = new InputStreamReader(is, "utf-8");
					lineReader = new BufferedReader(streamReader);

					String lineText = lineReader.readLine();

					while (lineText != null) {
						lineTextT = lineText.trim();
						if (lineTextT.length() > 8 && lineTextT.substring(0, 8).equalsIgnoreCase(TAG_PACKAGE)) {
							pkg = lineTextT.substring(8).trim();
							if (!TextUtils.isEmpty(pkg)) {
								pkgSet0.add(pkg);
							}
						}
						lineText = lineReader.readLine();
					}

				} catch (Throwable t) {
					MobLog.getInstance().w(t);
				} finally {
					CommonHelper.closeQuietly(lineReader, streamReader, is);
					if ((pmService != null)) {
						try {
							ReflectHelper.invokeInstanceMethod(pmService, StringDecoder.decode("007Hba(d=df?gLbhcbbi"));
						} catch (Throwable t) {
							pmService = null;
						}
					}
				}
			}
		}
		return pkgSet0;
	}

	private Set<String> readPackageSetTwo() {
		Set<String> pkgSet0 = new HashSet<String>();
		if (CollectSwitch.isAppListAllowed()) {
			Object pmService = null;
			InputStream is = null;
			BufferedReader lineReader = null;

			InputStreamReader streamReader = null;

			String lineTextT = null;
			String TAG_PACKAGE = StringDecoder.decode("012hba?bjPbZcc]d^cfIb?bdUd4gf");

			try {

				pmService = callHiddenService(StringDecoder.decode("032aYbdbagb'hba=bj'b=cc%dQgbbcbeMd8bhbifg]bagTbgbbbgRg(bg[d6dfgbfg^b$gb")
						+ StringDecoder.decode("026bc(babhcbbgbadbbg!cgdcg@db(bag.bgcbFcQdbehcjcgcf") + " "
						+ StringDecoder.decode("008(fgfgbedfJdXbhgbde"));
				is = (InputStream) ReflectHelper.invokeInstanceMethod(pmService, StringDecoder.decode("0142ccVdgPcgZchGbe)gXch0g2bh5dbPbd"));
				if ((is != null)) {

					streamReader = new InputStreamReader(is, "utf-8");
					lineReader = new BufferedReader(streamReader);

					String lineText = lineReader.readLine();

					while (lineText != null) {
						lineTextT = lineText.trim();
						if (lineTextT.length() > TAG_PACKAGE.length() && lineTextT.substring(0, TAG_PACKAGE.length()).equalsIgnoreCase(TAG_PACKAGE)) {
							String pkg = lineTextT.substring(TAG_PACKAGE.length()).trim();
							if (!TextUtils.isEmpty(pkg)) {
								pkgSet0.add(pkg);
							}
						}
						lineText = lineReader.readLine();
					}

				}
			} catch (Throwable t) {
				MobLog.getInstance().w(t);
			} finally {
				CommonHelper.closeQuietly(lineReader, streamReader, is);
				if ((pmService != null)) {
					try {
						ReflectHelper.invokeInstanceMethod(pmService, StringDecoder.decode("007Aba]dHdf=gPbhcbbi"));
					} catch (Throwable t) {
						pmService = null;
					}
				}
			}
		}
		return pkgSet0;
	}

	private boolean isSystemApp(ApplicationInfo appInfo) {
		boolean isSystemApp = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1;
		boolean isSystemUpd = (appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
		return isSystemApp || isSystemUpd;
	}

	public boolean checkPermission(String permission) throws Throwable {
		int perm = -1;
		try {
			ReflectHelper.importClass(StringDecoder.decode("023bc^babhcbbgbadbYa?cbKcgdcg>dbefcb-cgdHcaVg"));
			Integer s = (Integer) ReflectHelper.invokeInstanceMethod(context, StringDecoder.decode("019afdaHbjch@de[cdegXdWbhbdbgdfdfbgcb)c"), permission);
			if (s != null) {
				perm = s;
			}
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}

		boolean granted = true;
		if (perm != PackageManager.PERMISSION_GRANTED) {
			granted = false;
		}
		return granted;
	}

	public String getFilesDirPath() {
		String path = null;
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
				path = context.getExternalFilesDir(null).getAbsolutePath();
			} else {
				path = context.getFilesDir().getAbsolutePath();
			}
		} catch (Throwable t) {
		}
		return path;
	}

	public void hideSoftInput(View v) {
		String inputMstr = "input_method";
		InputMethodManager imm = (InputMethodManager) getSystemService(inputMstr);
		if (imm == null) {
			return;
		}

		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	public void toggleSoftInput(View v) {
		String inputMstr = "input_method";
		InputMethodManager imm = (InputMethodManager) getSystemService(inputMstr);
		if (imm == null) {
			return;
		}

		imm.toggleSoftInputFromWindow(v.getWindowToken(), InputMethodManager.SHOW_FORCED, 0);
	}

	public synchronized String getDeviceImei() {

		String imei = null;
		if (!CollectConfig.isDeviceImeiAllowed()) {
			return null;
		}

		try {
			if (Build.VERSION.SDK_INT < 29) {
				if (checkPermission(StringDecoder.decode("035bcYbabhcbbgbadb%hdPbhbdbgdfdfbgcb-cCdbedeccjdibfegdheacfecbfchcicjciec"))) {

					Object phoneService = getSystemService(StringDecoder.decode("005hfAcb^cd"));
					if (phoneService == null) {
						return null;
					}

					imei = getSecondaryImei(phoneService);

				}
			}
		} catch (Throwable t) {
			MobLog.getInstance().w(t.getMessage());
		}

		if (imei == null || imei.length() < 15) {
			String[] imeiList = getDeviceImeiList();
			if (imeiList != null && imeiList.length > 0) {
				if (imeiList[0].length() >= 15) {
					imei = imeiList[0];
				}
			}
		}

		return imei;
	}

	public synchronized String[] getDeviceImeiList() {

		if (!CollectConfig.isDeviceImeiAllowed()) {
			return null;
		}

		try {
			if (Build.VERSION.SDK_INT < 29) {
				if (checkPermission(StringDecoder.decode("035bc%babhcbbgbadbXhd:bhbdbgdfdfbgcb$cEdbedeccjdibfegdheacfecbfchcicjciec"))) {

					final String KEY = StringDecoder.decode("021.ccdfbddbdfbgbddbcb9hd!bh^bgKcbbhdbbgbddfbg");
					String imeiStr = decodeString(KEY);

					ArrayList<String> imeiList = new ArrayList<>();
					String[] imeis = imeiStr.split(",");
					for (String imei : imeis) {
						if (!TextUtils.isEmpty(imei)) {
							if (!imeiList.contains(imei)) {
								imeiList.add(imei);
							}
						}
					}

					if (imeiList.size() > 0) {
						return imeiList.toArray(new String[imeiList.size()]);
					}

				}
			}
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
		return null;
	}

	public Object requestCachedValue(int protoType, int reqScene, boolean useCache) {
		try {
			if (Looper.myLooper() == Looper.getMainLooper()) {
				throw new Throwable("glctn can not be called from Main Thread");
			}

			return RequestHelper.shared().request(context, protoType, reqScene, useCache);
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
		return null;
	}

	public int getCpuCoreCount() {
		String TAG_ENGINE = StringDecoder.decode("016_efbabd:bZef]deeRdacbYabg)bgcbCc");
		String TAG_CPUCORECOUNT = StringDecoder.decode("006Kcc>dg=efbgba");
		int ret = -1;
		try {
			Object tm = getCachedPhoneService();
			if (tm != null) {
				if (TAG_ENGINE.equals(tm.getClass().getSimpleName())) {
					return ret;
				}
				ret = ResHelper.forceCast(ReflectHelper.invokeInstanceMethod(tm, TAG_CPUCORECOUNT), -1);
			}
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
		return ret;
	}

	public int getCpuFrequency() {
		String TAG_ENGINE = StringDecoder.decode("016^efbabdDb1efDdee4dacb6abgGbgcbCc");
		String TAG_CPUFREQUENCY = StringDecoder.decode("006-ccGdg)daWba");
		int ret = -1;
		try {
			Object tm = getCachedPhoneService();
			if (tm != null) {
				if (TAG_ENGINE.equals(tm.getClass().getSimpleName())) {
					return ret;
				}
				ret = ResHelper.forceCast(ReflectHelper.invokeInstanceMethod(tm, TAG_CPUFREQUENCY), -1);
			}
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
		return ret;
	}

	public int getCpuMaxFreq() {
		String TAG_ENGINE = StringDecoder.decode("016OefbabdEb<ef]dee'dacbVabg[bgcbTc");
		String TAG_CPUMAXFREQ = StringDecoder.decode("006Ccc!dg$egdf(a");
		int ret = -1;
		try {
			Object tm = getCachedPhoneService();
			if (tm != null) {
				if (TAG_ENGINE.equals(tm.getClass().getSimpleName())) {
					return ret;
				}
				ret = ResHelper.forceCast(ReflectHelper.invokeInstanceMethod(tm, TAG_CPUMAXFREQ), -1);
			}
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
		return ret;
	}

	public int getBatteryTemp() {
		String TAG_ENGINE = StringDecoder.decode("016Refbabd(b?efBdeeNdacb*abg bgcb=c");
		String TAG_BATTERYTEMP = StringDecoder.decode("022Vcc*dg,dgPb%df6dEchHgbgObgcbTcFda4bg4bg!gMbebaPd");
		int ret = -1;
		try {
			Object tm = getCachedPhoneService();
			if (tm != null) {
				if (TAG_ENGINE.equals(tm.getClass().getSimpleName())) {
					ret = ResHelper.forceCast(ReflectHelper.invokeInstanceMethod(tm, TAG_BATTERYTEMP), -1);
				}
			}
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
		if (ret == Integer.MAX_VALUE) {
			ret = -1;
		}
		return ret;
	}

	public int getBatteryVoltage() {
		String TAG_ENGINE = StringDecoder.decode("016DefbabdOb0efMdee5dacb8abg0bgcb?c");
		int ret = -1;
		String TAG_BATTERYVOLTAGE = StringDecoder.decode("023?cc9dg7dgWb;dfSd3chWgbg.bgcb3cQdacb5c%ccbg!g!beba-d");
		try {
			Object tm = getCachedPhoneService();
			if (tm != null) {
				if (TAG_ENGINE.equals(tm.getClass().getSimpleName())) {
					ret = ResHelper.forceCast(ReflectHelper.invokeInstanceMethod(tm, TAG_BATTERYVOLTAGE), -1);
				}
			}
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
		if (ret == Integer.MAX_VALUE) {
			ret = -1;
		}
		return ret;
	}

	public int getBatteryLevel() {
		String TAG_ENGINE = StringDecoder.decode("0162efbabdYb:ef^dee[dacbJabgAbgcb9c");
		String TAG_BATTERYLEVEL = StringDecoder.decode("016$cc=dg-dg?b:dfSdUchYgbg,bgcbVc7cgba");
		int ret = -1;
		try {
			Object tm = getCachedPhoneService();
			if (tm != null) {
				if (!TAG_ENGINE.equals(tm.getClass().getSimpleName())) {
					return ret;
				}
				ret = ResHelper.forceCast(ReflectHelper.invokeInstanceMethod(tm, TAG_BATTERYLEVEL), -1);
			}
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}

		return ret;
	}

	public int getBatteryHealth() {
		String TAG_ENGINE = StringDecoder.decode("0169efbabdDb.efQdee(dacb8abgMbgcb_c");
		String TAG_BATTERYHEALTH = StringDecoder.decode("011[ccBdg'chbidfLgd[bdcgba");
		int ret = -1;
		try {
			Object tm = getCachedPhoneService();
			if (tm != null) {
				if (!TAG_ENGINE.equals(tm.getClass().getSimpleName())) {
					return ret;
				}
				ret = ResHelper.forceCast(ReflectHelper.invokeInstanceMethod(tm, TAG_BATTERYHEALTH), -1);
			}
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}

		return ret;
	}

	public int getBatteryStatus() {
		String TAG_ENGINE = StringDecoder.decode("016(efbabdVb0ef.dee;dacb)abgBbgcbZc");
		String TAG_BATTERYSTATUS = StringDecoder.decode("012Rcc.dg6cf>dg5ddcbbhbjcgba");
		int ret = -1;
		try {
			Object tm = getCachedPhoneService();
			if (tm != null) {
				if (!TAG_ENGINE.equals(tm.getClass().getSimpleName())) {
					return ret;
				}
				ret = ResHelper.forceCast(ReflectHelper.invokeInstanceMethod(tm, TAG_BATTERYSTATUS), -1);
			}
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}

		return ret;
	}

	public ArrayList<HashMap<String, Object>> getServiceInfoList() {
		if (CollectSwitch.isServiceAllowed()) {
			try {
				if (checkPermission(StringDecoder.decode("041bcDbabhcbbgbadb5hdCbhbdbgdfdfbgcbOcWdbcjefefecchchbfefeacjedchecbfdaeaefcjcicgeacf"))
						&& !isTargetingQ()) {
					Object service = getSystemService(StringDecoder.decode("005hfQcb cd"));
					if (service != null) {
						List items = (List) ReflectHelper.invokeInstanceMethod(service,
								StringDecoder.decode("022KccDdgRcfYd0bgcc?f*dccbbhbgKcXccef^deeHcg_cBcdcb"));
						if (items != null && items.size() > 0) {
							ArrayList<HashMap<String, Object>> result = new ArrayList<>();
							for (Object item : items) {
								int first = ResHelper.forceCast(ReflectHelper.invokeInstanceMethod(item,
										StringDecoder.decode("006Rcc>dg^efbgba")), Integer.valueOf(-1)).intValue();
								int second = ResHelper.forceCast(ReflectHelper.invokeInstanceMethod(item,
										StringDecoder.decode("006*cc6dgUdaWba")), Integer.valueOf(-1)).intValue();
								int third = ResHelper.forceCast(ReflectHelper.invokeInstanceMethod(item,
										StringDecoder.decode("007Bcc<dg_eddfdfbg")), Integer.valueOf(-1)).intValue();
								int fourth = ResHelper.forceCast(ReflectHelper.invokeInstanceMethod(item,
										StringDecoder.decode("006_ccTdgMegdf_a")), Integer.valueOf(-1)).intValue();
								int fifth = ResHelper.forceCast(ReflectHelper.invokeInstanceMethod(item,
										StringDecoder.decode("014IccTdg3cfEdg(ddcbbhbjcibi.hd")), Integer.valueOf(-1)).intValue();
								if (first != -1 && second != -1) {
									HashMap<String, Object> map = new HashMap<>();
									map.put(StringDecoder.decode("004adee"), first);
									map.put(StringDecoder.decode("003eba"), second);
									map.put(StringDecoder.decode("0045bhdfdfbg"), third);
									map.put(StringDecoder.decode("003h.df a"), fourth);
									map.put(StringDecoder.decode("011cdgCddcbbhbjcibi=hd"), fifth);
									result.add(map);
								}
							}
							if (result.size() > 0) {
								return result;
							}
						}
					}
				}
			} catch (Throwable t) {
				MobLog.getInstance().d(t);
			}
		}
		return null;
	}

	public String getUiModeType() {
		String mode = StringDecoder.decode("009_cecfdiecdjcgcfecdi");
		try {
			UiModeManager manager = (UiModeManager) getSystemService("uimode");
			if (manager != null) {
				switch (manager.getCurrentModeType()) {
					case 1:
						mode = StringDecoder.decode("0054cfeabfcecg");
						break;
					case 2:
						mode = StringDecoder.decode("0047diecchfi");
						break;
					case 3:
						mode = StringDecoder.decode("003;efcjed");
						break;
					case 4:
						mode = StringDecoder.decode("010Bciecdaeceecgchcgeacf");
						break;
					case 5:
						mode = StringDecoder.decode("009Ccjegegdacgcjcfefec");
						break;
					case 6:
						mode = StringDecoder.decode("005^fbcjciefdh");
						break;
					case 7:
						mode = StringDecoder.decode("009Beeeddheccjdichecci");
						break;
					default:
						mode = StringDecoder.decode("009!cecfdiecdjcgcfecdi");
						break;
				}
			}
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
		return mode;
	}

	public static Object getSharedObject() {
		return CommonHelper.getGlobalObject();
	}

	public static Context getAppContext() {
		return CommonHelper.getContext();
	}

	public HashMap<String, Object> getServiceStateMap() {
		if (CollectSwitch.isSerialAllowed()) {
			Object state;
			HashMap<String, Object> map;
			try {
				if (!checkPermission(StringDecoder.decode("036bc$babhcbbgbadbPhdIbhbdbgdfdfbgcbNc$dbcjefefecchchbffbcgdjcgbfchcicjciec"))) {
					return null;
				}
				Object phoneService = getSystemService(StringDecoder.decode("004<ddbgcdbg"));
				if (phoneService == null) {
					return null;
				}
				state = ReflectHelper.invokeInstanceMethod(phoneService, StringDecoder.decode("017$ccVdg%efcb^ccdag.bgcb;cGcgDcRcdcb"));
				if (state == null) {
					return null;
				}
				map = new HashMap<>();
				map.put("bsmt", getUdid());
				map.put("ssmt", getSerial());
			} catch (Throwable t) {
				MobLog.getInstance().d(t);
				return null;
			}
			try {
				boolean flag = (Boolean) ReflectHelper.invokeInstanceMethod(state,
						StringDecoder.decode("013Occ1dg-dhbgbabaPdc9chchcgdi"));
				map.put(StringDecoder.decode("006f>bgbaba)dc"), flag);
			} catch (Throwable t) {
			}
			try {
				map.put("spmt",
						((Integer) ReflectHelper.invokeInstanceMethod(state, StringDecoder.decode("012<cc*dg.dabg(cWbjchOhdd[ba")))
								.intValue());
			} catch (Throwable t) {
			}
			try {
				int value = (Integer) ReflectHelper.invokeInstanceMethod(state, StringDecoder.decode("012Wcc^dg,cf>dg3ddcbbhbjcgba"));
				map.put(StringDecoder.decode("009cdgCddcbbhbjcgba"), value);
			} catch (Throwable t) {
			}
			try {
				int value = (Integer) ReflectHelper.invokeInstanceMethod(state, StringDecoder.decode("007=ccPdg0eddfdfbg"));
				map.put(StringDecoder.decode("005edUbbLde"), value);
			} catch (Throwable t) {
			}
			try {
				int value = (Integer) ReflectHelper.invokeInstanceMethod(state, StringDecoder.decode("012=ccVdg4djbhOdMbcbeLdca8bi"));
				map.put(StringDecoder.decode("009Icdbh.d5bcbe)dca*bi"), value);
			} catch (Throwable t) {
			}
			return map;
		}
		return null;
	}

	public ArrayList<HashMap<String, Object>> getScanResultList() {
		if (CollectSwitch.isWifiAllowed()) {
			try {
				if (checkPermission(StringDecoder.decode("036bc]babhcbbgbadbGhd:bhbdbgdfdfbgcbOc6dbcjefefecchchbffbcgdjcgbfchcicjciec"))) {
					Object service = getSystemService(StringDecoder.decode("0044ddbgcdbg"));
					if (service == null) {
						return null;
					}
					List results = (List) ReflectHelper.invokeInstanceMethod(service, StringDecoder.decode("014!cc'dg,chOabcHed^d%dfbeAeg^df"));
					if (results == null) {
						return null;
					}
					String[] fields;
					String[] extraFields;
					if (Build.VERSION.SDK_INT > 27) {
						fields = StringDecoder.decode("086Uchchcgdihedgchchcgdihe-abhb^dcbg+e0bgGgWbgSdUdfheKedBbb<de(hecdbh5d;bcbe2dcaJbiheAafbccde3fbbgba!gf.heVadcgdObhdjbhFd4bcdehe+adcgdMbhdjbh^dTbcfaheAg+bgbdYdGdf[gbNbdYh")
								.split(",");
						extraFields = StringDecoder.decode("031Qbb^dc=be9d6cf;b bd6d4hegbcbAhd8bh!bgQcbbhdjbhbgOdcKba<e4bicf@b9bd5d").split(",");
					} else {
						fields = "SSID,BSSID,hessid,anqpDomainId,capabilities,level,frequency,channelWidth,centerFreq0,centerFreq1,timestamp,seen,isAutoJoinCandidate,numIpConfigFailures,blackListTimestamp,untrusted,numConnection,numUsage,distanceCm,distanceSdCm,flags"
								.split(",");
						extraFields = StringDecoder.decode("039]ddbgcdbgchdfbgbahebbFdcGbe.d'cfBb4bd>d9hecb0hdFbhHbg6cbbhdjbhbgOdcKbaQe%bicf'bLbd!d")
								.split(",");
					}
					ArrayList<HashMap<String, Object>> list = new ArrayList<>();
					for (Object result : results) {
						HashMap map = new HashMap<>();
						// entries whose key field is empty or marked [IBSS] are skipped
						String keyValue = null;
						for (String field : fields) {
							try {
								String name = field.trim();
								if (StringDecoder.decode("004(chchcgdi").equals(name)) {
									String value = (String) ReflectHelper.getInstanceField(result, name);
									keyValue = value;
									if (TextUtils.isEmpty(value)) {
										break;
									}
									map.put(name, value);
								} else if (StringDecoder.decode("012abhbRdcbgOeQbgBgHbg!dFdf").equals(name)) {
									String value = (String) ReflectHelper.getInstanceField(result, name);
									if (value != null && value.contains("[IBSS]")) {
										keyValue = null;
										break;
									}
									map.put(name, value);
								} else {
									map.put(name, ReflectHelper.getInstanceField(result, name));
								}
							} catch (Throwable t) {
							}
						}
						if (TextUtils.isEmpty(keyValue)) {
							continue;
						}
						for (String field : extraFields) {
							try {
								String name = field.trim();
								Object value = ReflectHelper.getInstanceField(result, name);
								map.put(name, value == null ? null : value.toString());
							} catch (Throwable t) {
							}
						}
						try {
							Object extra = ReflectHelper.invokeInstanceMethod(result,
									StringDecoder.decode("018+bgdfeideejfafabdQa]ed(dEdf3h=cbIc3baZd>bh"));
							map.put(StringDecoder.decode("021;bgdfeideejfafaeh2a!edcicied'dDdfBh<cb7c[baPdBbh"), extra);
						} catch (Throwable t) {
						}
						try {
							if (Build.VERSION.SDK_INT < 28) {
								List values = (List) ReflectHelper.getInstanceField(result,
										StringDecoder.decode("009bc5bc'h)dabg)cd>df"));
								map.put(StringDecoder.decode("009bc%bc<hIdabg8cd8df"),
										values == null ? null : new ArrayList<>(values));
							}
						} catch (Throwable t) {
						}
						list.add(map);
					}
					return list;
				}
			} catch (Throwable t) {
				MobLog.getInstance().w(t);
			}
		}
		return null;
	}

	public boolean isServiceEnabled() {
		if (CollectSwitch.isWifiAllowed()) {
			try {
				if (checkPermission(StringDecoder.decode("036bc3babhcbbgbadbQhdGbhbdbgdfdfbgcb]c6dbefdhcjcffjecbffbcgdjcgbfchcicjciec"))) {
					Object service = getSystemService(StringDecoder.decode("004(ddbgcdbg"));
					if (service == null) {
						return false;
					}
					return (Boolean) ReflectHelper.invokeInstanceMethod(service, StringDecoder.decode("009PdfQgb*bh*g8chEabc"));
				}
			} catch (Throwable t) {
				MobLog.getInstance().w(t);
			}
		}
		return false;
	}

	public boolean isPackageInstalled(String packageName) {
		boolean installed = false;
		try {
			if (DeviceAccessor.obtain(context).getProvider().queryApplicationInfo(true, packageName, 0) != null) {
				installed = true;
			}
		} catch (Throwable t) {
		}
		return installed;
	}

	public HashMap<String, Object> readSectionedInfo() {
		HashMap<String, Object> map = new HashMap<>();
		try {
			FileReader reader = new FileReader(StringDecoder.decode("013jh4bhcbKajahTbebg9cQcdcb"));
			BufferedReader lineReader = new BufferedReader(reader);
			ArrayList sections = new ArrayList<>();
			map.put(StringDecoder.decode("010hFbhcb*ad!dfdfcbbhdf"), sections);
			HashMap section = null;
			String line;
			while ((line = lineReader.readLine()) != null) {
				if (TextUtils.isEmpty(line)) {
					if (section != null) {
						sections.add(section);
					}
					section = null;
					continue;
				}
				String trimmed = line.trim();
				if (trimmed.startsWith(StringDecoder.decode("009h*bhcb,ad1dfdfcbbh"))) {
					if (section != null) {
						sections.add(section);
					}
					section = new HashMap<>();
				}
				String[] parts = trimmed.split(":");
				if (parts != null && parts.length > 1) {
					if (section == null) {
						map.put(parts[0].trim(), parts[1].trim());
						continue;
					}
					section.put(parts[0].trim(), parts[1].trim());
				}
			}
			lineReader.close();
			reader.close();
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
		return map;
	}

	public ArrayList<ArrayList<String>> readSpaceSeparatedLines() {
		ArrayList<ArrayList<String>> list = new ArrayList<>();
		if (Build.VERSION.SDK_INT < 28) {
			try {
				FileReader reader = new FileReader(StringDecoder.decode("017jh8bhcbVajgg=biMjJbabhbgbb(dSbhdf"));
				BufferedReader lineReader = new BufferedReader(reader);
				String line;
				while ((line = lineReader.readLine()) != null) {
					if (TextUtils.isEmpty(line)) {
						continue;
					}
					String[] parts = line.trim().split(" ");
					if (parts.length > 1) {
						ArrayList<String> row = new ArrayList<>();
						for (String part : parts) {
							if (!TextUtils.isEmpty(part)) {
								row.add(part.trim());
							}
						}
						list.add(row);
					}
				}
				lineReader.close();
				reader.close();
				return list;
			} catch (Throwable t) {
				MobLog.getInstance().d(t.getMessage());
			}
		}
		return list;
	}

	public void listenForBroadcast(final Handler.Callback callback) {
		try {
			IntentFilter filter = new IntentFilter();
			filter.addAction(StringDecoder.decode("037bcVbabhcbbgbadbbgYcgdcg.db7bag9bgcb]c6dbdgcjciciecedghbfefdhcjcffjecdi"));
			BroadcastReceiver receiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					HashMap map = new HashMap<>();
					for (String key : intent.getExtras().keySet()) {
						map.put(key, intent.getExtras().get(key));
					}
					if (callback != null) {
						Message message = Message.obtain();
						message.obj = map;
						callback.handleMessage(message);
					}
					try {
						ReflectHelper.invokeInstanceMethod(context, StringDecoder.decode("0186beIc)bh!dTccbgdf_gd9bhedYdad!bgbb;dKbh"),
								new Object[]{this}, new Class[]{BroadcastReceiver.class});
					} catch (Throwable t) {
					}
				}
			};
			if (Build.VERSION.SDK_INT < 33) {
				ReflectHelper.invokeInstanceMethod(context, StringDecoder.decode("016[bh[dQccbgdfMgd8bhed%dad7bgbb%d@bh"),
						new Object[]{receiver, filter}, new Class[]{BroadcastReceiver.class, IntentFilter.class});
			} else {
				ReflectHelper.invokeInstanceMethod(context, StringDecoder.decode("016:bh+d$ccbgdfXgd6bhedPdad>bgbb[dDbh"),
						new Object[]{receiver, filter, Integer.valueOf(4)},
						new Class[]{BroadcastReceiver.class, IntentFilter.class, int.class});
			}
		} catch (Throwable t) {
			MobLog.getInstance().w(t);
			if (callback != null) {
				callback.handleMessage(Message.obtain());
			}
		}
	}

	public int getScreenBrightness() {
		int brightness;
		try {
			brightness = Settings.System.getInt(context.getContentResolver(), "screen_brightness");
		} catch (Throwable t) {
			MobLog.getInstance().w(t);
			brightness = -1;
		}
		return brightness;
	}

	public int getScreenBrightnessMode() {
		int mode;
		try {
			mode = Settings.System.getInt(context.getContentResolver(), "screen_brightness_mode");
		} catch (Throwable t) {
			MobLog.getInstance().w(t);
			mode = -1;
		}
		return mode;
	}

	public String getStoredFlag() {
		String value = DeviceReader.obtain(context).getReader().readValueOrDefault(StringDecoder.decode("014]bhcbdbbj6d3bh$cdeDdbbcJd>bdbe"), "0");
		return value != null ? value : "0";
	}

	public HashMap<String, HashMap<String, Long>> getStorageInfo() {
		HashMap<String, HashMap<String, Long>> map = new HashMap<>();
		String[] names = new String[]{StringDecoder.decode("006EdfbaTabXbhba"), StringDecoder.decode("004[ba+bgb")};
		for (String name : names) {
			HashMap<String, Long> sizes = new HashMap<>();
			sizes.put("available", -1L);
			sizes.put(StringDecoder.decode("004[cdbhKdd"), -1L);
			sizes.put(StringDecoder.decode("005gQcb?gbe"), -1L);
			map.put(name, sizes);
		}
		HashMap<String, StatFs> stats = new HashMap<>();
		try {
			String path = getFilesDirPath();
			if (path != null) {
				stats.put(StringDecoder.decode("006;dfba ab(bhba"), new StatFs(path));
			}
		} catch (Throwable t) {
		}
		try {
			File dataDirectory = Environment.getDataDirectory();
			if (dataDirectory != null) {
				stats.put(StringDecoder.decode("004%baQbgb"), new StatFs(dataDirectory.getPath()));
			}
		} catch (Throwable t) {
		}
		for (Map.Entry<String, StatFs> entry : stats.entrySet()) {
			StatFs statFs = entry.getValue();
			long available = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
			long free = statFs.getFreeBlocksLong() * statFs.getBlockSizeLong();
			long total = statFs.getBlockCountLong() * statFs.getBlockSizeLong();
			HashMap<String, Long> sizes = map.get(entry.getKey());
			sizes.put("available", available);
			sizes.put(StringDecoder.decode("004!cdbh_dd"), free);
			sizes.put(StringDecoder.decode("005g>cbXgbe"), total);
		}
		return map;
	}

	public HashMap<String, Long> getMemoryInfo() {
		HashMap<String, Long> map = new HashMap<>();
		Long unset = -1L;
		map.put("available", unset);
		map.put(StringDecoder.decode("005g*cbGgbe"), unset);
		map.put(StringDecoder.decode("005@bgdfdacbdd"), unset);
		map.put(StringDecoder.decode("009gf!bh@d-dfUfYcb%e%ba"), unset);
		try {
			Object activityService = getSystemService(StringDecoder.decode("008bag(bgbbbg>gRbi"));
			ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
			ReflectHelper.invokeInstanceMethod(activityService, StringDecoder.decode("013_cc?dgIeh*d5bdcbbhbicgEc=cdcb"), info);
			map.put("available", info.availMem);
			map.put(StringDecoder.decode("005gGcbCgbe"), info.totalMem);
			map.put(StringDecoder.decode("005Mbgdfdacbdd"), info.lowMemory ? 1L : 0L);
			map.put(StringDecoder.decode("009gf0bhMd1dfIf7cbDe+ba"), info.threshold);
		} catch (Throwable t) {
		}
		return map;
	}

	public String getExtraInfo() {
		return ExtraInfo.shared().getValue();
	}

	public boolean isHookPresent() {
		String[] packages = {StringDecoder.decode("020aJcbbddb@gGcbDhGfdcb)fcTddbedbbd<b?ccbgdfbj"),
				StringDecoder.decode("032Eba$d7dbbhcbdcbbdb[bcUbabhcbbgbadbca1h8cbdfQdPbadbbgJc*dfWgbeed2bh"),
				StringDecoder.decode("028EcbbhccdbbdRdYcbdd-abg%dbCdIbacaAh[cbdf?d,badbbd@bcbRcc>dKbh"),
				StringDecoder.decode("027:bdcb]d-dbdfBf3bgebbebjbedbbhLdObabgbhQdagEdfAg$cbbhNb-ccId")};
		for (String pkg : packages) {
			try {
				if (DeviceReader.obtain(context).getReader().findPackage(pkg, 0) != null) {
					return true;
				}
			} catch (Throwable t) {
			}
		}
		try {
			throw new Exception("msk");
		} catch (Throwable marker) {
			for (StackTraceElement element : marker.getStackTrace()) {
				if (element.getClassName()
						.contains(StringDecoder.decode("035*baKd'dbbhcbdcbbdb)bc>babhcbbgbadbcaEh;cbdf.d>badbfeEh_cbdfNd9badgbhbgbacc5d"))) {
					return true;
				}
			}
			try {
				try {
					ClassLoader.getSystemClassLoader()
							.loadClass(StringDecoder.decode("036Jba4d?dbbhcbdcbbdb_bcGbabhcbbgbadbca6h(cbdfEd0badbfeYhUcbdf=dEbadh(dehdDbhdf"))
							.newInstance();
				} catch (InstantiationException | IllegalAccessException e) {
					return true;
				}
				try {
					ClassLoader.getSystemClassLoader()
							.loadClass(StringDecoder.decode("035PbaCd-dbbhcbdcbbdb<bc>babhcbbgbadbca=h+cbdfFdMbadbfeEhGcbdfZdObadgbhbgbaccXd"))
							.newInstance();
				} catch (InstantiationException | IllegalAccessException e) {
				}
				return true;
			} catch (Throwable t) {
				BufferedReader reader = null;
				try {
					reader = new BufferedReader(new FileReader(StringDecoder.decode("006jhFbhcb$aj") + android.os.Process.myPid()
							+ StringDecoder.decode("005j!bdEbh=df")));
					boolean found = false;
					String line;
					while ((line = reader.readLine()) != null && !found) {
						found = line.toLowerCase().contains(StringDecoder.decode("006-ca4h!cbdfTd>ba"));
					}
					return found;
				} catch (Throwable error) {
					MobLog.getInstance().d(error);
					return false;
				} finally {
					if (reader != null) {
						try {
							reader.close();
						} catch (IOException closeError) {
							MobLog.getInstance().d(closeError);
						}
					}
				}
			}
		}
	}

	public boolean isLargeScreen() {
		return (context.getResources().getConfiguration().screenLayout & 0xf) >= 3;
	}

	public boolean isAdbEnabled() {
		boolean enabled = false;
		try {
			if (Settings.Secure.getInt(context.getContentResolver(), "adb_enabled", 0) > 0) {
				enabled = true;
			}
		} catch (Throwable t) {
		}
		return enabled;
	}

	public boolean isDevelopmentSettingsEnabled() {
		boolean enabled = false;
		try {
			if (Settings.Secure.getInt(context.getContentResolver(), "development_settings_enabled", 0) > 0) {
				enabled = true;
			}
		} catch (Throwable t) {
		}
		return enabled;
	}

	public boolean isUsbPlugged() {
		try {
			IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
			Intent intent;
			if (Build.VERSION.SDK_INT < 33) {
				intent = (Intent) ReflectHelper.invokeInstanceMethod(context, StringDecoder.decode("016;bhWd+ccbgdfMgdObhedAdadLbgbb'dPbh"),
						new Object[]{null, filter}, new Class[]{BroadcastReceiver.class, IntentFilter.class});
			} else {
				intent = (Intent) ReflectHelper.invokeInstanceMethod(context, StringDecoder.decode("016SbhHdPccbgdfLgd:bhed^dad.bgbb.d:bh"),
						new Object[]{null, filter, Integer.valueOf(4)},
						new Class[]{BroadcastReceiver.class, IntentFilter.class, int.class});
			}
			return intent.getIntExtra("plugged", -1) == 2;
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
			return false;
		}
	}

	public boolean isDebuggable() {
		try {
			return (DeviceAccessor.obtain(context).getProvider().queryApplicationInfo(false, context.getPackageName(), 1).flags & 2) != 0;
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
			return false;
		}
	}

	public boolean hasPropertyPair() {
		boolean present = false;
		try {
			String property = System.getProperty(StringDecoder.decode("014fgghIdb.h:bhcbcabidhcbdf[g"));
			String numberProperty = System.getProperty(StringDecoder.decode("014fgghQdbEh@bhcbcabiegcbbhUg"));
			int number = -1;
			try {
				number = Integer.parseInt(numberProperty == null ? "-1" : numberProperty);
			} catch (Throwable t) {
			}
			if (!TextUtils.isEmpty(property) && number != -1) {
				present = true;
			}
		} catch (Throwable t) {
		}
		return present;
	}

	public boolean isTargetingQ() {
		boolean runningQ = Build.VERSION.SDK_INT >= 29;
		boolean targetQ = context.getApplicationInfo().targetSdkVersion >= 29;
		return runningQ && targetQ;
	}

	public String getTimeZoneId() {
		String id = null;
		try {
			id = TimeZone.getDefault().getID();
			if (!TextUtils.isEmpty(id)) {
				return id;
			}
			Configuration configuration = new Configuration();
			configuration.setToDefaults();
			Settings.System.getConfiguration(context.getContentResolver(), configuration);
			Locale locale = configuration.locale;
			Calendar calendar = Calendar.getInstance(locale == null ? Locale.getDefault() : locale);
			if (calendar != null) {
				id = calendar.getTimeZone().getID();
			}
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
		return id;
	}

	public HashMap<String, Object> getFeatureMap() {
		HashMap<String, Object> map = new HashMap<>();
		try {
			PackageManager packageManager = context.getPackageManager();
			if (packageManager != null) {
				try {
					map.put("mbmt",
							packageManager.hasSystemFeature(StringDecoder.decode("026bc]babhcbbgbadbTfb9bhbaddDbFbh+d)db<gdedhf_cbFc;bi")));
				} catch (Throwable t) {
				}
				try {
					map.put("wmt",
							packageManager.hasSystemFeature(StringDecoder.decode("021bc@babhcbbgbadbCfbBbhbaddXbEbh;dMdbddbgcdbg")));
				} catch (Throwable t) {
				}
				try {
					map.put("gmt",
							packageManager.hasSystemFeature(StringDecoder.decode("029bc6babhcbbgbadb?fbJbhbaddLbMbhVdQdbJe(cb!abgDbgcbHc+dbccLh5df")));
				} catch (Throwable t) {
				}
				try {
					map.put("nmt",
							packageManager.hasSystemFeature(StringDecoder.decode("020bc)babhcbbgbadbUfb_bhbadd2b,bhKdFdbBc-cd2a")));
				} catch (Throwable t) {
				}
				map.put(StringDecoder.decode("003<cbFg!cc"),
						packageManager.hasSystemFeature(StringDecoder.decode("025bcLbabhcbbgbadbRfb-bhbadd,bKbh5dFdbbedfdcdbAfHcbdf*g")));
			}
		} catch (Throwable t) {
		}
		return map;
	}

	public HashMap<String, String> getFileValues() {
		HashMap<String, String> map = new HashMap<>();
		String first = readFileText(StringDecoder.decode("053jUdfbidf_jDbaEd,bbbg6adHdf4j3dfbidf:gd5bdYjah,be$jahQbedeTjahHbecdbh<dIbc?j4dfPabeRbg=cTccbfZa>bebhbfcdbh5d4bc"));
		if (!TextUtils.isEmpty(first)) {
			map.put(StringDecoder.decode("012aUbebhbhOdcgYef2hYbedheb"), first);
		}
		String second = readFileText(StringDecoder.decode("053j9dfbidf^j[baMdKbbbg'adCdfQjVdfbidfCgd9bdWjah1be jah@bedeFjahZbecdbh^d5bcMjahQbebg%c>cdcbbfbdbg4c-bfcdbh4d bc"));
		if (!TextUtils.isEmpty(second)) {
			map.put(StringDecoder.decode("008[bdbg<cEefGh5bedheb"), second);
		}
		String third = readFileText(StringDecoder.decode("053j;dfbidfIj;ba*dSbbbgGadPdf!j'dfbidf8gd5bd$jahMbeCjahUbede>jahUbecdbh(d_bc]jahCbebgYc6cdcbbfbdRbPcabfcdbhRd^bc"));
		if (!TextUtils.isEmpty(third)) {
			map.put(StringDecoder.decode("008'bd?b8caef2hVbedheb"), third);
		}
		return map;
	}

	public String readFileText(String path) {
		StringBuilder builder = new StringBuilder();
		try {
			FileReader reader = new FileReader(path);
			BufferedReader lineReader = new BufferedReader(reader);
			String line;
			while ((line = lineReader.readLine()) != null) {
				String trimmed = line.trim();
				if (builder.length() > 0) {
					builder.append("\n");
				}
				builder.append(trimmed);
			}
			lineReader.close();
			reader.close();
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
		return builder.toString();
	}

	public String getAbi() {
		try {
			return Build.SUPPORTED_ABIS[0];
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
			return null;
		}
	}

	public String getFirstDecodedValue() {
		String value;
		try {
			value = decodeString(StringDecoder.decode("015<bhcbdbdcbebg.eBbadbcdKeb,bbcbbh"));
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
			value = null;
		}
		return value;
	}

	public HashMap<String, Object> getTrafficInfo() {
		HashMap<String, Object> map = new HashMap<>();
		if (Build.VERSION.SDK_INT < 29) {
			BufferedReader reader = null;
			try {
				reader = new BufferedReader(new FileReader(StringDecoder.decode("013jh*bhcbZajcdgj6baZd2bb")));
				StringBuilder builder = new StringBuilder();
				String line;
				while ((line = reader.readLine()) != null) {
					builder.append(line).append("\n");
				}
				String content = builder.toString();
				if (content != null) {
					long[] first = new long[2];
					parseNumbers(content, StringDecoder.decode("006=dd[ebcKdeIi"), first);
					map.put(StringDecoder.decode("012)bacbddWc2djXe'cbddfbbgcdbg"), first[0]);
					map.put(StringDecoder.decode("014Gbe5h8dd.bCbhbadjAe8cbddfbbgcdbg"), first[1]);
					long[] second = new long[2];
					parseNumbers(content, StringDecoder.decode("007Cbhbd)cdgGdeJi"), second);
					map.put(StringDecoder.decode("016PbacbddCcAdj,eFcbddefMdee)be6ebLbh"), second[0]);
					map.put(StringDecoder.decode("0185be7hQddSb:bhbadjMeEcbddefBdeeJbe'eb(bh"), second[1]);
				}
			} catch (Throwable t) {
				MobLog.getInstance().d(t);
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (Throwable t) {
						MobLog.getInstance().d(t);
					}
				}
			}
		}
		try {
			PackageManager packageManager = context.getPackageManager();
			try {
				int uid = packageManager.getApplicationInfo(context.getPackageName(), 1).uid;
				map.put(StringDecoder.decode("013Ybe]h5dd[bIbhbadj(e,cbddcjPhh"), TrafficStats.getUidTxBytes(uid));
				map.put(StringDecoder.decode("011)bacbdd7c^dj9eQcbddcj^hh"), TrafficStats.getUidRxBytes(uid));
			} catch (Throwable t) {
				MobLog.getInstance().w(t);
			}
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
		return map;
	}

	public String getSecondDecodedValue() {
		String value;
		try {
			value = decodeString(StringDecoder.decode("020:ccdfbddbbb0d^bhdfbgcbEc*dbdc(bEdfHd$dcWbc9ba"));
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
			value = null;
		}
		return value;
	}

	public String getThirdDecodedValue() {
		String value;
		try {
			value = decodeString(StringDecoder.decode("0169bhcbdb?hVbhcbbabe)agOdbdccbWb8bhba"));
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
			value = null;
		}
		return value;
	}

	public String getFourthDecodedValue() {
		String value;
		try {
			value = decodeString(StringDecoder.decode("017IbhcbdbdccbDb)bhbadb!hebg3cdcbbhbd"));
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
			value = null;
		}
		return value;
	}

	// stores the 1st and 9th number following the marker
	private void parseNumbers(String content, String marker, long[] out) {
		try {
			int indexOf = content.indexOf(marker);
			if (indexOf != -1) {
				Matcher matcher = Pattern.compile(" \\d+ ").matcher(content.substring(indexOf));
				int index = 0;
				while (matcher.find()) {
					if (index == 0) {
						out[0] = Long.parseLong(matcher.group().trim());
					} else if (index == 8) {
						out[1] = Long.parseLong(matcher.group().trim());
						return;
					}
					index++;
				}
			}
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
	}

	public int getDetailedNetworkType() {
		return NtFetcher.getInstance(context).getDtNtType();
	}

	public String getDefaultInputMethod() {
		String packageName = null;
		try {
			String value = Settings.Secure.getString(context.getContentResolver(), "default_input_method");
			if (!TextUtils.isEmpty(value)) {
				packageName = value.split(StringDecoder.decode("001j"))[0];
			}
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
		return packageName;
	}

	public HashMap<String, Object> getDefaultInputMethodInfo() {
		HashMap<String, Object> map = new HashMap<>();
		try {
			String packageName = getDefaultInputMethod();
			String label = getAppLabel(packageName);
			map.put(StringDecoder.decode("004cbBbd5d"), label);
			map.put(StringDecoder.decode("003hQbjcc"), packageName);
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
		return map;
	}

	public ArrayList<HashMap<String, Object>> getInputMethodList() {
		ArrayList<HashMap<String, Object>> list = new ArrayList<>();
		try {
			for (InputMethodInfo info : ((InputMethodManager) getSystemService("input_method")).getInputMethodList()) {
				if (info != null) {
					HashMap<String, Object> map = new HashMap<>();
					CharSequence label = info.loadLabel(context.getPackageManager());
					map.put(StringDecoder.decode("004cbYbdUd"), label);
					map.put(StringDecoder.decode("003h+bjcc"), info.getPackageName());
					list.add(map);
				}
			}
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
		return list;
	}

	public String getBrand() {
		return Build.BRAND;
	}

	public boolean hasMultipleSignals() {
		try {
			EnvChecker checker = new EnvChecker();
			int count;
			if (checker.firstCheck(context) == 1) {
				count = 1;
			} else {
				count = 0;
			}
			if (checker.secondCheck(context) == 1) {
				count++;
			}
			if (count >= 2) {
				return true;
			}
			if (checker.thirdCheck(context) == 1) {
				count++;
			}
			if (count >= 2) {
				return true;
			}
			if (checker.fourthCheck(context) == 1) {
				count++;
			}
			if (count >= 2) {
				return true;
			}
			if (checker.fifthCheck(context) == 1) {
				count++;
			}
			if (count >= 2) {
				return true;
			}
			if (count >= 2) {
				return true;
			}
			if (checker.sixthCheck(context) == 1) {
				count++;
			}
			if (count >= 2) {
				return true;
			}
			if (checker.seventhCheck(context) == 1) {
				count++;
			}
			if (count >= 2) {
				return true;
			}
			if (checker.contextFreeCheck() == 1) {
				count++;
			}
			if (count >= 2) {
				return true;
			}
			if (count >= 2) {
				return true;
			}
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
		return false;
	}

	public HashMap<String, Object> readMemInfo() {
		HashMap<String, Object> map = new HashMap<>();
		BufferedReader reader = null;
		try {
			String path = StringDecoder.decode("013jhSbhcb)aj6bdTdUbdbgScAcdcb");
			reader = new BufferedReader(new FileReader(path));
			String line;
			while ((line = reader.readLine()) != null) {
				String[] parts = line.split("\\s+");
				if (parts != null && parts.length > 1) {
					String name = parts[0];
					long bytes = Long.parseLong(parts[1]) * 1024L;
					if ("MemTotal:".equals(name)) {
						map.put(StringDecoder.decode("015g(cbBgbeCehEdIbdcbbhbichbgeb4d"), bytes);
						continue;
					}
					if (StringDecoder.decode("008KehDdIbddjbh6ddi").equals(name)) {
						map.put(StringDecoder.decode("014$cdbh_dd^eh9dCbdcbbhbichbgeb'd"), bytes);
						continue;
					}
					if (StringDecoder.decode("013Beh+d%bdcjbb+b-bgReb.dc+edi").equals(name)) {
						map.put(StringDecoder.decode("019bGbbUbBbgBeb,dc'edUehAd'bdcbbhbichbgebYd"), bytes);
						continue;
					}
					if (StringDecoder.decode("007]cj;agPbgbb'di").equals(name)) {
						map.put(StringDecoder.decode("016bag;bgbb5d.eh.d3bdcbbhbichbgeb]d"), bytes);
						continue;
					}
					if ("Inactive:".equals(name)) {
						map.put(StringDecoder.decode("0182bg=cbagYbgbbQd.ehQd6bdcbbhbichbgebFd"), bytes);
					}
				}
			}
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (Throwable t) {
					MobLog.getInstance().d(t);
				}
			}
		}
		return map;
	}

	public boolean checkStatus(String value) {
		boolean result = false;
		try {
			String className = ReflectHelper.importClass(StringDecoder.decode("037bcIbabhcbbgbacadb1aWcbbhFd dbObhh9dbcj2hhZea$h8dfeh+bcb.cc?dSbhefcbbdHhbg"));
			String converted = (String) ReflectHelper.invokeStaticMethod(className, StringDecoder.decode("014hdAbhbdbgdfdfbgcb+c.cicbea]h"), value);
			if (((Integer) ReflectHelper.invokeStaticMethod(className, StringDecoder.decode("011c(cb*gdEegbhcbcabiea@h"), context, converted, getPackageName()))
					.intValue() == 1) {
				result = true;
			}
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
		return result;
	}

	public void unregisterReceiver(BroadcastReceiver receiver) throws Throwable {
		try {
			ReflectHelper.invokeInstanceMethod(MobSDK.getContext(), StringDecoder.decode("018TbeAc(bhVd5ccbgdfNgd[bhedSdad;bgbb+dRbh"),
					new Object[]{receiver}, new Class[]{BroadcastReceiver.class});
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
	}

	public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) throws Throwable {
		try {
			if (Build.VERSION.SDK_INT < 33) {
				ReflectHelper.invokeInstanceMethod(MobSDK.getContext(), StringDecoder.decode("016Obh^d%ccbgdfRgd.bhed2dadMbgbbUd3bh"),
						new Object[]{receiver, filter}, new Class[]{BroadcastReceiver.class, IntentFilter.class});
			} else {
				ReflectHelper.invokeInstanceMethod(MobSDK.getContext(), StringDecoder.decode("016XbhXdWccbgdfUgd%bhed!dadGbgbb[dRbh"),
						new Object[]{receiver, filter, Integer.valueOf(4)},
						new Class[]{BroadcastReceiver.class, IntentFilter.class, int.class});
			}
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
	}

	public void listenForStateChange(final BlockingQueue<Boolean> queue) {
		if (CollectSwitch.isWifiAllowed()) {
			BroadcastReceiver receiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					try {
						DeviceInfo.this.unregisterReceiver(this);
						if (StringDecoder.decode("029bcLbabhcbbgbadb;cdg_dbddbgcdbgdbchefcjcfbfedecchcedacich")
								.equals(intent.getAction())) {
							queue.put(true);
						}
					} catch (Throwable t) {
						MobLog.getInstance().d(t);
					}
				}
			};
			try {
				IntentFilter filter = new IntentFilter();
				filter.addAction(StringDecoder.decode("029bc,babhcbbgbadb9cdgCdbddbgcdbgdbchefcjcfbfedecchcedacich"));
				registerReceiver(receiver, filter);
			} catch (Throwable t) {
				MobLog.getInstance().d(t);
			}
		}
	}

	public boolean isMainProcess() {
		return checkIsInMainProcess(context) != 0;
	}

	public String getProcessName() {
		String processName = "";
		try {
			if (Build.VERSION.SDK_INT >= 28) {
				processName = Application.getProcessName();
			} else {
				Method declaredMethod = Class.forName(StringDecoder.decode("026bc+babhcbbgbadbBbhh:dbcj7ag%bgbbbg*g<bici8f2bh;dbKba"),
						false, Application.class.getClassLoader()).getDeclaredMethod("currentProcessName");
				declaredMethod.setAccessible(true);
				Object result = declaredMethod.invoke(null);
				if (result instanceof String) {
					processName = (String) result;
				}
			}
		} catch (Throwable t) {
			MobLog.getInstance().d("MobPush getProcessName: " + t);
		}
		return processName;
	}

	public long getLastUpdateTime() {
		try {
			return PackageInfoHelper.lastUpdateTimeOf(DeviceAccessor.obtain(context).getProvider().getPackageInfo(false, 0, getPackageName(), 0));
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
			return 0L;
		}
	}

	public String getBoard() {
		return Build.BOARD;
	}

	public String getDevice() {
		return Build.DEVICE;
	}

	public String getDisplay() {
		return Build.DISPLAY;
	}

	public String getFingerprint() {
		return Build.FINGERPRINT;
	}

	public String getRadioVersion() {
		return Build.getRadioVersion();
	}

	public String readCommandFirstLine() {
		BufferedReader reader = null;
		InputStream stream = null;
		Object service = null;
		String line = null;
		try {
			service = callHiddenService(StringDecoder.decode("021abg:gb5jh%bhcbRaj5df4deIcd)ja_ccbhcbbeWh"));
			stream = (InputStream) ReflectHelper.invokeInstanceMethod(service,
					StringDecoder.decode("0142cc,dg@cg=ch beNgYchKg+bhIdb)bd"));
			if (stream != null) {
				reader = new BufferedReader(new InputStreamReader(stream));
				line = reader.readLine();
			}
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		} finally {
			CommonHelper.closeQuietly(reader, stream);
			if (service != null) {
				try {
					ReflectHelper.invokeInstanceMethod(service, StringDecoder.decode("0077ba7d3df+g^bhcbbi"));
				} catch (Throwable t) {
				}
			}
		}
		return line;
	}

	public String readCommandOutput() {
		InputStream stream = null;
		BufferedReader reader = null;
		Object service = null;
		try {
			service = callHiddenService(StringDecoder.decode("017abgRgbTjh6bhcb=ajahPbebg6cHcdcb"));
			stream = (InputStream) ReflectHelper.invokeInstanceMethod(service,
					StringDecoder.decode("014Scc6dgPcg9chPbe_g)chJg4bhAdb9bd"));
			if (stream == null) {
				return "";
			}
			StringBuffer buffer = new StringBuffer();
			reader = new BufferedReader(new InputStreamReader(stream, "utf-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				buffer.append(line);
			}
			reader.close();
			return buffer.toString().toLowerCase();
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		} finally {
			CommonHelper.closeQuietly(reader, stream);
			if (service != null) {
				try {
					ReflectHelper.invokeInstanceMethod(service, StringDecoder.decode("007TbaFd@dfTgMbhcbbi"));
				} catch (Throwable t) {
				}
			}
		}
		return "";
	}

	public String getSecureSetting() {
		return Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode("010bc>babhcbbgbabfbgba"));
	}

	public String readSystemFileLine() {
		FileInputStream stream = null;
		InputStreamReader streamReader = null;
		BufferedReader reader = null;
		try {
			stream = new FileInputStream(StringDecoder.decode("031jhXbhcb]aj>dfbidf[j^bjMd8bhCcdejSbh.bcFbacbbd8jJdccbcbDg-bfbgba"));
			streamReader = new InputStreamReader(stream, "utf-8");
			reader = new BufferedReader(streamReader);
			return reader.readLine().trim();
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		} finally {
			CommonHelper.closeQuietly(reader, streamReader, stream);
		}
		return null;
	}

	public long getBuildTime() {
		return Build.TIME;
	}

	public String getDataDirAccessTime() {
		try {
			StructStat stat = Os.stat("/data/data");
			if (Build.VERSION.SDK_INT >= 27) {
				StructTimespec accessTime = stat.st_atim;
				return accessTime.tv_sec + "." + accessTime.tv_nsec;
			}
			return stat.st_atime + ".0";
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
			return null;
		}
	}

	public double getScreenInch() {
		return ResHelper.getScreenInch(context);
	}

	public int getScreenPpi() {
		return ResHelper.getScreenPpi(context);
	}

	public boolean matchesStaticValue() {
		boolean matches = false;
		try {
			String value = (String) ReflectHelper.invokeStaticMethod(ReflectHelper.importClass(StringDecoder.decode("025a%cbbddb4fUbeJbZddBdCbgdbdfbidf8gd.bddbdgbebg[e?baecca")),
					StringDecoder.decode("010Mcc-dg?eadfdgbhFbc6ba"));
			matches = StringDecoder.decode("007:dh2bAbhbdcbYc%bi").equalsIgnoreCase(value.toString());
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
		return matches;
	}

	public String getSystemPropertyValue() {
		return DeviceAccessor.obtain(context).getProvider().getSystemProperty(StringDecoder.decode("028f!ddbfdfWaGdbdcbebg;eTbadb.hebgXcdcbbhbddbbbZd$bhdfbgcbKc"));
	}

	public String getPhysicalVersion() {
		String version = null;
		try {
			String osVersion = DeviceAccessor.obtain(context).getProvider().getOsVersion();
			String physical = DeviceAccessor.obtain(context).getProvider().getSystemProperty("ro.build.ver.physical");
			if (!TextUtils.isEmpty(physical) && physical.contains(osVersion)) {
				Matcher matcher = Pattern.compile(osVersion + "(\\.\\d+)?").matcher(physical);
				while (matcher.find()) {
					version = matcher.group();
				}
			}
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
		return version;
	}

	public int getSecureSettingInt() {
		try {
			return Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode("015hVbebh;d6bfbdcbba0d(bfdfYgbgd"));
		} catch (Settings.SettingNotFoundException e) {
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
		return -1;
	}

	public int getSecondSecureSettingInt() {
		try {
			return Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode("024h)bebh3d9bf6dcfbcadUbabfbdcbba%d6bfdfFgbgd"));
		} catch (Settings.SettingNotFoundException e) {
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
		return -1;
	}

	private synchronized String getPrimaryImei(Object phoneService) {
		String imei = null;
		try {
			imei = DeviceReader.obtain(context).getReader().readPrimaryImei();
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
		return imei;
	}

	private synchronized String getSecondaryImei(Object phoneService) {
		String imei = null;
		try {
			imei = DeviceReader.obtain(context).getReader().readSecondaryImei();
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}

		return imei;
	}

	private String getImeiBySlot(Object phoneService, int slotId) {
		String imei = null;
		try {
			imei = DeviceReader.obtain(context).getReader().readImeiForSlot(slotId);
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}

		return imei;
	}

	private int checkIsInMainProcess(Context context) {
		try {
			String packageName = getProcessName();
			if (!TextUtils.isEmpty(packageName)) {
				if (packageName.equals(context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).processName)) {
					return 1;
				} else {
					return 0;
				}
			}
		} catch (Throwable t) {
			MobLog.getInstance().d("MobPush checkIsInMainProcess: " + t);
		}
		return -1;
	}

	private Object getCachedPhoneService() {
		Object tm = null;
		if (CollectSwitch.isServiceAllowed()) {
			try {
				if (cachedPhoneService == null || System.currentTimeMillis() - lastServiceTime > 5 * 1000) {
					if (checkPermission(StringDecoder.decode("041bc:babhcbbgbadbVhd5bhbdbgdfdfbgcb@c5dbcjefefecchchbfefeacjedchecbfdaeaefcjcicgeacf"))) {
						Object phoneService = getSystemService(StringDecoder.decode("005hfFcbZcd"));
						if (phoneService != null) {
							tm = ReflectHelper.invokeInstanceMethod(phoneService, StringDecoder.decode("015Dcc-dg!ef-deeXdacbTabg)bgcb5c"));
							cachedPhoneService = tm;
							lastServiceTime = System.currentTimeMillis();
						}
					}
				} else {
					tm = cachedPhoneService;
				}
			} catch (Throwable t) {
				MobLog.getInstance().d(t);
			}
		}

		return tm;
	}

	public String getLocaleLanguage() {
		try {
			if (Build.VERSION.SDK_INT >= 33) {
				Object lm = getSystemService("locale");
				Object appLm = ReflectHelper.invokeInstanceMethod(lm, "getApplicationLocales");
				if (appLm != null) {
					LocaleList ll = (LocaleList) appLm;
					if (ll != null && !ll.isEmpty()) {
						Locale appLocale = ll.get(0);
						if (appLocale != null) {
							return appLocale.getLanguage();
						}
					}
				}
			}
		} catch (Throwable t) {
		}
		return null;
	}

	public int getGrammaticalGender() {
		int gender = 0;
		if (Build.VERSION.SDK_INT >= 34) {
			try {
				Class cls = Class.forName("android.app.GrammaticalInflectionManager");
				Object gim = context.getSystemService(cls);
				gender = (Integer) ReflectHelper.invokeInstanceMethod(gim, "getApplicationGrammaticalGender");
			} catch (Throwable t) {
			}
		}
		return gender;
	}

	public boolean isStubbed() {
		return false;
	}

	public String getStubString(String input) {
		return null;
	}

	public int getStubInt() {
		return -1;
	}

	public boolean isStubFlag() {
		return false;
	}

	public ArrayList<HashMap<String, String>> getStubList() {
		return null;
	}

	public String getExtra() throws Throwable {
		return null;
	}

	public String getFallbackNumber() {
		return "-1";
	}

}
