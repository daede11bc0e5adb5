/*
 * Task holding an integer value, with Write and Read command singletons.
 */
package o

class PayloadHolder: BaseTask() {
  companion object {
    object Write: Command()
    object Read: Command()
  }

  val value: ValueHolder<Int> = ValueHolder()
}
