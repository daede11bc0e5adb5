package o

/**
 * Runtime-retained meta-annotation that may only annotate other annotation classes, such as
 * SerbiaReferenceParser.Result.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class ReferenceParserResultMarker
