/*
 * Resolves an activity's declared parent and builds the Intent used to navigate up to it. Names
 * come from the manifest through PackageManager: the parentActivityName attribute on API 16+,
 * otherwise the android.support.PARENT_ACTIVITY meta-data. The Intent builders make a
 * main-activity Intent when the parent has no parent of its own, and a plain explicit Intent
 * otherwise. Api holds direct calls to the Activity navigation methods.
 */
package o;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public final class ParentActivityUtils {
    /**
     * Prefers the platform's own answer on API 16+ and falls back to the manifest lookup only when
     * that returns null.
     */
    public static Intent getParentActivityIntent(Activity activity) {
        if (Build.VERSION.SDK_INT >= 16) {
            Intent parentActivityIntent = Api.getParentActivityIntent(activity);
            if (parentActivityIntent != null) {
                return parentActivityIntent;
            }
        }
        // Throws IllegalArgumentException if the activity's own component cannot be found.
        String parentName = getParentActivityName(activity);
        if (parentName == null) {
            return null;
        }
        // The parent name is resolved against the activity's package.
        ComponentName componentName = new ComponentName(activity, parentName);
        try {
            // A parent with no parent of its own is treated as a task root, so it gets a
            // main-activity Intent.
            if (getParentActivityName(activity, componentName) == null) {
                return Intent.makeMainActivity(componentName);
            }
            return new Intent().setComponent(componentName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Works like the Activity overload for any component, except that a missing component is
     * thrown rather than mapped to null.
     */
    public static Intent getParentActivityIntent(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String parentActivityName = getParentActivityName(context, componentName);
        if (parentActivityName == null) {
            return null;
        }
        ComponentName parentComponentName = new ComponentName(componentName.getPackageName(), parentActivityName);
        if (getParentActivityName(context, parentComponentName) == null) {
            return Intent.makeMainActivity(parentComponentName);
        }
        return new Intent().setComponent(parentComponentName);
    }

    public static String getParentActivityName(Activity activity) {
        try {
            return getParentActivityName(activity, activity.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String getParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        int i = Build.VERSION.SDK_INT;
        // meta-data, disabled components and, where supported, every direct-boot mode
        int flags = 640;
        // The flag set widens with the API level; below 24 the base value stays.
        if (i >= 29) {
            flags = 269222528;
        } else if (i >= 24) {
            flags = 787072;
        }
        ActivityInfo activityInfo = context.getPackageManager().getActivityInfo(componentName, flags);
        if (Build.VERSION.SDK_INT >= 16) {
            String parentActivityName = activityInfo.parentActivityName;
            if (parentActivityName != null) {
                return parentActivityName;
            }
        }
        // With no attribute and no meta-data there is no parent.
        if (activityInfo.metaData == null) {
            return null;
        }
        String string = activityInfo.metaData.getString("android.support.PARENT_ACTIVITY");
        if (string == null) {
            return null;
        }
        // A leading dot marks a class name relative to the package, e.g. ".Home" in package "a.b"
        // becomes "a.b.Home".
        if (string.charAt(0) != '.') {
            return string;
        }
        return context.getPackageName() + string;
    }

    /**
     * Thin wrappers that call the Activity navigation methods directly; getParentActivityIntent is
     * reached only after the API 16 check.
     */
    public static class Api {
        static Intent getParentActivityIntent(Activity activity) {
            return activity.getParentActivityIntent();
        }

        public static boolean shouldUpRecreateTask(Activity activity, Intent intent) {
            return activity.shouldUpRecreateTask(intent);
        }

        public static boolean navigateUpTo(Activity activity, Intent intent) {
            return activity.navigateUpTo(intent);
        }
    }
}
