/*
 * Holds one banner entry: an image, a classroom guid and a jump address, all exposed through
 * read-only getters.
 */
package com.prinetra.university.component_live.bean;

public class BannerBean {
    private String img;   //图片
    private String classroom_guid;  //课程id
    private String addr;    //跳转地址

    public String getImg() {
        return img;
    }

    public String getClassroom_guid() {
        return classroom_guid;
    }

    public String getAddr() {
        return addr;
    }
}
