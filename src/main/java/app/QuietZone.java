package app;

/**
 * Written from app.QuietZoneProvider, its one user: the quiet-zone setting it returns; no caller names a member,
 * so it declares none (o.QuietZone, another package's name for a joda Duration, is not this).
 */
public class QuietZone {
}
