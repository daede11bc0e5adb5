/*
 * Supplies Glide's request manager retriever with a factory whose build passes the Glide instance,
 * lifecycle, tree node and context unchanged to a new AppRequests.
 */
package o;

import android.content.Context;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public final class CopyToFactory implements RequestManagerRetriever.RequestManagerFactory
{
	public CopyToFactory()
	{
	}

	@Override
	public final RequestManager build(
		com.bumptech.glide.Glide glide,
		Lifecycle container,
		RequestManagerTreeNode handler,
		Context context)
	{
		return new AppRequests(glide, container, handler, context);
	}
}
