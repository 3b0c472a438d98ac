package com.dalvenex.util;

import com.netqin.ByrClient.R;

/**
 * 用于存放资源ID以供代码中运用
 */
public final class ResourceIds {
    // 控件的id
    public static int[] ids = { 
        R.id.info, R.id.u0, R.id.u1, R.id.u2, R.id.u3, R.id.u4, R.id.u5,
        R.id.u6, R.id.u7, R.id.u8, R.id.u9, R.id.u10, R.id.u11, R.id.u12,
        R.id.u13, R.id.u14, R.id.u15, R.id.url, R.id.link, R.id.view
    };
}
