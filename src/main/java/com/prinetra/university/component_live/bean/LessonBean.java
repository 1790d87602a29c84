/*
 * Describes one lesson in a course list and derives its status and display strings. The lesson's
 * state lives only as display text in status_name. getStatus maps that text back to LESSON_STATUS
 * on each call, and setStatus writes the enum's text, so the two stay in step. Unlike CourseBean,
 * begintime and endtime arrive as numbers, and the price label ignores is_pay.
 */
package com.prinetra.university.component_live.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.prinetra.university.common_work.constant.Constants;

import java.io.Serializable;

public class LessonBean implements Serializable {
    public enum LESSON_STATUS{
        TOLIVE("待直播"), LIVING("直播中"), TOPLAYBACK("待回放"), PLAYBACK("回放");

        /**
         * Matches desc against each status's display text, then also maps the preview label "直播预告"
         * to TOLIVE. Any other text, or null, yields null, which callers must handle.
         */
        public static LESSON_STATUS findStatus(String desc) {
            for(LESSON_STATUS status : LESSON_STATUS.values()) {
                if(TextUtils.equals(desc, status.getDesc())) {
                    return status;
                }
            }
            if(TextUtils.equals(desc, "直播预告")) {
                return LESSON_STATUS.TOLIVE;
            }
            return null;
        }
        private final String desc;
        LESSON_STATUS(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }

    private String classroom_guid;
    /**
     * Reads "course_guid" or "c_course_guid"; CourseBean maps the same two keys the other way
     * round.
     */
    @SerializedName(alternate = {"c_course_guid"}, value = "course_guid")
    private String course_guid;
    private String status_name;
    private String course_title;
    private String img;
    private String c_teacher_name;
    private String date;
    private String btime;
    private String etime;
    private String addr;
    private String number;
    private String count_signup;
    private String price;

    private long begintime;
    private long endtime;
    private String is_last_record;
    private String is_video;    // String:是 视频直播(1是否定)
    private String is_zhibo;    //String:是 是否直播(1是0否) 0录播 1直播
    private String is_over;   //0未完结 1完结
    private String status_name_out;     //状态名称
    private int is_pay;
    private int signup;

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public int getSignup() {
        return signup;
    }

    /**
     * Only the string "1" counts as true; null or any other value gives false, boxed into a
     * Boolean.
     */
    public Boolean getIs_last_record() {
        return "1".equals(is_last_record);
    }

    public String getClassroom_guid() {
        return classroom_guid;
    }

    public String getCourse_guid() {
        return course_guid;
    }

    public String getCourse_title() {
        return course_title;
    }

    /**
     * Status 直播中, date D, btime 19:00 and title T give "[直播中]D 19:00 T".
     */
    public String getCourse_title_show() {
        return String.format("[%s]%s %s %s", status_name, date, btime, course_title);
    }

    public String getC_teacher_name_complete() {
        return String.format("%s%s", "讲师：", c_teacher_name);
    }

    public String getImg() {
        return img;
    }

    public String getImgUrl() {
        return Constants.IMAGE_URL_PREFIX + img;
    }

    public String getAddr() {
        return addr;
    }

    public String getNumber() {
        return number;
    }

    public String getNumberShow() {
        return String.format("%s%s", number, "人在上课");
    }

    public String getCount_signup() {
        return count_signup;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Always prefixed with "￥". Price "0" becomes the free label, any other price is shown as is,
     * and is_pay plays no part.
     */
    public String getPriceShow() {
        String priceStr;
        if(TextUtils.equals(price, "0")) {
            priceStr = "免费";
        } else {
            priceStr = price;
        }
        return String.format("￥%s", priceStr);
    }

    public String getDate() {
        return date;
    }

    public String getBtime() {
        return btime;
    }

    public String getEtime() {
        return etime;
    }

    public long getBegintime() {
        return begintime;
    }

    public long getEndtime() {
        return endtime;
    }

    public String getStatus_name() {
        return status_name;
    }

    /**
     * Recomputed from status_name on each call, so it returns null whenever status_name holds an
     * unrecognised status text.
     */
    public LESSON_STATUS getStatus() {
        return LESSON_STATUS.findStatus(status_name);
    }

    /**
     * status must be non-null, because calling getDesc on null throws NullPointerException.
     */
    public void setStatus(LESSON_STATUS status) {
        this.status_name = status.getDesc();
    }

    public String getStatusTimeShow() {
        return String.format("%s %s-%s (%s)", date, btime, etime, status_name);
    }

    public String getStatusTimeShow_2() {
        return String.format("%s %s-%s", date, btime, etime);
    }

    /**
     * Non-live lessons always show the replay suffix. For live ones, an unknown status gives an
     * empty string, TOLIVE gives the bare range, and other statuses append their text, so LIVING
     * gives "D 19:00-20:00 (直播中)".
     */
    public String getDateShow() {
        if(getIsLiving()) {     //直播
            LESSON_STATUS status = getStatus();
            if(status == null) {
                return "";
            } else if(status == LESSON_STATUS.TOLIVE) {
                return String.format("%s %s-%s", date, btime, etime);
            } else {
                return String.format("%s %s-%s (%s)", date, btime, etime, status.getDesc());
            }
        } else {                //回放
            return String.format("%s %s-%s (%s)", date, btime, etime, "回放");
        }
    }

    public String getIs_video() {
        return is_video;
    }

    public boolean isVideo() {
        return TextUtils.equals(is_video, "1");
    }

    public String getTypeShow() {
        if(TextUtils.equals(is_video, "1")) {
            return "视频";
        } else {
            return "语音";
        }
    }

    public String getIs_zhibo() {
        return is_zhibo;
    }

    public boolean getIsLiving() {
        return TextUtils.equals(is_zhibo, "1");
    }

    public String getIs_over() {
        return is_over;
    }

    /**
     * Stores "1" or "0" so that isOver's comparison with "1" reads the value back.
     */
    public void setOver(boolean b) {
        this.is_over = b ? "1" : "0";
    }

    public boolean isOver() {
        return TextUtils.equals(is_over, "1");
    }
    public String getStatus_name_out() {
        return status_name_out;
    }
}
