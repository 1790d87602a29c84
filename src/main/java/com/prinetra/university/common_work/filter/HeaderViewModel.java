/*
 * Holds the display state of a header bar (title, left and right text or icons, color and drawable
 * resource ids, and click callbacks), mostly as data-binding ObservableFields a layout can
 * observe. Values are normally fixed once by a constructor, usually through the nested Builder.
 * The Builder collects plain ints and strings, passes them to the full constructor, then applies
 * visibility, its tab listener holder and any non-zero tint or hint color. After that, setters
 * that call set() on an existing holder notify observers, while setters that replace a holder or
 * assign a plain field do not.
 */
package com.prinetra.university.common_work.filter;

import android.databinding.ObservableField;

import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.binding.ClickCallback;

public class HeaderViewModel {


    /**
     * These holders start with default resource ids. The full constructor replaces textBackground,
     * backIcon, titleColor and textColor with new holders. checked, tintColor and hintColor keep
     * these initial holders, so setTintColor and setHintColor update them in place.
     */
    public ObservableField<Boolean> checked = new ObservableField<>(false);
    public ObservableField<Integer> textColor = new ObservableField<>(R.color.tc_333333);
    public ObservableField<Integer> textBackground = new ObservableField<>(R.drawable.text_999999_5ba8ff_selector);
    public ObservableField<Integer> backIcon = new ObservableField<>(R.drawable.ic_back);
    public ObservableField<Integer> titleColor = new ObservableField<>(R.color.tc_333333);
    public ObservableField<Integer> tintColor = new ObservableField<>(R.color.colorPrimary);
    public ObservableField<Integer> hintColor = new ObservableField<>(R.color.tc_8a9199);

    /**
     * visible and title are plain fields, so setVisible and setTitle change them without raising
     * any change notification.
     */
    public boolean visible = false;
    public String title;
    /**
     * Every constructor creates the leftText, rightText, leftIconRes and rightIconRes holders, so
     * set-style setters such as setRightText or setLeftIconRes always have a holder to update.
     */
    public ObservableField<String> leftText;
    public ObservableField<String> rightText;
    public ObservableField<Integer> leftIconRes;
    public ObservableField<Integer> rightIconRes;
    public ObservableField<Integer> textSize;
    /**
     * Private and created by each constructor. setRightVisible swaps the whole holder instead of
     * setting its value.
     */
    private ObservableField<Boolean> rightVisible;
    /**
     * Unlike rightClickListener this is not observable, so setLeftClickListener changes it
     * silently, while setRightClickListener sets the value inside a shared holder.
     */
    private ClickCallback leftClickListener;
    public ObservableField<ClickCallback> rightClickListener;

    /**
     * Stays null unless setTabItem is called. Builder.build passes its own holder, which the
     * Builder creates at field initialization.
     */
    private ObservableField<com.flyco.tablayout.listener.OnTabSelectListener> tabItem;


    /**
     * Boxes each int and string argument into a fresh ObservableField. A resource id of 0 is
     * stored as-is; for example, a Builder without setRightIconRes passes rightIconRes 0.
     */
    public HeaderViewModel(int textBackground, int backIcon, String title, String leftText,
                           int titleColor, String rightText, int leftIconRes, int textColor,
                           int rightIconRes, int textSize, ClickCallback leftClickListener, ClickCallback rightClickListener, boolean rightVisible) {
        this.title = title;
        this.textBackground = new ObservableField<>(textBackground);
        this.backIcon = new ObservableField<>(backIcon);
        this.titleColor = new ObservableField<>(titleColor);
        this.textSize = new ObservableField<>(textSize);
        this.leftText = new ObservableField<>(leftText);
        this.rightText = new ObservableField<>(rightText);
        this.leftIconRes = new ObservableField<>(leftIconRes);
        this.rightIconRes = new ObservableField<>(rightIconRes);
        this.leftClickListener = leftClickListener;
        this.rightClickListener = new ObservableField<>(rightClickListener);
        this.rightVisible = new ObservableField<>(rightVisible);
        this.textColor = new ObservableField<>(textColor);
    }

    /**
     * On this path only the title, texts, rightIconRes, listeners and rightVisible are assigned.
     * textBackground, backIcon and textColor keep their field defaults.
     */
    @Deprecated
    public HeaderViewModel(String title, String leftText, String rightText, int rightIconRes, int titleColor
            , ClickCallback leftClickListener, ClickCallback rightClickListener, boolean rightVisible) {
        // textSize is left null on this path, and leftIconRes starts with no value.
        this.title = title;
        this.leftIconRes = new ObservableField<>();
        this.leftText = new ObservableField<>(leftText);
        this.rightText = new ObservableField<>(rightText);
        this.rightIconRes = new ObservableField<>(rightIconRes);
        this.leftClickListener = leftClickListener;
        this.rightClickListener = new ObservableField<>(rightClickListener);
        this.rightVisible = new ObservableField<>(rightVisible);
    }

    @Deprecated
    public HeaderViewModel(String title, String leftText, String rightText, ClickCallback leftClickListener, ClickCallback rightClickListener) {
        // Chains with 0 for both int arguments and the right side visible.
        this(title, leftText, rightText, 0, 0, leftClickListener, rightClickListener, true);
    }

    @Deprecated
    public HeaderViewModel(String title, String leftText, ClickCallback leftClickListener) {
        // Defaults rightVisible to true.
        this(title, leftText, leftClickListener, true);
    }

