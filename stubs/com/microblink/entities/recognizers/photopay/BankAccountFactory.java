// Stands in for the scanning SDK's BankAccountFactory: builds accounts from the engine's {iban, bic} pairs.
package com.microblink.entities.recognizers.photopay;

import java.util.ArrayList;
import java.util.List;

public final class BankAccountFactory {

    private BankAccountFactory() {
    }

    public static List<IbanBicAccount> createIbanBicAccounts(String[][] accounts) {
        List<IbanBicAccount> result = new ArrayList<>();
        if (accounts != null) {
            for (String[] account : accounts) {
                result.add(new IbanBicAccount(account[0], account.length > 1 ? account[1] : null));
            }
        }
        return result;
    }
}
