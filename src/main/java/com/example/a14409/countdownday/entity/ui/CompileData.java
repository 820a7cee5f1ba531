package com.example.a14409.countdownday.entity.ui;

import java.io.Serializable;
import java.util.Date;

/**
 * One row of the "Compile" table: a countdown or a count-up entry. date is "yyyy-MM-dd", bgcolor
 * "#AARRGGBB", stick "1" when pinned.
 */
public class CompileData implements Serializable {
    public long compileid;
    public String headline;
    public String date;
    public String type;
    public String bgcolor;
    public String stick;
    public String remark;
    public String bg_path;
    public Date createDate;

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "CompileData{compileid=" + compileid + ", headline=" + headline + ", date=" + date
                + ", type=" + type + ", bgcolor=" + bgcolor + ", stick=" + stick + ", remark=" + remark
                + ", bg_path=" + bg_path + ", createDate=" + (createDate == null ? null : createDate.getTime()) + "}";
    }
}
