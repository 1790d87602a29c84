package com.tornetec.besttimer.annotation_api;

public final class R {
  public static final class attr {
    public static final int coordinatorLayoutStyle=2130968740;
    public static final int layout_anchor=2130968889;
    public static final int layout_anchorGravity=2130968890;
    public static final int layout_behavior=2130968891;
    public static final int layout_dodgeInsetEdges=2130968935;
    public static final int layout_insetEdge=2130968944;
    public static final int layout_keyline=2130968945;
    public static final int keylines=2130968886;
    public static final int statusBarBackground=2130969182;

    public static final int font=2130968827;
    public static final int fontStyle=2130968836;
    public static final int fontWeight=2130968837;
    public static final int fontProviderAuthority=2130968830;
    public static final int fontProviderCerts=2130968831;
    public static final int fontProviderFetchStrategy=2130968832;
    public static final int fontProviderFetchTimeout=2130968833;
    public static final int fontProviderPackage=2130968834;
    public static final int fontProviderQuery=2130968835;
  }
  public static final class bool {
    public static final int abc_action_bar_embed_tabs=2131034112;
  }
  public static final class color {
    public static final int notification_action_color_filter = 2131099906;

    public static final int notification_icon_bg_color = 2131099907;

    public static final int notification_material_background_media_default_color = 2131099908;

    public static final int primary_text_default_material_dark = 2131099945;

    public static final int ripple_material_light = 2131099952;

    public static final int secondary_text_default_material_dark = 2131099960;

    public static final int secondary_text_default_material_light = 2131099961;

  }
  public static final class dimen {

    public static final int compat_button_inset_horizontal_material = 2131165340;

    public static final int compat_button_inset_vertical_material = 2131165341;

    public static final int compat_button_padding_horizontal_material = 2131165342;

    public static final int compat_button_padding_vertical_material = 2131165343;

    public static final int compat_control_corner_material = 2131165344;

    public static final int notification_action_icon_size = 2131165651;

    public static final int notification_action_text_size = 2131165652;

    public static final int notification_big_circle_margin = 2131165653;

    public static final int notification_content_margin_start = 2131165654;

    public static final int notification_large_icon_height = 2131165655;

    public static final int notification_large_icon_width = 2131165656;

    public static final int notification_main_column_padding_top = 2131165657;

    public static final int notification_media_narrow_margin = 2131165658;

    public static final int notification_right_icon_size = 2131165659;

    public static final int notification_right_side_padding_top = 2131165660;

    public static final int notification_small_icon_background_padding = 2131165661;

    public static final int notification_small_icon_size_as_large = 2131165662;

    public static final int notification_subtext_size = 2131165663;

    public static final int notification_top_pad = 2131165664;

    public static final int notification_top_pad_large_text = 2131165665;

  }
  public static final class drawable {

    public static final int notification_action_background = 2131231202;

    public static final int notification_bg = 2131231203;

    public static final int notification_bg_low = 2131231204;

    public static final int notification_bg_low_normal = 2131231205;

    public static final int notification_bg_low_pressed = 2131231206;

    public static final int notification_bg_normal = 2131231207;

    public static final int notification_bg_normal_pressed = 2131231208;

    public static final int notification_icon_background = 2131231209;

    public static final int notification_template_icon_bg = 2131231210;

    public static final int notification_template_icon_low_bg = 2131231211;

    public static final int notification_tile_bg = 2131231212;

    public static final int notify_panel_notification_icon_bg = 2131231213;

  }
  public static final class id {

    public static final int action0 = 2131296295;

    public static final int action_container = 2131296305;

    public static final int action_divider = 2131296307;

    public static final int action_image = 2131296308;

    public static final int action_text = 2131296314;

    public static final int actions = 2131296316;

    public static final int async = 2131296371;

    public static final int blocking = 2131296392;

    public static final int bottom = 2131296394;

    public static final int cancel_action = 2131296429;

    public static final int chronometer = 2131296441;

    public static final int dataBinding = 2131296487;

    public static final int end = 2131296528;

    public static final int end_padder = 2131296529;

    public static final int forever = 2131296643;

    public static final int icon = 2131296714;

    public static final int icon_group = 2131296718;

    public static final int info = 2131296741;

    public static final int italic = 2131296769;

    public static final int left = 2131296963;

    public static final int line1 = 2131296973;

    public static final int line3 = 2131296974;

    public static final int media_actions = 2131297105;

    public static final int none = 2131297152;

    public static final int normal = 2131297153;

    public static final int notification_background = 2131297157;

    public static final int notification_main_column = 2131297158;

    public static final int notification_main_column_container = 2131297159;

    public static final int onAttachStateChangeListener = 2131297162;

    public static final int onDateChanged = 2131297163;

    public static final int right = 2131297315;

    public static final int right_icon = 2131297317;

    public static final int right_side = 2131297318;

    public static final int start = 2131297519;

    public static final int status_bar_latest_event_content = 2131297526;

    public static final int tag_transition_group = 2131297555;

    public static final int text = 2131297557;

    public static final int text2 = 2131297558;

    public static final int textWatcher = 2131297563;

    public static final int time = 2131297575;

