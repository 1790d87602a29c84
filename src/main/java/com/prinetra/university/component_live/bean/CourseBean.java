/*
 * Holds one course record from the server, mostly as raw strings, and turns it into display text
 * for the UI. The flag fields is_video, is_zhibo, is_over and step are strings compared against
 * "1", while is_pay, enshrine_status and concern_status are ints. The boolean setters write back
 * values in those same encodings, so the matching is* getters stay consistent. Counts and times
 * are parsed on demand through DataUtils rather than stored as numbers. The class is Serializable,
 * so it can be passed through Java serialization.
 */
package com.prinetra.university.component_live.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.TimeUtils;
import com.prinetra.university.common_work.constant.Constants;

import java.io.Serializable;
import java.util.Date;

public class CourseBean implements Serializable {

    /**
     * serialVersionUID : 4154134463989394196L
     */
    private static final long serialVersionUID = 4154134463989394196L;

    private String date;    //日期
    private String btime;   //开始小时分钟
    private String etime;   //结束小时分钟
    private String img;     //图片
    private String course_name;     //已经学到的最末课程名
    private String c_teacher_name;  //讲师
    private String teacher_guid;    //讲师guid
    private String number;  //正在学的人数
    private String period;    //更新期数:最新期数
    private String addr;    //跳转地址
    private String count_signup;   //报名学生数
    private String total;   //已学习总人数
    /**
     * Gson fills this field from either "c_course_guid" or "course_guid", so both payload shapes
     * land here, and it writes "c_course_guid" when producing JSON.
     */
    @SerializedName(alternate = "course_guid", value = "c_course_guid")
    private String c_course_guid;        //课程ID
    private String price;   //课程价格
    private String update_time; //最新一课更新时间
    private String bofang_nums; //播放次数
    /**
     * Gson accepts "course_title" or "title" from JSON and writes "course_title" when producing
     * JSON.
     */
    @SerializedName(alternate = {"title"}, value = "course_title")
    private String course_title;
    private String begintime;   //回放开始时间
    private String endtime;     //回放结束时间
    private String is_video;    // String:是 视频直播(1是否定)
    private String is_zhibo;    //String:是 是否直播(1是0否) 0录播 1直播
    private String classroom_guid;     //视频guid
    private String is_over;   //0未完结 1完结
    private String step; //1已经订阅 0没订阅，根据此判断显示已订阅还是订阅
    /**
     * Read by getPriceShow: 0 shows the price, and any other value shows the purchased label.
     */
    private int is_pay;   //是否已经报名 0未报名 1已报名
    private int signup;
    /**
     * Both status ints use 1 for on and 2 for off. The default 0 from an absent field also reads
     * as off, because isEnshrine and isConcern test only for 1.
     */
    private int enshrine_status;    //收藏状态：1=收藏；2=取消收藏
    private int concern_status;    //关注状态：1=关注；2=取消关注

    public String getClassroom_guid() {
        return classroom_guid;
    }

    public String getCourse_title() {
        return course_title;
    }

    public String getC_course_guid() {
        return c_course_guid;
    }

    public String getC_teacher_name() {
        return c_teacher_name;
    }

    public String getTeacher_guid() {
        return teacher_guid;
    }

    /**
     * Prefixes the name with the lecturer label; the _2 variant below uses the main-teacher label
     * instead.
     */
    public String getC_teacher_name_complete() {
        return String.format("%s%s", "讲师：", c_teacher_name);
    }

