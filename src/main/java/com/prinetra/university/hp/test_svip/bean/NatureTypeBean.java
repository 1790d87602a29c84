/*
 * One personality type, named when it is built, with a summary and a detail line plus titled
 * detail sections that the asset loader fills in.
 */
package com.prinetra.university.hp.test_svip.bean;

import java.util.LinkedHashMap;
import java.util.Map;

public class NatureTypeBean {
    
    private String typeName;
    
    private String summary;
    
    private String detail;
    
    /**
     * Maps section title to text in file order; a section with no text yet has a null value.
     */
    private Map<String, String> details = new LinkedHashMap<>();
    
    public NatureTypeBean(String typeName) {
        this.typeName = typeName;
    }
    
    public String getTypeName() {
        return typeName;
    }
    
    public String getSummary() {
        return summary;
    }
    
    public void setSummary(String summary) {
        this.summary = summary;
    }
    
    public String getDetail() {
        return detail;
    }
    
    public void setDetail(String detail) {
        this.detail = detail;
    }
    
    public Map<String, String> getDetails() {
        return details;
    }
}
