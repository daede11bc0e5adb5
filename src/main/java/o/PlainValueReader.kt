/*
 * A ValueReader whose readFrom just returns readValue on the given input.
 */
package o

class PlainValueReader<T>(result: ValueAdapter.Delegate<T>) : ValueReader<T>(result) {
	override fun readFrom(input: ValueInput): T = readValue(input)
}
