/*
 * Read-only Serializable record of seven String fields, each exposed only through a getter.
 */
package com.prinetra.university.bean.vip;

import java.io.Serializable;

public class VipPayCancelBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps instances serialized earlier readable after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = 8794228844027691035L;

    /**
     * id : 购买vip订单表ID
     * num : 订单号
     * phone : 手机号
     * time : 申请时间
     * tdtime : 退单时间
     * wjetime : 会员过期时间
     * state : 退单状态
     */

    private String id;
    /**
     * No constructor or setter assigns these fields. They get values only through something that
     * writes private fields directly, such as deserialization or reflection; otherwise every
     * getter returns null.
     */
    private String num;
    private String phone;
    private String time;
    private String tdtime;
    private String wjetime;
    private String state;

    public String getId() {
        return id;
    }

    public String getNum() {
        return num;
    }

    public String getPhone() {
        return phone;
    }

    public String getTime() {
        return time;
    }

    public String getTdtime() {
        return tdtime;
    }

    public String getWjetime() {
        return wjetime;
    }

    public String getState() {
        return state;
    }
}
