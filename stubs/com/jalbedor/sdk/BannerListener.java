/* Stand-in for the maker's banner-ad SDK callback interface. */
package com.jalbedor.sdk;

public interface BannerListener {
    void bannerClosed();

    void adpageClosed();

    void bannerClicked();

    void bannerShown(String adLocationID);

    void qtClicked(String str);

    void noAdFound();
}
