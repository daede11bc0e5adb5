// Stands in for the scanning SDK's PhotoPayUtils: amount and account helpers of payment results.
package com.microblink.entities.recognizers.photopay;

import java.math.BigDecimal;
import java.util.List;

public final class PhotoPayUtils {

    private PhotoPayUtils() {
    }

    /** Amounts are read in cents (hundredths of the currency unit). */
    public static BigDecimal parseAmount(int amount) {
        return BigDecimal.valueOf(amount, 2);
    }

    public static IbanBicAccount getDefaultAccount(List<IbanBicAccount> accounts) {
        return accounts == null || accounts.isEmpty() ? null : accounts.get(0);
    }
}
