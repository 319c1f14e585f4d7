package dorronor;

import java.util.Date;
import java.util.GregorianCalendar;

public class Zeitsprung {
	
	Date localDate;
	
	
	public Zeitsprung(Date localDate) {
		this.localDate = localDate;
	}
	
	/**
	 * Returns "day", "month" or "year" as a String when the jump is accepted, after moving
	 * localDate in place. Otherwise it returns an Integer code: 404 same day, 405 days skipped,
	 * 406 months skipped, 407 years skipped.
	 */
	public Object bestimmeVorgehen(Date sprungDate) {
		int returncode = 403;
		String sprungArt = null;
		// Date months count from 0, so 11 is December. getYear counts years since 1900.
		int sprungMonth = sprungDate.getMonth();
		int sprungYear = sprungDate.getYear();
		int sprungDay = sprungDate.getDate();
		int localMonth = localDate.getMonth();
		int localDay = localDate.getDate();
		int localYear = localDate.getYear();
		
		
					if(sprungYear == localYear){
						if(sprungMonth == localMonth){
							if(sprungDay == localDay)
								//Alles wie bisher
								returncode = 404;
							else if(sprungDay == localDay+1){
								if(localMonth == 11 && localDay == 31){
									sprungArt = "year";
									// The day is reset before the month. Otherwise 31 January with
									// setMonth(1) rolls over to 3 March in a non-leap year.
									localDate.setDate(1);
									localDate.setMonth(0);
									localDate.setYear(sprungYear+1);
								}
								else if(checkMonatssprungDurchTag()){
									sprungArt = "month";
									localDate.setDate(1);
									localDate.setMonth(sprungMonth+1);
								}
								else{
									sprungArt = "day";
									localDate.setDate(sprungDay);
								}
							}
							else
							//Tage ueberspringen verboten
							returncode =405;
						}
						else if(sprungMonth == localMonth +1){
							if(localMonth == 12){
								sprungArt = "year";
								localDate.setDate(1);
								localDate.setMonth(0);
								localDate.setYear(sprungYear+1);
							}
							else{
								sprungArt = "month";
								localDate.setDate(1);
								localDate.setMonth(sprungMonth);
							}
						}
						else
							//Monate ueberspringen verboten
							returncode = 406;
					}
					else if(sprungYear == localYear+1){
						// Any day of the following year is accepted, and localDate moves to 1
						// January of that year.
						sprungArt = "year";
						localDate.setDate(1);
						localDate.setMonth(0);
						localDate.setYear(sprungYear);
					}
					else
						//Jahre ueberspringen verboten
						returncode = 407;
			Object o;
			if(sprungArt != null){
				o = sprungArt;
			}
			else
				o = returncode;
		return o;
	}
	
	
	/**
	 * True when localDate's day is the last day of its month. getMonth() counts from 0, so the
	 * switch adds 1: February ends on the 28th, or the 29th in a leap year, April, June, September
	 * and November on the 30th, all other months on the 31st.
	 */
	private boolean checkMonatssprungDurchTag(){
		boolean status = false;
		int monatsende = 31;
		switch(localDate.getMonth()+1){
		
		case(2) : monatsende = new GregorianCalendar().isLeapYear(localDate.getYear()+1900) ? 29 : 28;break;
		case(4) : monatsende = 30;break;
		case(6) : monatsende = 30;break;
		case(9) : monatsende = 30;break;
		case(11) : monatsende = 30;break;
		}
		
		if(localDate.getDate() == monatsende)
			status = true;
		
		return status;
		
	}

}
