/*
 * Stand-in for the Tencent location SDK (TencentLocationSdk) TencentLocationManager: the served SDK locates through native code and
 * Tencent's network service, neither of which runs here. The position comes from a setting: system properties febore.location.lat, febore.location.lng, febore.location.province and febore.location.city (default: 22.5431, 114.0579, 广东省, 深圳市), read at each fix. Fixes are delivered on the looper of the requesting thread (the main looper when it has none): a single fresh fix once, updates once and then every interval until removeUpdates. Nothing is located before setUserAgreePrivacy(true): requests then answer error code 2.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class TencentLocationManager {
    private static final int ERROR_NO_CONSENT = 2;
    private static volatile boolean userAgreePrivacy;
    private static TencentLocationManager instance;

    private final Map<TencentLocationListener, Runnable> updates = new HashMap<>();

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) instance = new TencentLocationManager();
        return instance;
    }

    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }

    /** Fixes now and then every request interval, until removeUpdates; 0 when started. */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        return requestLocationUpdates(request, listener, null);
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        if (!userAgreePrivacy) return ERROR_NO_CONSENT;
        Handler handler = handler(looper);
        long interval = Math.max(1000, request == null ? 10000 : request.getInterval());
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                synchronized (TencentLocationManager.this) {
                    if (updates.get(listener) != this) return;
                }
                listener.onLocationChanged(fix(), 0, "OK");
                synchronized (TencentLocationManager.this) {
                    if (updates.get(listener) != this) return;
                }
                handler.postDelayed(this, interval);
            }
        };
        synchronized (this) {
            updates.put(listener, tick);
        }
        handler.post(tick);
        return 0;
    }

    /** One fix, on the given looper; 0 when started. */
    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        if (!userAgreePrivacy) return ERROR_NO_CONSENT;
        handler(looper).post(() -> listener.onLocationChanged(fix(), 0, "OK"));
        return 0;
    }

    public synchronized void removeUpdates(TencentLocationListener listener) {
        updates.remove(listener);
    }

    private static Handler handler(Looper looper) {
        if (looper == null) looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    private static TencentLocation fix() {
        return new Fix(Double.parseDouble(System.getProperty("febore.location.lat", "22.5431")),
                Double.parseDouble(System.getProperty("febore.location.lng", "114.0579")),
                System.getProperty("febore.location.province", "广东省"),
                System.getProperty("febore.location.city", "深圳市"));
    }

    private static final class Fix implements TencentLocation {
        private final double latitude;
        private final double longitude;
        private final String province;
        private final String city;

        Fix(double latitude, double longitude, String province, String city) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.province = province;
            this.city = city;
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public String getProvince() {
            return province;
        }

        @Override
        public String getCity() {
            return city;
        }
    }
}
