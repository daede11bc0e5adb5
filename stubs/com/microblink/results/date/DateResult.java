// Stands in for the scanning SDK's DateResult: a date read from a document, with its original text.
package com.microblink.results.date;

public class DateResult {
}
