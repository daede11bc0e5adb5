// Stands in for the scanning SDK's BarcodeRecognizer: reads QR and other barcodes. Its settings are plain data here;
// the reading is the native engine's, which runs only under a licence (none is accepted), so its result stays empty.
package com.microblink.entities.recognizers.blinkbarcode.barcode;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;

import java.nio.charset.StandardCharsets;

public final class BarcodeRecognizer extends Recognizer<BarcodeRecognizer.Result> {

    private boolean scanQrCode;
    private boolean scanInverse;

    public BarcodeRecognizer() {
        super(0L, new Result());
    }

    public void setScanQrCode(boolean scanQrCode) {
        this.scanQrCode = scanQrCode;
    }

    public void setScanInverse(boolean scanInverse) {
        this.scanInverse = scanInverse;
    }

    @Override
    public byte[] serialize() {
        return new byte[]{(byte) (scanQrCode ? 1 : 0), (byte) (scanInverse ? 1 : 0)};
    }

    @Override
    public void deserialize(byte[] data) {
        scanQrCode = data[0] != 0;
        scanInverse = data[1] != 0;
    }

    @Override
    public void destruct(long nativeContext) {
    }

    @Override
    public void consumeResultFrom(Entity other) {
        if (this != other) {
            getResult().stringData = ((Result) other.getResult()).stringData;
        }
    }

    @Override
    public BarcodeRecognizer clone() {
        BarcodeRecognizer copy = new BarcodeRecognizer();
        copy.deserialize(serialize());
        copy.consumeResultFrom(this);
        return copy;
    }

    public static final class Result extends Recognizer.Result {

        /** The barcode's text as the engine read it; null while nothing was read. */
        private String stringData;

        Result() {
            super(0L);
        }

        public String getStringData() {
            return stringData;
        }

        @Override
        public State getResultState() {
            return stringData == null ? State.Empty : State.Valid;
        }

        @Override
        public byte[] serialize() {
            return stringData == null ? new byte[0] : stringData.getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public void deserialize(byte[] data) {
            stringData = data.length == 0 ? null : new String(data, StandardCharsets.UTF_8);
        }

        @Override
        public void destruct(long nativeContext) {
        }

        @Override
        public Result clone() {
            Result copy = new Result();
            copy.stringData = stringData;
            return copy;
        }
    }
}
