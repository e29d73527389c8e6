/*
 * Static helpers for the chat client: unit and resource lookups through the context from
 * Crisp.getContext(), builders for ids and tracking strings, and device details such as locales,
 * timezone offset, user agent and layout direction. When no context is set, methods fall back to
 * fixed values: 0, 4f, an empty list or "<unknown>". The shared date formatter and the request
 * counter are the only state kept between calls.
 */
package im.crisp.client.internal.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.core.content.pm.PackageInfoCompat;

import im.crisp.client.Crisp;
import im.crisp.client.model.Message;
import im.crisp.client.internal.payload.event.StorageSyncUpdate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

/**
 * Collection of app methods.
 */
public final class AppUtils {

    /**
     * Four fixed negative ids, gathered in RESERVED_IDS, that isReservedId checks message
     * fingerprints against.
     */
    public static final long RESERVED_ID_1 = -10001;
    public static final long RESERVED_ID_2 = -10002;
    public static final long RESERVED_ID_3 = -10003;
    public static final long RESERVED_ID_4 = -10004;

    /**
     * Dates at the two ends of the millisecond range, usable as open lower and upper bounds.
     */
    public static final Date MIN_DATE = new Date(Long.MIN_VALUE);
    public static final Date MAX_DATE = new Date(Long.MAX_VALUE);

    /**
     * Exclusive bound of the random part of a tracking id, so that part runs from 0 to 99999.
     */
    private static final int RANDOM_BOUND = 100_000;

    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm");

    private static final List<Long> RESERVED_IDS = Arrays.asList(RESERVED_ID_1, RESERVED_ID_2, RESERVED_ID_3, RESERVED_ID_4);

    /**
     * Incremented before use in buildTrackingId, so the first id ends in /1. It is static and so
     * lasts for the process.
     */
    private static int requestCounter = 0;

    /**
     * Divides by the screen density, for example 300 px at density 2 gives 150 dp.
     */
    public static float pxToDp(float px) {
        return px / getDensity();
    }

    public static float dpToPx(int dp) {
        return dp * getDensity();
    }

    /**
     * Returns 0 when the name is null or no context is set, and getIdentifier also returns 0 when
     * the app package has no drawable of that name.
     */
    public static int getDrawableId(String sourceName) {
        if (sourceName == null) {
            return 0;
        }
        Context context = Crisp.getContext();
        if (context == null) {
            return 0;
        }
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(sourceName, "drawable", packageName);
        return resId;
    }

    /**
     * Shifts the creation time left by 6 bits, which multiplies it by 64, and puts a random 0 to
     * 63 in the freed low bits. Ids from the same millisecond therefore usually differ: time 1000
     * gives 64000 to 64063.
     */
    public static long createUniqueId(Date fromCreationDate) {
        Random random = new Random();
        int secondsToMillisecondsBitSize = 6;
        return (fromCreationDate.getTime() << secondsToMillisecondsBitSize) + random.nextInt(1 << secondsToMillisecondsBitSize);
    }

    public static String formatCurrentDate() {
        return dateFormat.format(new Date());
    }

    public static String buildTrackingId(StorageSyncUpdate.StorageType type) {
        Random random = new Random();
        int i = random.nextInt(RANDOM_BOUND);

        // Joins type value, random part and counter with slashes, for example "<value>/4821/1" on
        // the first call.
        return type.getValue() + "/" + i + "/" + ++requestCounter;
    }

    public static boolean isReservedId(Message message) {
        return RESERVED_IDS.contains(message.getFingerprint());
    }

    public static float getDensity() {
        Context context = Crisp.getContext();
        if (context == null) {
            // Without a context the density is taken as 4, so conversions still return a number.
            return 4f;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.density;
    }

    public static int getStringId(String sourceName) {
        Context context = Crisp.getContext();
        if (context == null) {
            return 0;
        }
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(sourceName, "string", packageName);
        return resId;
    }

    public static List<String> getLocales2() {
        Context context = Crisp.getContext();

        if (context == null) {
            return Collections.emptyList();
        }

        // API 24 and up expose the full preference list through LocaleList; older versions only
        // have the single configuration locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList locales = context.getResources().getConfiguration().getLocales();
            int count = locales.size();
            List<String> res = new ArrayList<>(count);

            for (int i = 0; i < count; ++i) {
                Locale locale = locales.get(i);

                String language = locale.getLanguage();
                String country = locale.getCountry();

                if (!language.isEmpty()) {
                    // Builds tags like en-US, or just fr when there is no country; locales with an
                    // empty language are skipped.
                    res.add(language + (!country.isEmpty() ? "-" + country : ""));
                }
            }

            return res;

        } else {
            List<String> res = new ArrayList<>(1);

            Locale locale = context.getResources().getConfiguration().locale;

            String language = locale.getLanguage();
            String country = locale.getCountry();

            if (!language.isEmpty()) {
                res.add(language + (!country.isEmpty() ? "-" + country : ""));
            }
            return res;
        }
    }

    /**
     * getOffset gives milliseconds at the current instant, daylight saving included; +5:30 is
     * 19800000 ms, which gives 330 after /1000 /60, and zones west of UTC give negative values.
     */
    public static int getTimezoneOffsetMinutes() {
        // minutes
        return (TimeZone.getDefault().getOffset(new Date().getTime()) / 1000) / 60;
    }

    public static String getUserAgent() {
        Context context = Crisp.getContext();
        if (context == null) {
            return "<unknown>";
        }

        String appName;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            appName = context.getApplicationInfo().loadLabel(pm).toString();
            long versionCodeLong = PackageInfoCompat.getLongVersionCode(packageInfo);
            // The long version code holds the major part in its upper 32 bits and the code in its
            // lower 32. Major 2 with code 5 gives App/2.5, and major 0 is left out, giving App/5.
            int versionCodeMajor = (int) (versionCodeLong >> 32);
            int versionCode = (int) versionCodeLong;
            String sdkVersion = Build.VERSION.RELEASE;
            String sdkBuild = Build.VERSION.INCREMENTAL;
            return appName + '/' + (versionCodeMajor != 0 ? versionCodeMajor + "." : "") + versionCode + " (Version " + sdkVersion + " (Build " + sdkBuild + "))";

        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the user agent is just "<unknown>".
            Log.w("Crisp", "Unable to retrieve app versionCode, set userAgent to " + "<unknown>");
            appName = "<unknown>";
        }

        return appName;
    }

    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

}