    public static final int title = 2131297593;

    public static final int top = 2131297607;

  }
  public static final class integer {

    public static final int cancel_button_image_alpha = 2131361797;

    public static final int status_bar_notification_info_maxnum = 2131361802;

  }
  public static final class layout {

    public static final int notification_action = 2131427749;

    public static final int notification_action_tombstone = 2131427750;

    public static final int notification_media_action = 2131427751;

    public static final int notification_media_cancel_action = 2131427752;

    public static final int notification_template_big_media = 2131427753;

    public static final int notification_template_big_media_custom = 2131427754;

    public static final int notification_template_big_media_narrow = 2131427755;

    public static final int notification_template_big_media_narrow_custom = 2131427756;

    public static final int notification_template_custom_big = 2131427757;

    public static final int notification_template_icon_group = 2131427758;

    public static final int notification_template_lines_media = 2131427759;

    public static final int notification_template_media = 2131427760;

    public static final int notification_template_media_custom = 2131427761;

    public static final int notification_template_part_chronometer = 2131427762;

    public static final int notification_template_part_time = 2131427763;

  }
  public static final class string {
    public static final int status_bar_notification_info_overflow=2131690252;
  }
  public static final class style {

    public static final int TextAppearance_Compat_Notification = 2131755317;

    public static final int TextAppearance_Compat_Notification_Info = 2131755318;

    public static final int TextAppearance_Compat_Notification_Info_Media = 2131755319;

    public static final int TextAppearance_Compat_Notification_Line2 = 2131755320;

    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755321;

    public static final int TextAppearance_Compat_Notification_Media = 2131755322;

    public static final int TextAppearance_Compat_Notification_Time = 2131755323;

    public static final int TextAppearance_Compat_Notification_Time_Media = 2131755324;

    public static final int TextAppearance_Compat_Notification_Title = 2131755325;

    public static final int TextAppearance_Compat_Notification_Title_Media = 2131755326;

    public static final int Widget_Compat_NotificationActionContainer = 2131755445;

    public static final int Widget_Compat_NotificationActionText = 2131755446;

    public static final int Widget_Support_CoordinatorLayout = 2131755458;

  }
  public static final class styleable {
    public static final int[] CoordinatorLayout = {
      2130968886, 2130969182
    };
    public static final int[] CoordinatorLayout_Layout = {
      16842931, 2130968889, 2130968890, 2130968891,
      2130968935, 2130968944, 2130968945
    };
    /**
     * <p>This symbol is the offset of the <code>android:layout_gravity</code>
     * attribute's value within the {@link #CoordinatorLayout_Layout} array.
     * @attr name android:layout_gravity
     */
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
    public static final int CoordinatorLayout_Layout_layout_anchor = 1;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
    public static final int CoordinatorLayout_Layout_layout_behavior = 3;
    /**
     * <p>This symbol is the offset of the <code>layout_dodgeInsetEdges</code>
     * attribute's value within the {@link #CoordinatorLayout_Layout} array.
     * @attr description
     * @see #CoordinatorLayout_Layout_layout_dodgeInsetEdges
     */
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
    /**
     * <p>This symbol is the offset of the <code>layout_insetEdge</code>
     * attribute's value within the {@link #CoordinatorLayout_Layout} array.
     * @attr description
     * @see #CoordinatorLayout_Layout_layout_insetEdge
     */
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
    public static final int CoordinatorLayout_Layout_layout_keyline = 6;
    /**
     * <p>This symbol is the offset of the <code>keylines</code>
     * attribute's value within the {@link #CoordinatorLayout} array.
     * @attr description
     * @see #CoordinatorLayout_keylines
     */
    public static final int CoordinatorLayout_keylines = 0;
    /**
     * <p>This symbol is the offset of the <code>statusBarBackground</code>
     * attribute's value within the {@link #CoordinatorLayout} array.
     * @attr description
     * @see #CoordinatorLayout_statusBarBackground
     */
    public static final int CoordinatorLayout_statusBarBackground = 1;

    public static final int[] FontFamily = {
      2130968830, 2130968831, 2130968832,
      2130968833, 2130968834, 2130968835
    };
    public static final int[] FontFamilyFont = {
            16844082, 16844083, 16844095,
            2130968827, 2130968836, 2130968837
    };

    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    /**
     * <p>This symbol is the offset of the <code>fontProviderFetchStrategy</code>
     * attribute's value within the {@link #FontFamily} array.
     * @attr description
     * @see #FontFamily_fontProviderFetchStrategy
     */
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    /**
     * <p>This symbol is the offset of the <code>fontProviderFetchTimeout</code>
     * attribute's value within the {@link #FontFamily} array.
     * @attr description
     * @see #FontFamily_fontProviderFetchTimeout
     */
    public static final int FontFamily_fontProviderFetchTimeout = 3;

    public static final int FontFamily_fontProviderPackage = 4;

    public static final int FontFamily_fontProviderQuery = 5;

    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_android_fontStyle = 2;

    public static final int FontFamilyFont_font = 3;

    public static final int FontFamilyFont_fontStyle = 4;

    public static final int FontFamilyFont_fontWeight = 5;
  }
}
