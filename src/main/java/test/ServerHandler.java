/*
 * Sends GET requests through libGDX networking, reusing one request object whose URL is replaced
 * before each send.
 */
package test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;

public class ServerHandler
{
	private Net.HttpRequest request;

	public ServerHandler()
	{
		request = new Net.HttpRequest(Net.HttpMethods.GET);
	}

	public void sendReq(String url, Net.HttpResponseListener rl)
	{
		request.setUrl(url);
		Gdx.net.sendHttpRequest(request, rl);
	}
}
