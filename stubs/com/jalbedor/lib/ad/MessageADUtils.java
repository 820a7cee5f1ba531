/*
 * Stand-in for the maker's ad library message ad: the app's own copy, com.jalbedor.sm_fl.dialog.MessageUtils,
 * which loads its ad through the ad SDK stand-in (no ad is shown).
 */
package com.jalbedor.lib.ad;

import com.jalbedor.sm_fl.dialog.MessageUtils;

public class MessageADUtils extends MessageUtils {
}
