/*
 * Assigns each style name its own int constant: 44 of them, running without gaps from 2131230720
 * to 2131230763 in ascending ASCII name order. Every capitalized name therefore precedes the
 * lowercase names, which begin at bottom_line_edit_text_style. A value minus 2131230720 gives the
 * field's zero-based position, and the whole range sits above the highest string value,
 * 2131165460.
 */
package com.pririvel.pinche;

public final class R$style {
    public static final int AlertDialog = 2131230720;
    public static final int AnimBottom = 2131230721;
    public static final int AnimFade = 2131230722;
    public static final int AnimFade2 = 2131230723;
    public static final int AnimHead = 2131230724;
    public static final int AnimTop = 2131230725;
    public static final int AnimTop2 = 2131230726;
    /**
     * Placed after AnimTop2 because, at the fifth character, _ (95) is higher than T (84). It
     * comes before Animation because lowercase a (97) is higher than _.
     */
    public static final int Anim_style = 2131230727;
    public static final int Anim_style2 = 2131230728;
    public static final int Animation = 2131230729;
    public static final int AnimationFade = 2131230730;
    public static final int AppBaseTheme = 2131230731;
    public static final int AppTheme = 2131230732;
    public static final int CropButton = 2131230733;
    public static final int CustomButton = 2131230734;
    /**
     * Follows CustomButton because a name sorts directly after any shorter name that is its own
     * prefix.
     */
    public static final int CustomButton_Owner = 2131230735;
    public static final int CustomButton_Passenger = 2131230736;
    public static final int HeadScale = 2131230737;
    public static final int ImageView = 2131230738;
    public static final int ImageView_ZoneAdd = 2131230739;
    public static final int ImageView_ZoneAdd_Other = 2131230740;
    public static final int LoadingDialog = 2131230741;
    public static final int MyAlertDialog = 2131230742;
    public static final int MyDialogStyle = 2131230743;
    public static final int MyDialogStyleBottom = 2131230744;
    public static final int MyDialogStyleTop = 2131230745;
    public static final int NoAnimationTheme = 2131230746;
    public static final int OtherButton = 2131230747;
    public static final int OtherButton_Owner = 2131230748;
    public static final int OtherButton_Passenger = 2131230749;
    public static final int SkipButton = 2131230750;
    public static final int SkipButton_Owner = 2131230751;
    public static final int SkipButton_Passenger = 2131230752;
    public static final int Title = 2131230753;
    public static final int TitleButton = 2131230754;
    public static final int bottom_line_edit_text_style = 2131230755;
    public static final int chat_content_date_style = 2131230756;
    public static final int chat_text_date_style = 2131230757;
    public static final int chat_text_name_style = 2131230758;
    public static final int devide_line_eee = 2131230759;
    public static final int dialog = 2131230760;
    public static final int horizontal_slide = 2131230761;
    public static final int invitDialog = 2131230762;
    /**
     * Last and highest value: 2131230763 - 2131230720 = 43, so the class holds 44 fields.
     */
    public static final int nornal_style = 2131230763;
}
