/*
 * Report entry that extends GradeRankManage with a name, time, state and list of BatchNum entries,
 * and turns them into display strings. getTimeShow formats the stored seconds as a date,
 * getContentShow summarises what has been filled in, and getGradeShow joins a subject or wenli
 * label with the inherited grade.
 */
package com.prinetra.university.mine.bean;

import android.content.Context;

import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.TimeUtils;
import com.prinetra.baselibrary.utils.Utils;
import com.prinetra.university.common_work.bean.GradeRankManage;
import com.prinetra.university.hp.form.bean.BatchNum;
import com.prinetra.university.util.CommonUtils;

import java.util.List;

public class ReportBean extends GradeRankManage {

    private String name;
    private String time;
    private String state;
    private List<BatchNum> tbNumber;
    private String majorCount;
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {

        return time;
    }

    /**
     * time holds seconds as text. str2Long parses it and the result is multiplied by 1000 to get
     * the milliseconds TimeUtils expects, so "1600000000" becomes 1600000000000 ms before it is
     * formatted with TIME_FORMAT_2.
     */
    public String getTimeShow() {
        return TimeUtils.millis2String(DataUtils.str2Long(getTime())*1000, TimeUtils.TIME_FORMAT_2);
    }

    /**
     * With batches, each one adds its pici, then its total, then a comma, and the final comma is
     * cut off. For example, pici "A" with total 3 and pici "B" with total 5 give "A3,B5".
     * Otherwise the text falls back to majorCount plus a fixed suffix. The result always starts
     * with the same fixed prefix.
     */
    public String getContentShow() {
        Context context = Utils.getContext();
        String contentShow = "";
        if (EmptyUtils.isNotEmpty(tbNumber)) {
            for (BatchNum batchNum : tbNumber) {
                contentShow += batchNum.getPici() + batchNum.getTotal() + ",";
            }
            contentShow = contentShow.substring(0, contentShow.length() - 1);
        }else {
            contentShow = majorCount+"组志愿";
        }
        return "已填报:" + contentShow;
    }
    /**
     * When isAttendanceType3Or12 holds for the app context, the label is the selected subject
     * names; otherwise it is the wenli name for getWl(). A space and getGrade() are then appended.
     */
    public String getGradeShow() {
        Context context = Utils.getContext();
            return (CommonUtils.isAttendanceType3Or12(context)?
                    CommonUtils.getSelectedSubjectNames(this,true):CommonUtils.getWenliName(getWl()))+" "+getGrade();
    }
    public void setTime(String time) {
        this.time = time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<BatchNum> getTbNumber() {
        return tbNumber;
    }

    public void setTbNumber(List<BatchNum> tbNumber) {
        this.tbNumber = tbNumber;
    }
}
