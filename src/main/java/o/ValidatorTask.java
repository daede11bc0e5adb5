/*
 * Runnable that hands its stored Getter to Validator.access$1900 on the given validator when run.
 */
package o;

final class ValidatorTask implements Runnable {
    final Getter getter;
    final Validator validator;

    @Override
    public final void run() {
        Validator.access$1900(this.validator, this.getter);
    }

    ValidatorTask(Validator validator, Getter getter) {
        this.validator = validator;
        this.getter = getter;
    }
}
