package o;

import android.content.Context;

public final class CopyToFactory implements RequestsRetriever.Factory
{
	public CopyToFactory()
	{
	}

	@Override
	public final Requests build(
		com.bumptech.glide.Glide glide,
		RequestLifecycle container,
		RequestTreeNode handler,
		Context context)
	{
		return new AppRequests(glide, container, handler, context);
	}
}
