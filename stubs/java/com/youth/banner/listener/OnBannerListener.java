/* Stand-in for the banner's tap listener (com.youth.banner.listener.OnBannerListener). */
package com.youth.banner.listener;

public interface OnBannerListener {

    void onBannerClick(int position);
}
