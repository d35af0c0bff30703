/*
 * Synchronises articles from the server into the local database page by page, for a channel, a
 * checklist item or the saved-articles list. Each loop builds a since-timestamp URL from the value
 * stored in SharedPreferencesT and performs a blocking GET with the access token, on the calling
 * thread. The channel and checklist-item loops parse each related article with Gson, save it
 * through Application.appDB, broadcast an intent about it and write the newest timestamp back
 * after the page. A loop repeats only while the reply reports a nonzero numEntriesRemaining.
 */
package com.melmelin.apis;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melmelin.deserializers.ArticleDeserializer;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.SharedPreferencesT;
import com.melmelin.helpers.HttpRequest;
import com.melmelin.helpers.HttpRequestWithTimeouts;
import com.melmelin.models.Article;
import com.melmelin.models.Channel;
import com.melmelin.models.ChecklistItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArticleApi {

	private Context context;
    private Map<String, String> data;
    private String articleren = "articleren";
    /**
     * Built once per instance in initGSONBuilder, with ArticleDeserializer registered for Article,
     * and shared by both article loops.
     */
    private Gson gson;
    private GsonBuilder gsonBuilder;
    private static String contentType = "application/json";

    public ArticleApi(Context context){
        this.context = context;
        data = new HashMap<>();
        initGSONBuilder();
    }
    
    private void initGSONBuilder() {

		// include necessary deserializers
		gsonBuilder = new GsonBuilder();
		gsonBuilder.registerTypeAdapter(Article.class,
				new ArticleDeserializer());

		gson = gsonBuilder.create();
	}
    
    /**
     * Channels are synced one after another on the calling thread, and each channel keeps its own
     * stored timestamp.
     */
    public void getAllArticles(ArrayList<Channel> channels){
    	for(Channel channel : channels) {
        	getChannelArticles(channel);
        }
    }
    
    public void getChannelArticles(Channel channel){
    	// The stored timestamp is keyed by channel id, so each channel resumes from where its last
    	// sync stopped.
    	long lastUpdated = SharedPreferencesT.getLastUpdatedTimestamp(context, Channel.class, channel.id);
    	boolean moreToFetch = true;
    	do{
    		// Only a page with articles (or without the related list) leads to another request
    		boolean continueFetching = false;
    		// Example: channel id 7 and lastUpdated 1000 give channels/7/articles/since/1000,
    		// which is appended to the API base URL.
    		String url = String.format("channels/%d/articles/since/%d", channel.id, lastUpdated);
	        String token = Application.getAccessToken(context);
	        // With an empty access token the method returns without a request and without changing
	        // the stored timestamp.
	        if ("".equals(token)){
	            return;
	        }
	        HttpRequest resp = Application.setAccessHeaders(HttpRequestWithTimeouts.get(Application.getApiBaseUrl() + url), context, token);
	        Log.d("ArticleApi",  "getChannelArticles:" + resp + " - " + new java.util.Date(lastUpdated).toString());

	        try {
	            if (resp.ok()) {
	                String reply = resp.body();

	                JSONObject jsonReply = new JSONObject(reply);
	                // A reply with numEntriesRemaining 12 sets moreToFetch to true; 0 or a missing
	                // key sets it to false.
	                moreToFetch = jsonReply.has("numEntriesRemaining") && 0 != jsonReply.getLong("numEntriesRemaining");
	                
	                if(jsonReply.has("relatedArticles")){
		                JSONArray array = jsonReply.getJSONArray("relatedArticles");	
		                if(array.length() != 0){
		
		                	for (int i = 0; i < array.length(); i++) {
		                		JSONObject relatedArticle = array.getJSONObject(i);
		            			if(relatedArticle == null) return;
		            			// A missing deleted flag counts as false.
		            			boolean isDeleted = relatedArticle.has("deleted") ? relatedArticle.getBoolean("deleted") : false;
		                        if(relatedArticle.has("article")){
			                		String articleJson = relatedArticle.toString();
			                		Article article = gson.fromJson(articleJson, Article.class);
			                		// A deleted article is still written to the database, with
			                		// this channel removed from it, so the stored copy reflects
			                		// the removal.
			                		if(isDeleted) article.removeChannel(channel.id);
			                		Application.appDB.addArticle(article);
			                		// Example: a stored 1000 and an article stamped 1500 move
			                		// lastUpdated to 1500, so the next page asks for articles
			                		// since 1500.
			                		lastUpdated = Math.max(article.lastUpdatedTimestamp, lastUpdated);
			                		Intent i1 = new Intent("com.melmelin.ACTION_UPDATE_ARTICLE");
			        				i1.putExtra("ARTICLE_OBJECT", (Parcelable) article);
			        				context.sendBroadcast(i1);
		            				Thread.yield();
		                        }
		            		}
	                		// The channel's own timestamp can also push the saved value forward.
	                		lastUpdated = Math.max(channel.lastUpdatedTimestamp, lastUpdated); // update the last Updated date.
	                		// Saved only after every article on the page has been processed, so a
	                		// failure partway through keeps the earlier timestamp and the page is
	                		// requested again on the next call.
	                		SharedPreferencesT.setLastUpdatedTimestamp(context, Channel.class, channel.id, lastUpdated);
	                		continueFetching = moreToFetch;
			        	}
	                } else {
	                	continueFetching = moreToFetch;
	                }
	            }
	        }catch ( Exception e){
	            e.printStackTrace();
	        }
	        moreToFetch = continueFetching;
    	}while(moreToFetch);
    }
    
    public void getChecklistItemArticles(ChecklistItem checklistItem){

    	// Timestamps are stored per checklist item id, separately from the channel timestamps.
    	long lastUpdated = SharedPreferencesT.getLastUpdatedTimestamp(context, ChecklistItem.class, checklistItem.id);
    	boolean moreToFetch = true;
    	do{
    		// Only a page with articles (or without the related list) leads to another request
    		boolean continueFetching = false;
	    	String url = String.format("checklistItems/%d/articles/since/%d", checklistItem.id, lastUpdated);
	        String token = Application.getAccessToken(context);
	        if ("".equals(token)){
	            return;
	        }
	        HttpRequest resp = Application.setAccessHeaders(HttpRequestWithTimeouts.get(Application.getApiBaseUrl() + url), context, token);
	        Log.d("ArticleApi", "getChecklistItemArticles:" + resp + " - " + new java.util.Date(lastUpdated).toString());
	
	        try {
	            if (resp.ok()) {
	                String reply = resp.body();
	
	                JSONObject jsonReply = new JSONObject(reply);
	                // Same rule as for channels: a missing or zero numEntriesRemaining ends the
	                // loop after this page.
	                if (!jsonReply.has("numEntriesRemaining") || 0 == jsonReply.getLong("numEntriesRemaining")) {
	                	moreToFetch = false;
	                }
	                
	                if(jsonReply.has("relatedArticles")){
		                JSONArray array = jsonReply.getJSONArray("relatedArticles");
		                if(array.length() != 0){
		                	for (int i = 0; i < array.length(); i++) {
		                		JSONObject relatedArticle = array.getJSONObject(i);
		            			// Here deleted is read without a default, so a missing key throws
		            			// and the catch below ends the loop.
		            			Boolean isDeleted = relatedArticle.getBoolean("deleted");
		                        if(relatedArticle.has("article")){
			                		String articleData = relatedArticle.toString();
			                		Article article = gson.fromJson(articleData, Article.class);
			                     // If this article has been deleted, remove the item from
			    					// checklist item in the database
			    					if (isDeleted) {
			    						EventLog.i("ArticleApi", "Article for "
			    								+ checklistItem.id + " was deleted");
			    						// Whether the item is removed depends on how ChecklistItem
			    						// defines equality.
			    						article.checklistItems.remove(checklistItem);
			    					}
			    					Application.appDB.addArticle(article);
			    					// This broadcast carries only the article id, not the article
			    					// object.
			    					Intent i1 = new Intent("com.melmelin.ACTION_SYNCED_ARTICLE");
			    					i1.putExtra("id", article.id);
			    					context.sendBroadcast(i1);
			    					lastUpdated = Math.max(article.lastUpdatedTimestamp, lastUpdated); // update the last Updated date.
		                        }
		
		            		}
	                		// Only article timestamps advance this value; no checklist-item
	                		// timestamp is mixed in.
	                		SharedPreferencesT.setLastUpdatedTimestamp(context, ChecklistItem.class, checklistItem.id, lastUpdated);
	                		continueFetching = moreToFetch;
			        	}
	                } else {
	                	continueFetching = moreToFetch;
	                }
	            }
	        }catch ( Exception e){
	            e.printStackTrace();
	        }
	        moreToFetch = continueFetching;
    	}while(moreToFetch);
    }
    
    /**
     * Requests the saved articles since the stored timestamp.
     */
    public void getAllSavedArticles() {
    	// Saved articles use a single timestamp keyed by the Article class rather than by an id.
    	long lastUpdated = SharedPreferencesT.getLastUpdatedTimestamp(context, Article.class);
    	boolean moreToFetch = true;
    	do{
    		boolean continueFetching = false;
	        String token = Application.getAccessToken(context);
	        if ("".equals(token)){
	            return;
	        }
	        String url = String.format("savedArticles/since/%d", lastUpdated);
	        HttpRequest resp = Application.setAccessHeaders(HttpRequestWithTimeouts.get(Application.getApiBaseUrl() + url), context, token);
	       
	        Log.d("ArticleApi", "getAllSavedArticles:" + resp + " - " + new java.util.Date(lastUpdated).toString());
	        try {
	            if (resp.ok()) {
	                String reply = resp.body();
	
	                JSONObject jsonReply = new JSONObject(reply);
	                moreToFetch = jsonReply.has("numEntriesRemaining") && 0 != jsonReply.getLong("numEntriesRemaining");
	                
	                if(jsonReply.has("relatedArticles")){
			            jsonReply.getJSONArray("relatedArticles");
			        	SharedPreferencesT.setLastUpdatedTimestamp(context, Article.class, lastUpdated); // update the last Updated date.
	                }
	                // Here continuation depends only on numEntriesRemaining, whether or not
	                // relatedArticles is present in the reply.
	                continueFetching = moreToFetch;
	            }
	        }catch ( Exception e){
	            e.printStackTrace();
	        }
	        moreToFetch = continueFetching;
    	}while(moreToFetch);
    }
}
