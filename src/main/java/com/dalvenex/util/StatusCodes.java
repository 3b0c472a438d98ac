package com.dalvenex.util;

/**
 * 用于处理返回码的类
 */
public final class StatusCodes {
    /**
     * 判断错误码是否不在排除列表中
     * 
     * @param errorCode
     * @return 不在排除列表中时返回true
     */
    public static boolean isAllowed(int errorCode) {
        // This is a linear scan, so any code not listed here returns true, including 0 and
        // negative codes.
        int[] unAllowedCodes = {103, 104, 105, 106, 108, 109, 111, 201, 212, 400, 402, 602, 903};
        for (int i = 0; i < unAllowedCodes.length; i++) {
            if (errorCode == unAllowedCodes[i]) {
                return false;
            }
        }
        return true;
    }
}