    public String getC_teacher_name_complete_2() {
        return String.format("%s%s", "主讲老师：", c_teacher_name);
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public String getImg() {
        return img;
    }

    /**
     * Builds the image URL by prepending the shared prefix to img, without checking whether img is
     * already absolute.
     */
    public String getImgUrl() {
        return Constants.IMAGE_URL_PREFIX + img;
    }

    public String getAddr() {
        return addr;
    }

    public String getPeriod() {
        return period;
    }

    public String getCourseNameShow() {
        return String.format("%s%s", "已经学到", course_name);
    }

    public String getNumber() {
        return number;
    }

    /**
     * Parses period with DataUtils.str2Int for numeric use, while getPeriod keeps the raw string.
     */
    public int getPeriodNum() {
        return DataUtils.str2Int(period);
    }

    public String getPeriodShow() {
        return String.format("%s%s%s", "已更新", period, "期");
    }

    public String getPeriodNumberShow() {
        // Returns HTML font markup that colors the period and learner count #333333, so it must be
        // rendered through an HTML-aware setter, or the tags appear literally. For example, period
        // "12" and number "30" put 12 and 30 inside the two font tags.
        return String.format("已更新<font color='#333333'>%s</font>期  <font color='#333333'>%s</font>人正在学", period, number);
    }

    public String getTotal() {
        return total;
    }
    public int getTotalNum() {
        return DataUtils.str2Int(total);
    }

    public String getTotalShow() {
        return String.format("%s%s", total, "人已学习");
    }

    public String getCount_signup() {
        return count_signup;
    }

    public String getSignupShow() {
        return String.format("%s%s",  count_signup, "人在上课");
    }

    public String getPrice() {
        return price;
    }

    /**
     * The free check comes first, so price "0" shows the free label even when is_pay is 1.
     * Otherwise, is_pay 0 yields "￥" plus the price (price "99" gives "￥99"), and any nonzero
     * is_pay yields the purchased label.
     */
    public String getPriceShow() {
        if(TextUtils.equals(price, "0")) {
            return String.format("￥%s", "免费");
        } else {
            if(is_pay == 0) {
                return String.format("￥%s", price);
            } else {
                return "已购买";
            }
        }
    }

    public String getUpdate_time() {
        return update_time;
    }

    /**
     * update_time is a count of seconds held as a string. Multiplying by 1000 converts it to the
     * milliseconds Date expects before it is formatted with TIME_FORMAT_2.
     */
    public String getUpdate_time_show() {
        return String.format(
                "%s%s",
                "最近更新：",
                TimeUtils.date2String(new Date(DataUtils.str2Long(update_time) * 1000), TimeUtils.TIME_FORMAT_2));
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

    public String getDateShow() {
        return String.format("%s %s-%s (%s)", date, btime, etime, "回放");
    }

    /**
     * Live courses show just the time range. Others get the first-broadcast prefix, so date D,
     * btime 19:00 and etime 20:00 give "首播时间：D 19:00-20:00".
     */
    public String getDateShowLive() {
        if(getIsLiving()) {
            return String.format("%s %s-%s", date, btime, etime);
        } else {
            return String.format("%s%s %s-%s", "首播时间：", date, btime, etime);
        }
    }

    /**
     * begintime and endtime are stored as strings but exposed as longs through DataUtils.str2Long.
     */
    public long getBegintime() {
        return DataUtils.str2Long(begintime);
    }

    public long getEndtime() {
        return DataUtils.str2Long(endtime);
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
     * Writes "1" or "0" so that isOver, which compares against "1", reads the value back.
     */
    public void setOver(boolean b) {
        this.is_over = b ? "1" : "0";
    }

    public boolean isOver() {
        return TextUtils.equals(is_over, "1");
    }

    /**
     * Uses the same "1"/"0" encoding as setOver, and isStep reads it back.
     */
    public void setStep(boolean b) {
        this.step = b ? "1" : "0";
    }

    public boolean isStep() {
        return TextUtils.equals(step, "1");
    }


    public String getBofang_nums() {
        return bofang_nums;
    }

    public int getBofangNum() {
        return DataUtils.str2Int(bofang_nums);
    }

    public String getBofangShow() {
        return String.format("%s%s",  bofang_nums, "次播放");
    }

    public int getIs_pay() {
        return is_pay;
    }

    public int getSignup() {
        return signup;
    }

    public int getEnshrine_status() {
        return enshrine_status;
    }

    public boolean isEnshrine() {
        return enshrine_status == 1;
    }

    public String getEnshrineShow() {
        return isEnshrine() ? "已收藏" : "收藏";
    }


    public int getConcern_status() {
        return concern_status;
    }

    public void setConcern_status(int concern_status) {
        this.concern_status = concern_status;
    }

    public boolean isConcern() {
        return concern_status == 1;
    }

    /**
     * false stores 2, not 0, matching the 1/2 encoding of the server values; setConcern_status
     * writes the raw int unchecked.
     */
    public void setConcern(boolean b) {
        this.concern_status = b ? 1 : 2;
    }


    /**
     * Uses the same 1/2 encoding as setConcern, so isEnshrine and getEnshrineShow follow it.
     */
    public void setEnshrine(boolean enshrine) {
        enshrine_status = enshrine ? 1 : 2;
    }

    public String getConcern_status_show() {
        return isConcern() ? "已关注" : "+关注";
    }

}
