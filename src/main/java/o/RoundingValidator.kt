package o

/**
 * The check of a currency's rounding (ValueRounding) under the name its callers use: the first
 * commit's o.DecimalRemainderProvider (an amount passes when it is a whole multiple of the factor;
 * the rounding's label is its message).
 */
typealias RoundingValidator = DecimalRemainderProvider
