/*
 * Read-only record that exposes 33 long values and three strings through numbered accessors, with
 * no setters. What each field means is left to the implementations.
 */
package shared;

public interface MetricsRecord {
    long value1();

    long value2();

    String text1();

    long value3();

    String text2();

    String text3();

    long value4();

    long value5();

    long value6();

    long value7();

    long value8();

    long value9();

    long value10();

    long value11();

    long value12();

    long value13();

    long value14();

    long value15();

    long value16();

    long value17();

    long value18();

    long value19();

    long value20();

    long value21();

    long value22();

    long value23();

    long value24();

    long value25();

    long value26();

    long value27();

    long value28();

    long value29();

    long value30();

    long value31();

    long read();

    long write();
}
