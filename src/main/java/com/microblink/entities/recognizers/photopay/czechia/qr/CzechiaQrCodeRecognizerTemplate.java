package com.microblink.entities.recognizers.photopay.czechia.qr;

import com.microblink.entities.recognizers.photopay.BankAccountFactory;
import com.microblink.entities.recognizers.photopay.IbanBicAccount;
import com.microblink.entities.recognizers.photopay.PhotoPayUtils;

import java.util.List;

/**
 * Mirrors the account accessors of the recognizer result.
 */
class CzechiaQrCodeRecognizerTemplate {
    static class Result {

        @Override
        public String toString() {
            return "Czech QR code";
        }

        /**
         * Gets the default {@link IbanBicAccount} of the recipient, chosen from the available accounts.
         */
        public IbanBicAccount getAccount() {
            return PhotoPayUtils.getDefaultAccount(getAvailableAccounts());
        }

        /**
         * Gets the available {@link IbanBicAccount}s for recipient.
         */
        public List<IbanBicAccount> getAvailableAccounts() {
            // Uses a fixed native context of 0 rather than one owned by an instance.
            return BankAccountFactory.createIbanBicAccounts(availableAccountsNativeGet(0));
        }

        native private static String[][] availableAccountsNativeGet(long nativeContext);
    }
}
