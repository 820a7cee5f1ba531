/*
 * Immutable value object: all three fields are final, set once in the constructor and read only
 * through getters. toString prints all three on one line.
 */
package com.example.a14409.countdownday.widght;

/**
 * One desktop widget's setting: the entry it shows and its style (0..2).
 */
public class WidgetBean {
    private final int widgetId;
    private final long compileId;
    private final int style;

    public WidgetBean(int widgetId, long compileId, int style) {
        this.widgetId = widgetId;
        this.compileId = compileId;
        this.style = style;
    }

    public int getWidgetId() {
        return widgetId;
    }

    public long getCompileId() {
        return compileId;
    }

    public int getStyle() {
        return style;
    }

    @Override
    public String toString() {
        return "WidgetBean{widgetId=" + widgetId + ", compileId=" + compileId + ", style=" + style + "}";
    }
}
