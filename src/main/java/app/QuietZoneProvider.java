/*
 * Gives access to a barcode's quiet zone as a barcode option.
 */
package app;

public interface QuietZoneProvider extends BarcodeOption {
    QuietZone getQuietZone();
}
