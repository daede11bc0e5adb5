/*
 * Wraps an AccountDataSource so that accounts flagged by MockAccountChecker get fixed results, and
 * forwards every other call to that delegate with its arguments unchanged. The class holds no
 * state of its own beyond the two constructor references, so it adds no call-order requirement to
 * what the delegate already has. Only getProfile and the three-argument write consult the checker.
 * Any change to the mock handling belongs in those two methods, and the rest stay pure
 * pass-throughs.
 */
package o

/**
 * One object serves as AmountParser, AccountSource and AccountStore at once. Callers holding any
 * of those interfaces reach the same delegate through it, so mock behaviour added here applies
 * across all three.
 */
class SafeAccountParser(
  private val checker: MockAccountChecker,
  private val delegate: AccountDataSource,
) : AmountParser,
  AccountSource,
  AccountStore {
  /**
   * This is the no-argument write overload, which returns the delegate's whole key/value map. It
   * is distinct from the keyed write and the other write overloads below, which Kotlin tells apart
   * only by their parameter lists.
   */
  override fun write(): Map<String, String> = delegate.write()

  override fun putValue(
    key: String,
    isVisible: String,
  ) {
    delegate.putValue(key, isVisible)
  }

  /**
   * This two-string overload stores a value and returns nothing. It is not the three-argument
   * write further down, which returns a String and applies the mock check.
   */
  override fun write(
    key: String,
    value: String,
  ) {
    delegate.write(key, value)
  }

  override fun getValue(key: String): String? = delegate.getValue(key)

  // Mock accounts, found by their onboarding alias, get fixed masked profile data.
  override fun getProfile(checkDigits: List<Parameter>): AccountProfile {
    // The account number is pulled out of the parameter list under the "onboarding/alias" entry.
    // The result is nullable, which is why the mock branch below needs `!!`.
    val accountNumber = NameTransformer.NopTransformer.`MediaBrowserCompat$CustomActionResultReceiver`(checkDigits, "onboarding/alias")
    // The delegate is not called at all when the account is a mock, so no lookup or side effect
    // happens for mock aliases.
    return if (checker.isMockAccount(accountNumber)) {
      // Every field except the account number is a fixed literal, so all mock accounts share the
      // same masked phone, identifier and email. Because of `accountNumber!!`, a null number that
      // still reaches this branch would throw a NullPointerException rather than return a profile.
      AccountProfile(
        accountNumber!!,
        "+000  00****000",
        "8856b07b-c909-43a6-8f33-91fe0ab45ec4",
        "demo*****@bank.example",
      )
    } else {
      // Real accounts get whatever profile the delegate builds from the same unmodified parameter
      // list.
      delegate.getProfile(checkDigits)
    }
  }

  /**
   * Unlike getProfile, this checks the first string argument directly rather than an alias taken
   * from checkDigits. The parameter list matters only on the non-mock path.
   */
  override fun write(
    last4DigitsIndex: String,
    checkDigit: String,
    checkDigits: List<Parameter>?,
  ): String {
    // Mock accounts get an empty value instead of the delegate's.
    return if (!checker.isMockAccount(last4DigitsIndex)) {
      delegate.write(last4DigitsIndex, checkDigit, checkDigits)
    } else {
      ""
    }
  }

  /**
   * Result conversion is not mock-aware, so mock accounts get the delegate's converted list too.
   */
  override fun convertResults(checkDigits: List<MontenegroReferenceParser.Result>): List<BosniaAndHerzegovinaReferenceParser.Result> =
    delegate.convertResults(checkDigits)

  override fun fetchDetails(
    expiration: String,
    checkDigits: List<Parameter>?,
  ): AccountDetails = delegate.fetchDetails(expiration, checkDigits)

  override fun write(
    issuer: String,
    checkDigits: List<Parameter>?,
  ): AccountDetails = delegate.write(issuer, checkDigits)

  override fun read(
    last4Digits: String,
    checkDigits: List<Parameter>?,
  ): AccountDetails = delegate.read(last4Digits, checkDigits)

  override fun loadDetails(
    last4Digit: String,
    checkDigits: List<Parameter>?,
  ): AccountDetails = delegate.loadDetails(last4Digit, checkDigits)

  override fun requestDetails(
    categoryCode: String,
    checkDigits: List<Parameter>?,
  ): AccountDetails = delegate.requestDetails(categoryCode, checkDigits)

  override fun fetchSummary(
    amount: String,
    checkDigits: List<Parameter>?,
  ): AccountSummary = delegate.fetchSummary(amount, checkDigits)

  override fun loadSummary(
    rate: String,
    checkDigits: List<Parameter>?,
  ): AccountSummary = delegate.loadSummary(rate, checkDigits)

  override fun requestSummary(
    amount: String,
    checkDigits: List<Parameter>?,
  ): AccountSummary =
    delegate.requestSummary(
      amount,
      checkDigits,
    )

  override fun fetchState(
    expiration: String,
    checkDigits: List<Parameter>?,
  ): AccountState = delegate.fetchState(expiration, checkDigits)

  override fun createLink(
    amount: String,
    beneficiaryStatus: String,
    checkDigits: List<Parameter>?,
  ): AccountLink = delegate.createLink(amount, beneficiaryStatus, checkDigits)

  override fun updateLink(
    checkDigit: String,
    omccAccountNumber: String,
    checkDigits: List<Parameter>?,
  ): AccountLink = delegate.updateLink(checkDigit, omccAccountNumber, checkDigits)

  override fun nameOf(checkDigits: List<Parameter>): String = delegate.nameOf(checkDigits)

  override fun templateFor(
    checkDigit: String,
    checkDigits: List<Parameter>?,
  ): CzechiaAccountParserTemplate = delegate.templateFor(checkDigit, checkDigits)

  override fun defaultTemplateFor(
    last4Digit: String,
    checkDigits: List<Parameter>?,
  ): CzechiaAccountParserTemplate = delegate.defaultTemplateFor(last4Digit, checkDigits)

  override fun filterParameters(
    checkDigit: String,
    checkDigits: List<Parameter>?,
  ): List<Parameter> = delegate.filterParameters(checkDigit, checkDigits)

  override fun mergeParameters(
    checkDigit: String,
    checkDigits: List<Parameter>?,
  ): List<Parameter> = delegate.mergeParameters(checkDigit, checkDigits)

  /**
   * Paging is fully delegated. len and beginIndex reach the delegate in that order, with no bounds
   * check here.
   */
  override fun read(
    last4Digits: String,
    len: Int,
    beginIndex: Int,
    checkDigits: List<Parameter>?,
  ): AccountPage =
    delegate.read(
      last4Digits,
      len,
      beginIndex,
      checkDigits,
    )

  /**
   * This single-String overload returns a HungaryAccountParserTemplate. Its argument is passed
   * through without any mock check.
   */
  override fun write(country: String): HungaryAccountParserTemplate = delegate.write(country)

  override fun parseTemplates(checkDigits: List<BosniaAndHerzegovinaReferenceParserTemplate>?): HungaryAccountParser.Result = delegate.parseTemplates(checkDigits)

  override fun fetchRecord(
    checkDigit: String,
    checkDigits: List<Parameter>?,
  ): AccountRecord = delegate.fetchRecord(checkDigit, checkDigits)

  override fun loadRecord(
    checkDigit: String,
    checkDigits: List<Parameter>?,
  ): AccountRecord = delegate.loadRecord(checkDigit, checkDigits)

  override fun requestRecord(
    checkDigit: String,
    checkDigits: List<Parameter>?,
  ): AccountRecord = delegate.requestRecord(checkDigit, checkDigits)

  override fun refreshRecord(
    checkDigit: String,
    checkDigits: List<Parameter>?,
  ): AccountRecord = delegate.refreshRecord(checkDigit, checkDigits)

  /**
   * Submission, confirmation, cancellation and removal all forward directly. Mock accounts
   * therefore reach the delegate on these paths even though their profile is faked.
   */
  override fun submit(
    bankAccountNumber: String,
    om_account: List<Parameter>,
  ) {
    delegate.submit(bankAccountNumber, om_account)
  }

  override fun referenceFor(
    checkDigit: String,
    checkDigits: List<Parameter>?,
  ): AccountReference = delegate.referenceFor(checkDigit, checkDigits)

  override fun confirm(
    mobile: String,
    om_account: List<Parameter>?,
  ) {
    delegate.confirm(mobile, om_account)
  }

  override fun cancel(
    externalCode: String,
    checkDigits: List<Parameter>?,
  ) {
    delegate.cancel(externalCode, checkDigits)
  }

  override fun remove(
    financeBankScanRefNumber: String,
    om_phone: List<Parameter>?,
  ) {
    delegate.remove(financeBankScanRefNumber, om_phone)
  }

  override fun labelOf(om_account_name: List<Parameter>): String = delegate.labelOf(om_account_name)

  /**
   * clear and reset both go straight to the delegate. Any state they drop lives there, since this
   * class keeps none.
   */
  override fun clear() = delegate.clear()

  override fun titleOf(checkDigits: List<Parameter>): String = delegate.titleOf(checkDigits)

  override fun configFor(
    key: String,
    filtersList: List<Parameter>?,
  ): AccountConfig = delegate.configFor(key, filtersList)

  override fun overview(filters: List<Parameter>): AccountOverview = delegate.overview(filters)

  override fun codeOf(checkDigits: List<Parameter>): String = delegate.codeOf(checkDigits)

  override fun keyOf(checkDigits: List<Parameter>): String = delegate.keyOf(checkDigits)

  override fun flags(checkDigits: List<Parameter>): AccountFlags = delegate.flags(checkDigits)

  override fun options(checkDigits: List<Parameter>): AccountOptions = delegate.options(checkDigits)

  override fun secondaryFlags(checkDigits: List<Parameter>): AccountFlags = delegate.secondaryFlags(checkDigits)

  override fun secondaryOverview(checkDigits: List<Parameter>): AccountOverview = delegate.secondaryOverview(checkDigits)

  override fun secondaryOptions(filters: List<Parameter>): AccountOptions = delegate.secondaryOptions(filters)

  override fun tokenOf(checkDigits: List<Parameter>): String = delegate.tokenOf(checkDigits)

  override fun summaryOf(checkDigits: List<Parameter>): String = delegate.summaryOf(checkDigits)

  override fun descriptionOf(checkDigits: List<Parameter>): String = delegate.descriptionOf(checkDigits)

  override fun identifierOf(checkDigits: List<Parameter>): String = delegate.identifierOf(checkDigits)

  override fun limits(checkDigits: List<Parameter>): AccountLimits = delegate.limits(checkDigits)

  override fun getValueOrDefault(
    key: String,
    filtersList: String,
  ): String = delegate.getValueOrDefault(key, filtersList)

  override fun snapshot(om_account: List<Parameter>): AccountSnapshot = delegate.snapshot(om_account)

  override fun reset() = delegate.reset()

  /**
   * The list-taking read and write overloads are the last pass-throughs. Because the overloads
   * share names, a change to a parameter type can silently rebind a call to a different overload.
   */
  override fun read(parameters: List<Parameter>): AccountData = delegate.read(parameters)

  override fun write(parameters: List<Parameter>): String = delegate.write(parameters)
}
