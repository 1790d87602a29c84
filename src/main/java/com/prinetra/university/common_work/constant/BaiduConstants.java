/*
 * Holds fixed string keys as static constants, grouped by prefix (hp_, pro_, exam_, qa_, bbs_);
 * each value is the lowercase spelling of its constant name. The class has no instance state, so
 * implementing Serializable adds nothing to how the constants are used.
 */
package com.prinetra.university.common_work.constant;

import java.io.Serializable;

public class BaiduConstants implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The values are plain strings compared by content, so changing a value breaks any code that
     * matches on the old text, even if the constant name stays the same.
     */
    public static final String HP_SUBJECT_MORE = "hp_subject_more";
    public static final String HP_SUPER_VIP = "hp_super_vip";
    public static final String HP_SUPER_VIP_BACK = "hp_super_vip_back";
    public static final String HP_SUPER_VIP_OPEN = "hp_super_vip_open";
    public static final String HP_VIP_BACK = "hp_vip_back";
    public static final String HP_VIP_OPEN = "hp_vip_open";
    public static final String HP_MY_VIP_OPEN = "hp_my_vip_open";
    public static final String MAJOR_SHARE = "major_share";

    public static final String PRO_BACK = "pro_back";

    //表示点击选择科目
    public static final String EXAM_SUBJECT = "exam_subject";
    //表示点击选择版本
    public static final String EXAM_VERSION = "exam_version";
    //视频列表
    public static final String EXAM_VIDEO = "exam_video";
    //视频列表 版本选择
    public static final String EXAM_VIDEO_VERSION = "exam_video_version";
    public static final String EXAM_VIDEO_BACK = "exam_video_back";
    public static final String EXAM_PAPER = "exam_paper";
    public static final String EXAM_PAPER_VERSION = "exam_paper_version";

    public static final String QA_Q = "qa_q";
    //返回
    public static final String QA_BACK = "qa_back";
    public static final String QA_BBS = "qa_bbs";
    public static final String QA_WORD = "qa_word";

    public static final String BBS_Q = "bbs_q";
    public static final String BBS_BACK = "bbs_back";
}
