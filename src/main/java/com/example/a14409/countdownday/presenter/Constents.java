package com.example.a14409.countdownday.presenter;

/**
 * Shared constants and the one-shot reload flag.
 */
public class Constents {
    /** The entry colours, "#AARRGGBB"; the first is the default. */
    public static final String[] BgColor = {"#FFFF7043", "#FF42A5F5", "#FF66BB6A", "#FFAB47BC", "#FFFFCA28", "#FF26A69A", "#FFEC407A", "#FF78909C"};

    /** Set after an entry is saved or deleted; the lists reload on their next onResume and clear it. */
    public static boolean ISRESU = false;

    public static final String report_square_guide = "square_guide";
    public static final String report_square_click_square_list = "square_click_square_list";
    public static final String report_square_btn_like_in_list = "square_btn_like_in_list";
    public static final String report_square_btn_create_share = "square_btn_create_share";
}
