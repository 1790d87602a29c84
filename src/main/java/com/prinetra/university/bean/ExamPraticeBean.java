/*
 * Practice-set record with pid, name, total, nums and nandu strings, plus a static builder for the
 * practice question page URL.
 */
package com.prinetra.university.bean;

import android.content.Context;

import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.UserUtils;

import java.io.Serializable;

public class ExamPraticeBean implements Serializable {
    private String pid;

    /**
     * Builds the URL by plain concatenation in a fixed parameter order. The pid argument is
     * independent of the instance field. The is_lz value is 3 when isWlType1 holds and 2 when only
     * isWlType2 holds, otherwise 0; type 1 is tested first, so it wins if both hold. The three
     * flags become "1" or "0", with isTest sent as is_trial. For example, isCollect true, fromBook
     * true and isTest false end with "&isCollect=1&is_trial=0&frombook=1". uid is read from
     * UserUtils on every call.
     */
    public static String practiceUrl(Context context, String pid, String title, int xkid, int vid, boolean isCollect, boolean fromBook, boolean isTest) {
        return "http://www.exam-site.example/yd/bkdx_stapi/getZsdtimu?" +
                "pid=" + pid +
                "&title=" + title +
                "&xk_id=" + xkid +
                "&v_id=" + vid +
                "&uid=" + UserUtils.getUid(context) +
                "&is_lz=" + (CommonUtils.isWlType1(context) ? 3 : (CommonUtils.isWlType2(context) ? 2 : 0)) +
                "&isCollect=" + (isCollect ? "1" : "0") +
                "&is_trial=" + (isTest ? "1" : "0") +
                "&frombook=" + (fromBook ? "1" : "0");
    }

    private String name;
    private String total;
    private String nums;
    private String nandu;

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getTotal() {
        return total;
    }

    public String getNums() {
        return nums;
    }

    public String getNandu() {
        return nandu;
    }

}
