/*
 * Presents one payment entry of a scanned Slovak QR code, reading every field from native memory
 * through the handle it was given. No value is cached: each getter calls its native accessor
 * again. The owner reference exists only to keep the object holding that memory reachable. The
 * account and payment-option getters convert raw native data into library types, and the parsed
 * amount is derived from the integer amount.
 */
package com.microblink.entities.recognizers.photopay.slovakia.qr;

import com.microblink.entities.recognizers.photopay.BankAccountFactory;
import com.microblink.entities.recognizers.photopay.IbanBicAccount;
import com.microblink.entities.recognizers.photopay.PhotoPayUtils;
import com.microblink.results.date.DateResult;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SlovakiaQrPaymentInformation {
    private long nativeContext;

    // keeps the object owning the native context alive
    private Object owner;

    /**
     * The caller supplies both the native handle and the object that owns it; nothing in this
     * class allocates or frees native memory.
     */
    public SlovakiaQrPaymentInformation(long nativeContext, Object owner) {
        this.nativeContext = nativeContext;
        this.owner = owner;
    }

    private static native String recipientNameNativeGet(long nativeContext);
    private static native String currencyNativeGet(long nativeContext);
    private static native String recipientAddressNativeGet(long nativeContext);
    private static native String recipientDetailedAddressNativeGet(long nativeContext);
    private static native String variableSymbolNativeGet(long nativeContext);
    private static native String specificSymbolNativeGet(long nativeContext);
    private static native String constantSymbolNativeGet(long nativeContext);
    private static native String paymentDescriptionNativeGet(long nativeContext);
    private static native DateResult dueDateNativeGet(long nativeContext);
    private static native String referenceNumberNativeGet(long nativeContext);
    private static native String[][] availableAccountsNativeGet(long nativeContext);
    private static native String formFunctionNativeGet(long nativeContext);
    private static native int amountNativeGet(long nativeContext);

    /**
     * Keys are lowercase codes, matched exactly against the native form function text, and the map
     * is read-only once the class is set up.
     */
    private static final Map<String, PaymentOption> paymentOptionsByCode;
    static {
        Map<String, PaymentOption> aMap = new HashMap<>();
        aMap.put("paymentorder", PaymentOption.PAYMENT_ORDER);
        aMap.put("standingorder", PaymentOption.STANDING_ORDER);
        aMap.put("directdebit", PaymentOption.DIRECT_DEBIT);

        paymentOptionsByCode = Collections.unmodifiableMap(aMap);
    }

    public String getRecipientName() {
        return recipientNameNativeGet(nativeContext);
    }

    public String getCurrency() {
        return currencyNativeGet(nativeContext);
    }

    public String getRecipientAddress() {
        return recipientAddressNativeGet(nativeContext);
    }

    public String getRecipientDetailedAddress() {
        return recipientDetailedAddressNativeGet(nativeContext);
    }

    public String getVariableSymbol() {
        return variableSymbolNativeGet(nativeContext);
    }

    public String getSpecificSymbol() {
        return specificSymbolNativeGet(nativeContext);
    }

    public String getConstantSymbol() {
        return constantSymbolNativeGet(nativeContext);
    }

    public String getPaymentDescription() {
        return paymentDescriptionNativeGet(nativeContext);
    }

    public String getReferenceNumber() {
        return referenceNumberNativeGet(nativeContext);
    }

    public DateResult getDueDate() {
        return dueDateNativeGet(nativeContext);
    }

    public IbanBicAccount getAccount() {
        // Rebuilds the whole account list and picks the default from it on every call.
        return PhotoPayUtils.getDefaultAccount(getAvailableAccounts());
    }

    public List<IbanBicAccount> getAvailableAccounts() {
        // The factory converts the native two-dimensional string array into account objects.
        return BankAccountFactory.createIbanBicAccounts(availableAccountsNativeGet(nativeContext));
    }

    public Set<PaymentOption> getPaymentOptions() {
        // A new set is created on each call, so changes a caller makes never reach later calls.
        Set<PaymentOption> paymentOptions = new HashSet<>();
        String formFunction = formFunctionNativeGet(nativeContext);
        // A missing form function means no options, which is returned as the empty set.
        if (formFunction == null) {
            return paymentOptions;
        }

        // Codes are split on commas without trimming; for example, "paymentorder,directdebit"
        // yields PAYMENT_ORDER and DIRECT_DEBIT.
        String[] paymentOptionCodes = formFunction.split(",");
        for (String paymentOptionCode : paymentOptionCodes) {
            paymentOptions.add(paymentOptionsByCode.get(paymentOptionCode));
        }

        return paymentOptions;
    }

    public int getAmount() {
        return amountNativeGet(nativeContext);
    }

    public BigDecimal getParsedAmount() {
        // Re-reads the integer amount from native code and converts it to a BigDecimal through
        // PhotoPayUtils.
        return PhotoPayUtils.parseAmount(getAmount());
    }

}
