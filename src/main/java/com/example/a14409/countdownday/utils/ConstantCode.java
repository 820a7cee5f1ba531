package com.example.a14409.countdownday.utils;

/**
 * The result code and extra under which the image pickers return the chosen image.
 */
public class ConstantCode {
    public static final int IMAGE_RESULE_CODE = 101;
    public static final String IMAGE_RESULE_STRING = "image_path";
}
