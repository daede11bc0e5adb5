package app;

/**
 * Written from app.QuietZoneProvider, which extends it: no caller names a member, so it declares none.
 */
public interface BarcodeOption {
}
