/*
 * Plain holder that Gson fills through its private fields, which have no setters. The snake-case
 * name banner_02 has to match the JSON key. Missing keys leave code at 0 and the strings or data
 * null.
 */
package com.jalbedor.sm_fl.bean;

/**
 * The reward video's settings from the welfare server, read with Gson.
 */
public class RewardVideoBean {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String dplink;
        private String banner_02;
        private String video;

        public String getDplink() {
            return dplink;
        }

        public String getBanner_02() {
            return banner_02;
        }

        public String getVideo() {
            return video;
        }
    }
}
