// Stands in for the scanning SDK's DateResult: a date read from a document (its callers only name the type).
package com.microblink.results.date;

public class DateResult {
}
