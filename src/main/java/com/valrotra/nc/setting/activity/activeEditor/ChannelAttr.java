package com.valrotra.nc.setting.activity.activeEditor;

import android.graphics.PointF;

class ChannelAttr {
    /**
     * The two values of type, separating title items from channel items.
     */
    static final int TITLE = 1;
    static final int CHANNEL = 2;

    Channel channel;
    PointF coordinate;       //位置的坐标，position ;
    int groupIndex;                  //channel所属的栏目索引值 ;
    int type;      //标记 item 是  title , 还是 channel ;
}
