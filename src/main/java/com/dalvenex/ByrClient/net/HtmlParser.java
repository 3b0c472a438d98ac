/*
 * Static helpers for scraped forum pages: flatten markup for tag-based splits, turn post HTML into
 * text, and read a page number.
 */
package com.dalvenex.ByrClient.net;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 页面文本的处理：去掉换行以便按标签切分，把帖子的HTML变成纯文本。
 */
public final class HtmlParser {
    /**
     * 去掉页面源码中的换行和制表符，使标签首尾相连，供各处的split使用；null变为""
     */
    public static String normalize(String html) {
        if (html == null) {
            return "";
        }
        return html.replaceAll("[\r\n\t]+", "");
    }

    /**
     * 帖子HTML转为纯文本：<br />换行，去掉其余标签，还原常见的字符实体
     */
    public static String toPlainText(String html) {
        // br tags become newlines before the catch-all tag removal, and &amp; is decoded last, so
        // "&amp;lt;" ends as the text "&lt;" rather than "<".
        return html.replaceAll("<br\\s*/?>", "\n").replaceAll("<[^>]*>", "")
                .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&amp;", "&");
    }

    /**
     * 页面中"p="之后的页码：开头的全部数字，如"12\">尾页"得12；不以数字开头时为0
     */
    public static int pageNumber(String text) {
        Matcher digits = Pattern.compile("^[0-9]+").matcher(text);
        return digits.find() ? Integer.parseInt(digits.group()) : 0;
    }
}
