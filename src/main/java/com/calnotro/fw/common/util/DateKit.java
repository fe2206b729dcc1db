package com.calnotro.fw.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateKit {

	/**
	 * 按指定格式格式化时间
	 * 
	 * @param time
	 *            毫秒时间
	 * @param pattern
	 *            格式, 如yyyy-MM-dd HH:mm:ss.SSS
	 * @return 格式化后的时间
	 */
	public static String formatDate(long time, String pattern) {
		return new SimpleDateFormat(pattern).format(new Date(time));
	}

}
