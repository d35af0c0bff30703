package com.melmelin.apis;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Subclasses add their Gson adapters in registerOptions. Each instance has its own Volley queue.
 */
public abstract class BaseApi {
	private static final String DEFAULT_CONTENT_TYPE = "application/json";

	protected Context context;
	protected GsonBuilder gsonBuilder;
	protected Gson gson;
	protected RequestQueue requestQueue;
	protected final String contentType;

	public BaseApi(Context context) {
		this(context, DEFAULT_CONTENT_TYPE);
	}

	public BaseApi(Context context, final String contentType) {
		this.context = context;
		this.contentType = contentType;

        final HurlStack hurlStack = new HurlStack();
		// Volley.newRequestQueue starts its worker threads at once, so every instance brings its
		// own set.
		this.requestQueue = Volley.newRequestQueue(context, hurlStack);

		// Called from the constructor, so a subclass's registerOptions runs before that subclass's
		// own fields are initialised.
		initGSONBuilder();
	}
	
	/**
	 * Initialize the GSON Builder. 
	 */
	protected void initGSONBuilder() {
		// include necessary deserializers
		gsonBuilder = new GsonBuilder();

		registerOptions(gsonBuilder);

		gson = gsonBuilder.create();
	}
	
	/**
	 * Register the options in the GSON builder.
	 * @param gsonBuilder
	 */
	abstract protected void registerOptions(GsonBuilder gsonBuilder);

	/**
	 * Add a request to queue, returns true if addition was successful.
	 * @param request
	 * @return
	 */
	protected boolean addRequestToQueue(Request request) {
		// Volley's add returns the request it was given, so this is true unless add returns null.
		return requestQueue.<Object>add(request) != null;
	}
}
