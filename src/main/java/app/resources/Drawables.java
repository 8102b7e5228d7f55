/*
 * Maps names to distinct int values, one field per name, ascending in declaration order with no
 * value used twice within the class. Forty-five fields are blank finals assigned in the static
 * block at the end, and the rest carry literal initializers. That split decides which values the
 * compiler may copy into readers and which must be fetched from this class at run time. There are
 * no methods or instance state, so the only interaction is a caller reading a field.
 */
package app.resources;

/**
 * Final and holding only static fields: nothing depends on an instance, and subclassing is ruled
 * out.
 */
public final class Drawables {

    /**
     * Lowest value in the class. It gets 2131230730 from the static block rather than here, so it
     * is not a constant expression. A switch cannot list it as a case label, though an if-chain
     * comparing against it works.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;

    /**
     * A literal initializer makes this a constant variable. Readers compiled against it embed
     * 2131230731, so editing the value here without rebuilding them leaves them out of step.
     */
    public static final int abc_action_bar_item_background_material = 2131230731;

    public static final int abc_btn_borderless_material;

    public static final int abc_btn_check_material;

    public static final int abc_btn_check_material_anim;

    /**
     * The _000 and _015 endings belong to two separate fields with consecutive values, 2131230735
     * and 2131230736. The value advances by one while the name ending advances by fifteen, so an
     * id cannot be computed from the name by arithmetic.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230735;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230736;

    public static final int abc_btn_colored_material;

    public static final int abc_btn_default_mtrl_shape;

    public static final int abc_btn_radio_material;

    public static final int abc_btn_radio_material_anim;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230741;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230742;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230743;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230744;

    /**
     * Three blank finals in a row, given 2131230745, 2131230746 and 2131230747 by the static
     * block, between inline abc_btn_switch_to_on_mtrl_00012 (2131230744) and
     * abc_control_background_material (2131230748).
     */
    public static final int abc_cab_background_internal_bg;

    public static final int abc_cab_background_top_material;

    public static final int abc_cab_background_top_mtrl_alpha;

    public static final int abc_control_background_material = 2131230748;

    public static final int abc_dialog_material_background;

    public static final int abc_edit_text_material;

    public static final int abc_ic_ab_back_material = 2131230751;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230752;

    public static final int abc_ic_clear_material = 2131230753;

    public static final int abc_ic_commit_search_api_mtrl_alpha;

    public static final int abc_ic_go_search_api_material = 2131230755;

    public static final int abc_ic_menu_copy_mtrl_am_alpha;

    public static final int abc_ic_menu_cut_mtrl_alpha;

    public static final int abc_ic_menu_overflow_material = 2131230758;

    public static final int abc_ic_menu_paste_mtrl_am_alpha;

    public static final int abc_ic_menu_selectall_mtrl_alpha;

    public static final int abc_ic_menu_share_mtrl_alpha;

    public static final int abc_ic_search_api_material = 2131230762;

    public static final int abc_ic_star_black_16dp = 2131230763;

    public static final int abc_ic_star_black_36dp = 2131230764;

    public static final int abc_ic_star_black_48dp = 2131230765;

    public static final int abc_ic_star_half_black_16dp = 2131230766;

    public static final int abc_ic_star_half_black_36dp = 2131230767;

    public static final int abc_ic_star_half_black_48dp = 2131230768;

    public static final int abc_ic_voice_search_api_material = 2131230769;

    public static final int abc_item_background_holo_dark = 2131230770;

    public static final int abc_item_background_holo_light = 2131230771;

    public static final int abc_list_divider_material = 2131230772;

    public static final int abc_list_divider_mtrl_alpha;

    public static final int abc_list_focused_holo = 2131230774;

    public static final int abc_list_longpressed_holo = 2131230775;

    public static final int abc_list_pressed_holo_dark = 2131230776;

    public static final int abc_list_pressed_holo_light = 2131230777;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230778;

    public static final int abc_list_selector_background_transition_holo_light = 2131230779;

    public static final int abc_list_selector_disabled_holo_dark = 2131230780;

    public static final int abc_list_selector_disabled_holo_light = 2131230781;

    public static final int abc_list_selector_holo_dark = 2131230782;

    public static final int abc_list_selector_holo_light = 2131230783;

    /**
     * Five consecutive blank finals, 2131230784 through 2131230788, all filled in by the static
     * block. Inline abc_list_selector_holo_light (2131230783) and
     * abc_scrubber_control_off_mtrl_alpha (2131230789) bracket them, so the sequence stays
     * gap-free.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;

    public static final int abc_popup_background_mtrl_mult;

    public static final int abc_ratingbar_indicator_material;

    public static final int abc_ratingbar_material;

    public static final int abc_ratingbar_small_material;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230789;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230790;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230791;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230792;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230793;

    public static final int abc_seekbar_thumb_material;

    public static final int abc_seekbar_tick_mark_material;

    public static final int abc_seekbar_track_material;

    public static final int abc_spinner_mtrl_am_alpha;

    public static final int abc_spinner_textfield_background_material;

    public static final int abc_switch_thumb_material;

    public static final int abc_switch_track_mtrl_alpha;

    public static final int abc_tab_indicator_material;

    /**
     * The only inline field inside the long blank-final stretch from abc_seekbar_thumb_material to
     * abc_textfield_search_material. Its value, 2131230802, sits between
     * abc_tab_indicator_material (2131230801) and abc_text_cursor_material (2131230803).
     */
    public static final int abc_tab_indicator_mtrl_alpha = 2131230802;

