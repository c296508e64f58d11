package manager;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the ad service: showBanner puts one plain placeholder in the container.
 */
public final class AdHolder {
    public static final AdHolder instance = new AdHolder();

    public final void showBanner(ViewGroup container, Activity activity) {
        TextView banner = new TextView(activity);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(0xFFFFD54F);
        container.removeAllViews();
        container.addView(banner, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
