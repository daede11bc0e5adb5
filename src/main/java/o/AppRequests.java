package o;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Written from o.CopyToFactory, its one caller: the app's own request manager (the subclass glide generates for an
 * app), built from glide, its lifecycle, its tree node and context; it adds nothing to glide's RequestManager.
 */
public class AppRequests extends RequestManager {
    public AppRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
