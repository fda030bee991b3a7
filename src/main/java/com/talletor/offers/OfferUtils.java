/*
 * Checks whether a timestamp string in yyyy-MM-dd'T'HH:mm:ss form lies near the current time,
 * using one shared SimpleDateFormat in the default time zone. Both methods return false when
 * parsing throws.
 */
package com.talletor.offers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class OfferUtils
{
	/**
	 * Public and static, so both methods and any outside caller use this one object, and it keeps
	 * parse state inside it.
	 */
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");


	public static  boolean isWithinPastSevenDays(String date){

		try {
			Date startDate = dateFormat.parse(date);
			Calendar cal = Calendar.getInstance();

			Date endDate = cal.getTime();
			long different = endDate.getTime() - startDate.getTime();

			long secondsInMilli = 1000;
			long minutesInMilli = secondsInMilli * 60;
			long hoursInMilli = minutesInMilli * 60;
			long daysInMilli = hoursInMilli * 24;

			// Counts whole days, truncated toward zero. For example, 7 days 23 hours gives 7 and
			// passes, while 8 days gives 8 and fails. A timestamp less than a day in the future
			// also truncates to 0 and passes.
			long elapsedAgo = different / daysInMilli;

			if (elapsedAgo < 8 && elapsedAgo >= 0)
				return true;
		}
		catch (Exception e)
		{
			return false;
		}
		return false;
	}

	public static boolean isWithinNextSevenDays(String date)
	{
		try
		{
			Date startDate = dateFormat.parse(date);
			Calendar cal = Calendar.getInstance();

			Date endDate = cal.getTime();
			long different = startDate.getTime() - endDate.getTime();

			// convert truncates toward zero and there is no lower bound, so any past timestamp
			// also gives at most 7. For example, 7 days 20 hours ahead gives 7 and passes, while 8
			// days ahead fails.
			if(TimeUnit.DAYS.convert(different, TimeUnit.MILLISECONDS) <= 7)
				return true;
		}
		catch (Exception e)
		{
			return false;
		}
		return false;
	}



}
