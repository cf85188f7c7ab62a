/*
 * Pairs three int arrays of attribute values with index constants that give each attribute's
 * position in its array. Each array is in ascending numeric order, so the indices follow that
 * order rather than name order. For example, ListView_android_entries is 0 even though divider
 * comes first by name. Every index lies inside its array, and each array position from 0 to length
 * - 1 has exactly one index constant.
 */
package com.pririvel.pinche;

public final class R$styleable {
    /**
     * Reads ListView[1], which is 16843049.
     */
    public static final int ListView_android_divider = 1;
    public static final int ListView_android_dividerHeight = 2;
    public static final int ListView_android_entries = 0;
    public static final int ListView_android_footerDividersEnabled = 4;
    public static final int ListView_android_headerDividersEnabled = 3;
    public static final int ListView_android_overScrollFooter = 6;
    public static final int ListView_android_overScrollHeader = 5;
    public static final int UCRoundedImageView_android_scaleType = 0;
    public static final int UCRoundedImageView_border_color = 3;
    /**
     * Reads UCRoundedImageView[2], which is 2130771969.
     */
    public static final int UCRoundedImageView_border_width = 2;
    public static final int UCRoundedImageView_corner_radius = 1;
    public static final int UCRoundedImageView_mutate_background = 4;
    public static final int UCRoundedImageView_oval = 5;
    public static final int ZrcAbsListView_android_cacheColorHint = 5;
    public static final int ZrcAbsListView_android_choiceMode = 6;
    public static final int ZrcAbsListView_android_drawSelectorOnTop = 1;
    public static final int ZrcAbsListView_android_listSelector = 0;
    public static final int ZrcAbsListView_android_scrollingCache = 3;
    public static final int ZrcAbsListView_android_smoothScrollbar = 7;
    public static final int ZrcAbsListView_android_stackFromBottom = 2;
    public static final int ZrcAbsListView_android_transcriptMode = 4;
    /**
     * Seven entries, matching the ListView_ indices 0 to 6. Any index outside that range throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] ListView = {16842930, 16843049, 16843050, 16843310, 16843311, 16843458, 16843459};
    public static final int[] UCRoundedImageView = {16843037, 2130771968, 2130771969, 2130771970, 2130771971, 2130771972};
    /**
     * Eight entries for indices 0 to 7. ZrcAbsListView_android_listSelector, at index 0, reads
     * 16843003.
     */
    public static final int[] ZrcAbsListView = {16843003, 16843004, 16843005, 16843006, 16843008, 16843009, 16843051, 16843313};
}
