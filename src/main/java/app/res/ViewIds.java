/*
 * Holds named int identifiers as public static final fields, with no methods. Taken in
 * character-code order of their names, the values strictly increase, so no two fields share a
 * value. Neighbouring names are often one apart, but the sequence has gaps. Two fields are
 * assigned in a static initializer instead of inline, which changes how other classes compile
 * against them.
 */
package app.res;

/**
 * Fields are read directly as ViewIds.name. Because of the gaps, a value can't be worked out from
 * a neighbour by an offset; for example, add is 2131361860 while alertTitle is 2131361863.
 */
public final class ViewIds {
    /**
     * An inline constant initializer makes each such field a compile-time constant, so Java copies
     * the number into any class that reads it; a changed value here only reaches those classes
     * once they are recompiled.
     */
    public static final int accessibility_action_clickable_span = 2131361807;
    /**
     * The numbered run follows string order, not the numeric order of the suffix: _0, _1, then _10
     * to _19, then _2. So suffix n does not map to 2131361808 + n.
     */
    public static final int accessibility_custom_action_0        = 2131361808;
    public static final int accessibility_custom_action_1        = 2131361809;
    public static final int accessibility_custom_action_10       = 2131361810;
    public static final int accessibility_custom_action_11       = 2131361811;
    public static final int accessibility_custom_action_12       = 2131361812;
    public static final int accessibility_custom_action_13       = 2131361813;
    public static final int accessibility_custom_action_14       = 2131361814;
    public static final int accessibility_custom_action_15       = 2131361815;
    public static final int accessibility_custom_action_16       = 2131361816;
    public static final int accessibility_custom_action_17       = 2131361817;
    public static final int accessibility_custom_action_18       = 2131361818;
    public static final int accessibility_custom_action_19       = 2131361819;
    /**
     * _2 is 2131361820, twelve past _0, because the eleven names _1 and _10 to _19 sort between
     * them.
     */
    public static final int accessibility_custom_action_2        = 2131361820;
    public static final int accessibility_custom_action_20       = 2131361821;
    public static final int accessibility_custom_action_21       = 2131361822;
    public static final int accessibility_custom_action_22       = 2131361823;
    public static final int accessibility_custom_action_23       = 2131361824;
    public static final int accessibility_custom_action_24       = 2131361825;
    public static final int accessibility_custom_action_25       = 2131361826;
    public static final int accessibility_custom_action_26       = 2131361827;
    public static final int accessibility_custom_action_27       = 2131361828;
    public static final int accessibility_custom_action_28       = 2131361829;
    public static final int accessibility_custom_action_29       = 2131361830;
    /**
     * _3 follows _29 for the same reason: 2131361830 for _29, then 2131361831 for _3.
     */
    public static final int accessibility_custom_action_3        = 2131361831;
    public static final int accessibility_custom_action_30       = 2131361832;
    public static final int accessibility_custom_action_31       = 2131361833;
    /**
     * _30 and _31 sort between _3 and _4, which leaves _4 to _9 as the last six values of the run,
     * 2131361834 to 2131361839.
     */
    public static final int accessibility_custom_action_4        = 2131361834;
    public static final int accessibility_custom_action_5        = 2131361835;
    public static final int accessibility_custom_action_6        = 2131361836;
    public static final int accessibility_custom_action_7        = 2131361837;
    public static final int accessibility_custom_action_8        = 2131361838;
    public static final int accessibility_custom_action_9        = 2131361839;
    /**
     * action0 sorts before action_bar because '0' has a lower character code than '_', matching
     * its lower value.
     */
    public static final int action0 = 2131361840;
    public static final int action_bar = 2131361841;
    public static final int action_bar_activity_content = 2131361842;
    public static final int action_bar_container = 2131361843;
    public static final int action_bar_root = 2131361844;
    public static final int action_bar_spinner = 2131361845;
    public static final int action_bar_subtitle = 2131361846;
    public static final int action_bar_title = 2131361847;
    public static final int action_container = 2131361848;
    public static final int action_context_bar = 2131361849;
    public static final int action_divider = 2131361850;
    public static final int action_image = 2131361851;
    public static final int action_menu_divider = 2131361852;
    public static final int action_menu_presenter = 2131361853;
    public static final int action_mode_bar = 2131361854;
    public static final int action_mode_bar_stub = 2131361855;
    public static final int action_mode_close_button = 2131361856;
    public static final int action_text = 2131361857;
    public static final int actions = 2131361858;
    public static final int activity_chooser_view_content = 2131361859;
    public static final int add = 2131361860;
    /**
     * Gap example: alertTitle is three past add, and async is nineteen past alertTitle, so
     * neighbours in this list are not always one apart.
     */
    public static final int alertTitle = 2131361863;
    public static final int async = 2131361882;
    public static final int blocking = 2131361893;
    public static final int bottom = 2131361895;
    public static final int buttonPanel = 2131361902;
    public static final int cancel_action = 2131361904;
    /**
     * Declared without an initializer and assigned in the static block. That keeps it from being a
     * compile-time constant: other classes read the field at run time rather than copying the
     * number, and it can't serve as a switch case label.
     */
    public static final int cb_share_logs;
    public static final int checkbox = 2131361912;
    public static final int checked = 2131361913;
    public static final int chronometer = 2131361919;
    public static final int content = 2131361929;
    public static final int contentPanel = 2131361930;
    public static final int custom = 2131361933;
    public static final int customPanel = 2131361934;
    public static final int decor_content_parent = 2131361941;
    public static final int default_activity_button = 2131361942;
    public static final int dialog_button = 2131361949;
    public static final int edit_query = 2131361973;
    public static final int end = 2131361974;
    public static final int end_padder = 2131361975;
    /**
     * Like cb_share_logs, a blank final assigned in the static block, so every read goes through
     * the field and it is not usable where Java needs a constant expression.
     */
    public static final int et_message;
    public static final int expand_activities_button = 2131362006;
    public static final int expanded_menu = 2131362007;
    public static final int forever = 2131362024;
    public static final int fragment_container_view_tag = 2131362025;
    public static final int gone = 2131362034;
    public static final int group_divider = 2131362037;
    public static final int home = 2131362045;
    public static final int icon = 2131362049;
    public static final int icon_group = 2131362051;
    public static final int image = 2131362056;
    public static final int info = 2131362060;
    public static final int invisible = 2131362062;
    public static final int italic = 2131362063;
    public static final int left = 2131362077;
    public static final int line1 = 2131362080;
    public static final int line3 = 2131362081;
    /**
     * listMode sorts before list_item since uppercase 'M' has a lower code than '_', consistent
     * with 2131362084 preceding 2131362085.
     */
    public static final int listMode = 2131362084;
    public static final int list_item = 2131362085;
    public static final int media_actions = 2131362107;
    public static final int message = 2131362116;
    public static final int multiply = 2131362147;
    public static final int none = 2131362159;
    public static final int normal = 2131362160;
    public static final int notification_background = 2131362161;
    public static final int notification_main_column = 2131362162;
    public static final int notification_main_column_container = 2131362163;
    public static final int off = 2131362165;
    public static final int on = 2131362166;
    public static final int packed = 2131362172;
    public static final int parent = 2131362174;
    public static final int parentPanel = 2131362175;
    public static final int percent = 2131362182;
    public static final int progress_circular = 2131362191;
    public static final int progress_horizontal = 2131362192;
    public static final int radio = 2131362195;
    public static final int right = 2131362205;
    public static final int right_icon = 2131362206;
    public static final int right_side = 2131362207;
    public static final int screen = 2131362220;
    public static final int scrollIndicatorDown = 2131362222;
    public static final int scrollIndicatorUp = 2131362223;
    public static final int scrollView = 2131362224;
    public static final int search_badge = 2131362226;
    public static final int search_bar = 2131362227;
    public static final int search_button = 2131362228;
    public static final int search_close_btn = 2131362229;
    public static final int search_edit_frame = 2131362230;
    public static final int search_go_btn = 2131362231;
    public static final int search_mag_icon = 2131362232;
    public static final int search_plate = 2131362233;
    public static final int search_src_text = 2131362234;
    public static final int search_voice_btn = 2131362235;
    public static final int select_dialog_listview = 2131362239;
    public static final int shortcut = 2131362245;
    public static final int spacer = 2131362258;
    public static final int split_action_bar = 2131362263;
    public static final int spread = 2131362264;
    public static final int spread_inside = 2131362265;
    public static final int src_atop = 2131362267;
    public static final int src_in = 2131362268;
    public static final int src_over = 2131362269;
    public static final int start = 2131362271;
    public static final int status_bar_latest_event_content = 2131362276;
    public static final int submenuarrow = 2131362280;
    public static final int submit_area = 2131362281;
    public static final int tabMode = 2131362286;
    /**
     * The tag_ run takes eight consecutive values, 2131362290 to 2131362297, one per name in
     * string order.
     */
    public static final int tag_accessibility_actions = 2131362290;
    public static final int tag_accessibility_clickable_spans = 2131362291;
    public static final int tag_accessibility_heading = 2131362292;
    public static final int tag_accessibility_pane_title = 2131362293;
    public static final int tag_screen_reader_focusable = 2131362294;
    public static final int tag_transition_group = 2131362295;
    public static final int tag_unhandled_key_event_manager = 2131362296;
    public static final int tag_unhandled_key_listeners = 2131362297;
    public static final int text = 2131362302;
    public static final int text2 = 2131362303;
    public static final int textSpacerNoButtons = 2131362305;
    public static final int textSpacerNoTitle = 2131362306;
    public static final int time = 2131362319;
    public static final int title = 2131362320;
    public static final int titleDividerNoCustom = 2131362321;
    public static final int title_template = 2131362322;
    public static final int top = 2131362328;
    public static final int topPanel = 2131362329;
    public static final int unchecked = 2131362351;
    public static final int uniform = 2131362352;
    public static final int up = 2131362354;
    public static final int view_tree_lifecycle_owner = 2131362359;
    public static final int view_tree_saved_state_registry_owner = 2131362360;
    public static final int view_tree_view_model_store_owner = 2131362361;
    public static final int visible_removing_fragment_view_tag = 2131362363;
    public static final int wrap = 2131362370;
    /**
     * Highest value in the class, 2131362371, one past wrap.
     */
    public static final int wrap_content = 2131362371;

    static {
        // Runs once when the class is initialized. 2131361906 falls between cancel_action
        // (2131361904) and checkbox (2131361912), the same place the name takes in string order.
        cb_share_logs = 2131361906;
        // 2131361978 likewise sits between end_padder (2131361975) and expand_activities_button
        // (2131362006), so the ordering holds across inline and static assignments.
        et_message = 2131361978;
    }
}
