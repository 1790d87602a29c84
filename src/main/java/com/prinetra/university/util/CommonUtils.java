/*
 * Static helpers for an Android app, with no instance state: unit conversion and screen size,
 * styling of whole view trees, timestamp and duration text, code-to-name lookups over the tables
 * in Constants, configuration flags read from ConfigPrefs, keyboard, network and installed-app
 * checks, and XML character filtering. Most timestamp formatters take Unix seconds and multiply by
 * 1000 before building a Date, while the duration helpers take milliseconds, so callers must pass
 * the unit each method expects. The "wl" and "kq" flags are read from ConfigPrefs on every call
 * rather than cached, so a changed preference takes effect at once.
 */
package com.prinetra.university.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.callback.BoolChecker;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.bean.GradeRankManage;
import com.prinetra.university.common_work.constant.Constants;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member is static; the only shared state is the time constants and two public Typeface
 * fields.
 */
public class CommonUtils {


    /**
     * 31 days, the month length used by formatTimeAgo's coarse buckets.
     */
    private static final long MONTH_MILLIS = 2678400000L;//1000*60*60*24*31;
    /**
     * 372 days (twelve 31-day months), used only by formatTimeAgo, so a span just over 365 days
     * still reads as months.
     */
    private static final long YEAR_MILLIS = 32140800000L;// 12*MONTH_MILLIS;
    /**
     * Used by formatTimeAgo and as the 48-hour cut-off (DAY_MILLIS * 2) in formatRelativeTime.
     */
    private static final long DAY_MILLIS = 86400000L;
    private static final long HOUR_MILLIS = 3600000L;
    /**
     * Tag passed to DialogUtils.logDebug by isPointInView and getLocalIpAddress.
     */
    private static final String TAG = "Utils";
    private static final long MINUTE_MILLIS = 60000L;

    /**
     * 计算耗时
     * @param startTime
     * @param endTime
     * @return
     */
    public static String formatElapsedMillis(long startTime,long endTime){
        // No clamping: if endTime is earlier than startTime the result is negative, e.g. 1500 and
        // 1620 give "120ms" but 1620 and 1500 give "-120ms".
        return new StringBuilder().append(endTime-startTime).append("ms").toString();
    }

    /**
     * The context must be an Activity; the cast throws ClassCastException for an application or
     * service context.
     */
    public static boolean isActivityAlive(Context context) {
        Activity activity = (Activity) context;
        if (activity == null)
            return false;
        //sdk 小于17 的话，只判断是否正在结束
        if (Build.VERSION.SDK_INT >= 17) {
            // Activity.isDestroyed exists only from API 17, which is why older devices fall back
            // to checking isFinishing alone.
            return !(activity.isDestroyed() || activity.isFinishing());
        }
        return !activity.isFinishing();
    }

