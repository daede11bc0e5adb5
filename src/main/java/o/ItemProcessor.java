/*
 * Callback that handles one input together with an output object.
 */
package o;

interface ItemProcessor {
    void process(ProcessInput input, ProcessOutput output);
}
