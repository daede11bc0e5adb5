// Stand-in for Google Pay's (tap-and-pay, not served) card holder address, with the builder slot names the app's code uses.
package com.google.android.gms.tapandpay.issuer;

public final class UserAddress {
  public final String name;
  public final String address1;
  public final String address2;
  public final String address3;
  public final String address4;
  public final String address5;
  public final String administrativeArea;
  public final String locality;
  public final String countryCode;
  public final String postalCode;
  public final String sortingCode;
  public final String phoneNumber;
  public final boolean isPostBox;
  public final String companyName;
  public final String emailAddress;

  public UserAddress(String name, String address1, String address2, String address3, String address4, String address5,
      String administrativeArea, String locality, String countryCode, String postalCode, String sortingCode,
      String phoneNumber, boolean isPostBox, String companyName, String emailAddress) {
    this.name = name;
    this.address1 = address1;
    this.address2 = address2;
    this.address3 = address3;
    this.address4 = address4;
    this.address5 = address5;
    this.administrativeArea = administrativeArea;
    this.locality = locality;
    this.countryCode = countryCode;
    this.postalCode = postalCode;
    this.sortingCode = sortingCode;
    this.phoneNumber = phoneNumber;
    this.isPostBox = isPostBox;
    this.companyName = companyName;
    this.emailAddress = emailAddress;
  }

  /** Slots: name, address line 1 (read), line 2, administrative area (write), locality, country code, postal code, phone. */
  public static final class Builder {
    /**
     * Google Pay's UserAddress builder, obtained from newBuilder(), sets each slot through setter
     * methods and ends with build(). This builder only holds public fields and cannot produce a
     * UserAddress.
     */
    public String MediaBrowserCompat$CustomActionResultReceiver;
    public String read;
    public String RemoteActionCompatParcelizer;
    public String write;
    public String IconCompatParcelizer;
    public String MediaBrowserCompat$ItemReceiver;
    public String MediaBrowserCompat$MediaItem;
    public String MediaDescriptionCompat;
  }
}
