/*
 * A singleton configuration that answers every query with a one-line call into AppConfig.defaults,
 * made fresh on each call, since this object holds no fields and caches nothing. Most getters pass
 * this object to the default, and some call it with no argument. The form a getter uses decides
 * whether its default is handed this config at all. Because this is an object declaration, the
 * argument passed is always the one shared instance. The only values held here are the literals in
 * the last two methods.
 */
package app

/**
 * [AppConfig] that takes every value from [AppConfig.defaults], except [encodedValues] and
 * [encodedValue], which it supplies itself.
 */
object AppConfigImpl : AppConfig {

    /**
     * Forwards with this object as the argument, so the default is handed the config whose getter
     * was called. Since this object overrides encodedValues and encodedValue, a default that reads
     * them through its argument gets the literals at the end of this file rather than its own.
     */
    override fun flag01() = AppConfig.defaults.flag01(this)

    override fun flag02() = AppConfig.defaults.flag02(this)

    /**
     * Called with no argument, so this default is not given this config, and overriding other
     * getters here cannot change what it receives through a parameter.
     */
    override fun flag03() = AppConfig.defaults.flag03()

    override fun flag04() = AppConfig.defaults.flag04(this)

    override fun flag05() = AppConfig.defaults.flag05(this)

    override fun text01() = AppConfig.defaults.text01(this)

    override fun flag06() = AppConfig.defaults.flag06(this)

    override fun flag07() = AppConfig.defaults.flag07(this)

    override fun flag08() = AppConfig.defaults.flag08(this)

    override fun flag09() = AppConfig.defaults.flag09(this)

    override fun flag10() = AppConfig.defaults.flag10(this)

    override fun flag11() = AppConfig.defaults.flag11(this)

    override fun flag12() = AppConfig.defaults.flag12()

    override fun flag13() = AppConfig.defaults.flag13(this)

    override fun flag14() = AppConfig.defaults.flag14(this)

    override fun flag15() = AppConfig.defaults.flag15(this)

    override fun flag16() = AppConfig.defaults.flag16(this)

    override fun flag17() = AppConfig.defaults.flag17(this)

    override fun flag18() = AppConfig.defaults.flag18(this)

    override fun number01() = AppConfig.defaults.number01()

    override fun number02() = AppConfig.defaults.number02(this)

    override fun flag19() = AppConfig.defaults.flag19(this)

    override fun flag20() = AppConfig.defaults.flag20(this)

    override fun flag21() = AppConfig.defaults.flag21()

    override fun flag22() = AppConfig.defaults.flag22(this)

    override fun flag23() = AppConfig.defaults.flag23()

    override fun flag24() = AppConfig.defaults.flag24()

    override fun text02() = AppConfig.defaults.text02()

    override fun flag25() = AppConfig.defaults.flag25(this)

    override fun flag26() = AppConfig.defaults.flag26()

    override fun flag27() = AppConfig.defaults.flag27(this)

    override fun flag28() = AppConfig.defaults.flag28(this)

    override fun flag29() = AppConfig.defaults.flag29(this)

    override fun flag30() = AppConfig.defaults.flag30(this)

    override fun flag31() = AppConfig.defaults.flag31(this)

    override fun flag32() = AppConfig.defaults.flag32(this)

    override fun flag33() = AppConfig.defaults.flag33(this)

    override fun flag34() = AppConfig.defaults.flag34(this)

    override fun text03() = AppConfig.defaults.text03(this)

    override fun text04() = AppConfig.defaults.text04()

    override fun number03() = AppConfig.defaults.number03(this)

    override fun flag35() = AppConfig.defaults.flag35()

    override fun decimal01() = AppConfig.defaults.decimal01()

    override fun text05() = AppConfig.defaults.text05()

    /**
     * The options value is passed through exactly as returned, and this object adds no copying or
     * checking of its own.
     */
    override fun options() = AppConfig.defaults.options(this)

    override fun textList() = AppConfig.defaults.textList()

    override fun decimal02() = AppConfig.defaults.decimal02()

    override fun flag36() = AppConfig.defaults.flag36()

    override fun text06() = AppConfig.defaults.text06(this)

    override fun flag37() = AppConfig.defaults.flag37(this)

    override fun flag38() = AppConfig.defaults.flag38(this)

    override fun flag39() = AppConfig.defaults.flag39(this)

