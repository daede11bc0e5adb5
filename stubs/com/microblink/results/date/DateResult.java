// Stands in for the scanning SDK's DateResult: a date read from a document, with its original text.
package com.microblink.results.date;

public class DateResult {

    private final int day;
    private final int month;
    private final int year;
    private final String originalDateString;

    public DateResult(int day, int month, int year, String originalDateString) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.originalDateString = originalDateString;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public String getOriginalDateString() {
        return originalDateString;
    }
}
