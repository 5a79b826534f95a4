/*
 * Holds a birth date as three separate strings for year, month and day, each starting empty rather
 * than null and set independently.
 */
package com.cloud.faces.idcard;

public class Birthday {
	private String year = "";
	private String month = "";
	private String day = "";

	public String getDay() {
		return day;
	}

	public String getMonth() {
		return month;
	}

	public String getYear() {
		return year;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public void setYear(String year) {
		this.year = year;
	}
}
