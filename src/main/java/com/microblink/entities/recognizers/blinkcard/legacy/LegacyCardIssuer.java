package com.microblink.entities.recognizers.blinkcard.legacy;

/**
 * Issuer of the card scanned with {@link LegacyBlinkCardRecognizer}.
 */
@Deprecated
public enum LegacyCardIssuer {

    /**
     * Other issuer
     */
    Other,
    /**
     * AmEx card.
     */
    AmericanExpress,
    /**
     * BMO ABM
     */
    BmoAbm,
    /**
     * ChinaTUnion
     */
    ChinaTUnion,
    /**
     * China Union pay.
     */
    ChinaUnionPay,
    /**
     * CIBC Advantage Debit.
     */
    CibcAdvantageDebit,
    /**
     * CISS
     */
    Ciss,
    /**
     * Diners Club.
     */
    DinersClubInternational,
    /**
     * Diners Club US Canada.
     */
    DinersClubUsCanada,
    /**
     * Discover card.
     */
    DiscoverCard,
    /**
     * HSBC
     */
    Hsbc,
    /**
     * RuPay
     */
    RuPay,
    /**
     * Inter Payment.
     */
    InterPayment,
    /**
     * Insta Payment.
     */
    InstaPayment,
    /**
     * JCB.
     */
    Jcb,
    /**
     * Laser.
     */
    Laser,
    /**
     * Maestro.
     */
    Maestro,
    /**
     * Dankort.
     */
    Dankort,
    /**
     * MIR card.
     */
    Mir,
    /**
     * Master card.
     */
    MasterCard,
    /**
     * Rbc client
     */
    RbcClient,
    /**
     * ScotiaBank
     */
    ScotiaBank,
    /**
     * TdCtAccess
     */
    TdCtAccess,
    /**
     * Troy
     */
    Troy,
    /**
     * Visa card.
     */
    Visa,
    /**
     * Universal Air Travel Plan
     */
    Uatp,
    /**
     * Verve
     */
    Verve
}
