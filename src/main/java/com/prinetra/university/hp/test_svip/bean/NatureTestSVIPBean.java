/*
 * One test question, holding its position, title and content from the asset loader and the chosen
 * answer type "A" or "B". The static helper turns a list of answered questions into JSON keyed by
 * 1-based question number.
 */
package com.prinetra.university.hp.test_svip.bean;

import android.text.TextUtils;

import com.prinetra.baselibrary.utils.EmptyUtils;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NatureTestSVIPBean implements Serializable {
    
    private int index;
    
    private String title;
    
    private String content;
    
    private String type;
    
    /**
     * Example: a question with index 0 and type "B" gives {"1":"B"}; beans with the same index
     * overwrite each other's key.
     */
    public static JSONObject buildAnswerJson(List<NatureTestSVIPBean> beans) {
        JSONObject answers = new JSONObject();
        try {
            for (NatureTestSVIPBean natureTestBean : beans) {
                answers.put(String.valueOf(natureTestBean.getIndex() + 1), natureTestBean.getType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return answers;
    }
    
    public int getIndex() {
        return index;
    }
    
    public String getTitle() {
        return title;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public String getContent() {
        return content;
    }
    
    public void setIndex(int index) {
        this.index = index;
    }
    
    public void setContent(String content) {
        this.content = content;
    }
    
    public String getType() {
        return type;
    }
    
    public void setType(String type) {
        this.type = type;
    }
    
    /**
     * true is stored as "B" and false as "A", so isTypeB matches a true flag.
     */
    public void setTypeFromFlag(boolean flag) {
        this.setType(flag ? "B" : "A");
    }
    
    public boolean isTypeB() {
        return TextUtils.equals(type, "B");
    }
    
    public boolean isTypeA() {
        return TextUtils.equals(type, "A");
    }
    
    /**
     * Tells an answered question apart from one whose type was never set.
     */
    public boolean hasType() {
        return EmptyUtils.isNotEmpty(type);
    }
}
