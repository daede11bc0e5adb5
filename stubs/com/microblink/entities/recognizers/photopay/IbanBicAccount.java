// Stands in for the scanning SDK's IbanBicAccount: a recipient account read from a payment code.
package com.microblink.entities.recognizers.photopay;

public final class IbanBicAccount {

    private final String iban;
    private final String bic;

    public IbanBicAccount(String iban, String bic) {
        this.iban = iban;
        this.bic = bic;
    }

    public String getIban() {
        return iban;
    }

    public String getBic() {
        return bic;
    }
}
