// Stand-in for the ads SDK's banner view: an empty view that holds the banner's place; no ads load.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BannerAdView extends View {
    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
