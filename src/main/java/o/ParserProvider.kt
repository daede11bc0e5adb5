package o

import com.microblink.entities.parsers.Parser
import com.microblink.entities.parsers.amount.AmountParser
import com.microblink.entities.parsers.iban.IbanParser
import com.microblink.entities.parsers.photopay.slovenia.reference.SloveniaReferenceParser

/**
 * The country's parsers a scan reads account numbers, references and amounts with: this app's flavour
 * reads an account number as an IBAN and a reference as a Slovenian one (as app/FlavorConfigImpl.kt names them).
 */
class ParserProvider {
    fun accountNumberParser(): Parser<*> = IbanParser()

    fun referenceParser(): Parser<*> = SloveniaReferenceParser()

    fun amountParser(): Parser<*> = AmountParser()
}
