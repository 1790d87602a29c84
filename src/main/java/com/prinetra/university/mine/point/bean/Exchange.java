/*
 * Holds one exchange record: its id as text and as an int, name, points cost, an image resource id
 * and an order date, set once in the constructor and read only through getters.
 */
package com.prinetra.university.mine.point.bean;

import java.io.Serializable;

/**
 *  每一个兑换项实体
 */

public class Exchange implements Serializable{
    private static final long serialVersionUID = 1L;
    private int id;
    private String idStr;

    private String date;//订单日期
    private String name;//兑换名称
    private String score;//消耗积分
    private int resId;//字体展示的右部图片

    /**
     * id must be decimal integer text, or Integer.valueOf throws NumberFormatException; the date
     * is never taken from the arguments.
     */
    public Exchange(String id, int resId, String name, String score) {
        this.idStr = id;
        this.id =Integer.valueOf(id);
        this.name = name;
        this.resId = resId;
        this.score = score;
        this.date ="2017-05-06";
    }


    public String getIdStr() {
        return idStr;
    }

    public int getId() {
        return id;
    }
    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }



    public String getDate() {
        return date;
    }




}
