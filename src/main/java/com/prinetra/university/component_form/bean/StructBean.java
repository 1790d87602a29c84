/*
 * Response payload of fetchStruct: a list of Batch entries under struct and a list of BatchNum
 * entries under tbNumber. It implements Serializable, so it can be passed in an Intent or Bundle
 * as long as Batch and BatchNum are serializable too.
 */
package com.prinetra.university.component_form.bean;

import com.prinetra.university.hp.form.bean.Batch;
import com.prinetra.university.hp.form.bean.BatchNum;

import java.io.Serializable;
import java.util.List;

public class StructBean implements Serializable {

    private List<Batch> struct;
    private List<BatchNum> tbNumber;

    public List<Batch> getStruct() {
        return struct;
    }

    public void setStruct(List<Batch> struct) {
        this.struct = struct;
    }

    public List<BatchNum> getTbNumber() {
        return tbNumber;
    }

    public void setTbNumber(List<BatchNum> tbNumber) {
        this.tbNumber = tbNumber;
    }
}
