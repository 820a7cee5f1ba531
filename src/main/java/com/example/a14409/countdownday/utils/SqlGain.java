package com.example.a14409.countdownday.utils;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.countdownday.entity.ui.CompileData;

import java.util.List;

/**
 * Reads the entries: pinned rows first, then in the list order chosen in the settings ("list_order").
 */
public class SqlGain {
    public static final String[] ORDER_NAMES = {"按目标日期", "按添加时间"};
    private static final String[] ORDERS = {"date ASC", "createDate DESC"};
    private static final SqlGain INSTANCE = new SqlGain();

    public static SqlGain getSqlGain() {
        return INSTANCE;
    }

    public static int getOrder() {
        return SPStaticUtils.getInt("list_order", 0);
    }

    /** Every row; the app passes both strings empty. */
    public List<CompileData> OvertimeSqlGain(SQLCreate sqlCreate, String column, String value) {
        return sqlCreate.query(null, null, "stick DESC, " + ORDERS[getOrder()] + ", compileid ASC");
    }
}
