/*
 * Sends lifecycle callbacks on to a HostedDelegate that may not exist yet. Until it does,
 * onCreate, onActivityCreated, onCreateView, onStop and onDestroy are queued as DeferredActions,
 * their saved-state bundles are merged into one copy, and register is called so a subclass can
 * supply the delegate. Most other callbacks trim queued actions by priority instead. Static
 * accessors let the callback and action classes read and set the delegate, the queue and the saved
 * state.
 */
package shared;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;

public abstract class LifecycleDelegateHost<T extends HostedDelegate> {
    /**
     * Merged copy of the saved-state bundles seen while the delegate is missing.
     * onSaveInstanceState returns it during that time.
     */
    private Bundle savedState;
    private T builder;
    /**
     * Created lazily by enqueue, so it stays null until the first action is queued while no
     * delegate is set.
     */
    private LinkedList<DeferredAction> pending;
    private final DelegateCallback<T> hook;

    public T getBuilder() {
        return builder;
    }

    protected abstract void register(DelegateCallback<T> onCreate);

    static void setBuilder(LifecycleDelegateHost host, HostedDelegate delegate) {
        host.builder = delegate;
    }

    static HostedDelegate builderOf(LifecycleDelegateHost host) {
        return host.builder;
    }

    /**
     * Clears the merged saved state held while the delegate was missing.
     */
    static void clearSavedState(LifecycleDelegateHost host, Bundle savedInstanceState) {
        host.savedState = null;
    }

    static LinkedList pendingOf(LifecycleDelegateHost host) {
        return host.pending;
    }

    public LifecycleDelegateHost() {
        // The callback is built once and reused by every register call in enqueue.
        DelegateCallback<T> onCreate = new HostDelegateCallback(this);
        this.hook = onCreate;
    }

    public void onCreate(Bundle savedInstanceState) {
        enqueue(savedInstanceState, new CreateAction(this, savedInstanceState));
    }

    public void onResume() {
        T t = this.builder;
        if (t == null) {
            // With no delegate, queued actions of priority 2 or higher are dropped from the tail.
            // onPause uses 1, onPostResume 4 and stop 5.
            removePendingFrom(2);
        } else {
            t.read();
        }
    }

    public void onPostResume() {
        T t = this.builder;
        if (t == null) {
            removePendingFrom(4);
        } else {
            t.onPostResume();
        }
    }

    public void onPause() {
        T t = this.builder;
        if (t == null) {
            removePendingFrom(1);
        } else {
            t.write();
        }
    }

    public void onStop() {
        enqueue(null, new StopAction(this));
    }

    /**
     * Without a delegate, the merged saved state is copied out so that state received earlier
     * survives this save.
     */
    public void onSaveInstanceState(Bundle outState) {
        T t = this.builder;
        if (t == null) {
            Bundle savedState = this.savedState;
            if (savedState != null) {
                outState.putAll(savedState);
                return;
            }
            return;
        }
        t.onSaveInstanceState(outState);
    }

    public void onDestroy() {
        enqueue(null, new ConfigFeature(this));
    }

    public void stop() {
        T t = this.builder;
        if (t == null) {
            removePendingFrom(5);
        } else {
            t.stop();
        }
    }

    public void onActivityCreated(Activity activity, Bundle bundle, Bundle bundle2) {
        enqueue(bundle2, new ActivityCreatedAction(this, activity, bundle, bundle2));
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        FrameLayout frameLayout = new FrameLayout(layoutInflater.getContext());
        enqueue(bundle, new CreateViewAction(this, frameLayout, layoutInflater, viewGroup, bundle));
        // With no delegate yet, the frame shows the services availability message. The same
        // FrameLayout is also held by the queued CreateViewAction.
        if (this.builder == null) {
            attachLayout(frameLayout);
        }
        return frameLayout;
    }

    /**
     * Subclasses can override this to change what the placeholder shows while the delegate is
     * missing.
     */
    protected void attachLayout(FrameLayout frameLayout) {
        showDebugInfo(frameLayout);
    }

    public void onDestroyView() {
        // Unlike the other callbacks, a missing delegate here neither queues nor trims anything.
        T t = this.builder;
        if (t != null) {
            t.onDestroyView();
        }
    }

    // Drops queued actions from the end while their priority is at least the given one.
    private final void removePendingFrom(int priority) {
        // Example: with queue priorities [5, 1, 3] and priority 2, this removes 3 and stops at 1,
        // so the earlier 5 stays.
        while (!this.pending.isEmpty() && this.pending.getLast().priority() >= priority) {
            this.pending.removeLast();
        }
    }

    // Runs the action now if the delegate exists, else queues it and asks for the delegate.
    private final void enqueue(Bundle savedInstance, DeferredAction action) {
        if (this.builder != null) {
            action.apply(this.builder);
        } else {
            if (this.pending == null) {
                this.pending = new LinkedList<>();
            }
            this.pending.add(action);
            // The first bundle is cloned so the caller's later edits do not leak in. Later bundles
            // are merged into that clone, and their keys overwrite earlier ones.
            if (savedInstance != null) {
                Bundle bundle = this.savedState;
                if (bundle == null) {
                    this.savedState = (Bundle) savedInstance.clone();
                } else {
                    bundle.putAll(savedInstance);
                }
            }
            // register is called for every queued action, not just the first one.
            register(this.hook);
        }
    }

    public static void showDebugInfo(FrameLayout frameLayout) {
        ServiceAvailability common = ServiceAvailability.write();
        Context context = frameLayout.getContext();
        int errorCode = common.statusCode(context);
        String message = AvailabilityTexts.messageText(context, errorCode);
        String buttonText = AvailabilityTexts.read(context, errorCode);
        LinearLayout linearLayout = new LinearLayout(frameLayout.getContext());
        // Orientation 1 is vertical, and -2 is WRAP_CONTENT for both dimensions.
        linearLayout.setOrientation(1);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        frameLayout.addView(linearLayout);
        TextView textView = new TextView(frameLayout.getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        textView.setText(message);
        linearLayout.addView(textView);
        Intent resolutionIntent = common.resolutionIntent(context, errorCode, null);
        // The button is added only when a resolution intent exists; a click starts that intent
        // through StartIntentListener.
        if (resolutionIntent != null) {
            Button button = new Button(context);
            button.setId(android.R.id.button1);
            button.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
            button.setText(buttonText);
            linearLayout.addView(button);
            button.setOnClickListener(new StartIntentListener(context, resolutionIntent));
        }
    }
}