    override fun flag40() = AppConfig.defaults.flag40(this)

    override fun flag41() = AppConfig.defaults.flag41(this)

    override fun flag42() = AppConfig.defaults.flag42(this)

    override fun flag43() = AppConfig.defaults.flag43(this)

    override fun flag44() = AppConfig.defaults.flag44(this)

    override fun flag45() = AppConfig.defaults.flag45(this)

    override fun flag46() = AppConfig.defaults.flag46(this)

    override fun flag47() = AppConfig.defaults.flag47(this)

    override fun flag48() = AppConfig.defaults.flag48(this)

    override fun text07() = AppConfig.defaults.text07(this)

    override fun flag49() = AppConfig.defaults.flag49(this)

    override fun flag50() = AppConfig.defaults.flag50(this)

    override fun flag51() = AppConfig.defaults.flag51(this)

    override fun flag52() = AppConfig.defaults.flag52(this)

    override fun number04() = AppConfig.defaults.number04(this)

    override fun flag53() = AppConfig.defaults.flag53(this)

    override fun flag54() = AppConfig.defaults.flag54(this)

    override fun text08() = AppConfig.defaults.text08(this)

    override fun flag55() = AppConfig.defaults.flag55(this)

    override fun flag56() = AppConfig.defaults.flag56(this)

    override fun flag57() = AppConfig.defaults.flag57(this)

    override fun flag58() = AppConfig.defaults.flag58()

    override fun flag59() = AppConfig.defaults.flag59(this)

    override fun text09() = AppConfig.defaults.text09()

    override fun flag60() = AppConfig.defaults.flag60(this)

    override fun flag61() = AppConfig.defaults.flag61(this)

    override fun flag62() = AppConfig.defaults.flag62(this)

    /**
     * The expression bodies declare no type, so each getter takes the return type of the default
     * it forwards to. Changing a default's return type changes this override's type too, as long
     * as it still fits AppConfig.
     */
    override fun enumOption() = AppConfig.defaults.enumOption(this)

    override fun flag63() = AppConfig.defaults.flag63(this)

    override fun flag64() = AppConfig.defaults.flag64(this)

    override fun flag65() = AppConfig.defaults.flag65(this)

    override fun flag66() = AppConfig.defaults.flag66()

    override fun flag67() = AppConfig.defaults.flag67(this)

    /**
     * Ten fixed string literals in the order listed. listOf builds a new list on every call, so
     * content and order are the same each time.
     */
    override fun encodedValues(): List<String> = listOf(
        "trWbHFdydYJ2PaEckjioDabbIKLpO4ptJbFLbwJwhZc=",
        "MbVo9o/YIkHAvKp4tvxU1ohz/oD+EMs11/m3YRmtqmk=", "rQKghM3JYiagW2o8xvZsecqkuv/7jFu8XmZkbO5ToOE=",
        "yqOSNEhqltjg86drKA1NNl/cldbuHKe3xn06JDlR5ME=", "t/XsFbqtMrjkirjuUhaYLnopj10Kt45KPRsjrRST+5M=",
        "0id2LGv+HzIUVI4lIi4ZcG/0GA8rZScFLXilu/XEoYM=", "ShOj1LqvbkJcMrWdRARsPmw1uW7r2IJaM6nY4lDKPwA=",
        "y2gE3l2E4bEBgIGjIUaIgqCTaa/wrAzhCVBoBDESwcw=", "3unSL0Mhgp+asYYsknxSkvx5M+vtugdTh2kzTf1VeE8=",
        "6bVzmtYCjORRfwu1Kd3Q9PoL350RgowfqeWs27CXsHo="
    )

    /**
     * Returns one fixed string literal, the same on every call. Like the list above, it is not
     * taken from the defaults.
     */
    override fun encodedValue(): String {
        return "sRwAAAAfaHIuYXNzZWNvLmFuZHJvaWQuamltYmEubXVjaS5zaRfrApvvPBGIzxh0pVAyHFfQeprju2zPmx7R6fDYB5RKOijv2ADRNs3x4G2tkfzHq4klFvEEVjjKEBj5uL6oQz3ngBlMJWe1JHDBWGI5ryAPh3fD2lye1ZaVzAcgVdzjLOpGix+RX1FQkH/y8jzdr1z1Wskp49V8bf7UxQdVkfIJVakaBRkwTHaus/i61wIMdqKTNw=="
    }
}
