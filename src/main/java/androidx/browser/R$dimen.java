/*
 * Integer identifiers for dimension resources, grouped by name prefix: browser action context menu
 * sizes, compat button insets, paddings and corner size, and notification layout sizes and
 * margins. Each is a static final int, so it is a compile-time constant that Java copies into any
 * class that reads it; changing a value here does not update callers that are already built.
 */
package androidx.browser;

/**
 * Abstract with only static fields, so it is never instantiated and serves only as a holder for
 * the constants.
 */
public abstract class R$dimen {
	public static final int browser_actions_context_menu_max_width = 2131165274;
	public static final int browser_actions_context_menu_min_padding = 2131165275;
	public static final int compat_button_inset_horizontal_material = 2131165296;
	public static final int compat_button_inset_vertical_material = 2131165297;
	public static final int compat_button_padding_horizontal_material = 2131165298;
	public static final int compat_button_padding_vertical_material = 2131165299;
	public static final int compat_control_corner_material = 2131165300;
	public static final int compat_notification_large_icon_max_height = 2131165301;
	public static final int compat_notification_large_icon_max_width = 2131165302;
	/**
	 * The notification group starts here and runs to the end of the class.
	 */
	public static final int notification_action_icon_size = 2131165988;
	public static final int notification_action_text_size = 2131165989;
	public static final int notification_big_circle_margin = 2131165990;
	public static final int notification_content_margin_start = 2131165991;
	public static final int notification_large_icon_height = 2131165992;
	public static final int notification_large_icon_width = 2131165993;
	public static final int notification_main_column_padding_top = 2131165994;
	public static final int notification_media_narrow_margin = 2131165995;
	public static final int notification_right_icon_size = 2131165996;
	public static final int notification_right_side_padding_top = 2131165997;
	public static final int notification_small_icon_background_padding = 2131165998;
	public static final int notification_small_icon_size_as_large = 2131165999;
	public static final int notification_subtext_size = 2131166000;
	public static final int notification_top_pad = 2131166001;
	public static final int notification_top_pad_large_text = 2131166002;
}
