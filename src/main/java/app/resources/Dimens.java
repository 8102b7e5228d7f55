/*
 * Holds a flat table of named int constants, one value per name, rising in declaration order with
 * no value repeated within the class. Most fields get their value inline, while twelve are blank
 * finals filled in by the static block at the end, which keeps those twelve out of the set of
 * compile-time constants. There are no methods, no instances and no state beyond these values, so
 * callers simply read the fields.
 */
package app.resources;

/**
 * Final, with only static members, so it cannot be subclassed. The implicit public constructor
 * still exists, but an instance would carry no data.
 */
public final class Dimens {

    /**
     * A literal initializer makes this a constant variable in the Java sense. The compiler copies
     * 2131165944 into every class that reads the field, so changing the value here means
     * recompiling those readers too, or they keep the old number.
     */
    public static final int abc_action_bar_content_inset_material = 2131165944;

    public static final int abc_action_bar_content_inset_with_nav = 2131165945;

    public static final int abc_action_bar_default_height_material = 2131165946;

    public static final int abc_action_bar_default_padding_end_material = 2131165947;

    public static final int abc_action_bar_default_padding_start_material = 2131165948;

    public static final int abc_action_bar_elevation_material = 2131165949;

    public static final int abc_action_bar_icon_vertical_padding_material = 2131165950;

    public static final int abc_action_bar_overflow_padding_end_material = 2131165951;

    public static final int abc_action_bar_overflow_padding_start_material = 2131165952;

    /**
     * Blank final: there is no initializer here, so the value comes only from the static block
     * below. Such a field is not a compile-time constant, so it cannot be a switch case label or
     * an annotation element value. Each read fetches it at run time, after Dimens has been
     * initialized.
     */
    public static final int abc_action_bar_stacked_max_height;

    public static final int abc_action_bar_stacked_tab_max_width;

    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165955;

    public static final int abc_action_bar_subtitle_top_margin_material = 2131165956;

    public static final int abc_action_button_min_height_material = 2131165957;

    public static final int abc_action_button_min_width_material = 2131165958;

    public static final int abc_action_button_min_width_overflow_material = 2131165959;

    public static final int abc_alert_dialog_button_bar_height = 2131165960;

    public static final int abc_alert_dialog_button_dimen = 2131165961;

    public static final int abc_button_inset_horizontal_material = 2131165962;

    public static final int abc_button_inset_vertical_material = 2131165963;

    public static final int abc_button_padding_horizontal_material = 2131165964;

    public static final int abc_button_padding_vertical_material = 2131165965;

    /**
     * Another blank final. Its value, 2131165966, falls between
     * abc_button_padding_vertical_material (2131165965) and abc_control_corner_material
     * (2131165968), next to abc_config_prefDialogWidth at 2131165967, so the ascending sequence
     * has no hole.
     */
    public static final int abc_cascading_menus_min_smallest_width;

    public static final int abc_config_prefDialogWidth;

    public static final int abc_control_corner_material = 2131165968;

    public static final int abc_control_inset_material = 2131165969;

    public static final int abc_control_padding_material = 2131165970;

    public static final int abc_dialog_corner_radius_material = 2131165971;

    public static final int abc_dialog_fixed_height_major = 2131165972;

    public static final int abc_dialog_fixed_height_minor = 2131165973;

    public static final int abc_dialog_fixed_width_major = 2131165974;

    public static final int abc_dialog_fixed_width_minor = 2131165975;

    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165976;

    public static final int abc_dialog_list_padding_top_no_title = 2131165977;

    public static final int abc_dialog_min_width_major = 2131165978;

    public static final int abc_dialog_min_width_minor = 2131165979;

    public static final int abc_dialog_padding_material = 2131165980;

    public static final int abc_dialog_padding_top_material = 2131165981;

    public static final int abc_dialog_title_divider_material = 2131165982;

    public static final int abc_disabled_alpha_material_dark = 2131165983;

    public static final int abc_disabled_alpha_material_light = 2131165984;

    public static final int abc_dropdownitem_icon_width;

    public static final int abc_dropdownitem_text_padding_left;

    public static final int abc_dropdownitem_text_padding_right = 2131165987;

    public static final int abc_edit_text_inset_bottom_material = 2131165988;

    public static final int abc_edit_text_inset_horizontal_material = 2131165989;

    public static final int abc_edit_text_inset_top_material = 2131165990;

    public static final int abc_floating_window_z = 2131165991;

    public static final int abc_list_item_height_large_material = 2131165992;

    public static final int abc_list_item_height_material = 2131165993;

    public static final int abc_list_item_height_small_material = 2131165994;

    public static final int abc_list_item_padding_horizontal_material = 2131165995;

    public static final int abc_panel_menu_list_width = 2131165996;

    public static final int abc_progress_bar_height_material = 2131165997;

    public static final int abc_search_view_preferred_height;

    public static final int abc_search_view_preferred_width;

    public static final int abc_seekbar_track_background_height_material = 2131166000;

    public static final int abc_seekbar_track_progress_height_material = 2131166001;

    public static final int abc_select_dialog_padding_start_material = 2131166002;

    public static final int abc_switch_padding = 2131166003;

