/* Stand-in for the maker's sign-in SDK callback interface. */
package com.jalbedor.login.ui.interFace;

public interface LoginSDKInterface {
    String getName();

    boolean doCloseLogin();

    boolean isOpenAd();
}
