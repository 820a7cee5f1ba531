/*
 * Lists the entry categories in the order the pickers show them, and looks them up by display name
 * rather than by constant name.
 */
package com.example.a14409.countdownday.entity.original;

/**
 * The categories of a countdown entry; its type column holds the category name.
 */
public enum CompileType {
    LIFE("生活"), WORK("工作"), STUDY("学习"), ANNIVERSARY("纪念日"), OTHER("其他");

    private final String name;

    CompileType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Names come out in declaration order, LIFE first and OTHER last. The category pickers that
     * are built from this array show them in that order.
     */
    public static String[] names() {
        CompileType[] types = values();
        String[] names = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            names[i] = types[i].name;
        }
        return names;
    }

    /**
     * Compares the display name, not the constant name, and needs an exact match. A null argument
     * returns false, because String.equals(null) is false.
     */
    public static boolean hasName(String name) {
        for (CompileType type : values()) {
            if (type.name.equals(name)) {
                return true;
            }
        }
        return false;
    }
}
