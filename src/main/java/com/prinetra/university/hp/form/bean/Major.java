/*
 * Holds one major record of college and major codes, subject flags, three score/rank pairs, year,
 * plan counts and selection state, mapped from JSON through Gson annotations. Many getters build
 * HTML strings wrapped in font colour tags that combine a grey or dark label with a field value.
 * The isShowPart methods decide whether each score/rank pair has values worth showing. Two getters
 * also read a year from SPUtils and build a label from it.
 */
package com.prinetra.university.hp.form.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.SPUtils;
import com.prinetra.baselibrary.utils.Utils;
import com.prinetra.university.common_work.R;

import java.io.Serializable;

public class Major implements Serializable {

    /**
     * A fixed version id keeps Java-serialized instances compatible as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;
    @Expose
    private String cid;
    /**
     * On input, the JSON key "major_name" or "major" fills this field; on output, Gson writes
     * "major_name".
     */
    @Expose
    @SerializedName(value = "major_name", alternate = "major")
    private String major;
    @Expose
    private String major_mark;
    @Expose
    private int zyid;
    @Expose
    private String dl;//地理
    @Expose
    private String ls;//历史
    @Expose
    private String zz;//政治
    /**
     * Reads the key "wuli" or "wl", and writes "wuli".
     */
    @Expose
    @SerializedName(value = "wuli", alternate = "wl")
    private String wl;//物理
    @Expose
    private String hx;//化学
    @Expose
    private String js;//技术
    @Expose
    private String sw;//生物
    private String unlimit;//不限
    @Expose
    private String college_name;
    @Expose
    private String college_code;
    @Expose
    private String major_code;
    @Expose
    private String location;
    @Expose
    private String part1_score;
    @Expose
    private String part1_zdwc;
    @Expose
    private String part2_score;
    @Expose
    private String part2_zdwc;
    @Expose
    private String part3_score;
    @Expose
    private String part3_zdwc;
    @Expose
    private int kf;
    @Expose
    private int kq;
    @Expose
    private String year; //数据属于哪一年
    @SerializedName(value = "score", alternate = "lq_score")
    private String score;//历史分数
    /**
     * Any of "num", "jhrs" or "zsjh_jhrs" fills this field. If more than one of these keys appears
     * in the same object, Gson rejects the input as a duplicate.
     */
    @SerializedName(value = "num", alternate = {"jhrs", "zsjh_jhrs"})
    private String num;//招生人数
    /**
     * Reads "lq" or "plan_all", and writes "lq".
     */
    @Expose
    @SerializedName(value = "lq", alternate = "plan_all")
    private String plan_all;
    private String id;
    private String sort;
    /**
     * This is a primitive int, so it stays 0 when the JSON does not supply it.
     */
    private int match;//匹配的等级
    private String lq_zdwc;
    private String selected_major_id;
    private String zsjh_major_year;
    private String zsjh_major_money;
    private String is_selected;

