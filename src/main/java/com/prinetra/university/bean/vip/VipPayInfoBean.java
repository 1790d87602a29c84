/*
 * Serializable holder of VIP payment details: six String fields, an int moneyN and a long etime.
 * Every field has a getter and setter except note, which has only a getter.
 */
package com.prinetra.university.bean.vip;

import java.io.Serializable;

public class VipPayInfoBean implements Serializable {

    private static final long serialVersionUID = 3339198740719393777L;

    /**
     * yhid : 优惠率ID
     * fen : 会员类型描述(文字描述形式)
     * yh : 优惠率
     * moneyO : 会员原始价格
     * moneyN : 会员使用优惠卷价格
     * etime : 会员到期时间(毫秒形式)
     * phone : 手机号
     * note : 注意事项
     */

    private String yhid;
    private String fen;
    private String yh;
    /**
     * moneyO is a String while moneyN is an int, so comparing the two prices means parsing moneyO
     * first.
     */
    private String moneyO;
    private int moneyN;
    /**
     * A long is needed here. Integer.MAX_VALUE, 2,147,483,647 ms, covers only about 24.8 days, far
     * short of any current millisecond timestamp.
     */
    private long etime;
    private String phone;
    /**
     * note has a getter but no setter, so it stays null unless something writes the private field
     * directly, such as deserialization.
     */
    private String note;

    public String getYhid() {
        return yhid;
    }

    public void setYhid(String yhid) {
        this.yhid = yhid;
    }

    public String getFen() {
        return fen;
    }

    public void setFen(String fen) {
        this.fen = fen;
    }

    public String getYh() {
        return yh;
    }

    public void setYh(String yh) {
        this.yh = yh;
    }

    public String getMoneyO() {
        return moneyO;
    }

    public void setMoneyO(String moneyO) {
        this.moneyO = moneyO;
    }

    public int getMoneyN() {
        return moneyN;
    }

    public void setMoneyN(int moneyN) {
        this.moneyN = moneyN;
    }

    public long getEtime() {
        return etime;
    }

    public void setEtime(long etime) {
        this.etime = etime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNote() {
        return note;
    }



}
