/*
 * Serializable holder for the string values type, pici and total. The only constructor sets pici
 * and total, so type stays null until setType is called.
 */
package com.prinetra.university.hp.form.bean;

import java.io.Serializable;

public class BatchNum implements Serializable {
    private static final long serialVersionUID = 1L;
    private String type;
    private String pici;
    private String total;

    public String getType() {
        return type;
    }

    public String getPici() {
        return pici;
    }

    public String getTotal() {
        return total;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPici(String pici) {
        this.pici = pici;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * No no-argument constructor is declared, so every new instance needs pici and total passed
     * in.
     */
    public BatchNum(String pici, String total) {
        this.pici = pici;
        this.total = total;
    }

}
