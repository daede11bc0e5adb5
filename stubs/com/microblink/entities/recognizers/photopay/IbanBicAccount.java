// Stands in for the scanning SDK's IbanBicAccount: a recipient account read from a payment code.
package com.microblink.entities.recognizers.photopay;

public final class IbanBicAccount {

    public IbanBicAccount(String iban, String bic) {
    }
}
