/*
 * Holds fixed [code, name] option tables and image options as static finals, plus public static
 * fields that act as memory shared between screens for the logged-in user and app state. Derived
 * tables are built at class load by withFirstRow, which puts a leading row before a base table.
 * The mutable fields start as null or false and keep their values only while the process lives;
 * any code can write them.
 */
package com.prinetra.university.common_work.constant;

import android.graphics.Bitmap;

import com.alibaba.mobileim.YWIMCore;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.prinetra.university.common_work.BuildInfo;
import com.prinetra.university.common_work.R;

/**
 * App-wide option tables ([code, name] rows) and the logged-in user's state shared between
 * screens. Each value lives under one name: screens write and read the same field.
 */
public class Constants {

    /**
     * Where a university or major list was opened from.
     */
    public enum OriginType {
        /**
         * The constants carry no data, so a screen tells origins apart only by which constant it
         * got, e.g. in a switch.
         */
        ORIGIN_FORM, ORIGIN_RANK, ORIGIN_SCORE, ORIGIN_SEARCH_SH, ORIGIN_SEARCH_ZJ
    }

    // ---------------------------------------------------------------- keys and fixed values

    /**
     * Preference key of the image URL prefix, stored when the home data arrives and read back at
     * start.
     */
    public static final String KEY_IMG_BASE_URL = "img_base_url";
    /**
     * Bundle key of the Unicom verify bean handed to the open-success screen.
     */
    public static final String CUCC_VERIFY_BEAN = "cucc_verify_bean";
    /**
     * Broadcast sent after an exchange changes the point balance.
     */
    public static final String ACTION_POINTS_CHANGED = "com.prinetra.university.DATA_CHANGE";
    /**
     * College code shown and sent when the server gives none.
     */
    public static final String DEFAULT_COLLEGE_CODE = "";
    /**
     * The same drawable that IMAGE_DISPLAY_OPTIONS below uses for loading, empty and failed
     * images, so the placeholders match.
     */
    public static final int IMAGE_PLACEHOLDER = R.drawable.default_img;
    public static final String STUDY_TITLE = "学习记录";
    public static final String STUDY_SUBTITLE = "";

    /**
     * Callers get the WeChat app id from BuildInfo through this method.
     */
    public static String getWechatAppId() {
        return BuildInfo.wechatAppId;
    }

    // ---------------------------------------------------------------- option tables

    /**
     * Row 0 is the "all" entry that a multi-choice filter keeps apart from the other choices.
     */
    public static final String[][] ALL_OPTION_TABLE = {{"", "不限"}};

    /**
     * Exam areas by kq code ("3" Shanghai, "12" Zhejiang, "15" Guangdong).
     */
    public static final String[][] AREAS = {
            {"1", "北京"}, {"2", "天津"}, {"3", "上海"}, {"4", "重庆"}, {"5", "河北"}, {"6", "河南"},
            {"7", "山东"}, {"8", "山西"}, {"9", "安徽"}, {"10", "江西"}, {"11", "江苏"}, {"12", "浙江"},
            {"13", "湖北"}, {"14", "湖南"}, {"15", "广东"}, {"16", "广西"}, {"17", "云南"}, {"18", "贵州"},
            {"19", "四川"}, {"20", "陕西"}, {"21", "青海"}, {"22", "宁夏"}, {"23", "黑龙江"}, {"24", "吉林"},
            {"25", "辽宁"}, {"26", "西藏"}, {"27", "新疆"}, {"28", "内蒙古"}, {"29", "海南"}, {"30", "福建"},
            {"31", "甘肃"}};

    /**
     * AREAS behind a "全国" row "0", so a kq code is also the row index.
     */
    public static final String[][] EXAM_AREAS = withFirstRow(new String[]{"0", "全国"}, AREAS);

    /**
     * University types, looked up by type id.
     */
    public static final String[][] UNIVERSITY_TYPES = {
            {"1", "综合类"}, {"2", "理工类"}, {"3", "师范类"}, {"4", "财经类"}, {"5", "医药类"},
            {"6", "农林类"}, {"7", "政法类"}, {"8", "语言类"}, {"9", "艺术类"}, {"10", "体育类"},
            {"11", "民族类"}, {"12", "军事类"}};

    /**
     * Study levels.
     */
    public static final String[][] STUDY_LEVELS = {{"1", "本科"}, {"2", "专科"}};

    /**
     * Same [code, name] row form as the tables around it; the codes are strings, not ints.
     */
    public static final String[][] GENDERS = {{"1", "男"}, {"2", "女"}};

    /**
     * High-school grades.
     */
    public static final String[][] GRADES = {{"1", "高一"}, {"2", "高二"}, {"3", "高三"}};

    /**
     * Arts ("1") and science ("2").
     */
    public static final String[][] WENLI_ITEMS = {{"1", "文科"}, {"2", "理科"}};

    /**
     * Each row repeats the year as both code and name, newest first, so the shown text is also the
     * value sent.
     */
    public static final String[][] YEAR_OPTIONS = {{"2018", "2018"}, {"2017", "2017"}, {"2016", "2016"}};

    /**
     * New-gaokao electives as [request parameter, subject name]; the last one exists only in
     * Zhejiang.
     */
    public static final String[][] XGK_SUBJECTS = {
            {"wuli", "物理"}, {"hx", "化学"}, {"sw", "生物"}, {"ls", "历史"}, {"dl", "地理"}, {"zz", "政治"},
            {"js", "技术"}};

    /**
     * The three core subjects as [request parameter, subject name].
     */
    public static final String[][] CORE_SUBJECTS = {{"chinese", "语文"}, {"math", "数学"}, {"english", "英语"}};

