/*
 * Holds the data of a live lesson as plain fields with accessors, plus display strings derived
 * from those fields. Most getters return fields unchanged. The Show-style methods format stored
 * values into fixed Chinese labels. Concern state is kept as an int code, which isConcern and
 * setConcern convert to and from a boolean. The nested SeerecodeBean holds course identifiers and
 * can be parsed from JSON with Gson, while Info carries ip and port strings, a user id, an admin
 * map and a role string that its role helpers interpret.
 */
package com.prinetra.university.component_live.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.TimeUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LessonIMBean implements Serializable {
    /**
     * Fixes the stream identifier so Java serialization does not derive one from the class shape.
     */
    private static final long serialVersionUID = 7108019212002002388L;

    private String classroom_guid;
    private String course_title;
    private String title;
    private String img;
    private String price;
    private String update_time;
    private String number;
    private String total;
    private String period;

    /**
     * 1 means concerned; setConcern writes 2 for false, and the default 0 also reads as not
     * concerned.
     */
    private int concern_status;
    private String date;
    private String btime;
    private String etime;
    private String teacher_name;
    private String teacher_guid;
    private String is_video;
    private SeerecodeBean seerecode;
    private CourseBean course_info;
    private int is_pay;
    private int signup;
    /**
     * Stored as long, but setBegintime and setEndtime take an int, which widens on assignment.
     */
    private long begintime;
    private long endtime;
    private int enshrine_status;
    private Info info;

    public CourseBean getCourse_info() {
        return course_info;
    }

    public String getCourse_title() {
        return course_title;
    }

    public Info getInfo() {
        return info;
    }

    public void setCourse_info(CourseBean course_info) {
        this.course_info = course_info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public String getClassroom_guid() {
        return classroom_guid;
    }

    public void setClassroom_guid(String classroom_guid) {
        this.classroom_guid = classroom_guid;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * update_time holds a count of seconds as text; it is parsed with DataUtils.str2Long and
     * multiplied by 1000 to give the milliseconds Date expects, so "90" becomes 90000 ms, which is
     * then formatted with TimeUtils.TIME_FORMAT_2 after a fixed label.
     */
    public String getUpdate_time_show() {
        return String.format("最近更新：%s", TimeUtils.date2String(new Date(DataUtils.str2Long(update_time) * 1000), TimeUtils.TIME_FORMAT_2));
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    /**
     * Parses period through DataUtils.str2Int for numeric use.
     */
    public int getPeriodNum() {
        return DataUtils.str2Int(period);
    }

    /**
     * Embeds the raw period string rather than getPeriodNum, so a null period prints as "null".
     */
    public String getPeriodShow() {
        return String.format("已更新%s期", this.period);
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBtime() {
        return btime;
    }

    public void setBtime(String btime) {
        this.btime = btime;
    }

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    /**
     * Inserts teacher_name into a fixed label; String.format prints a null name as "null".
     */
    public String getC_teacher_name_complete_2() {
        return String.format("主讲老师：%s", this.teacher_name);
    }

    public String getTeacher_guid() {
        return teacher_guid;
    }

    public void setTeacher_guid(String teacher_guid) {
        this.teacher_guid = teacher_guid;
    }

    public String getIs_video() {
        return is_video;
    }

    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }

    public SeerecodeBean getSeerecode() {
        return seerecode;
    }

    public void setSeerecode(SeerecodeBean seerecode) {
        this.seerecode = seerecode;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public int getSignup() {
        return signup;
    }

    public void setSignup(int signup) {
        this.signup = signup;
    }

    public long getBegintime() {
        return begintime;
    }

    /**
     * The int parameter widens to the long field, so values set here are limited to the int range.
     */
    public void setBegintime(int begintime) {
        this.begintime = begintime;
    }

    public long getEndtime() {
        return endtime;
    }

    public void setEndtime(int endtime) {
        this.endtime = endtime;
    }

    public int getEnshrine_status() {
        return enshrine_status;
    }

    public void setEnshrine_status(int enshrine_status) {
        this.enshrine_status = enshrine_status;
    }

    public int getConcern_status() {
        return concern_status;
    }

    public void setConcern_status(int concern_status) {
        this.concern_status = concern_status;
    }

    /**
     * Only 1 counts; both 0 and 2 read as false.
     */
    public boolean isConcern() {
        return concern_status == 1;
    }

    /**
     * Writes 2 rather than 0 for false, so a cleared state differs from the unset default 0,
     * although isConcern treats both alike.
     */
    public void setConcern(boolean concern) {
        concern_status = concern ? 1 : 2;
    }

    /**
     * Label chosen by isConcern, so it follows the same rule that only 1 counts.
     */
    public String getConcern_status_show() {
        return isConcern() ? "已关注" : "+关注";
    }

    /**
     * Joins the parts as "date btime-etime"; each null part prints as "null".
     */
    public String getDateShow() {
        return String.format("%s %s-%s", date, btime, etime);
    }

    /**
     * Holds a classroom id together with a course id and course name.
     */
    public static class SeerecodeBean implements Serializable {

        private String classroom_guid;
        private String c_course_guid;
        private String c_course_name;

        /**
         * Builds a new Gson on each call and maps matching JSON keys onto the fields; malformed
         * JSON makes Gson throw JsonSyntaxException.
         */
        public static SeerecodeBean objectFromData(String str) {
            return new Gson().fromJson(str, SeerecodeBean.class);
        }

        public String getClassroom_guid() {
            return classroom_guid;
        }

        public void setClassroom_guid(String classroom_guid) {
            this.classroom_guid = classroom_guid;
        }

        public String getC_course_guid() {
            return c_course_guid;
        }

        public void setC_course_guid(String c_course_guid) {
            this.c_course_guid = c_course_guid;
        }

        public String getC_course_name() {
            return c_course_name;
        }

        public void setC_course_name(String c_course_name) {
            this.c_course_name = c_course_name;
        }
    }

    /**
     * Holds ip and port strings, nickname, group id, a numeric user id, an admin map, a role and
     * two forbidden fields; every field has a getter, and only the two forbidden fields have
     * setters.
     */
    public static class Info implements Serializable {
        private static final long serialVersionUID = -963344286729104757L;

        private String ip;
        private String ws_port;
        private String http_port;
        private String nickname;
        private String group_id;
        private int uid;
        /**
         * Starts as an empty map, so getAdmins is non-null for instances built by the constructor;
         * the getter returns this same map, so callers' changes show in the bean.
         */
        private Map<String, String> admins = new HashMap<>();

        /**
         * Compared as text; "1" and "2" are the only values the role helpers recognise.
         */
        private String role;

        private String forbidden_words;

        private int is_forbidden;

        public String getIp() {
            return ip;
        }

        public String getWs_port() {
            return ws_port;
        }

        public String getHttp_port() {
            return http_port;
        }

        public String getNickname() {
            return nickname;
        }

        public String getGroup_id() {
            return group_id;
        }

        public int getUid() {
            return uid;
        }

        public Map<String, String> getAdmins() {
            return admins;
        }

        public String getRole() {
            return role;
        }

        /**
         * True for role "1" or "2"; TextUtils.equals returns false when the role is null, so a
         * missing role has no permission.
         */
        public boolean hasPermission() {
            return TextUtils.equals(role, "1") || TextUtils.equals(role, "2");
        }

        public boolean isTeacher() {
            return TextUtils.equals(role, "1");
        }

        public boolean isManager() {
            return TextUtils.equals(role, "2");
        }

        /**
         * Maps "1" and "2" to their labels, and any other role, including null, to an empty
         * string.
         */
        public String manageRoleShow() {
            return TextUtils.equals(role, "1") ? "老师" : TextUtils.equals(role, "2") ? "管理员" : "";
        }

        public String getForbidden_words() {
            return forbidden_words;
        }

        public void setForbidden_words(String forbidden_words) {
            this.forbidden_words = forbidden_words;
        }

        public int getIs_forbidden() {
            return is_forbidden;
        }

        public void setIs_forbidden(int is_forbidden) {
            this.is_forbidden = is_forbidden;
        }
    }
}
