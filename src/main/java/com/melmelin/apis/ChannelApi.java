/*
 * Fetches channels and channel subscriptions from the server and turns each JSON entry into a
 * model through a Gson instance built with custom deserializers. Each fetch reads the access token
 * fresh, sends an authorised GET, and keeps a per-model-class "last updated" timestamp in
 * SharedPreferencesT. getAllChannels pages through results by asking for entries changed since
 * that timestamp, moving it forward after each page. The two subscription methods read one
 * response each and share the ChannelSubscription timestamp. All calls block until the server
 * answers, and every failure ends in a partial or empty list rather than an exception.
 */
package com.melmelin.apis;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melmelin.deserializers.ChannelDeserializer;
import com.melmelin.deserializers.ChannelSubscriptionDeserializer;
import com.melmelin.deserializers.ChecklistDeserializer;
import com.melmelin.deserializers.ChecklistItemDeserializer;
import com.melmelin.deserializers.CompletedChecklistItemDeserializer;
import com.melmelin.global.Application;
import com.melmelin.global.SharedPreferencesT;
import com.melmelin.helpers.HttpRequest;
import com.melmelin.helpers.HttpRequestWithTimeouts;
import com.melmelin.models.Channel;
import com.melmelin.models.ChannelSubscription;
import com.melmelin.models.Checklist;
import com.melmelin.models.ChecklistItem;
import com.melmelin.models.CompletedChecklistItem;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * API for calls that deal with Channels.
 */
public class ChannelApi {

    /**
     * Needed on every fetch to read the access token, set request headers and load or store the
     * sync timestamps.
     */
    private Context context;

    /**
     * Built once by initGSONBuilder in the constructor and used for every parse in this class.
     */
    private Gson               gson;
    private GsonBuilder        gsonBuilder;
    private static String      contentType = "application/json";   // Request Content-Type

    /**
     * Class Constructor. Initialise gsonBuilder
     * @param context - the context
     */
    public ChannelApi(Context context) {
        this.context = context;
        initGSONBuilder();
    }

