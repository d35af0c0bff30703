package com.melmelin.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melmelin.global.Application;
import com.melmelin.models.Article;
import com.melmelin.models.ChecklistItem;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Converts the API response for articles into an Article object
 * and fetches the channel from the database
 */
public class ArticleDeserializer implements JsonDeserializer<Article> {

    /**
     * The JSON wraps the article under "article". The optional "channel" and "checklistItemId"
     * siblings are resolved through the local database, not read from the JSON body.
     */
    @Override
    @SuppressWarnings("deprecation")
    public Article deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        Article article = new Article();
        // Throws IllegalStateException if the element is not a JSON object.
        JsonObject jsonObject = json.getAsJsonObject();

        //Could have nested articles
        JsonElement articleJsonElement = jsonObject.get("article");
        //noinspection unchecked
        article.deserialize(articleJsonElement, typeOfT, context);

        if (jsonObject.has("channel")) {
            JsonObject channelJSONObject = jsonObject.getAsJsonObject("channel");
            // Only a channel object that has "id" adds an entry. The added channel is the local
            // database copy.
            if (channelJSONObject.has("id")) {
                Long channelId = channelJSONObject.get("id").getAsLong();
                article.channels.add(Application.appDB.getChannel(channelId));
            }
        }

        //Need to get the checklist item object from the DB and add it to the checklist items array
        if (jsonObject.has("checklistItemId")) {
            //get the checklist item Id
            Long checklistItemId = jsonObject.get("checklistItemId").getAsLong();

            //Create the arraylist if we need to
            if (article.checklistItems == null) {
                article.checklistItems = new ArrayList<>();
            }

            //Check if that checklistItem exists in our array
            //If not, then go ahead and add it
            boolean exists = false;

            // An item with the same id may already come from the nested article, and this check
            // keeps it from being added twice.
            for (ChecklistItem item : article.checklistItems) {
                if (item.id.compareTo(checklistItemId) == 0) {
                    exists = true;
                    break;
                }
            }

            //Add the checklist item to our array
            if (!exists) {
                article.checklistItems.add(Application.appDB.getChecklistItem(checklistItemId));
            }
        }

        return article;
    }

}
