/*
 * Base response listener that prints a console message on failure or cancellation, and leaves
 * handling the actual response to subclasses.
 */
package test;

import com.badlogic.gdx.Net;

public abstract class HttpListener implements Net.HttpResponseListener
{
	@Override
	public void failed(Throwable t)
	{
		System.out.println("Fetch failed" + t.getMessage());
	}

	@Override
	public void cancelled()
	{
		System.out.println("Request Canceled");
	}

	@Override
	public abstract void handleHttpResponse(Net.HttpResponse httpResponse);
}
