/*
 * Element that writes its enabled flag as "true" or "false" into the derived context, keyed by the
 * definition's text, before the base fill runs.
 */
package app

public class BooleanElement : BaseElement<ElementDefinition>() {
    override fun validate(): Boolean {
        super.validate()
        throw NullPointerException()
    }

    private var enabled: Boolean = false
    private var context: ElementContext? = null

    override fun fill(derivedContext: DerivedContext): DerivedContext {
        val bText = definition.text
        derivedContext.put(bText, enabled.toString())
        return super.fill(derivedContext)
    }

}
