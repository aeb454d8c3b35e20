/*
 * Reads the current time through Calendar and returns values derived from it: the day of the week,
 * hours and minutes left, a joined time string and the week of the year. Several of these methods
 * also keep their result in the static fields.
 */
package garvilix.menu;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 所有时间相关处理类
 * 
 */
public class DateUtil {
	public static int time_Hour;//小时
	public static int time_Minute;//分钟
	public static int week;//周
	/**
	 * 获取当前时间：星期
	 */
public static final int getCurrentDayOfWeek(){
	// Calendar numbers Sunday as 1 through Saturday as 7, so this returns 0 for Sunday up to 6 for
	// Saturday.
	return Calendar.getInstance().get(Calendar.DAY_OF_WEEK)-1;
	
}
	/**
	 * 获取当前时间：小时
	 */
	public static final int getCurrentDayTIME_Hour(){
		// Gives the hours left in the day: hour 15 gives 9 and hour 0 gives 24, so the range is 1
		// to 24.
		time_Hour=(24-Calendar.getInstance().get(Calendar.HOUR_OF_DAY));//获取小时
		return time_Hour;
	}
	
	/**
	 * 获取当前时间：分钟
	 */
	public static final int getCurrentDayTIME_Second(){
		// Gives minutes left in the hour, not seconds: minute 45 gives 15 and minute 0 gives 60.
		time_Minute=(60-Calendar.getInstance().get(Calendar.MINUTE));//获取分钟

		return time_Minute;
	
	}

	/**
	 * 年月日时分拼接成的字符串
	 * @return
	 */
	public static final String get_Time(){
		 Calendar cd = Calendar.getInstance();;
		System.out.println("++++++++"+cd.get(Calendar.YEAR)+(cd.get(Calendar.MONTH)+1)+cd.get(Calendar.DAY_OF_MONTH)+cd.get(Calendar.HOUR_OF_DAY)+cd.get(Calendar.MINUTE));
			// The fields are joined with no separators and no zero padding. The month is
			// Calendar's zero-based value plus 1.
			return ""+cd.get(Calendar.YEAR)+(cd.get(Calendar.MONTH)+1)+cd.get(Calendar.DAY_OF_MONTH)+cd.get(Calendar.HOUR_OF_DAY)+cd.get(Calendar.MINUTE);

}
	
	
	public static final int get_WEEK_OF_YEAR(){
		SimpleDateFormat simpleDateFormat;
		Calendar cd = Calendar.getInstance();;
		System.out.println("年: " + cd.get(Calendar.YEAR));
		System.out.println("月: " + (cd.get(Calendar.MONTH)+1));
		System.out.println("日: " + cd.get(Calendar.DAY_OF_MONTH));
		// Today's date is written out as text and parsed back, which gives a Date at the start of
		// today. The parse accepts an unpadded month and day.
		String times=cd.get(Calendar.YEAR)+"-"+(cd.get(Calendar.MONTH)+1)+"-"+cd.get(Calendar.DAY_OF_MONTH);
		  simpleDateFormat =new SimpleDateFormat(
		    "yyyy-MM-dd");
		  Date date = null;

		  try {
		   date = simpleDateFormat.parse(times);

		  } catch (ParseException ex) {

		   ex.printStackTrace();

		  }
		  Calendar calendar = Calendar.getInstance();
		  calendar.setFirstDayOfWeek(Calendar.MONDAY);//这句是的指定周一是一周的开始
		  calendar.setTime(date);

		  week=calendar.get(Calendar.WEEK_OF_YEAR);
		  System.out.println(calendar.get(Calendar.WEEK_OF_YEAR));

return week;
	}
	
}
