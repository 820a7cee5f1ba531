/* Stand-in for the maker's ad library (an ad service that is not rebuilt here): no ad is loaded or shown. */
package com.jalbedor.lib.ad;

import android.app.Activity;
import android.app.Dialog;

public class MessageADUtils {
    private static final MessageADUtils INSTANCE = new MessageADUtils();

    public static MessageADUtils getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, Dialog dialog) {
    }
}
