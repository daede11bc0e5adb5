// Stands in for the scanning SDK's AmountCurrencyResult: a legacy slip result carrying an amount and a currency.
package com.microblink.entities.recognizers.photopay;

import android.os.Parcel;

import com.microblink.recognizers.BaseRecognitionResult;

import java.math.BigDecimal;

public abstract class AmountCurrencyResult extends BaseRecognitionResult {

    protected AmountCurrencyResult(long nativeContext, boolean isOwner, boolean isPartialDecodingCopy) {
        super(nativeContext, isOwner, isPartialDecodingCopy);
    }

    protected AmountCurrencyResult(Parcel in) {
        super(in);
    }

    public int getAmount() {
        return getResultHolder().getInt("Amount", 0);
    }

    public String getCurrency() {
        return getResultHolder().getString("Currency");
    }

    public BigDecimal getParsedAmount() {
        return PhotoPayUtils.parseAmount(getAmount());
    }
}
