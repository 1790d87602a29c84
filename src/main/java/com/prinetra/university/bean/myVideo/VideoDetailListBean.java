/*
 * Serializable holder for one item of a video detail list: String fields with plain getters and
 * setters, an Object field banben, and two boolean flags, isChecked and mIsSc, that start false.
 * Nothing ties the fields together, and each accessor reads or writes only its own field.
 */
package com.prinetra.university.bean.myVideo;

import java.io.Serializable;

/**
 * 列表详情
 *
 */
public class VideoDetailListBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class's members. Adding,
     * removing or retyping a field changes that value, and instances serialized before such a
     * change can no longer be read back.
     */
    private String v_id;
    private String name;
    private String img;
    private String tid;
    private String info;
    private String zsd_title;
    private String is_wbl;
    private String teacher_name;
    private String vp_id;
    private String xueduan;
    private String xk_id;
    private String nianji;
    /**
     * view_nums, pl_nums, ks_nums and nums are Strings rather than numbers. Callers must parse
     * them before any arithmetic or numeric sort, and must handle null or non-numeric text
     * themselves.
     */
    private String view_nums;
    private String last_time;
    private String xueke;
    /**
     * banben is typed Object, so it can hold whatever is assigned to it: a String, a number, a map
     * or null. Callers must check its runtime type before using it.
     */
    private Object banben;
    private String nianji_name;
    private String teach_name;
    private String teach_title;
    private String pl_nums;
    private String vkname;
    private String url;
    private String teach_content;
    private String teach_image;
    private String ks_nums;
    private String nums;
    /**
     * Keeps its default of false until setChecked is called.
     */
    private boolean isChecked;

    public String getV_id() {
        return v_id;
    }

    public void setV_id(String v_id) {
        this.v_id = v_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getPl_nums() {
        return pl_nums;
    }

    public void setPl_nums(String pl_nums) {
        this.pl_nums = pl_nums;
    }

    public String getVkname() {
        return vkname;
    }

    public void setVkname(String vkname) {
        this.vkname = vkname;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getZsd_title() {
        return zsd_title;
    }

    public void setZsd_title(String zsd_title) {
        this.zsd_title = zsd_title;
    }

    public String getIs_wbl() {
        return is_wbl;
    }

    public void setIs_wbl(String is_wbl) {
        this.is_wbl = is_wbl;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getVp_id() {
        return vp_id;
    }

    public void setVp_id(String vp_id) {
        this.vp_id = vp_id;
    }

    public String getXueduan() {
        return xueduan;
    }

    public void setXueduan(String xueduan) {
        this.xueduan = xueduan;
    }

    public String getXk_id() {
        return xk_id;
    }

    public void setXk_id(String xk_id) {
        this.xk_id = xk_id;
    }

    public String getNianji() {
        return nianji;
    }

    public void setNianji(String nianji) {
        this.nianji = nianji;
    }

    public String getView_nums() {
        return view_nums;
    }

    public void setView_nums(String view_nums) {
        this.view_nums = view_nums;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public String getXueke() {
        return xueke;
    }

    public void setXueke(String xueke) {
        this.xueke = xueke;
    }

    public Object getBanben() {
        return banben;
    }

    public void setBanben(Object banben) {
        this.banben = banben;
    }

    public String getNianji_name() {
        return nianji_name;
    }

    public void setNianji_name(String nianji_name) {
        this.nianji_name = nianji_name;
    }

    public String getTeach_name() {
        return teach_name;
    }

    public void setTeach_name(String teach_name) {
        this.teach_name = teach_name;
    }

    public String getTeach_title() {
        return teach_title;
    }

    public void setTeach_title(String teach_title) {
        this.teach_title = teach_title;
    }

    public String getTeach_content() {
        return teach_content;
    }

    public void setTeach_content(String teach_content) {
        this.teach_content = teach_content;
    }

    public String getTeach_image() {
        return teach_image;
    }

    public void setTeach_image(String teach_image) {
        this.teach_image = teach_image;
    }

    public String getKs_nums() {
        return ks_nums;
    }

    public void setKs_nums(String ks_nums) {
        this.ks_nums = ks_nums;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The setter is named setChecked rather than setIsChecked, and isChecked() reads the value
     * back.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * mIsSc is declared here, apart from the other fields, and uses an m prefix. It is not
     * transient, so it is serialized with the rest and starts false.
     */
    private boolean mIsSc;
    public boolean isSc() {
        return mIsSc;
    }

    /**
     * The accessors setIsSc and isSc are named after the flag rather than the field mIsSc.
     */
    public void setIsSc(boolean isSc) {
        mIsSc = isSc;
    }
}