    /**
     * The abc_text_size_ fields form one consecutive run from 2131166004 through 2131166021:
     * eighteen fields, eighteen values, none skipped.
     */
    public static final int abc_text_size_body_1_material = 2131166004;

    public static final int abc_text_size_body_2_material = 2131166005;

    public static final int abc_text_size_button_material = 2131166006;

    public static final int abc_text_size_caption_material = 2131166007;

    public static final int abc_text_size_display_1_material = 2131166008;

    public static final int abc_text_size_display_2_material = 2131166009;

    public static final int abc_text_size_display_3_material = 2131166010;

    public static final int abc_text_size_display_4_material = 2131166011;

    public static final int abc_text_size_headline_material = 2131166012;

    public static final int abc_text_size_large_material = 2131166013;

    public static final int abc_text_size_medium_material = 2131166014;

    public static final int abc_text_size_menu_header_material = 2131166015;

    public static final int abc_text_size_menu_material = 2131166016;

    public static final int abc_text_size_small_material = 2131166017;

    public static final int abc_text_size_subhead_material = 2131166018;

    public static final int abc_text_size_subtitle_material_toolbar = 2131166019;

    public static final int abc_text_size_title_material = 2131166020;

    /**
     * Last field of the unbroken run that starts at 2131165944. The next field jumps to
     * 2131166037, so the fifteen values 2131166022 through 2131166036 have no field in this class.
     */
    public static final int abc_text_size_title_material_toolbar = 2131166021;

    public static final int compat_button_inset_horizontal_material = 2131166037;

    public static final int compat_button_inset_vertical_material = 2131166038;

    public static final int compat_button_padding_horizontal_material = 2131166039;

    public static final int compat_button_padding_vertical_material = 2131166040;

    public static final int compat_control_corner_material = 2131166041;

    public static final int compat_notification_large_icon_max_height = 2131166042;

    public static final int compat_notification_large_icon_max_width = 2131166043;

    /**
     * Distinct from abc_disabled_alpha_material_dark above (2131166092 here versus 2131165983
     * there), so the two names do not alias each other despite the shared suffix.
     */
    public static final int disabled_alpha_material_dark = 2131166092;

    public static final int disabled_alpha_material_light = 2131166093;

    public static final int highlight_alpha_material_colored = 2131166099;

    public static final int highlight_alpha_material_dark = 2131166100;

    public static final int highlight_alpha_material_light = 2131166101;

    public static final int hint_alpha_material_dark = 2131166102;

    public static final int hint_alpha_material_light = 2131166103;

    public static final int hint_pressed_alpha_material_dark = 2131166104;

    public static final int hint_pressed_alpha_material_light = 2131166105;

    /**
     * Values jump from 2131166105 to 2131166296 here, so code that range-checks these constants
     * cannot treat them as one contiguous block.
     */
    public static final int notification_action_icon_size = 2131166296;

    public static final int notification_action_text_size = 2131166297;

    public static final int notification_big_circle_margin = 2131166298;

    public static final int notification_content_margin_start = 2131166299;

    public static final int notification_large_icon_height = 2131166300;

    public static final int notification_large_icon_width = 2131166301;

    public static final int notification_main_column_padding_top = 2131166302;

    public static final int notification_media_narrow_margin = 2131166303;

    public static final int notification_right_icon_size = 2131166304;

    public static final int notification_right_side_padding_top = 2131166305;

    public static final int notification_small_icon_background_padding = 2131166306;

    public static final int notification_small_icon_size_as_large = 2131166307;

    public static final int notification_subtext_size = 2131166308;

    public static final int notification_top_pad = 2131166309;

    public static final int notification_top_pad_large_text = 2131166310;

    public static final int tooltip_corner_radius = 2131166333;

    public static final int tooltip_horizontal_padding = 2131166334;

    public static final int tooltip_margin = 2131166335;

    /**
     * Blank final between inline tooltip_margin (2131166335) and tooltip_vertical_padding
     * (2131166338). The static block gives it 2131166336 and gives the next field 2131166337.
     */
    public static final int tooltip_precise_anchor_extra_offset;

    public static final int tooltip_precise_anchor_threshold;

    public static final int tooltip_vertical_padding = 2131166338;

    public static final int tooltip_y_offset_non_touch;

    public static final int tooltip_y_offset_touch;

    static {
        // Assigns each of the twelve blank finals above exactly once, and the compiler rejects the
        // class if any assignment is dropped or doubled. Only these assignments run at class
        // initialization. Reading one of these twelve from another class therefore triggers
        // initialization of Dimens, while reading an inline field does not.
        abc_action_bar_stacked_max_height = 2131165953;
        abc_action_bar_stacked_tab_max_width = 2131165954;
        abc_cascading_menus_min_smallest_width = 2131165966;
        abc_config_prefDialogWidth = 2131165967;
        abc_dropdownitem_icon_width = 2131165985;
        abc_dropdownitem_text_padding_left = 2131165986;
        abc_search_view_preferred_height = 2131165998;
        abc_search_view_preferred_width = 2131165999;
        tooltip_precise_anchor_extra_offset = 2131166336;
        tooltip_precise_anchor_threshold = 2131166337;
        tooltip_y_offset_non_touch = 2131166339;
        tooltip_y_offset_touch = 2131166340;
    }

}
