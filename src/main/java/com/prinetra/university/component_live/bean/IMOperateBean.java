/*
 * Models one action button in the live-room operation bar. A TYPE supplies the button's label and
 * drawable icon, and an observable selected flag lets bound views follow its state.
 */
package com.prinetra.university.component_live.bean;

import android.databinding.ObservableField;

import com.prinetra.university.component_live.R;

public class IMOperateBean {
    public enum TYPE {
        COMMENT("评论", R.drawable.live_selector_icon_comment),
        COMMENT_MANAGER("文字", R.drawable.live_tab_icon_text_open), PICTURE("图片", R.drawable.live_tab_icon_picture),
        LESSONDETAIL("课程详情", R.drawable.live_tab_icon_class_select),
        LOOKTEACHER("只看老师", R.drawable.live_selector_icon_lookteacher), MORE("更多操作", R.drawable.live_tab_icon_more);

        TYPE(String desc, int icon) {
            this.desc = desc;
            this.icon = icon;
        }

        private String desc;
        private int icon;

        public String getDesc() {
            return desc;
        }

        public int getIcon() {
            return icon;
        }
    }

    /**
     * The field initializer runs before the constructor body, so the constructor's defaultValue
     * overrides this initial true.
     */
    public ObservableField<Boolean> selected = new ObservableField<>(true);

    private final TYPE type;

    /**
     * Delegates with true, so a button built this way starts selected.
     */
    public IMOperateBean(TYPE type) {
        this(type, true);
    }

    public IMOperateBean(TYPE type, boolean defaultValue) {
        this.type = type;
        this.selected.set(defaultValue);
    }

    public TYPE getType() {
        return type;
    }

    /**
     * ObservableField.set notifies data-binding observers when the value changes.
     */
    public void setSelected(boolean b) {
        this.selected.set(b);
    }
}