    public static final int abc_text_cursor_material;

    public static final int abc_text_select_handle_left_mtrl_dark;

    public static final int abc_text_select_handle_left_mtrl_light;

    public static final int abc_text_select_handle_middle_mtrl_dark;

    public static final int abc_text_select_handle_middle_mtrl_light;

    public static final int abc_text_select_handle_right_mtrl_dark;

    public static final int abc_text_select_handle_right_mtrl_light;

    public static final int abc_textfield_activated_mtrl_alpha;

    public static final int abc_textfield_default_mtrl_alpha;

    public static final int abc_textfield_search_activated_mtrl_alpha;

    public static final int abc_textfield_search_default_mtrl_alpha;

    public static final int abc_textfield_search_material;

    /**
     * Ends the unbroken run that started at 2131230730. The next field begins at 2131230827,
     * leaving the eleven values 2131230816 through 2131230826 without a field here.
     */
    public static final int abc_vector_test = 2131230815;

    public static final int btn_checkbox_checked_mtrl = 2131230827;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230828;

    public static final int btn_checkbox_unchecked_mtrl = 2131230829;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230830;

    /**
     * The sequence skips 2131230831 and 2131230832 after
     * btn_checkbox_unchecked_to_checked_mtrl_animation.
     */
    public static final int btn_radio_off_mtrl = 2131230833;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230834;

    public static final int btn_radio_on_mtrl = 2131230835;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230836;

    /**
     * Values jump again, from 2131230836 to 2131230973. The notification run that follows is
     * consecutive up to 2131230984.
     */
    public static final int notification_action_background = 2131230973;

    public static final int notification_bg = 2131230974;

    public static final int notification_bg_low = 2131230975;

    public static final int notification_bg_low_normal = 2131230976;

    public static final int notification_bg_low_pressed = 2131230977;

    public static final int notification_bg_normal = 2131230978;

    public static final int notification_bg_normal_pressed = 2131230979;

    public static final int notification_icon_background = 2131230980;

    public static final int notification_template_icon_bg = 2131230981;

    public static final int notification_template_icon_low_bg = 2131230982;

    public static final int notification_tile_bg = 2131230983;

    public static final int notify_panel_notification_icon_bg = 2131230984;

    /**
     * The two highest values in the class, 2131230996 and 2131230997, both given inline.
     */
    public static final int tooltip_frame_dark = 2131230996;

    public static final int tooltip_frame_light = 2131230997;

    static {
        // Runs once at class initialization and assigns every blank final above exactly once, in
        // the same ascending order as the declarations. Java rejects the class if a field is left
        // unassigned or assigned twice. Moving a field between this block and an inline
        // initializer keeps its number but changes whether other classes embed the value or must
        // initialize Drawables to read it.
        abc_ab_share_pack_mtrl_alpha = 2131230730;
        abc_btn_borderless_material = 2131230732;
        abc_btn_check_material = 2131230733;
        abc_btn_check_material_anim = 2131230734;
        abc_btn_colored_material = 2131230737;
        abc_btn_default_mtrl_shape = 2131230738;
        abc_btn_radio_material = 2131230739;
        abc_btn_radio_material_anim = 2131230740;
        abc_cab_background_internal_bg = 2131230745;
        abc_cab_background_top_material = 2131230746;
        abc_cab_background_top_mtrl_alpha = 2131230747;
        abc_dialog_material_background = 2131230749;
        abc_edit_text_material = 2131230750;
        abc_ic_commit_search_api_mtrl_alpha = 2131230754;
        abc_ic_menu_copy_mtrl_am_alpha = 2131230756;
        abc_ic_menu_cut_mtrl_alpha = 2131230757;
        abc_ic_menu_paste_mtrl_am_alpha = 2131230759;
        abc_ic_menu_selectall_mtrl_alpha = 2131230760;
        abc_ic_menu_share_mtrl_alpha = 2131230761;
        abc_list_divider_mtrl_alpha = 2131230773;
        abc_menu_hardkey_panel_mtrl_mult = 2131230784;
        abc_popup_background_mtrl_mult = 2131230785;
        abc_ratingbar_indicator_material = 2131230786;
        abc_ratingbar_material = 2131230787;
        abc_ratingbar_small_material = 2131230788;
        abc_seekbar_thumb_material = 2131230794;
        abc_seekbar_tick_mark_material = 2131230795;
        abc_seekbar_track_material = 2131230796;
        abc_spinner_mtrl_am_alpha = 2131230797;
        abc_spinner_textfield_background_material = 2131230798;
        abc_switch_thumb_material = 2131230799;
        abc_switch_track_mtrl_alpha = 2131230800;
        abc_tab_indicator_material = 2131230801;
        abc_text_cursor_material = 2131230803;
        abc_text_select_handle_left_mtrl_dark = 2131230804;
        abc_text_select_handle_left_mtrl_light = 2131230805;
        abc_text_select_handle_middle_mtrl_dark = 2131230806;
        abc_text_select_handle_middle_mtrl_light = 2131230807;
        abc_text_select_handle_right_mtrl_dark = 2131230808;
        abc_text_select_handle_right_mtrl_light = 2131230809;
        abc_textfield_activated_mtrl_alpha = 2131230810;
        abc_textfield_default_mtrl_alpha = 2131230811;
        abc_textfield_search_activated_mtrl_alpha = 2131230812;
        abc_textfield_search_default_mtrl_alpha = 2131230813;
        abc_textfield_search_material = 2131230814;
    }

}