    @Deprecated
    public HeaderViewModel(String title, String leftText, ClickCallback leftClickListener, boolean rightVisible) {
        // Passes null right text and a null right listener. Both are still wrapped in new holders,
        // so a later setRightText or setRightClickListener has something to update.
        this(title, leftText, null, 0, 0, leftClickListener, null, rightVisible);
    }

    public ObservableField<ClickCallback> getRightClickListener() {
        return rightClickListener;
    }

    /**
     * Sets the value inside the existing holder, so views bound to that holder pick up the new
     * callback.
     */
    public void setRightClickListener(ClickCallback rightClickListener) {
        this.rightClickListener.set(rightClickListener);
    }

    public void setTintColor(int color) {
        this.tintColor.set(color);
    }

    public void setHintColor(int color) {
        this.hintColor.set(color);
    }

    public ObservableField<com.flyco.tablayout.listener.OnTabSelectListener> getTabItem() {
        return tabItem;
    }

    /**
     * Replaces the holder reference, so observers attached to a previous holder keep watching the
     * old one.
     */
    public void setTabItem(ObservableField<com.flyco.tablayout.listener.OnTabSelectListener> tabItem) {
        this.tabItem = tabItem;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public ObservableField<Integer> getRightIconRes() {
        return rightIconRes;
    }

    public void setRightIconRes(Integer res) {
        this.rightIconRes.set(res);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ObservableField<String> getRightText() {
        return rightText;
    }

    public ObservableField<String> getLeftText() {
        return leftText;
    }

    /**
     * Replaces the whole holder, unlike setRightText, which sets the value of the existing one.
     */
    public void setLeftText(ObservableField<String> leftText) {
        this.leftText = leftText;
    }

    public void setRightText(String rightText) {
        this.rightText.set(rightText);
    }

    public ClickCallback getLeftClickListener() {
        return leftClickListener;
    }


    public void setLeftClickListener(ClickCallback leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public ObservableField<Boolean> getRightVisible() {
        return rightVisible;
    }

    /**
     * Replaces the holder rather than setting its value, the same pattern as setLeftText.
     */
    public void setRightVisible(ObservableField<Boolean> rightVisible) {
        this.rightVisible = rightVisible;
    }

    public ObservableField<Integer> getLeftIconRes() {
        return leftIconRes;
    }

    /**
     * On the deprecated constructor path the holder starts empty, so this call is what gives the
     * left icon a value there.
     */
    public void setLeftIconRes(Integer leftIconRes) {
        this.leftIconRes.set(leftIconRes);
    }


    public void setTextColor(Integer res) {
        this.textColor.set(res);
    }


    /**
     * Plain mutable fields with defaults: ic_back, the text selector drawable, and tc_333333 for
     * text and title. Ints left unset are 0, and both flags are false. Each build() makes a new
     * model, but all models share this Builder's single tabItems holder.
     */
    public static class Builder {
        public int textSize;
        public int backIcon = R.drawable.ic_back;
        public String leftText;
        public int rightIconRes;
        private ClickCallback leftClickListener;
        public ClickCallback rightClickListener;
        private String title;
        private String rightText;
        private int leftIconRes;
        private boolean rightVisible;
        private ObservableField<com.flyco.tablayout.listener.OnTabSelectListener> tabItems = new ObservableField<>();
        public int textBackground = R.drawable.text_999999_5ba8ff_selector;
        private int textColor = R.color.tc_333333;
        /**
         * 0 means unset for these two colors. build() skips them, so the model keeps colorPrimary
         * and tc_8a9199.
         */
        private int tintColor;
        private int hintColor;
        public int titleColor = R.color.tc_333333;
        public boolean visible;

        /**
         * Constructs first, then applies visibility, the tab holder and the colors. For example,
         * setTintColor(c) without setHintColor gives a model whose tint is c and whose hint stays
         * tc_8a9199.
         */
        public HeaderViewModel build() {
            HeaderViewModel headerViewModel = new HeaderViewModel(textBackground, backIcon, title, leftText,
                    titleColor, rightText, leftIconRes, textColor,
                    rightIconRes, textSize, leftClickListener, rightClickListener, rightVisible);
            headerViewModel.setVisible(visible);
            if (tabItems != null) {
                headerViewModel.setTabItem(tabItems);
            }
            if (tintColor != 0) headerViewModel.setTintColor(tintColor);
            if (hintColor != 0) headerViewModel.setHintColor(hintColor);
            return headerViewModel;
        }

        public Builder setLeftIconRes(int leftIconRes) {
            this.leftIconRes = leftIconRes;
            return this;
        }

        public Builder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public Builder setTextBackground(int textBackground) {
            this.textBackground = textBackground;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setBackIcon(int backIcon) {
            this.backIcon = backIcon;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setRightIconRes(int rightIconRes) {
            this.rightIconRes = rightIconRes;
            return this;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setLeftClickListener(ClickCallback leftClickListener) {
            this.leftClickListener = leftClickListener;
            return this;
        }

        /**
         * tabItems holds one listener, so a second call replaces the first. The holder is shared
         * with models already built, so calling this after build() also changes what they see.
         */
        public Builder addTabItem(com.flyco.tablayout.listener.OnTabSelectListener tabItem) {
            tabItems.set(tabItem);
            return this;
        }

        public Builder setTintColor(int tintColor) {
            this.tintColor = tintColor;
            return this;
        }

        public Builder setHintColor(int hintColor) {
            this.hintColor = hintColor;
            return this;
        }

        public Builder setRightClickListener(ClickCallback rightClickListener) {
            this.rightClickListener = rightClickListener;
            return this;
        }

        public Builder setRightVisible(boolean rightVisible) {
            this.rightVisible = rightVisible;
            return this;
        }
    }
}
