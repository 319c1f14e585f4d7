/*
 * Pins down how Zeitsprung classifies a jump from its start date to a target date. One day gives
 * day, the first of the next month gives month and any date in the next year gives year, and each
 * of these also moves localDate. Other distances return integer codes instead of strings.
 */
package dorronor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;

import org.junit.jupiter.api.Test;

public class ZeitsprungTest {

	@SuppressWarnings("deprecation")
	private static Date datum(int jahr, int monat, int tag) {
		// Converts a calendar year and a one-based month into the deprecated Date offsets, so
		// datum(2026, 3, 10) becomes new Date(126, 2, 10).
		return new Date(jahr - 1900, monat - 1, tag);
	}

	@Test
	public void naechsterTagIstDay() {
		Zeitsprung z = new Zeitsprung(datum(2026, 3, 10));
		assertEquals("day", z.bestimmeVorgehen(datum(2026, 3, 11)));
		assertEquals(datum(2026, 3, 11), z.localDate);
	}

	@Test
	public void naechsterMonatIstMonthAufErstenTag() {
		Zeitsprung z = new Zeitsprung(datum(2026, 1, 31));
		assertEquals("month", z.bestimmeVorgehen(datum(2026, 2, 1)));
		assertEquals(datum(2026, 2, 1), z.localDate);
	}

	@Test
	public void tagVorMonatsendeIstDay() {
		assertEquals("day", new Zeitsprung(datum(2026, 3, 28)).bestimmeVorgehen(datum(2026, 3, 29)));
		assertEquals("day", new Zeitsprung(datum(2026, 10, 30)).bestimmeVorgehen(datum(2026, 10, 31)));
		// 2028 is a leap year, so 29 February is still a single day step inside the month.
		Zeitsprung z = new Zeitsprung(datum(2028, 2, 28));
		assertEquals("day", z.bestimmeVorgehen(datum(2028, 2, 29)));
		assertEquals(datum(2028, 2, 29), z.localDate);
	}

	@Test
	public void naechstesJahrIstYearAufErstenJanuar() {
		Zeitsprung z = new Zeitsprung(datum(2026, 12, 31));
		assertEquals("year", z.bestimmeVorgehen(datum(2027, 1, 1)));
		assertEquals(datum(2027, 1, 1), z.localDate);
		z = new Zeitsprung(datum(2026, 5, 5));
		// Any date in the following year counts as year, yet localDate lands on 1 January 2027,
		// not on the target 9 August.
		assertEquals("year", z.bestimmeVorgehen(datum(2027, 8, 9)));
		assertEquals(datum(2027, 1, 1), z.localDate);
	}

	@Test
	public void verboteneSpruengeGebenCodes() {
		// The same day gives 404, two days 405, two months 406 and two years 407, and these must
		// equal boxed Integers.
		assertEquals(404, new Zeitsprung(datum(2026, 3, 10)).bestimmeVorgehen(datum(2026, 3, 10)));
		assertEquals(405, new Zeitsprung(datum(2026, 3, 10)).bestimmeVorgehen(datum(2026, 3, 12)));
		assertEquals(406, new Zeitsprung(datum(2026, 3, 10)).bestimmeVorgehen(datum(2026, 5, 10)));
		assertEquals(407, new Zeitsprung(datum(2026, 3, 10)).bestimmeVorgehen(datum(2028, 3, 10)));
	}
}
