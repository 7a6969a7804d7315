// Stand-in for BGABaseAdapter's cn.bingoogolapple.baseadapter.BGABaseAdapterUtil (library not served here).
package cn.bingoogolapple.baseadapter;

import android.content.res.Resources;

public class BGABaseAdapterUtil {
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
