/*
 * Slip ID kinds indexed by position from a native integer, so declaration order matters.
 */
package com.microblink.entities.recognizers.photopay.kosovo;

public enum KosovoCode128SlipIdType {
    OLD,
    NEW;
}