    public String getNum() {
        return num;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public int getZyid() {
        return zyid;
    }

    public void setZyid(int zyid) {
        this.zyid = zyid;
    }

    public int getKf() {
        return kf;
    }

    public void setKf(int kf) {
        this.kf = kf;
    }

    public int getKq() {
        return kq;
    }

    public void setKq(int kq) {
        this.kq = kq;
    }

    public String getMajor() {
        return major;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * The year comes from the SPUtils key YEAR_XGK_DEFAULT. If the key is missing, the default "0"
     * gives the result "0分数线：".
     */
    public String getScoreTip(){
        return String.format("%s分数线：", SPUtils.getInstance().getString("YEAR_XGK_DEFAULT", "0"));
    }

    /**
     * Returns true only when the score and the rank, each converted with DataUtils.str2Int, are
     * both greater than zero. For example, a score of "560" with a rank of "0" gives false.
     */
    public boolean isShowPart1() {
        return DataUtils.str2Int(part1_score) > 0 && DataUtils.str2Int(part1_zdwc) > 0 ? true : false;
    }

    /**
     * Uses the same rule as part 1, applied to part2_score and part2_zdwc.
     */
    public boolean isShowPart2() {
        return DataUtils.str2Int(part2_score) > 0 && DataUtils.str2Int(part2_zdwc) > 0 ? true : false;
    }

    /**
     * Uses the same rule as part 1, applied to part3_score and part3_zdwc.
     */
    public boolean isShowPart3() {
        return DataUtils.str2Int(part3_score) > 0 && DataUtils.str2Int(part3_zdwc) > 0 ? true : false;
    }

    /**
     * Builds HTML with a grey label and a dark value. Through string concatenation, a null
     * part1_score appears as the text "null".
     */
    public String getScore1() {
        return "<font color='#999999'>最低分</font><font color='#333333'>" + part1_score + "</font>";
    }

    public String getZdwc1() {
        return "<font color='#999999'>最低位次</font><font color='#333333'>" + part1_zdwc + "</font>";
    }

    public String getScore2() {
        return "<font color='#999999'>最低分</font><font color='#333333'>" + part2_score + "</font>";
    }

    public String getZdwc2() {
        return "<font color='#999999'>最低位次</font><font color='#333333'>" + part2_zdwc + "</font>";
    }

    public String getScore3() {
        return "<font color='#999999'>最低分</font><font color='#333333'>" + part3_score + "</font>";
    }

    public String getZdwc3() {
        return "<font color='#999999'>最低位次</font><font color='#333333'>" + part3_zdwc + "</font>";
    }

    /**
     * Uses the same YEAR_XGK_DEFAULT lookup and "0" default as getScoreTip, but with a different
     * suffix.
     */
    public String getPlanTip(){
        return String.format("%s招生：", SPUtils.getInstance().getString("YEAR_XGK_DEFAULT", "0"));
    }

    /**
     * The plan count's colour comes from the color_theme string resource, looked up through
     * Utils.getContext(), so that context must be ready when this is called.
     */
    public String getYearPlan() {
        return "<font color='#aaaaaa'>" + year + "招生计划:</font><font color='" + Utils.getContext().getString(R.string.color_theme) + "'>"
                + num + "</font>";
    }

    /**
     * The value is plan_all, which JSON fills from "lq" or "plan_all".
     */
    public String getPlanShow() {
        return "<font color='#999999'>录取数</font><font color='#333333'>" + plan_all + "</font>";
    }

    public String getCollege_code_show() {
        return "<font color='#333333'>代码:</font><font color='#5ba8ff'>" + college_code + "</font>";
    }

    public String getCollege_code() {
        return college_code;
    }

    public void setCollege_code(String college_code) {
        this.college_code = college_code;
    }

    public String getCollege_name() {
        return college_name;
    }

    public void setCollege_name(String college_name) {
        this.college_name = college_name;
    }

    /**
     * Joins the code and name with no separator. For example, code "1001" and name "X" give
     * "1001X", and a null part appears as "null".
     */
    public String getCollegeMsg() {
        return college_code + college_name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMajor_code() {
        return major_code;
    }

    public String getPart1_score() {
        return part1_score;
    }

    public String getPart1_zdwc() {
        return part1_zdwc;
    }

    public String getPart2_score() {
        return part2_score;
    }

    public String getPart2_zdwc() {
        return part2_zdwc;
    }

    public String getPart3_score() {
        return part3_score;
    }

    public String getPart3_zdwc() {
        return part3_zdwc;
    }

    public String getPlan_all() {
        return plan_all;
    }

    public String getMajor_mark() {
        return major_mark;
    }

    public void setMajor_mark(String major_mark) {
        this.major_mark = major_mark;
    }

    public int getMatch() {
        return match;
    }

    public void setMatch(int match) {
        this.match = match;
    }

    public String getSelected_major_id() {
        return selected_major_id;
    }

    public void setSelected_major_id(String selected_major_id) {
        this.selected_major_id = selected_major_id;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Shows the year followed by 年最低分: with the score in red. A null year or score appears as
     * "null".
     */
    public String getScore_show() {
        return "<font color='#333333'>" + year + "年最低分:</font><font color='#ff4b4b'>" + score + "</font>";
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getUnlimit() {
        return unlimit;
    }

    public String getWl() {
        return wl;
    }

    public void setWl(String wl) {
        this.wl = wl;
    }

    public String getHx() {
        return hx;
    }

    public void setHx(String hx) {
        this.hx = hx;
    }

    public String getJs() {
        return js;
    }

    public void setJs(String js) {
        this.js = js;
    }

    public String getSw() {
        return sw;
    }

    public void setSw(String sw) {
        this.sw = sw;
    }

    public String getDl() {
        return dl;
    }

    public void setDl(String dl) {
        this.dl = dl;
    }

    public String getLs() {
        return ls;
    }

    public void setLs(String ls) {
        this.ls = ls;
    }

    public String getZz() {
        return zz;
    }

    public void setZz(String zz) {
        this.zz = zz;
    }

    @Override
    public String toString() {
        // Only id, major, sort and num are included, so two records that differ in other fields
        // can print the same way.
        return "Major{" +
                "id='" + id + '\'' +
                ", major='" + major + '\'' +
                ", sort='" + sort + '\'' +
                ", num='" + num + '\'' +
                '}';
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getLq_zdwc() {
        return lq_zdwc;
    }

    public void setLq_zdwc(String lq_zdwc) {
        this.lq_zdwc = lq_zdwc;
    }

    public String getZsjh_major_year() {
        return zsjh_major_year;
    }

    public void setZsjh_major_year(String zsjh_major_year) {
        this.zsjh_major_year = zsjh_major_year;
    }

    public String getZsjh_major_money() {
        return zsjh_major_money;
    }

    public void setZsjh_major_money(String zsjh_major_money) {
        this.zsjh_major_money = zsjh_major_money;
    }

    public String getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(String is_selected) {
        this.is_selected = is_selected;
    }

    /**
     * Returns true only for the exact string "1". A null, "0" or "true" value gives false.
     */
    public boolean isSelected() {
        return "1".equals(is_selected);
    }
}
