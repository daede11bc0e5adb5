/*
 * Supplies a template, display options and a title, plus an active flag that is read through
 * isActive and written through setActive.
 */
package app;

public interface TemplateProvider {
    AustraliaBillerParserTemplate getTemplate();

    boolean isActive();

    DisplayOptions getDisplayOptions();

    String getTitle();

    void setActive(boolean active);
}
