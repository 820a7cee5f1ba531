package com.example.a14409.countdownday.entity.original;

import com.blankj.utilcode.util.SPStaticUtils;

/**
 * How the lists count: days with the ticking time, or days only. The chosen one is stored under
 * "count_type".
 */
public enum CountType {
    DAY_TIME("天数+时分秒"), ONLY_DAY("仅显示天数");

    private final String label;

    CountType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public static String getSp() {
        return SPStaticUtils.getString("count_type", DAY_TIME.name());
    }

    public static void setSp(CountType type) {
        SPStaticUtils.put("count_type", type.name());
    }
}
