package com.dalvenex.util;

/**
 * 子分区的编号：分区列表中编号为这些值的项是子分区，其余的是版面
 */
public final class SubSectionIds {
    /**
     * 判断编号是否不是子分区
     * 
     * @param id
     * @return 不是子分区（即版面）时返回true
     */
    public static boolean isBoard(int id) {
        // This is a linear scan, so any id not listed here returns true, including 0 and
        // negative ids.
        int[] subSectionIds = {103, 104, 105, 106, 108, 109, 111, 201, 212, 400, 402, 602, 903};
        for (int i = 0; i < subSectionIds.length; i++) {
            if (id == subSectionIds[i]) {
                return false;
            }
        }
        return true;
    }
}