    // Filters: the "all" row, then the choices. The ids go to the server (dq, fw, zd, bz).
    public static final String[][] PROVINCE_OPTIONS = withFirstRow(ALL_OPTION_TABLE[0], AREAS);
    /**
     * Rows line up with type ids: this table has 13 rows and type "2" sits at index 2.
     * ALL_OPTION_TABLE and the base tables must stay declared above, because Java rejects a
     * forward reference in a static initializer.
     */
    public static final String[][] SCHOOL_LEVEL_OPTIONS = withFirstRow(ALL_OPTION_TABLE[0], UNIVERSITY_TYPES);
    /**
     * Row 0 here and in the other filters is the same array object, ALL_OPTION_TABLE[0], so
     * writing into it changes the all row of every filter.
     */
    public static final String[][] SCHOOL_TYPE_OPTIONS = {ALL_OPTION_TABLE[0], {"1", "985"}, {"2", "211"}, {"3", "双一流"}};
    public static final String[][] BATCH_OPTIONS = withFirstRow(ALL_OPTION_TABLE[0], STUDY_LEVELS);

    /**
     * Face tokens as [token in a text, code]; a token shows as the drawable "face" + code.
     */
    public static final String[][] FACE_TOKENS = {
            {"[微笑]", "01"}, {"[撇嘴]", "02"}, {"[色]", "03"}, {"[发呆]", "04"}, {"[得意]", "05"}, {"[流泪]", "06"},
            {"[害羞]", "07"}, {"[闭嘴]", "08"}};

    /**
     * The emoji of the input panel, one page of 24.
     */
    public static final String[] EMOJIS = {
            "😀", "😁", "😂", "😃", "😄", "😅", "😆", "😉", "😊", "😋", "😎", "😍",
            "😘", "😗", "😙", "😚", "🙂", "🤗", "🤔", "😐", "😑", "😶", "🙄", "😏"};

    /**
     * Makes a new outer array one row longer and puts first at index 0; e.g. the 31 rows of AREAS
     * give 32. The inner rows are shared, not copied.
     */
    private static String[][] withFirstRow(String[] first, String[][] rows) {
        String[][] table = new String[rows.length + 1][];
        table[0] = first;
        // Copies row references, so EXAM_AREAS[1] is the very array AREAS[0].
        System.arraycopy(rows, 0, table, 1, rows.length);
        return table;
    }

    // ---------------------------------------------------------------- image loading

    public static final DisplayImageOptions.Builder OPTIONS_BUILDER = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565);

    /**
     * Built from its own Builder, not from OPTIONS_BUILDER, which is shared and unbuilt, so
     * additions to it reach later users. RGB_565 stores 2 bytes a pixel instead of 4 and drops
     * alpha.
     */
    public static final DisplayImageOptions IMAGE_DISPLAY_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.default_img).showImageForEmptyUri(R.drawable.default_img)
            .showImageOnFail(R.drawable.default_img).cacheInMemory(true).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    /**
     * Same settings as IMAGE_DISPLAY_OPTIONS, but with the user default icon in every placeholder
     * slot, for avatars.
     */
    public static final DisplayImageOptions HEAD_IMAGE_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.user_default_icon).showImageForEmptyUri(R.drawable.user_default_icon)
            .showImageOnFail(R.drawable.user_default_icon).cacheInMemory(true).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    /**
     * Put in front of the server's relative image paths; comes with the home data.
     */
    public static String IMAGE_URL_PREFIX;

    // ---------------------------------------------------------------- the logged-in user

    public static String uid;
    public static String nickname;
    /**
     * Avatar path as the server gives it; headBitmap is the loaded avatar.
     */
    public static String userHead;
    /**
     * Null until an avatar is loaded; as a static, the bitmap stays reachable until another value
     * or null is assigned.
     */
    public static Bitmap headBitmap;
    public static String signature;
    public static String gender;
    public static String grade;
    public static String userRole;
    public static String userProvince;
    public static String userCity;
    public static String userPoint;
    public static String vipEndTime;
    public static String bindFlag;
    public static String infoFlag;
    /**
     * False in each new process until set.
     */
    public static boolean autoLoginChecked;

    /**
     * The IM handle and its login pair stay null until assigned.
     */
    public static YWIMCore imCore;
    public static String imUserId;
    public static String imPassword;
    public static String chatStatus;
    /**
     * Typed Object, so a reader must cast to whatever type the writer stored.
     */
    public static Object chatUserInfo;
    public static Object chatUserExtra;

    /**
     * These cached values are Object and start as null; each reader casts to the stored type, and
     * a wrong cast throws ClassCastException.
     */
    public static Object cachedUser;
    public static Object cachedUserInfo;
    public static Object cachedUserDetail;
    public static Object cachedUserState;
    public static Object cachedUserSettings;
    public static Object cachedUserRecord;
    public static Object cachedUserData;
    public static Object cachedUserExtra;
    public static Object cachedUserConfig;
    public static Object cachedUserOptions;
    public static Object cachedUserStatus;

    // ---------------------------------------------------------------- app state

    public static boolean splashStarted;
    /**
     * The flag and newVersionCode are separate fields, and nothing here keeps them in step.
     */
    public static boolean hasNewVersion;
    public static String newVersionCode;
    public static String zjIp;
    public static String zjPort;
    /**
     * The admission type (志愿) and major group (招生专业) chosen on the university screen; its
     * tabs reload with them.
     */
    public static String selectedType;
    /**
     * Static, so the last choice survives leaving the university screen until it is overwritten.
     */
    public static String selectedSpecial;
}
