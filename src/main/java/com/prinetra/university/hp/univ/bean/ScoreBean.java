/*
 * Holds one response with a code, a message and a nested ExtraDataEntity of four string values,
 * all set and read only through plain setters and getters.
 */
package com.prinetra.university.hp.univ.bean;

import java.io.Serializable;

public class ScoreBean implements Serializable{

    /**
     * No field is checked or defaulted, so any value never set reads as null.
     */
    private String code;
    private ExtraDataEntity extraData;
    private String message;

    public void setCode(String code) {
        this.code = code;
    }

    public void setExtraData(ExtraDataEntity extraData) {
        this.extraData = extraData;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public ExtraDataEntity getExtraData() {
        return extraData;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Non-static, so each instance keeps a reference to the ScoreBean it was made from and must be
     * built as outer.new ExtraDataEntity(); Java serialization of it also writes that enclosing
     * ScoreBean.
     */
    public class ExtraDataEntity implements Serializable {
        private String difen;
        private String gaofen;
        private String pjfen;
        private String xc;

        public String getXc() {
            return xc;
        }

        public void setXc(String xc) {
            this.xc = xc;
        }


        public void setGaofen(String gaofen) {
            this.gaofen = gaofen;
        }

        public void setDifen(String difen) {
            this.difen = difen;
        }

        public void setPjfen(String pjfen) {
            this.pjfen = pjfen;
        }

        public String getGaofen() {
            return gaofen;
        }

        public String getDifen() {
            return difen;
        }

        public String getPjfen() {
            return pjfen;
        }

    }
}
