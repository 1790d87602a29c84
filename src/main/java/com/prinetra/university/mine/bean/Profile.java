/*
 * Serializable user profile whose values are all held as Strings. Three flags are exposed as
 * booleans through isVip, isQd and isGz. Each returns true only when the stored text is exactly
 * "1", so null, "0" or any other text reads as false. Some fields have both getters and setters,
 * others only getters, and toString prints every field except etime.
 */
package com.prinetra.university.mine.bean;

import java.io.Serializable;

public class Profile implements Serializable {
    private static final long serialVersionUID = 1L;
    private String uid;
    private String gender;
    private String nickname;
    private String head;
    private String dt;
    private String tjdt;
    private String gz;
    private String fs;
    private String signature;

    private String jf;
    private String isqd;
    private String isgz;
    private String wl;
    private String kq;
    private String endtime;
    private String wjetime;
    /**
     * isvip is the raw text behind isVip. The separate vip field has its own getter and setter,
     * and isVip never reads it.
     */
    private String isvip;

    public String getWjetime() {
        return wjetime;
    }

    public void setWjetime(String wjetime) {
        this.wjetime = wjetime;
    }

    public String getIsvip() {
        return isvip;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }


    /**
     * wjvip is declared further down with the later fields; a method body may refer to a field
     * declared after it.
     */
    public String getWjvip() {
        return wjvip;
    }

    public void setWjvip(String wjvip) {
        this.wjvip = wjvip;
    }

    private String isSvip;
    private String role;
    private String vip;
    private String prov;
    private String city;
    private String hGrade;
    private String money;
    private String wjvip;



    public String getVip() {
        return vip;
    }

    public String getIsSvip() {
        return isSvip;
    }

    public void setIsSvip(String isSvip) {
        this.isSvip = isSvip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    /**
     * gethGrade/sethGrade and getHGrade/setHGrade all read and write the same hGrade field, so a
     * value written through one pair is seen through the other.
     */
    public String gethGrade() {
        return hGrade;
    }

    public void sethGrade(String hGrade) {
        this.hGrade = hGrade;
    }

    public String getProv() {
        return prov;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRole() {
        return role;
    }

    /**
     * Calls equals on the literal, so a null isvip gives false without throwing. For example, "1"
     * gives true, while "0", "true" or null give false.
     */
    public boolean isVip() {
        return "1".equals(isvip);
    }

    /**
     * Returns endtime; getEtime below reads a different field, etime.
     */
    public String getEndTime() {
        return endtime;
    }

    public String getEtime() {
        return etime;
    }

    private String etime;

    public String getDt() {
        return dt;
    }

    public String getFs() {
        return fs;
    }

    public String getGender() {
        return gender;
    }

    public String getGz() {
        return gz;
    }

    public String getHead() {
        return head;
    }

    /**
     * Applies the same exact-"1" rule as isVip, here to isqd.
     */
    public boolean isQd() {
        return "1".equals(isqd);
    }

    public String getJf() {
        return jf;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSignature() {
        return signature;
    }

    public boolean isGz() {
        return "1".equals(isgz);
    }

    /**
     * Writes isgz, which isGz reads. It doesn't touch gz, so getGz keeps returning its old value.
     */
    public void setGz(String isgz) {
        this.isgz = isgz;
    }

    public String getKq() {
        return kq;
    }

    public String getTjdt() {
        return tjdt;
    }

    public String getUid() {
        return uid;
    }

    public String getWl() {
        return wl;
    }

    public String getHGrade() {
        return hGrade;
    }

    public void setHGrade(String hGrade) {
        this.hGrade = hGrade;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Lists each field as name='value' so nulls show as 'null'; etime is the one field left out.
     */
    @Override
    public String toString() {
        return "Profile{" +
                "uid='" + uid + '\'' +
                ", gender='" + gender + '\'' +
                ", nickname='" + nickname + '\'' +
                ", head='" + head + '\'' +
                ", dt='" + dt + '\'' +
                ", tjdt='" + tjdt + '\'' +
                ", gz='" + gz + '\'' +
                ", fs='" + fs + '\'' +
                ", signature='" + signature + '\'' +
                ", jf='" + jf + '\'' +
                ", isqd='" + isqd + '\'' +
                ", isgz='" + isgz + '\'' +
                ", wl='" + wl + '\'' +
                ", kq='" + kq + '\'' +
                ", endtime='" + endtime + '\'' +
                ", wjetime='" + wjetime + '\'' +
                ", isvip='" + isvip + '\'' +
                ", isSvip='" + isSvip + '\'' +
                ", role='" + role + '\'' +
                ", vip='" + vip + '\'' +
                ", prov='" + prov + '\'' +
                ", city='" + city + '\'' +
                ", hGrade='" + hGrade + '\'' +
                ", money='" + money + '\'' +
                ", wjvip='" + wjvip + '\'' +
                '}';
    }
}
