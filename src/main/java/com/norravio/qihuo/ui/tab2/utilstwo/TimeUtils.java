package com.norravio.qihuo.ui.tab2.utilstwo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtils {

    /**
     * 条件单的触发时间："yyyy-MM-dd HH:mm:ss"（与时间输入框的初始文字同一格式）
     */
    public static String getTimeData(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }
}
