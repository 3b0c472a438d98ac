package com.dalvenex.util;

import com.netqin.ByrClient.R;

/**
 * 用于存放资源ID以供代码中运用
 */
public final class ResourceIds {
    // 加载时随机显示的提示文字的id
    public static int[] ids = { 
        R.string.info, R.string.u0, R.string.u1, R.string.u2, R.string.u3, R.string.u4, R.string.u5,
        R.string.u6, R.string.u7, R.string.u8, R.string.u9, R.string.u10, R.string.u11, R.string.u12,
        R.string.u13, R.string.u14, R.string.u15, R.string.url, R.string.link, R.string.view
    };
}
