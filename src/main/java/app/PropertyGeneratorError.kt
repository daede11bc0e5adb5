/*
 * Abstract GeneratorBase subtype that passes its error source and message straight through.
 */
package app

abstract class PropertyGeneratorError(gen: ErrorSource, msg: String?) : GeneratorBase(gen, msg)
