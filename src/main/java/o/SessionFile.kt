/*
 * Takes its rules from an attached delegate validator when one is set, and otherwise from the
 * superclass.
 */
package o

class SessionFile(
    country: CountryWhitelist
) : RuleValidator<CountryWhitelist>(country) {

    internal var delegate: RuleValidator<*>? = null

    override fun rules(): List<Rule> = delegate?.rules() ?: kotlin.run {
        super.rules()
    }
}
