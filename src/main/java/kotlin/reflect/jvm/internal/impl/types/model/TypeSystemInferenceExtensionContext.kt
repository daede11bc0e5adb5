/*
 * Declares an inference extension context that adds no members to
 * TypeSystemCommonSuperTypesContext.
 */
package kotlin.reflect.jvm.internal.impl.types.model

interface TypeSystemInferenceExtensionContext : TypeSystemCommonSuperTypesContext
