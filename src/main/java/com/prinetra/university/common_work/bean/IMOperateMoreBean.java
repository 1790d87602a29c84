/*
 * Pairs one entry from a fixed menu of operations with a mutable chosen flag. Each enum constant
 * carries its display label and whether it has a choice state.
 */
package com.prinetra.university.common_work.bean;

public class IMOperateMoreBean {
    /**
     * hasChoice marks entries that act as toggles; among these constants only FORBIDALL has it
     * set.
     */
    public enum TYPEMORE{
        CANCEL("取消",false),
        CAMERA("拍照",false),
        LESSONDETAIL("课程详情",false),
        GALLERY("用手机相册选择",false),
        FORBIDALL("禁言模式",true),
        OVER("结束直播",false);

        private TYPEMORE(String desc,boolean hasChoice){
            this.desc=desc;
            this.hasChoice=hasChoice;
        }
        private String desc;
        private boolean hasChoice;

        public String getDesc() {
            return desc;
        }

        public boolean isHasChoice() {
            return hasChoice;
        }
    }

    private final TYPEMORE type;
    /**
     * The one-argument constructor passes false here. setChosen changes it later, while type stays
     * fixed.
     */
    private boolean isChosen=false;

    public TYPEMORE getType() {
        return type;
    }

    public boolean isChosen() {
        return isChosen;
    }

    public void setChosen(boolean chosen) {
        isChosen = chosen;
    }

    public IMOperateMoreBean(TYPEMORE type) {
        this(type,false);
    }

    public IMOperateMoreBean(TYPEMORE type, boolean isChosen) {
        this.type = type;
        this.isChosen = isChosen;
    }

}
