/*
 * Serializable holder of three values, an int hGrade, an int money and a long etime, each with a
 * getter and setter.
 */
package com.prinetra.university.bean.vip;

import java.io.Serializable;

public class VipChooseConditionBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps instances serialized earlier readable after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = 4329922132696856030L;

    private long etime;
    private int hGrade;
    private int money;

    /**
     * The accessor pair uses a capital H, getHGrade and setHGrade, for the field hGrade.
     */
    public int getHGrade() {
        return hGrade;
    }

    public void setHGrade(int hGrade) {
        this.hGrade = hGrade;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }
    public long getEtime() {
        return etime;
    }

    public void setEtime(long etime) {
        this.etime = etime;
    }
}
