/* Replacement for the maker's library dp helper: the same conversion as the app's DPUtil. */
package com.jalbedor.lib.utils;

import com.example.a14409.countdownday.utils.DPUtil;

public class DpiUtils extends DPUtil {
}