    /**
     * Register different types of GSON adapter
     */
    private void initGSONBuilder() {
        // Each registered adapter replaces Gson's reflective mapping when fromJson is asked for
        // that exact class.
        gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Channel.class, new ChannelDeserializer());
        gsonBuilder.registerTypeAdapter(Checklist.class, new ChecklistDeserializer());
        gsonBuilder.registerTypeAdapter(ChecklistItem.class, new ChecklistItemDeserializer());
        gsonBuilder.registerTypeAdapter(CompletedChecklistItem.class, new CompletedChecklistItemDeserializer());
        gsonBuilder.registerTypeAdapter(ChannelSubscription.class, new ChannelSubscriptionDeserializer());
        // The Gson made here does not see adapters registered on gsonBuilder later, so any new
        // adapter must be added above this line.
        gson = gsonBuilder.create();
    }

    //**********************************************************************************************
                    //Methods
    //**********************************************************************************************

    /**
     * get all channels
     * @return - a list of channels fetched from the server
     */
    public ArrayList<Channel> getAllChannels() {
        String lastUpdatedString = "";
        boolean hasMore = true;
        // Starting from the stored timestamp means only channels changed since the last successful
        // page are requested.
        long lastUpdatedTimestamp = SharedPreferencesT.getLastUpdatedTimestamp(context, Channel.class);
        ArrayList<Channel> channels = new ArrayList<>();

        do {
            // The token is read again for every page; an empty token ends the fetch and returns
            // whatever earlier pages produced.
            String accessToken = Application.getAccessToken(context);
            if("".equals(accessToken)) {
                return channels;
            } // end if

            // Example: a stored timestamp of 1000 gives ".../channels/since/1000".
            lastUpdatedString = "/since/" + lastUpdatedTimestamp;

            HttpRequest request = Application.setAccessHeaders(
                    HttpRequestWithTimeouts.get(Application.getApiBaseUrl() + "channels" + lastUpdatedString),
                    context, accessToken);

            Log.d("ChannelApi", "getAllChannels:" + request +" - "+new Date(lastUpdatedTimestamp).toString());
            // Cleared before the request so that a non-200 answer, a missing "numEntriesRemaining"
            // or any parse error ends the loop; only a nonzero count keeps it going.
            hasMore = false;
            try {
                if (request.code() == 200) {
                    String response = request.body();
                    JSONObject data = new JSONObject(response);

                    if(data.has("numEntriesRemaining")) {
                        // Any nonzero count, including a negative one, asks for another page.
                        hasMore = 0 != data.getLong("numEntriesRemaining");
                    } // end if

                    if (data.has("channels")) {
                        JSONArray jsonChannels = data.getJSONArray("channels");
                        // An empty page returns at once, so the stored timestamp stays as it was.
                        if (jsonChannels.length() == 0) {
                            return channels;
                        } // end if

                        for (int i=0; i < jsonChannels.length(); i++) {
                            JSONObject channel = jsonChannels.getJSONObject(i);
                            // A null entry ends the whole fetch early, and this page's timestamp
                            // is not saved.
                            if ( channel == null) {
                                return channels;
                            } // end if
                            // Turns the org.json object back into text so that Gson can parse it
                            // with the registered ChannelDeserializer.
                            String modJSONString = channel.toString();
                            Channel tempChannel = gson.fromJson( modJSONString, Channel.class );

                            // The next page request uses the newest timestamp seen so far; e.g.
                            // stored 1000 with channels at 1200 and 1500 leaves 1500, so the next
                            // URL ends "/since/1500".
                            lastUpdatedTimestamp = Math.max( tempChannel.lastUpdatedTimestamp, lastUpdatedTimestamp ) ;

                            //Append parent IDs to checklists and their items
                            if(tempChannel.checklists != null) {
                                for (Checklist checklist : tempChannel.checklists) {
                                    // Copies the channel id onto each nested checklist, and the
                                    // channel and checklist ids onto each item, so the returned
                                    // models carry their owners' ids.
                                    checklist.channel = tempChannel.id ;

                                    if(checklist.checklistItems != null) {
                                        for (ChecklistItem checklistItem : checklist.checklistItems) {
                                            checklistItem.channel = tempChannel.id;
                                            checklistItem.checklist = checklist.id;
                                        }//end for
                                    }//end if
                                }//end for
                            }//end if

                            channels.add(tempChannel);

                        }//end for

                        // Saved only after the whole page is parsed; an exception partway through
                        // keeps the channels already added but leaves the stored timestamp at the
                        // previous page's value.
                        SharedPreferencesT.setLastUpdatedTimestamp(context, Channel.class, lastUpdatedTimestamp) ;
                    }//end if
                }//end if
            } catch (Exception ex) {
                ex.printStackTrace();
                // An error stops paging but does not throw; the caller gets the channels from the
                // pages that finished.
                hasMore = false;
            }//end catch

        } while(hasMore);

        return channels;
    }//end getAllChannels()

    /**
     * get all subscribed channels of a child
     * @return - a list of channel subscriptions fetched from the server
     */
    public ArrayList<ChannelSubscription> getAllSubscribedChannels(Long childId) {
        boolean hasMore = true;
        // This value is not part of the request path. It is only logged and used as the floor for
        // the maximum saved below, so the stored value never goes down.
        long lastUpdatedTimestamp = SharedPreferencesT.getLastUpdatedTimestamp(context, ChannelSubscription.class);
        ArrayList<ChannelSubscription> channelSubscriptions = new ArrayList<>();

        do {
            // A null childId is formatted by %d as the text "null", so the request path still gets
            // built.
            String urlPath = String.format("children/%d/subscriptions", childId);

            String accessToken = Application.getAccessToken(context);
            if("".equals(accessToken)) {
                return channelSubscriptions;
            } // end if

            HttpRequest request = Application.setAccessHeaders(
                    HttpRequestWithTimeouts.get(Application.getApiBaseUrl()+urlPath),
                    context, accessToken);

            Log.d("ChannelApi", "getAllSubscribedChannels:" + request +" - "+new Date(lastUpdatedTimestamp).toString());
            // No later line sets hasMore to true, so the loop body runs exactly once.
            hasMore = false;
            try {
                if (request.code() == 200) {
                    String response = request.body();
                    JSONObject data = new JSONObject(response);

                    if(data.has("numEntriesRemaining")) {
                        // The path carries no paging position, so asking again would return this
                        // same page; only one page is read.
                        hasMore = false;
                    } // end if

                    if (data.has("channelSubscriptions")) {
                        JSONArray jsonChannelSubscriptions = data.getJSONArray("channelSubscriptions");
                        // With an empty array the for loop adds nothing, and the stored timestamp
                        // is written back unchanged.
                        if (jsonChannelSubscriptions.length() == 0) {
                            hasMore = false;
                        } // end if

                        for (int i = 0; i < jsonChannelSubscriptions.length(); i++) {
                            JSONObject channelSubscription = jsonChannelSubscriptions.getJSONObject(i);

                            String modJSONString = channelSubscription.toString();
                            ChannelSubscription tempChannelSubscription =
                                    gson.fromJson(modJSONString, ChannelSubscription.class);

                            channelSubscriptions.add(tempChannelSubscription);

                            // Example: a stored 2000 with subscriptions at 1800 and 2500 gives
                            // 2500; with only 1800 it stays 2000.
                            lastUpdatedTimestamp = Math.max(tempChannelSubscription.lastUpdatedTimestamp, lastUpdatedTimestamp);
                        }//end for
                        // This key is shared with getAllSubscribedChannelsPets, so a call for any
                        // child or pet moves the one stored value.
                        SharedPreferencesT.setLastUpdatedTimestamp(context, ChannelSubscription.class, lastUpdatedTimestamp);
                    }//end if
                }//end if
            } catch (Exception ex) {
                ex.printStackTrace();
                // On a parse error, the subscriptions added before the failing entry are still
                // returned.
                hasMore = false;
            }//end catch

        } while(hasMore);

        return channelSubscriptions;
    }//end getAllSubscribedChannels()


    /**
     * get all subscribed channels of a pet
     * @return - a list of channel subscriptions fetched from the server
     */
    public ArrayList<ChannelSubscription> getAllSubscribedChannelsPets(Long petId) {
        boolean hasMore = true;
        // Reads the same ChannelSubscription timestamp key as getAllSubscribedChannels.
        long lastUpdatedTimestamp = SharedPreferencesT.getLastUpdatedTimestamp(context, ChannelSubscription.class);
        ArrayList<ChannelSubscription> channelSubscriptions = new ArrayList<>();

        do {
            String urlPath = String.format("pets/%d/subscriptions", petId);

            String accessToken = Application.getAccessToken(context);
            if("".equals(accessToken)) {
                return channelSubscriptions;
            } // end if

            HttpRequest request = Application.setAccessHeaders(
                    HttpRequestWithTimeouts.get(Application.getApiBaseUrl()+urlPath),
                    context, accessToken);

            Log.d("ChannelApi", "getAllSubscribedChannels:" + request +" - "+new Date(lastUpdatedTimestamp).toString());
            hasMore = false;
            try {
                if (request.code() == 200) {
                    String response = request.body();
                    JSONObject data = new JSONObject(response);

                    if(data.has("numEntriesRemaining")) {
                        // The path carries no paging position, so asking again would return this
                        // same page; only one page is read.
                        hasMore = false;
                    } // end if

                    if (data.has("channelSubscriptions")) {
                        JSONArray jsonChannelSubscriptions = data.getJSONArray("channelSubscriptions");
                        if (jsonChannelSubscriptions.length() == 0) {
                            hasMore = false;
                        } // end if

                        for (int i = 0; i < jsonChannelSubscriptions.length(); i++) {
                            JSONObject channelSubscription = jsonChannelSubscriptions.getJSONObject(i);

                            // Every pet subscription is given childId 0 before deserializing, so
                            // the resulting model always holds 0 in that field.
                            channelSubscription.put("childId",0);
                            // If an entry has no "channel" object, getJSONObject throws, the catch
                            // below ends the fetch, and only the entries before it are returned.
                            channelSubscription.getJSONObject("channel").remove("checklists");
                            // With checklists and relatedArticles removed, a channel built from
                            // this response has none of them.
                            channelSubscription.getJSONObject("channel").remove("relatedArticles");


                            //Strip channel fields before deserializing
                            channelSubscription.getJSONObject("channel").remove("description");
                            channelSubscription.getJSONObject("channel").remove("longitude");
                            channelSubscription.getJSONObject("channel").remove("latitude");
                            channelSubscription.getJSONObject("channel").remove("contentUrl");
                            channelSubscription.getJSONObject("channel").remove("monthStart");
                            channelSubscription.getJSONObject("channel").remove("monthEnd");
                            channelSubscription.getJSONObject("channel").remove("themeColorString");
                            channelSubscription.getJSONObject("channel").remove("sponsor");
                            channelSubscription.getJSONObject("channel").remove("male");
                            channelSubscription.getJSONObject("channel").remove("female");
                            channelSubscription.getJSONObject("channel").remove("distance");
                            String modJSONString = channelSubscription.toString();
                            ChannelSubscription tempChannelSubscription =
                                    gson.fromJson(modJSONString, ChannelSubscription.class);

                            channelSubscriptions.add(tempChannelSubscription);

                            // The saved value is the maximum of the stored timestamp and every
                            // parsed entry's timestamp; e.g. stored 3000 with entries at 2900 and
                            // 3100 gives 3100.
                            lastUpdatedTimestamp = Math.max(tempChannelSubscription.lastUpdatedTimestamp, lastUpdatedTimestamp);
                        }//end for
                        SharedPreferencesT.setLastUpdatedTimestamp(context, ChannelSubscription.class, lastUpdatedTimestamp);
                    }//end if
                }//end if
            } catch (Exception ex) {
                ex.printStackTrace();
                hasMore = false;
            }//end catch

        } while(hasMore);

        return channelSubscriptions;
    }//end getAllSubscribedChannelsPets()
}//end class
