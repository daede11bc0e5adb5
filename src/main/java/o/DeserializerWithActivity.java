/*
 * Deserializer bound to an activity. Resolving picks the type resolver for the base type of the
 * descriptor's class, then applies it to the activity's annotation helper and the inherited
 * handler.
 */
package o;

import android.app.Activity;

final class DeserializerWithActivity extends BaseDeserializer {

	@Override
	final void resolve() {
		TypeResolver.forType(TypeHelper.getBaseType(this.typeDescriptor.clazz)).apply(AnnotationHelper.forActivity(this.activity), this.handler);
	}

	DeserializerWithActivity(TypeDescriptor typeDescriptor, Activity activity) {
		super(typeDescriptor.clazz, true);
		this.typeDescriptor = typeDescriptor;
		this.activity = activity;
	}

    final TypeDescriptor typeDescriptor;

    final Activity activity;

}
