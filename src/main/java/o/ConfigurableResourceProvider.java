/*
 * Declares a provider contract that joins BaseProvider and ComponentProvider and adds accessors
 * for class types, integer lists, Context-based items, intents and status, plus further info
 * objects; it holds no state and sets no call order.
 */
package o;

import android.content.Context;
import android.content.Intent;

import java.util.List;

public interface ConfigurableResourceProvider extends BaseProvider, ComponentProvider {

   Class<?> getType();

   List<Integer> getIds();

   List<Integer> getCodes();

   List<ProviderItem> getItems(Context context);

   Intent createIntent(Context context);

   Status getStatus(Context context);

   Class<?> getClassType();

   @Override
   Class<?> getResultClass();

   MotionSpecInfo getMotionSpec();

   AnimationBehavior getAnimationBehavior();

   SelectionInfo getSelection();

   TranslationInfo getTranslation();

   ProviderSession<?> getSession();

   FlatResult getFlat(FlatRequest request);

   ProviderListener getListener();

   LinesInfo getLines();

   ScrimColorInfo getScrimColor();

   IconSizeInfo getIconSize();

   ElevationInfo getElevation();

   CloseIconTintInfo getCloseIconTint();
}