    /**
     * 根据手机的分辨率从 dp(或dip) 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        /**
         * public float density
         * 屏幕的最终缩放因子
         *  DENSITY_DEFAULT (160dpi) is 1. Other densities should be scaled relative
         *  to that. E.g. 120dpi would be 0.75, 240dpi would be 1.5 and so on.
         */
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds half up for positive input, e.g. 10dp at density
        // 2.75 is 27.5 + 0.5 = 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dp2px with the same rounding: 28px at density 2.75 is 10.18 + 0.5, truncated
        // to 10dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public static int px2sp(Context context, float pxValue) {
        // scaledDensity includes the user's font-size setting, so the sp result shifts when that
        // setting changes while dp values do not.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp(或sip) 的单位 转成为 px
     */
    public static int sp2px(Context context, float spValue) {
        // Same rounding as dp2px, but scaled by the font-adjusted density instead of the plain
        // density.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;    /**
     * public float scaledDensity
     * 字体缩放因子
     */
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Height in pixels as reported by Display.getMetrics for the default display; it is read fresh
     * on each call, so it follows rotation.
     */
    public static int getScreenHeight(Context context){
        WindowManager wm = (WindowManager)context.getSystemService(context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
    /**
     * Width counterpart of getScreenHeight, read from the same default-display metrics.
     */
    public static int getScreenWidth(Context context){
        WindowManager wm = (WindowManager)context.getSystemService(context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * x and y must be screen coordinates (for example raw touch coordinates), because the view's
     * bounds come from getLocationOnScreen.
     */
    public static boolean isPointInView(View v, int x, int y) {
        DialogUtils.logDebug(TAG, "x:" + x + ",y:" + y);
        int location[] = new int[2];
        v.getLocationOnScreen(location);//!!!!如果考虑无顶部标题栏，那么需要减去标题栏的高度！！！
        int left = location[0];//x
        int top = location[1];//y
        // Uses the measured size, so before the first layout pass the width and height are 0 and
        // only the top-left point can match.
        int right = left + v.getMeasuredWidth();
        int bottom = top + v.getMeasuredHeight();
        DialogUtils.logDebug(TAG, "top:" + top + ",bottom:" + bottom + ",left:" + left + ",right:" + right);
        // Edges are inclusive, and a view that is not clickable never reports a hit, wherever the
        // point lies.
        if(v.isClickable() && y >= top && y <= bottom && x >= left
                && x <= right) {
            return true;
        } else return false;
    }

    /**
     * Depth-first walk of the whole subtree; Buttons get the background and any nested ViewGroup
     * is descended into, other views are left alone.
     */
    public static void setButtonsBackground(ViewGroup parent, int resId) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof Button) {
                child.setBackgroundResource(resId);
            } else if (child instanceof ViewGroup) {
                setButtonsBackground((ViewGroup) child, resId);
            }
        }
    }

    /**
     * Recolours every TextView in the subtree except Buttons, so button text keeps its own colour
     * while labels change.
     */
    public static void setTextViewsColor(ViewGroup parent, int color) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof TextView && !(child instanceof Button)) {
                ((TextView) child).setTextColor(color);
            } else if (child instanceof ViewGroup) {
                setTextViewsColor((ViewGroup) child, color);
            }
        }
    }

    /**
     * 设置字体
     *
     * @param parent
     * @param typeface
     */
    public static void applyTypeface(ViewGroup parent, Typeface typeface) {
        applyTypefaceRecursive(parent, typeface, false);
    }

    /**
     * The recursive flag is part of the loop condition, so when it is false no child is visited at
     * all; when true, nested ViewGroups are walked depth-first with the same flag.
     */
    public static void applyTypefaceRecursive(ViewGroup parent, Typeface typeface, boolean recursive) {
        for (int i = 0; recursive && i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface);
            } else if (child instanceof Button) {
                ((Button) child).setTypeface(typeface);
            } else if (child instanceof EditText) {
                ((EditText) child).setTypeface(typeface);
            } else if (child instanceof ViewGroup) {
                applyTypefaceRecursive((ViewGroup) child, typeface, recursive);
            }
        }
    }

    /**
     * Non-text views are ignored without error.
     */
    public static void setViewTypeface(View v, Typeface typeface) {
        if (v instanceof TextView) {
            ((TextView) v).setTypeface(typeface);
        } else if (v instanceof Button) {
            ((Button) v).setTypeface(typeface);
        } else if (v instanceof EditText) {
            ((EditText) v).setTypeface(typeface);
        }
    }

    public static Typeface typefaceRegular;
    public static Typeface typefaceBold;

    public static Typeface getPrimaryTypeface(Context context) {
        return null;
    }

    public static Typeface getSecondaryTypeface(Context context) {
        return null;
    }


    /**
     * Zero or negative timestamps return a fixed blank string of spaces instead of a date, which
     * keeps column widths in lists; positive input is seconds and is scaled to milliseconds here.
     */
    public static String formatDate(String pattern, long timeStampSeconds) {
        if (timeStampSeconds <= 0) {
            return "          ";
        }
        return new SimpleDateFormat(
                pattern, Locale.getDefault()).format(new Date(timeStampSeconds * 1000));
    }

    public static String formatDay(long timeStampSeconds) {
        // Example: 86400 seconds formats as 1970-01-02 in a UTC time zone; the device's default
        // zone can shift the day.
        return formatDate("yyyy-MM-dd", timeStampSeconds);
    }

    /**
     * 把时间戳格式化为时分(一天内)，年月日(超过一天)
     *
     * @param timeStampSeconds
     * @return
     */
    public static String formatDateOrTime(long timeStampSeconds) {

        // timeStampSeconds is long, so the product stays in long arithmetic; anything more than 24
        // hours old shows the full date, anything newer (or in the future) only the time.
        if (System.currentTimeMillis() - 1000 * timeStampSeconds > 86400000) {
            return formatDate("yyyy-MM-dd HH:mm", timeStampSeconds);
        } else {
            return formatDate("HH:mm", timeStampSeconds);
        }
    }


    public static String formatDateTime(long timeStampSeconds) {
        return formatDate("yyyy-MM-dd HH:mm", timeStampSeconds);
    }


    /**
     * Despite the name, the input is whole seconds: 125 gives "02:05", and minutes are not wrapped
     * into hours, so 3725 gives "62:05".
     */
    public static String formatMinutesSeconds(long mSeconds) {
        long Minutes = mSeconds / 60;
        long Seconds = mSeconds % 60;
        return String.format(Locale.CHINA, "%02d:%02d", Minutes, Seconds);
    }

    public static long parseDateToMillis(String dateStr) {
        Calendar cal = Calendar.getInstance();
        // The pattern is parsed in the default time zone, so the result is local midnight of that
        // day in milliseconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            cal.setTime(format.parse(dateStr));
            return cal.getTimeInMillis();
        } catch (ParseException e) {

            e.printStackTrace();
            // A string that does not match yyyy-MM-dd returns 0, which callers cannot tell apart
            // from the epoch itself.
            return 0L;
        }
    }

    public static String getDateOneYearLater() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(System.currentTimeMillis()));
        cal.add(Calendar.YEAR, 1);
        // Example: called on 2024-03-10 this returns "2025-03-10"; from Feb 29 Calendar rolls to
        // Feb 28 of the next year.
        return formatDateObject(cal.getTime());
    }

    public static String formatDateObject(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        // A new SimpleDateFormat on each call, since that class is not safe to share between
        // threads.
        return format.format(date);
    }


    public static String formatTimeAgo(long timeStampSeconds) {
        // Input is seconds; a timestamp in the future makes betweenTime negative, which falls
        // through every check to "刚刚".
        long betweenTime = System.currentTimeMillis() - timeStampSeconds * 1000;

        // Buckets are tested from largest to smallest with strict greater-than and integer
        // division, e.g. 90 minutes is 5,400,000 ms, over HOUR_MILLIS, giving "1小时前".
        if (betweenTime > YEAR_MILLIS) {//年前
            return betweenTime / YEAR_MILLIS + "年前";
        } else if (betweenTime > MONTH_MILLIS) {//个月前
            return betweenTime / MONTH_MILLIS + "个月前";
        } else if (betweenTime > DAY_MILLIS) {//天前
            return betweenTime / DAY_MILLIS + "天前";
        } else if (betweenTime > HOUR_MILLIS) {//个小时前
            return betweenTime / HOUR_MILLIS + "小时前";
        } else if (betweenTime > MINUTE_MILLIS) {//分钟前
            return betweenTime / MINUTE_MILLIS + "分钟前";
        } else {//刚刚
            return "刚刚";
        }
    }

    public static String formatTimestampString(String timeStampSeconds) {
        // Long.parseLong throws NumberFormatException on null, empty or non-numeric text.
        return formatChatTime(Long.parseLong(timeStampSeconds));
    }

    /**
     * Chooses a format by calendar fields of now and the record in the default zone: same day
     * shows only time, the previous day "昨天", the same week of the month a weekday name, otherwise
     * month-day or the full date.
     */
    public static String formatChatTime(long timeStampSeconds) {
        Calendar nowCalendar = Calendar.getInstance();
        Calendar recordCalendar = Calendar.getInstance();

        Date recordTime = new Date();
        recordTime.setTime(timeStampSeconds * 1000);
        nowCalendar.setTime(new Date());
        recordCalendar.setTime(recordTime);

        int yearNow = nowCalendar.get(Calendar.YEAR);
        int yearRecord = recordCalendar.get(Calendar.YEAR);

        int monthNow = nowCalendar.get(Calendar.MONTH);
        int monthRecord = recordCalendar.get(Calendar.MONTH);

        int dayNow = nowCalendar.get(Calendar.DAY_OF_MONTH);
        int dayRecord = recordCalendar.get(Calendar.DAY_OF_MONTH);

        int weekNow = nowCalendar.get(Calendar.WEEK_OF_MONTH);
        int weekRecord = recordCalendar.get(Calendar.WEEK_OF_MONTH);
        if (yearNow == yearRecord) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            // Same month and day of month within the same year means today, so only HH:mm is
            // shown.
            if (monthNow == monthRecord && dayNow == dayRecord) {
                return sdf.format(recordTime);
            } else if (monthNow == monthRecord && (dayNow - dayRecord == 1)) {
                return "昨天 " + sdf.format(recordTime);
            } else if (monthNow == monthRecord && weekNow == weekRecord) {
                String week = null;

                // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), which is the order of
                // these cases.
                switch (recordCalendar.get(Calendar.DAY_OF_WEEK)) {
                    case 1:
                        week = "周日";
                        break;
                    case 2:
                        week = "周一";
                        break;
                    case 3:
                        week = "周二";
                        break;
                    case 4:
                        week = "周三";
                        break;
                    case 5:
                        week = "周四";
                        break;
                    case 6:
                        week = "周五";
                        break;
                    case 7:
                        week = "周六";
                        break;
                    default:
                        break;
                }
                // Every value of DAY_OF_WEEK is covered above, so week is set before it is
                // concatenated.
                return week + " " + sdf.format(recordTime);
            } else {
                SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd HH:mm");
                return sdf1.format(recordTime);
            }
        } else {
            // A record from any other year, earlier or later, gets the full date.
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf2.format(recordTime);
        }
    }

    /**
     * Whole minutes elapsed since a millisecond timestamp, truncated toward zero by integer
     * division.
     */
    private static int minutesSince(long timeStampMillis) {
        long timeStamp = System.currentTimeMillis() - timeStampMillis;
        return (int) (timeStamp / (1000 * 60));
    }

    /**
     * Input is in seconds; the checks run from coarse to fine and the first match wins.
     */
    public static String formatRelativeTime(long timeStampSeconds) {
// 如果是一分钟内，显示"刚刚"；
// 如果是1小时之内，显示"xx分钟前"；
// 如果是1天内，显示"xx小时前"；
// 如果是1天至2天，显示"昨天"/"前天"；
// 否则按日期显示.


        long timeStampMillis = System.currentTimeMillis();
        // Despite its name this holds the record time in milliseconds, while timeStampMillis above
        // holds the current time.
        long timeStampSecond = timeStampSeconds * 1000;
        long betweenTime = timeStampMillis - timeStampSecond;


        Calendar nowCalendar = Calendar.getInstance();
        Calendar recordCalendar = Calendar.getInstance();

        Date recordTime = new Date();
        recordTime.setTime(timeStampSecond);
        recordCalendar.setTime(recordTime);

        int yearNow = nowCalendar.get(Calendar.YEAR);
        int yearRecord = recordCalendar.get(Calendar.YEAR);

        int monthNow = nowCalendar.get(Calendar.MONTH);
        int monthRecord = recordCalendar.get(Calendar.MONTH);

        int dayNow = nowCalendar.get(Calendar.DAY_OF_MONTH);
        int dayRecord = recordCalendar.get(Calendar.DAY_OF_MONTH);

        // Any earlier year returns the full date even if only minutes have passed across New Year.
        if (yearRecord < yearNow) {
            return formatDate("yyyy-MM-dd HH:mm", timeStampSeconds);
        }
        // An earlier month, or more than 48 hours ago, returns month-day; so the word labels below
        // only ever apply within the same month and the last 48 hours.
        if (monthRecord < monthNow || betweenTime > (DAY_MILLIS * 2)) {
            return formatDate("MM-dd HH:mm", timeStampSeconds);
        }
        // Reached only within 48 hours, e.g. now the 10th at 08:00 and record the 8th at 20:00 (36
        // hours) gives "前天".
        if (dayRecord < dayNow - 1) {
            return "前天";
        } else if (dayRecord < dayNow) {
            return "昨天";
        } else if (betweenTime > HOUR_MILLIS) {//个小时前
            return betweenTime / HOUR_MILLIS + "小时前";
        } else if (betweenTime > MINUTE_MILLIS) {//分钟前
            return betweenTime / MINUTE_MILLIS + "分钟前";
        } else {//刚刚
            return "刚刚";
        }
    }

    /**
     * 获取32位md5加密串
     *
     * @param plainText
     * @return
     */
    public static String md5(String plainText) {
        //定义一个字节数组
        byte[] secretBytes = null;
// 生成一个MD5加密计算摘要
        try {
            // Lookup can throw NoSuchAlgorithmException, and getBytes("UTF-8") can throw
            // UnsupportedEncodingException; both paths return null, so callers must handle a null
            // result.
            MessageDigest md = MessageDigest.getInstance("MD5");
// 对字符串进行摘要计算
            secretBytes = md.digest(plainText.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
// 将摘要转换为16进制字符串，每个字节不足两位时前面补0
        StringBuilder md5code = new StringBuilder(secretBytes.length * 2);
        for (byte value : secretBytes) {
            // Masking with 0xff turns a negative signed byte into 0..255, e.g. (byte) -1 becomes
            // 255, written "ff".
            int unsigned = value & 0xff;
            // Integer.toHexString drops leading zeros, so byte 0x0a would come out as "a"; the
            // padding keeps every byte at two lowercase digits.
            if (unsigned < 16) {
                md5code.append("0");
            }
            md5code.append(Integer.toHexString(unsigned));
        }
        return md5code.toString();
    }

    public static Map<String, String> buildNameMap() {
        // Each row of FACE_TOKENS maps column 0 to column 1; if a key repeats, the later row wins.
        Map<String, String> map = new HashMap();
        for (String[] data : Constants.FACE_TOKENS) {
            map.put(data[0], data[1]);
        }
        return map;
    }

    /**
     * Replaces bracketed tokens such as "[abc]" with inline images sized to the TextView's text
     * size; text that matches no token is left as plain characters.
     */
    public static SpannableString replaceFaceEmoji(Context context, TextView t, String s) {
        SpannableString spannableString = new SpannableString(s);
        Resources res = context.getResources();
        // Matches one or more CJK ideographs or word characters between square brackets, so "[a]"
        // matches but "[]" or "[a b]" does not.
        Pattern mPattern = Pattern.compile("\\[([\u4e00-\u9fa5\\w])+\\]");
        Matcher mMatcher = mPattern.matcher(spannableString);
        // The name map is rebuilt on every call.
        Map<String, String> nameMap = buildNameMap();
        while (mMatcher.find()) {
            String emoji = mMatcher.group();
            int start = mMatcher.start();
            // The drawable name is "face" plus the mapped value; a token missing from the map
            // looks up the name "facenull".
            int emojiId = context.getResources().getIdentifier("face" + nameMap.get(emoji), "drawable", context.getPackageName());
            if (emojiId != -1) {
                int textSize = (int) t.getTextSize();
                // decodeResource returns null when the id cannot be decoded as a bitmap, which the
                // next check guards against.
                Bitmap bitmap = BitmapFactory.decodeResource(res, emojiId);
                if (bitmap != null) {
                    // Scaled to a square of the text size in pixels so the image sits on the text
                    // line like a glyph.
                    bitmap = Bitmap.createScaledBitmap(bitmap, textSize, textSize, true);
                    ImageSpan imageSpan = new ImageSpan(context, bitmap);
                    // The span covers exactly the bracketed token, so the image replaces those
                    // characters on screen while the underlying string keeps the token text.
                    spannableString.setSpan(imageSpan, start, start + emoji.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannableString;
    }


    /***
     * 设置窗口透明度
     *
     * @param activity
     * @param alpha
     */
    public static void setWindowAlpha(Activity activity, float alpha) {
        // Alpha runs from 0 (fully transparent) to 1 (opaque) and applies to the whole window,
        // content included.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /**
     * 配置项 "wl" 是否为 "1"（默认 "1"）
     */
    public static boolean isWlType1(Context context) {
        // An absent "wl" value defaults to "1", so a fresh install counts as type 1 and not type
        // 2.
        String wl = ConfigPrefs.getInstance(context).getString("wl", "1");
        return TextUtils.equals(wl, "1");
    }


    /**
     * 配置项 "wl" 是否为 "2"
     */
    public static boolean isWlType2(Context context) {
        String wl = ConfigPrefs.getInstance(context).getString("wl", "1");
        return TextUtils.equals(wl, "2");
    }


    /**
     * Text for display: null, empty and the JSON text "null" show as an empty string.
     */
    public static String toDisplayText(String text) {
        return EmptyUtils.isEmpty(text) || "null".equals(text) ? "" : text;
    }

    /**
     * 按编码查找名称，未找到时返回第一项的名称
     */
    public static String getWenliName(String code) {

        // A null code never matches, since equals(null) is false, and so yields the first row's
        // name.
        for (String[] str : Constants.WENLI_ITEMS) {
            if (str[0].equals(code)) {
                return str[1];
            }
        }
        return Constants.WENLI_ITEMS[0][1];
    }

    /**
     * Takes the first three CORE_SUBJECTS rows in table order.
     */
    public static List<IdAndName> getCoreSubjects() {
        List<IdAndName> list = new ArrayList<>();
        list.add(new IdAndName(Constants.CORE_SUBJECTS[0][0], Constants.CORE_SUBJECTS[0][1]));
        list.add(new IdAndName(Constants.CORE_SUBJECTS[1][0], Constants.CORE_SUBJECTS[1][1]));
        list.add(new IdAndName(Constants.CORE_SUBJECTS[2][0], Constants.CORE_SUBJECTS[2][1]));
        return list;
    }

    /**
     * Adds a subject only when its flag is exactly "1" ("1".equals also tolerates null); the seven
     * XGK subjects come first in table order, then the three core subjects, and the names are
     * joined in short form.
     */
    public static String getSelectedSubjectNames(GradeRankManage gradeRankManage, boolean hasDivide) {
        List<IdAndName> list = new ArrayList<>();
        if ("1".equals(gradeRankManage.getWuli())) {
            list.add(new IdAndName(Constants.XGK_SUBJECTS[0][0], Constants.XGK_SUBJECTS[0][1]));
        }
        if ("1".equals(gradeRankManage.getHx())) {
            list.add(new IdAndName(Constants.XGK_SUBJECTS[1][0], Constants.XGK_SUBJECTS[1][1]));
        }
        if ("1".equals(gradeRankManage.getSw())) {
            list.add(new IdAndName(Constants.XGK_SUBJECTS[2][0], Constants.XGK_SUBJECTS[2][1]));
        }
        if ("1".equals(gradeRankManage.getLs())) {
            list.add(new IdAndName(Constants.XGK_SUBJECTS[3][0], Constants.XGK_SUBJECTS[3][1]));
        }
        if ("1".equals(gradeRankManage.getDl())) {
            list.add(new IdAndName(Constants.XGK_SUBJECTS[4][0], Constants.XGK_SUBJECTS[4][1]));
        }
        if ("1".equals(gradeRankManage.getZz())) {
            list.add(new IdAndName(Constants.XGK_SUBJECTS[5][0], Constants.XGK_SUBJECTS[5][1]));
        }
        if ("1".equals(gradeRankManage.getJs())) {
            list.add(new IdAndName(Constants.XGK_SUBJECTS[6][0], Constants.XGK_SUBJECTS[6][1]));
        }
        if ("1".equals(gradeRankManage.getChinese())) {
            list.add(new IdAndName(Constants.CORE_SUBJECTS[0][0], Constants.CORE_SUBJECTS[0][1]));
        }
        if ("1".equals(gradeRankManage.getMath())) {
            list.add(new IdAndName(Constants.CORE_SUBJECTS[1][0], Constants.CORE_SUBJECTS[1][1]));
        }
        if ("1".equals(gradeRankManage.getEnglish())) {
            list.add(new IdAndName(Constants.CORE_SUBJECTS[2][0], Constants.CORE_SUBJECTS[2][1]));
        }

        return joinNames(list, hasDivide);
    }

    public static String joinNames(List<IdAndName> list, boolean hasDivide) {
        // Always asks for short names, so each subject shows as its first character.
        return joinNamesWithSeparator(list, true, hasDivide);
    }

    /**
     * With shortName each name must be non-empty, because substring(0, 1) throws on an empty
     * string.
     */
    public static String joinNamesWithSeparator(List<IdAndName> list, boolean shortName, boolean hasSeparator) {
        String separator = hasSeparator ? "/" : " ";
        String result = "";
        // Each entry is prefixed with the separator, e.g. with "/" the names A1 and B2 in short
        // form build "/A/B".
        for (IdAndName data : list) {
            if (shortName)
                result += (separator + data.toString().substring(0, 1));
            else
                result += (separator + data.toString());
        }
        if (EmptyUtils.isNotEmpty(result)) {
            // Drops the leading separator and then removes every space, so "/A/B" becomes "A/B"
            // but " A B" becomes "AB", and spaces inside full names vanish too; an empty list
            // returns "".
            result = result.substring(1).replaceAll(" ", "");
        }
        return result;
    }

    //判定科目名称是否存在
    public static String checkContainsFlag(List<IdAndName> list, String sureName) {
        // Returns the string flags "1" and "0" rather than a boolean; a null or empty list gives
        // "0".
        if (EmptyUtils.isEmpty(list)) {
            return "0";
        } else {
            boolean containFlag = false;
            for (IdAndName idAndName : list) {
                // Exact, case-sensitive match on toString, stopping at the first hit.
                if (idAndName.toString().equals(sureName)) {
                    containFlag = true;
                    break;
                }
            }
            if (containFlag) {
                return "1";
            } else {
                return "0";
            }
        }
    }

    /**
     * 按编码查找名称，未找到时返回第一项的名称
     */
    public static String getGradeName(String code) {


        for (String[] str : Constants.GRADES) {
            if (str[0].equals(code)) {
                return str[1];
            }
        }
        return Constants.GRADES[0][1];
    }

    /**
     * 按编码查找名称，未找到时返回第一项的名称
     */

    public static String getGenderName(String code) {

        for (String[] str : Constants.GENDERS) {
            if (str[0].equals(code)) {
                return str[1];
            }
        }
        return Constants.GENDERS[0][1];
    }

    /**
     * 按编码查找名称，未找到时返回第一项的名称
     */

    public static String getUniversityTypeName(String code) {

        for (String[] str : Constants.UNIVERSITY_TYPES) {
            if (str[0].equals(code)) {
                return str[1];
            }
        }
        return Constants.UNIVERSITY_TYPES[0][1];
    }

    /**
     * 按编码查找名称，未找到时返回第一项的名称
     */

    public static String getStudyLevelName(String code) {

        for (String[] str : Constants.STUDY_LEVELS) {
            if (str[0].equals(code)) {
                return str[1];
            }
        }
        return Constants.STUDY_LEVELS[0][1];
    }


    public static boolean isAttendanceTypeIn(Context context, List<String> typeList) {
        // A missing "kq" setting counts as "15"; an empty typeList always gives false.
        String attType = ConfigPrefs.getInstance(context).getString("kq", "15");
        boolean result = false;
        for (String value : typeList) {
            if (attType.equals(value)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * 配置项 "kq" 是否为 "12"
     */
    public static boolean isAttendanceType12(Context context) {
        // The same "15" default applies, so an unset value is never 12.
        return "12".equals(ConfigPrefs.getInstance(context).getString("kq", "15"));
    }

    public static boolean isAttendanceCode12(String attCode) {
        return "12".equals(attCode);
    }


    /**
     * 配置项 "kq" 是否为 "3"
     */
    public static boolean isAttendanceType3(Context context) {
        return "3".equals(ConfigPrefs.getInstance(context).getString("kq", "15"));
    }

    public static boolean isAttendanceCode3(String attCode) {
        return "3".equals(attCode);
    }


    /**
     * 配置项 "kq" 是否为 "3" 或 "12"
     */
    public static boolean isAttendanceType3Or12(Context context) {
        return isAttendanceType3(context) || isAttendanceType12(context);
    }

    public static boolean isAttendanceCode3Or12(String attCode) {
        // Matches the raw code against "3" or "12" without reading preferences.
        return isAttendanceCode3(attCode) || isAttendanceCode12(attCode);
    }


    public static void toggleKeyboard(Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard: shows it if hidden, hides it if shown, with HIDE_NOT_ALWAYS
        // in the hide flags.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    //默认广东属类属性

    public static String codeToRegionName(String code) {

        // An unknown code falls back to "广东", and regionNameToCode falls back to "15"; the two
        // defaults are the same pair only if AREAS maps "15" to that name.
        for (String[] str : Constants.AREAS) {
            if (str[0].equals(code)) {
                return str[1];
            }
        }
        // Table lookup by code; a null or unknown code gets the default name.
        return "广东";
    }

    public static String regionNameToCode(String code) {

        // Reverse lookup by name in AREAS; the first row whose name matches wins.
        for (String[] str : Constants.AREAS) {
            if (str[1].equals(code)) {
                return str[0];
            }
        }
        return "15";
    }

    public static String regionNameToCodeAlt(String code) {

        // Reverse lookup in EXAM_AREAS with "0" as the fallback code.
        for (String[] str : Constants.EXAM_AREAS) {
            if (str[1].equals(code)) {
                return str[0];
            }
        }
        return "0";
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(context.INPUT_METHOD_SERVICE);
        // The window token must be non-null, so the view has to be attached to a window for the
        // keyboard to be hidden.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(View mEditText) {
        InputMethodManager inputMethodManager = (InputMethodManager) mEditText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The IME normally shows only for a view that has focus, so callers usually request focus
        // first.
        inputMethodManager.showSoftInput(mEditText, 0);
    }

    public static void addHomeShortcut(Activity act, int iconId, int titleId) {
        // Sends the launcher install-shortcut broadcast; whether a shortcut appears depends on the
        // launcher handling that action.
        Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        // Asks the launcher not to add a second icon if one with the same name already exists.
        shortcutIntent.putExtra("duplicate", false);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, act.getString(titleId));
        Parcelable icon = Intent.ShortcutIconResource.fromContext(act.getApplicationContext(), iconId);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
        // The shortcut relaunches the calling activity's own class.
        Intent intent = new Intent(act.getApplicationContext(), act.getClass());
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        act.sendBroadcast(shortcutIntent);

    }

    /**
     * Prefers the Wi-Fi address when Wi-Fi is connected; otherwise the first non-loopback
     * interface address, which may be IPv6 or null.
     */
    public static String getNetworkAddress(Context context) {
        if (isWifiConnected(context))
            return getWifiIpAddress(context);

        return getLocalIpAddress();
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (manager != null) {
            // Scans every network for one whose type name is "WIFI" and that is connected; a null
            // manager or list gives false.
            NetworkInfo[] ts = manager.getAllNetworkInfo();

            if (ts != null) {
                for (int i = 0; i < ts.length; i++) {
                    if (ts[i].getTypeName().equals("WIFI")
                            && ts[i].isConnected()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public static String getWifiIpAddress(Context context) {

        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            // Side effect: turns Wi-Fi on if it is off, before reading the connection info.
            wifiManager.setWifiEnabled(true);
        }

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        return intToIp(ipAddress);
    }

    private static String intToIp(int i) {
        // The lowest byte is the first octet, e.g. 0x0100A8C0 gives 192.168.0.1.
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "."
                + (i >> 24 & 0xFF);
    }

    /**
     * 获取本机IP
     */
    public static String getLocalIpAddress() {
        try {
            // Returns the first non-loopback address in the order the system enumerates interfaces
            // and addresses, so it may be IPv6.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface ni = en.nextElement();
                for (Enumeration<InetAddress> fn = ni.getInetAddresses(); fn.hasMoreElements(); ) {
                    InetAddress inet = fn.nextElement();
                    if (!inet.isLoopbackAddress()) {
                        return inet.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            // Errors are only logged, and the method then returns null, as it does when every
            // address is loopback.
            DialogUtils.logDebug(TAG, "WifiPreference IpAddress:" + ex.toString());
        }
        return null;
    }

    /**
     * 设置View暂时不能点击
     *
     * @param view
     * @param millis
     */
    public static void disableViewTemporarily(final View view, long millis) {
        view.setClickable(false);
        // new Handler() binds to the calling thread's Looper, so this must run on a thread with
        // one, normally the main thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Clickability is restored after the delay even if other code changed it in the
                // meantime.
                view.setClickable(true);
            }
        }, millis);
    }

    /**
     * 设置View暂时不能点击(短)
     *
     * @param view
     */
    public static void disableViewBriefly(final View view) {
        // Fixed 3000 ms delay.
        disableViewTemporarily(view, 3000);
    }

    /**
     * 根据时间毫秒数获取时间字符串
     *
     * @param durationInMills
     * @return returns the formatted string
     */
    public static String formatDurationHms(final long durationInMills) {
        // Truncates to whole seconds, e.g. 3,725,000 ms is 3725 s: 1 hour, 2 minutes, 5 seconds.
        int duration = (int) (durationInMills / 1000);
        final int seconds = duration % 60;
        final int minutes = duration / 60 % 60;
        final int hours = duration / 3600;
        final String format;
        // With at least one hour the result is "01:02:05"; under an hour only minutes and seconds,
        // e.g. 125,000 ms gives "02:05".
        if (hours > 0) {
            format = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
            return format.toString();
        }
        format = String.format(Locale.US, "%02d:%02d", minutes, seconds);
        return format.toString();
    }

    public static boolean containsXmlChar(String inputString) {
        //忽略null
        if (inputString == null) {
            return false;
        }
        // Stops at the first character that isInvalidXmlChar rejects.
        int length = inputString.length();
        for (int i = 0; i < length; i++) {
            char current = inputString.charAt(i);
            if (isInvalidXmlChar(current)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsSpecialChar(String str) {
        // A single character class of ASCII and full-width punctuation; one occurrence anywhere is
        // enough.
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~\uff01\"@\u2460#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }

        return false;
    }


    /**
     * 剥离非法XML字符
     *
     * @param inputString
     * @return
     */
    public static String removeInvalidXmlChars(String inputString) {

        int length = inputString.length();
        StringBuilder outputStringBuilder = null;
        for (int i = 0; i < length; i++) {
            char current = inputString.charAt(i);
            // The builder is created only when the first character is kept.
            if (!isInvalidXmlChar(current)) {
                if (outputStringBuilder == null) {
                    outputStringBuilder = new StringBuilder(inputString.length());
                }
                outputStringBuilder.append(current);
            }
        }
        if (outputStringBuilder == null) {
            return inputString;
        } else if (outputStringBuilder.length() == length) {
            return inputString;
        } else {
            return outputStringBuilder.toString();
        }
    }

    public static void openMarket(Context context, String id) {
        // Opens the app store page for the package id; with no app to handle the market scheme the
        // failure is caught and only printed.
        Uri uri = Uri.parse("market://details?id=" + id);
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        try {
            context.startActivity(intent);
        } catch (final ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测微信是否安装
     *
     * @param context
     * @return boolean
     */
    public static boolean isWeChatInstalled(Context context) {
        try {
//            判断微信
            PackageManager pm = context.getPackageManager();
            // A missing PackageManager counts as installed, while any exception counts as not
            // installed.
            if (pm == null) {
                return true;
            }
            // 获取所有已安装程序的包信息
            List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
            if (packageInfos != null) {
                for (int i = 0; i < packageInfos.size(); i++) {
                    String packageName = packageInfos.get(i).packageName;
                    // Compares package names case-insensitively against the one WeChat package
                    // name.
                    if (packageName.equalsIgnoreCase("com.tencent.mm")) {
                        return true;//包含
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 检测QQ是否安装
     *
     * @param context
     * @return boolean
     */
    public static boolean isQqInstalled(Context context) {
        try {
//            判断QQ
            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                return true;
            }
            // 获取所有已安装程序的包信息
            List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
            if (packageInfos != null) {
                for (int i = 0; i < packageInfos.size(); i++) {
                    String packageName = packageInfos.get(i).packageName;
                    // Any of the three package names counts as installed.
                    if (packageName.equalsIgnoreCase("com.tencent.qqlite") || packageName.equalsIgnoreCase("com.tencent.mobileqq") || packageName.equalsIgnoreCase("com.tencent.tim")) {
                        return true;//包含
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isIntentResolvable(Context context, Intent intent) {
        // True when at least one activity can handle the intent, which lets callers avoid
        // ActivityNotFoundException.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();

    }

    public static void startQqChat(Context context, String qq){
        if(isQqInstalled(context)){//手机内是否安装QQ
            // The QQ number is appended to the chat URL as the uin parameter.
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
            Intent intent= new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Even when QQ is installed, nothing happens if no activity resolves the chat URL.
            if (isIntentResolvable(context,intent)){
                context.startActivity(intent);
            }
        }else{
            // Without QQ a confirm dialog is shown; the confirm callback opens the store page for
            // the QQ package.
            DialogUtils.showOkCancelDialog(context, context.getString(R.string.app_name) + "温馨提示", "请安装腾讯QQ以便与客服进行即时对话", new BoolChecker() {
                @Override
                public boolean checkValid() {
                    openMarket(context, "com.tencent.mobileqq");
                    return false;
                }
            }, new BoolChecker() {
                @Override
                public boolean checkValid() {
                    return false;
                }
            });
        }
    }

    /**
     * 是否为非法XML字符（'\0' 除外）
     */
    public static boolean isInvalidXmlChar(char current) {
        return current != 0x0
                && current != 0x9
                && current != 0xA
                && current != 0xD
                && (current < 0x20 || current > 0xD7FF)
                && (current < 0xE000 || current > 0xFFFD)
                && (current < 0x10000 || current > 0x10FFFF);
    }
}
