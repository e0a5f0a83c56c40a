// Replacement of the DateUtils module: ticks from a local date and time, and the calendar period
// between two ticks.
package b4a.example;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

import anywheresoftware.b4a.BA;

public class dateutils {
	/** Whole years, then months, days, hours and minutes. */
	public static class _period {
		/**
		 * No Seconds field, unlike DateUtils' Period, so leftover seconds are dropped.
		 */
		public int Years, Months, Days, Hours, Minutes;
	}

	public static long _setdateandtime(BA ba, int year, int month, int day, int hour, int minute, int second) {
		return LocalDateTime.of(year, month, day, hour, minute, second).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	public static _period _periodbetween(BA ba, long start, long end) {
		LocalDateTime from = LocalDateTime.ofInstant(Instant.ofEpochMilli(start), ZoneId.systemDefault());
		LocalDateTime to = LocalDateTime.ofInstant(Instant.ofEpochMilli(end), ZoneId.systemDefault());
		_period p = new _period();
		p.Years = (int) ChronoUnit.YEARS.between(from, to);
		from = from.plusYears(p.Years);
		p.Months = (int) ChronoUnit.MONTHS.between(from, to);
		from = from.plusMonths(p.Months);
		p.Days = (int) ChronoUnit.DAYS.between(from, to);
		from = from.plusDays(p.Days);
		p.Hours = (int) ChronoUnit.HOURS.between(from, to);
		p.Minutes = (int) ChronoUnit.MINUTES.between(from.plusHours(p.Hours), to);
		return p;
	}
}
