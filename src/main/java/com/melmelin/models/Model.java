/*
 * Base class for data objects that maps the fields of its subclasses, found by reflection, to and
 * from Gson JSON trees, SQLite cursors and ContentValues, SQL column lists, text templates and
 * Android Parcels. Fields marked @Persistent take part in the database methods, and their jsonMap
 * setting can redirect the JSON key. Every method dispatches on the field's declared type (String,
 * the numeric and boolean wrappers and primitives, ArrayList of Model, or a single Model), and
 * most throw IllegalArgumentException on anything else. Related objects are stored by id: a single
 * reference as its id, a list as a comma-delimited id string. On read, those ids are resolved
 * through Application's lookup and then Application.appDB.
 */
package com.melmelin.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melmelin.deserializers.ArticleDeserializer;
import com.melmelin.deserializers.ChannelDeserializer;
import com.melmelin.deserializers.ChecklistDeserializer;
import com.melmelin.deserializers.ChecklistItemDeserializer;
import com.melmelin.deserializers.ChildDeserializer;
import com.melmelin.deserializers.CollectionDeserializer;
import com.melmelin.deserializers.CollectionEntryDeserializer;
import com.melmelin.deserializers.CommentDeserializer;
import com.melmelin.deserializers.CompletedChecklistItemDeserializer;
import com.melmelin.deserializers.EmotionDeserializer;
import com.melmelin.deserializers.EntryDeserializer;
import com.melmelin.deserializers.FollowerDeserializer;
import com.melmelin.deserializers.HeightDeserializer;
import com.melmelin.deserializers.InviteDeserializer;
import com.melmelin.deserializers.JournalDeserializer;
import com.melmelin.deserializers.PetDeserializer;
import com.melmelin.deserializers.UserDeserializer;
import com.melmelin.deserializers.WeightDeserializer;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Subclasses declare their data as instance fields; the static schema helpers instantiate or
 * inspect the subclass, so its field set is the table definition.
 */
public class Model implements Serializable {

    /********************************************************************************
     * Class Attributes
     */
    @Persistent
    public Long id = 0l;

    /**
     * Unboxes a nullable Long, with null mapped to 0 so callers can write it straight into a
     * numeric column.
     */
    public static Long getLong(Long l) {
        return l != null ? l.longValue() : 0l;
    }

    /**
     * Encodes a boolean as SQLite's integer form, 1 for true and 0 for false, matching how
     * readFromCursor and getAlter treat booleans.
     */
    public static Integer getBoolean(boolean b) {
        return b ? 1 : 0;
    }

    /**
     * Decodes the integer form: only exactly 1 counts as true, so 0, 2 or -1 all give false.
     */
    public static boolean toBoolean(Integer i) {
        return i == 1;
    }

    /**
     * Unboxes a nullable Integer, with null mapped to 0.
     */
    public static Integer getInt(Integer i) {
        return i != null ? i.intValue() : 0;
    }

    /**
     * Unboxes a nullable Double, with null mapped to 0.0.
     */
    public static Double getDouble(Double d) {
        return d != null ? d.doubleValue() : 0.0;
    }

    /**
     * Maps null to the empty string; getAlter uses it so a null String default becomes DEFAULT ''.
     */
    public static String getString(String str) {
        return str == null ? "" : str;
    }
    /********************************************************************************
     * Custom Deserializer Methods
     */

    // This method provides a default deserialization scheme based on reflection.
    @SuppressWarnings("unchecked")
    public void deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A fresh Gson is built on every call with a deserializer for each listed model type, so
        // nested objects and list elements below are parsed by their own type's deserializer
        // instead of by Gson's default field binding.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Article.class, new ArticleDeserializer());
        gsonBuilder.registerTypeAdapter(Channel.class, new ChannelDeserializer());
        gsonBuilder.registerTypeAdapter(Checklist.class, new ChecklistDeserializer());
        gsonBuilder.registerTypeAdapter(ChecklistItem.class, new ChecklistItemDeserializer());
        gsonBuilder.registerTypeAdapter(Child.class, new ChildDeserializer());
        gsonBuilder.registerTypeAdapter(Pet.class, new PetDeserializer());
        gsonBuilder.registerTypeAdapter(Comment.class, new CommentDeserializer());
        gsonBuilder.registerTypeAdapter(CompletedChecklistItem.class, new CompletedChecklistItemDeserializer());
        gsonBuilder.registerTypeAdapter(Emotion.class, new EmotionDeserializer());
        gsonBuilder.registerTypeAdapter(Entry.class, new EntryDeserializer());
        gsonBuilder.registerTypeAdapter(Follower.class, new FollowerDeserializer());
        gsonBuilder.registerTypeAdapter(Invite.class, new InviteDeserializer());
        gsonBuilder.registerTypeAdapter(Height.class, new HeightDeserializer());
        gsonBuilder.registerTypeAdapter(Journal.class, new JournalDeserializer());
        gsonBuilder.registerTypeAdapter(User.class, new UserDeserializer());
        gsonBuilder.registerTypeAdapter(Weight.class, new WeightDeserializer());
        gsonBuilder.registerTypeAdapter(Collection.class, new CollectionDeserializer());
        gsonBuilder.registerTypeAdapter(CollectionEntry.class, new CollectionEntryDeserializer());

        Gson gson = gsonBuilder.create();

        // The element must be a JSON object; getAsJsonObject throws for arrays or primitives.
        JsonObject rootObject = json.getAsJsonObject();

        // Looks for java annotation
        List<Field> fields = Reflection.getAllDeclaredNonStaticFields(this.getClass());
        for (Field field : fields) {
            // Reading the annotation is guarded so that a failure only logs and the field is then
            // treated as unannotated, falling back to its Java name as the JSON key.
            Persistent persistent = null;
            try {
                persistent = field.getAnnotation(Persistent.class);
            } catch (Throwable t) {
                Log.e("Model.java", "Error in obtaining persistent from field's annotation");
            }

            // By default the JSON key equals the Java field name; only a non-empty jsonMap changes
            // it.
            String name = field.getName();
            // Each field starts its lookup from the root object
            JsonObject jsonObject = rootObject;
            if (persistent == null || TextUtils.isEmpty(persistent.jsonMap())) {
                // No annotation associated
                // Do nothing.

            } else {
                // Validate if field name is mapped to json object naming

                String[] jsonMapTokens = persistent.jsonMap().split(",");
                // jsonMap is a comma-separated path. Each token that names a nested object steps
                // one level down, and the last non-empty token becomes the key. For example,
                // "merchant,name" on {"merchant":{"name":"X"}} descends into merchant and reads
                // name, giving "X".
                for (String token : jsonMapTokens) {
                    if (!TextUtils.isEmpty(token)) {
                        if (jsonObject.has(token) && jsonObject.get(token).isJsonObject()) {
                            // Go one level deeper
                            //   ex) merchant.name
                            jsonObject = jsonObject.get(token).getAsJsonObject();
                        }
                        // The key is overwritten by every non-empty token, so a token that does
                        // not name a nested object still counts as the key if it is the last one.
                        name = token;
                    }
                }
            }

            // A field whose key is absent keeps its current value. A present key holding JSON null
            // is treated the same way.
            if (jsonObject.has(name) && !jsonObject.get(name).isJsonNull()) {
                // Dispatch uses the declared field type, so a boxed and a primitive field of the
                // same kind take the same Gson accessor.
                Class<?> classType = field.getType();
                if (classType.equals(String.class)) {
                    Reflection.setFieldValue(this, field, jsonObject.get(name).getAsString());
                }
                else if (classType.equals(Long.class) || classType.equals(long.class)) {
                    // getAsLong on a JSON string holding digits also succeeds, because Gson's
                    // primitive accessors parse numeric text; a non-numeric value throws.
                    Reflection.setFieldValue(this, field, jsonObject.get(name).getAsLong());
                }
                else if (classType.equals(Integer.class) || classType.equals(int.class)) {
                    Reflection.setFieldValue(this, field, jsonObject.get(name).getAsInt());
                }
                else if (classType.equals(Double.class) || classType.equals(double.class)) {
                    Reflection.setFieldValue(this, field, jsonObject.get(name).getAsDouble());
                }
                else if (classType.equals(Float.class) || classType.equals(float.class)) {
                    Reflection.setFieldValue(this, field, jsonObject.get(name).getAsFloat());
                }
                else if (classType.equals(Boolean.class) || classType.equals(boolean.class)) {
                    Reflection.setFieldValue(this, field, jsonObject.get(name).getAsBoolean());
                }
                else if(classType.equals(ArrayList.class)) {

                    // Reads the element type from the field's generic signature, e.g. Child for
                    // ArrayList<Child>; a raw ArrayList field has no ParameterizedType and cannot
                    // be handled here.
                    @SuppressWarnings("rawtypes")
                    Class clazz = getTypeClass(((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0]);

                    // Only lists of Model subclasses are filled; an ArrayList of any other element
                    // type is left untouched.
                    if(Model.class.isAssignableFrom(clazz)) {
                        ArrayList list = new ArrayList();
                        Reflection.setFieldValue(this, field, list);
                        // The new list replaces any previous contents before elements are parsed,
                        // so the field ends up holding only the elements that parsed successfully.
                        // The JSON value must be an array, or getAsJsonArray throws.
                        JsonArray array = jsonObject.getAsJsonArray(name);
                        for(int a = 0; a < array.size(); a++) {
                            JsonElement element = array.get(a);
                            Model document = null;
                            try {
                                // Each element is turned back into text and parsed with the
                                // registered deserializer for clazz; an element that fails is
                                // logged and skipped, so [a, bad, c] yields a list of two.
                                document = (Model)gson.fromJson(element.toString(), clazz);
                                list.add(document);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                else if(Model.class.isAssignableFrom(classType)) {
                    // A nested object is converted the same way as a list element, by
                    // re-serializing it and parsing it as the field's declared Model subclass.
                    JsonElement element = jsonObject.get(name);
                    Model document = null;
                    try {
                        // If parsing fails, the field keeps its earlier value, because the setter
                        // is only reached on success.
                        document = (Model)gson.fromJson(element.toString(), classType);
                        Reflection.setFieldValue(this, field, document);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else {
                    // The message names the type being deserialized, not the offending field, so
                    // find the field by checking declared types against the branches above.
                    throw new IllegalArgumentException("Type is not supported: "+typeOfT.toString());
                }
            }
        }
    }

    /********************************************************************************
     * Database Methods
     */
    // This method provides a default deserialization scheme based on reflection.
    public void readFromCursor(Cursor cursor)
    {
        // Fills this object from the current cursor row, so the cursor must already be positioned
        // on a row.
        List<Field> fields = Reflection.getAllDeclaredNonStaticFields(this.getClass());
        for (Field field : fields) {
            Persistent p = null;
            try {
                p = field.getAnnotation(Persistent.class);
            } catch (Throwable t) {
                Log.e("Model.java", "Error in obtaining persistent from field's annotation");
                EventLog.logException(t);
            }
            // Unannotated fields are never read from the database and keep whatever value they
            // already hold.
            if (p == null) // go next field if there is no annotation associated
                continue;

            String name = field.getName();
            // Columns are matched by field name; a field with no matching column in this cursor is
            // left as is, which lets a projection load a subset of fields.
            int index = cursor.getColumnIndex(name);

            if (index < 0)
                continue;

            Class<?> classType = field.getType();
            if (classType.equals(String.class)) {
                Reflection.setFieldValue(this, field, cursor.getString(index));
            }
            else if (classType.equals(Long.class) || classType.equals(long.class)) {
                Reflection.setFieldValue(this, field, cursor.getLong(index));
            }
            else if (classType.equals(Integer.class) || classType.equals(int.class)) {
                Reflection.setFieldValue(this, field, cursor.getInt(index));
            }
            else if (classType.equals(Double.class) || classType.equals(double.class)) {
                Reflection.setFieldValue(this, field, cursor.getDouble(index));
            }
            else if (classType.equals(Float.class) || classType.equals(float.class)) {
                Reflection.setFieldValue(this, field, cursor.getFloat(index));
            }
            else if (classType.equals(Boolean.class) || classType.equals(boolean.class)) {
                // Booleans are stored as integers, and only 1 reads back as true, mirroring
                // toBoolean.
                Reflection.setFieldValue(this, field, cursor.getInt(index) == 1 ? Boolean.TRUE : Boolean.FALSE);
            }
            else if(classType.equals(ArrayList.class)) {

                @SuppressWarnings("rawtypes")
                Class clazz = getTypeClass(((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0]);

                if(Model.class.isAssignableFrom(clazz)) {
                    ArrayList list = new ArrayList();
                    Reflection.setFieldValue(this, field, list);

                    // The column holds ids separated by '|' or ','; getContentValues writes them
                    // as ",3,7,", which splits into "", "3", "7" and "", and the empty pieces are
                    // skipped.
                    String ids = cursor.getString(index);
                    if (!TextUtils.isEmpty(ids)) {
                        // Each piece must parse as a long; non-numeric text makes Long.parseLong
                        // throw NumberFormatException.
                        for (String id : ids.split("[\\|,]")) {
                            if (!TextUtils.isEmpty(id)) {
                                // The object is looked up through Application first and through
                                // the database only when that returns null.
                                Model document = Application.getModel(clazz, Long.parseLong(id));
                                if (document == null) {
                                    document = Application.appDB.getModel(clazz, Long.parseLong(id));
                                }

                                // Ids that resolve to nothing are dropped silently, so the list
                                // can be shorter than the stored id string.
                                if (document != null) {
                                    list.add(document);
                                }
                            }
                        }
                    }
                }
            }

            else if(Model.class.isAssignableFrom(classType)) {
                // A single reference is stored as the referenced object's id, read here as text
                // and parsed; an empty value leaves the field unchanged.
                String id = cursor.getString(index);
                if (!TextUtils.isEmpty(id)) {
                    Model document = Application.getModel(classType, Long.parseLong(id));
                    if (document == null) {
                        document = Application.appDB.getModel(classType, Long.parseLong(id));
                    }

                    if (document != null) {
                        // This uses the name-based setter overload, while the other branches pass
                        // the Field itself; both target the same field.
                        Reflection.setFieldValue(this, name, document);
                    }
                }
            }
            else {
                // Unlike getContentValues, there is no Date branch here, so a @Persistent Date
                // field throws on read.
                throw new IllegalArgumentException("Type is not supported: "+classType.toString());
            }

        }
    }

    @Deprecated
    public ContentValues getContentValues()
    {

        // Builds the column/value pairs for an insert or update from the @Persistent fields, using
        // the same column names that readFromCursor reads.
        ContentValues contentValues = new ContentValues();
        List<Field> fields = Reflection.getAllDeclaredNonStaticFields(this.getClass());
        for (Field field : fields) {
            Persistent p = null;
            try {
                p = field.getAnnotation(Persistent.class);
            } catch (Throwable t) {
                Log.e("Model.java", "Error in obtaining persistent from field's annotation");
                EventLog.logException(t);
            }
            // Fields whose annotation sets pk are left out, so the key column is never written
            // through these values.
            if (p == null || p.pk()) // go next field if there is no annotation associated
                continue;

            String name = field.getName();
            Object value = Reflection.getFieldValue(this, field);
            Class<?> classType = field.getType();
            // Null fields are omitted rather than written as NULL, so an update built from these
            // values leaves those columns unchanged.
            if(value == null) {
                continue;
            } else if (classType.equals(String.class)) {
                contentValues.put(name, (String)value);
            } else if (classType.equals(Long.class) || classType.equals(long.class)) {
                contentValues.put(name, (Long)value);
            } else if (classType.equals(Integer.class) || classType.equals(int.class)) {
                contentValues.put(name, (Integer)value);
            } else if (classType.equals(Double.class) || classType.equals(double.class)) {
                contentValues.put(name, (Double)value);
            } else if (classType.equals(Float.class) || classType.equals(float.class)) {
                contentValues.put(name, (Float)value);
            } else if (classType.equals(Boolean.class) || classType.equals(boolean.class)) {
                // Booleans become 1 or 0, the form readFromCursor and toBoolean expect.
                contentValues.put(name, ((Boolean)value).booleanValue() ? 1 : 0);
            } else if (classType.equals(Date.class)) {
                // Dates are written as day-precision text, e.g. "2020-01-31", so any time of day
                // is dropped.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                contentValues.put(name, dateFormat.format((Date)value));
            } else if(classType.equals(ArrayList.class)) {

                @SuppressWarnings("rawtypes")
                Class clazz = getTypeClass(((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0]);

                if(Model.class.isAssignableFrom(clazz)) {
                    ArrayList<Model> rows = (ArrayList<Model>)value;
                    for (Model row : rows) {
                        if (row == null) {
                            continue;
                        }

                        // The id string is built across iterations by reading back what was put so
                        // far. With rows whose ids are 3 and 7, it goes from ",3," to ",3,7,", and
                        // the leading and trailing commas give every id delimiters on both sides.
                        String current = (String)contentValues.get(name);
                        if (TextUtils.isEmpty(current)) {
                            // An empty list or one holding only nulls never reaches this line, so
                            // no value is put for the column.
                            current = "," + row.id + ",";
                        }
                        else {
                            current += row.id + ",";
                        }

                        contentValues.put(name, current);
                    }
                }
            }
            else if(Model.class.isAssignableFrom(classType)) {
                // A single reference is stored as the referenced object's id, a Long, which
                // readFromCursor later reads as text and parses.
                contentValues.put(name, ((Model)value).id);
            }
            else {
                throw new IllegalArgumentException("Type is not supported: "+classType.toString());
            }
        }

        return contentValues;
    }

    public String replaceValues(String text) {
        // Parse
        String REGEX = "(\\{)([^}]+)(\\})";

        // Replaces each {path} placeholder in text with a field value, where path is a
        // dot-separated chain of field names starting at this object. For example, "Hi
        // {user.name}" steps into the user field's Model and substitutes that object's name.
        Pattern p = Pattern.compile(REGEX);
        StringBuilder builder = new StringBuilder(text);
        // The matcher is recreated after every replacement because the builder's length changes,
        // so scanning restarts from the start of the updated text; a placeholder that cannot be
        // resolved is passed over and remains in the output.
        Matcher m = p.matcher(builder.toString());
        while (m.find()) {
            Object target = this;
            String key = m.group(2);

            // Each path segment is looked up among the fields of the current target, and the
            // target moves to a nested Model when a segment names one.
            String[] fields = key.split("\\.");
            for (String field : fields) {
                // Field lists are fetched again for every segment because the target's class
                // changes as the path descends.
                List<Field> fieldList = Reflection.getAllDeclaredNonStaticFields(target.getClass());
                for (Field f : fieldList) {
                    if (f.getName().contentEquals(field)) {
                        Object value = Reflection.getFieldValue(target, f);
                        Class<?> classType = f.getType();
                        // A null value causes no replacement, so its placeholder stays in the
                        // text.
                        if(value == null) {
                            continue;
                        } else if (classType.equals(String.class)) {
                            // The match is replaced in place using the offsets of the match on the
                            // text as it stood before this replacement.
                            builder.replace(m.start(), m.end(), (String) value);
                            m = p.matcher(builder.toString());
                            break;
                        } else if (classType.equals(Long.class) || classType.equals(long.class)) {
                            builder.replace(m.start(), m.end(), ((Long)value).toString());
                            m = p.matcher(builder.toString());
                            break;
                        } else if (classType.equals(Integer.class) || classType.equals(int.class)) {
                            builder.replace(m.start(), m.end(), ((Integer)value).toString());
                            m = p.matcher(builder.toString());
                            break;
                        } else if (classType.equals(Double.class) || classType.equals(double.class)) {
                            builder.replace(m.start(), m.end(), ((Double)value).toString());
                            m = p.matcher(builder.toString());
                            break;
                        } else if (classType.equals(Float.class) || classType.equals(float.class)) {
                            builder.replace(m.start(), m.end(), ((Float)value).toString());
                            m = p.matcher(builder.toString());
                            break;
                        } else if (classType.equals(Boolean.class) || classType.equals(boolean.class)) {
                            builder.replace(m.start(), m.end(), ((Boolean)value).toString());
                            m = p.matcher(builder.toString());
                            break;
                        }  else if(classType.equals(ArrayList.class)) {
                            // do nothing
                        }  else if(Model.class.isAssignableFrom(classType)) {
                            // A Model-typed segment becomes the new target for the next segment;
                            // if it is the last segment, nothing is substituted and the
                            // placeholder stays.
                            target = (Model)value;
                            break;
                        } else {
                            throw new IllegalArgumentException("Type is not supported: "+classType.toString());
                        }
                    }
                }
            }
        }

        return builder.toString();
    }

    /********************************************************************************
     * Helper methods to assist with Document objects
     */

    public static String getTable(Class clazz)
    {

        // Produces the column definitions for a CREATE TABLE body, as "name TYPE extra" entries
        // joined by commas, where extra is the annotation's appDb text. For example, a String
        // title with appDb "" gives "title TEXT ".
        boolean isFirst = true;
        StringBuilder builder = new StringBuilder();

        // The sorted field list is shared with getColumns, getColumnArray and getAlter, so column
        // order is the same across the schema helpers.
        List<Field> fields = Reflection.getAllDeclaredNonStaticFieldsSorted(clazz);
        for (Field field : fields) {
            Persistent p = field.getAnnotation(Persistent.class);
            if (p == null) // go next field if there is no annotation associated
                continue;

            String name = field.getName();
            Class<?> classType = field.getType();

            if (classType.equals(String.class)) {
                if (!isFirst) {
                    builder.append(",");
                }

                builder.append(String.format("%s TEXT %s", name, p.appDb()));
            } else if (classType.equals(Long.class) || classType.equals(long.class)) {
                if (!isFirst) {
                    builder.append(",");
                }

                builder.append(String.format("%s INTEGER %s", name, p.appDb()));
            } else if (classType.equals(Integer.class) || classType.equals(int.class)) {
                if (!isFirst) {
                    builder.append(",");
                }

                builder.append(String.format("%s INTEGER %s", name, p.appDb()));
            } else if (classType.equals(Double.class) || classType.equals(double.class)) {
                if (!isFirst) {
                    builder.append(",");
                }

                builder.append(String.format("%s REAL %s", name, p.appDb()));
            } else if (classType.equals(Float.class) || classType.equals(float.class)) {
                if (!isFirst) {
                    builder.append(",");
                }

                builder.append(String.format("%s REAL %s", name, p.appDb()));
            } else if (classType.equals(Boolean.class) || classType.equals(boolean.class)) {
                if (!isFirst) {
                    builder.append(",");
                }

                builder.append(String.format("%s INTEGER %s", name, p.appDb()));
            } else if(classType.equals(ArrayList.class)) {
                // Lists of non-Model elements get no column. The continue skips the isFirst
                // update, so no stray comma is left.
                Class<?> clazz1 = getTypeClass(((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0]);
                if(!Model.class.isAssignableFrom(clazz1)) {
                    continue;
                }
                if (!isFirst) {
                    builder.append(",");
                }

                builder.append(String.format("%s TEXT %s", name, p.appDb()));
            }
            else if(Model.class.isAssignableFrom(classType)) {
                if (!isFirst) {
                    builder.append(",");
                }

                builder.append(String.format("%s TEXT %s", name, p.appDb()));
            }
            else {
                throw new IllegalArgumentException("Type is not supported: "+classType.toString());
            }

            // Only reached after a column was appended, so the comma before the next entry is
            // never missing or doubled.
            isFirst = false;
        }

        return builder.toString();
    }

    public static ArrayList<String> getAlter(Class clazz, Cursor cursor)
            throws IllegalAccessException, InstantiationException
    {
        // Collects one "ADD column ..." clause per @Persistent field that has no column in the
        // cursor, shaped as the tail of an SQLite ALTER TABLE statement. Fields already present
        // produce nothing.
        ArrayList<String> fieldList = new ArrayList<String>();

        List<Field> fields = Reflection.getAllDeclaredNonStaticFieldsSorted(clazz);
        // A fresh instance supplies the default values; the class needs an accessible no-argument
        // constructor, or newInstance throws the declared exceptions.
        Object obj = clazz.newInstance();
        for (Field field : fields) {
            Persistent p = field.getAnnotation(Persistent.class);
            if (p == null) // go next field if there is no annotation associated
                continue;

            String name = field.getName();
            // Only the cursor's column names are consulted, so a query returning no rows is enough
            // to describe the existing table.
            int index = cursor.getColumnIndex(name);
            if (index >= 0) {
                // field exists
                continue;
            }

            // Field initializers give the column default. For example, an Integer count = 0 yields
            // "ADD count INTEGER  DEFAULT '0'" when appDb is empty.
            Object value = Reflection.getFieldValue(obj, field);

            Class<?> classType = field.getType();
            if (classType.equals(String.class)) {
                // A null String default becomes '' through getString.
                fieldList.add(String.format("ADD %s TEXT %s DEFAULT '%s'", name, p.appDb(), getString((String) value)));
            } else if (classType.equals(Long.class) || classType.equals(long.class)) {
                fieldList.add(String.format("ADD %s INTEGER %s DEFAULT '%s'", name, p.appDb(), ((Long) value).toString()));
            } else if (classType.equals(Integer.class) || classType.equals(int.class)) {
                fieldList.add(String.format("ADD %s INTEGER %s DEFAULT '%s'", name, p.appDb(), ((Integer) value).toString()));
            } else if (classType.equals(Double.class) || classType.equals(double.class)) {
                fieldList.add(String.format("ADD %s REAL %s DEFAULT '%s'", name, p.appDb(), ((Double) value).toString()));
            } else if (classType.equals(Float.class) || classType.equals(float.class)) {
                fieldList.add(String.format("ADD %s REAL %s DEFAULT '%s'", name, p.appDb(), ((Float) value).toString()));
            } else if (classType.equals(Boolean.class) || classType.equals(boolean.class)) {
                // Boolean defaults are written in the 1/0 form used everywhere else.
                fieldList.add(String.format("ADD %s INTEGER %s DEFAULT '%s'", name, p.appDb(), getBoolean((Boolean) value).toString()));
            }  else if(classType.equals(ArrayList.class)) {
                Class<?> clazz1 = getTypeClass(((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0]);
                if(Model.class.isAssignableFrom(clazz1)) {
                    // Reference columns start with an empty id string, which readFromCursor treats
                    // as no reference.
                    fieldList.add(String.format("ADD %s TEXT %s DEFAULT ''", name, p.appDb()));
                }
            }
            else if(Model.class.isAssignableFrom(classType)) {
                fieldList.add(String.format("ADD %s TEXT %s DEFAULT ''", name, p.appDb()));
            }
            else {
                throw new IllegalArgumentException("Type is not supported: "+classType.toString());
            }
        }

        return fieldList;
    }

    public static ArrayList<String> getMigrate(Class clazz, Cursor cursor)
    {
        ArrayList<String> fieldList = new ArrayList<String>();

        // Lists the names of @Persistent columns that exist both on the class and in the cursor,
        // such as when copying data between an existing table and a new one.
        List fields = Reflection.getAllDeclaredNonStaticFieldsSorted(clazz);
        // The list is re-sorted by field name here, so the order is alphabetical whatever order
        // the sorted helper returns.
        Collections.sort(fields, new Comparator<Field>() {
            public int compare(Field field1, Field field2) {
                return field1.getName().compareTo(field2.getName());
            }
        });

        Iterator iterator = fields.iterator();
        while (iterator.hasNext()) {
            Field field = (Field)iterator.next();
            Persistent p = field.getAnnotation(Persistent.class);
            if (p == null) {
                // go next field if there is no annotation associated
                continue;
            }

            String name = field.getName();
            // A field literally named "pk" is never included, whatever its annotation says.
            if (name.contentEquals("pk")) {
                continue;
            }

            // Columns the cursor lacks, such as ones just added by getAlter, are excluded, so
            // every returned name is present on both sides.
            int index = cursor.getColumnIndex(name);
            if (index < 0) {
                continue;
            }

            Class<?> classType = field.getType();
            if(classType.equals(String.class)) {
                fieldList.add(name);
            } else if (classType.equals(Long.class) || classType.equals(long.class)) {
                fieldList.add(name);
            } else if (classType.equals(Integer.class) || classType.equals(int.class)) {
                fieldList.add(name);
            } else if (classType.equals(Double.class) || classType.equals(double.class)) {
                fieldList.add(name);
            } else if (classType.equals(Float.class) || classType.equals(float.class)) {
                fieldList.add(name);
            } else if (classType.equals(Boolean.class) || classType.equals(boolean.class)) {
                fieldList.add(name);
            } else if(classType.equals(ArrayList.class)) {
                Class<?> clazz1 = getTypeClass(((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0]);
                if(Model.class.isAssignableFrom(clazz1)) {
                    fieldList.add(name);
                }
            } else if(Model.class.isAssignableFrom(classType)) {
                fieldList.add(name);
            } else {
                throw new IllegalArgumentException("Type is not supported: "+classType.toString());
            }
        }

        return fieldList;
    }

    public static String getColumns(Class clazz)
    {
        // Returns the same column names as getTable, in the same order, joined by commas, for use
        // as a SELECT list or an INSERT column list.
        boolean isFirst = true;
        StringBuilder builder = new StringBuilder();

        List<Field> fields = Reflection.getAllDeclaredNonStaticFieldsSorted(clazz);
        for (Field field : fields) {
            Persistent p = field.getAnnotation(Persistent.class);
            if (p == null) // go next field if there is no annotation associated
                continue;

            String name = field.getName();
            Class<?> classType = field.getType();

            if (classType.equals(String.class)) {
                if (!isFirst) {
                    builder.append(",");
                }

                builder.append(name);
            } else if (classType.equals(Long.class) || classType.equals(long.class)) {
                if (!isFirst) {
                    builder.append(",");
                }

                builder.append(name);
            } else if (classType.equals(Integer.class) || classType.equals(int.class)) {
                if (!isFirst) {
                    builder.append(",");
                }

                builder.append(name);
            } else if (classType.equals(Double.class) || classType.equals(double.class)) {
                if (!isFirst) {
                    builder.append(",");
                }

                builder.append(name);
            } else if (classType.equals(Float.class) || classType.equals(float.class)) {
                if (!isFirst) {
                    builder.append(",");
                }

                builder.append(name);
            } else if (classType.equals(Boolean.class) || classType.equals(boolean.class)) {
                if (!isFirst) {
                    builder.append(",");
                }

                builder.append(name);
            } else if(classType.equals(ArrayList.class)) {
                // The element-type check matches getTable, so a list column is named here exactly
                // when getTable defines it.
                Class<?> clazz1 = getTypeClass(((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0]);
                if(!Model.class.isAssignableFrom(clazz1)) {
                    continue;
                }
                if (!isFirst) {
                    builder.append(",");
                }

                builder.append(name);
            } else if(Model.class.isAssignableFrom(classType)) {
                if (!isFirst) {
                    builder.append(",");
                }

                builder.append(name);
            } else {
                throw new IllegalArgumentException("Type is not supported: "+classType.toString());
            }

            isFirst = false;
        }

        return builder.toString();
    }

    public static String[] getColumnArray(Class clazz)
    {
        // Same field filter and order as getColumns, but as an array, the form Android query
        // projections take.
        ArrayList<String> fieldList = new ArrayList<String>();

        List<Field> fields = Reflection.getAllDeclaredNonStaticFieldsSorted(clazz);
        for (Field field : fields) {
            Persistent p = null;
            try {
                p = field.getAnnotation(Persistent.class);
            } catch (Throwable t) {
                Log.e("Model.java", "Error in obtaining persistent from field's annotation");
                EventLog.logException(t);
            }
            if (p == null) // go next field if there is no annotation associated
                continue;

            String name = field.getName();
            Class<?> classType = field.getType();

            if (classType.equals(String.class)) {
                fieldList.add(name);
            } else if (classType.equals(Long.class) || classType.equals(long.class)) {
                fieldList.add(name);
            } else if (classType.equals(Integer.class) || classType.equals(int.class)) {
                fieldList.add(name);
            } else if (classType.equals(Double.class) || classType.equals(double.class)) {
                fieldList.add(name);
            } else if (classType.equals(Float.class) || classType.equals(float.class)) {
                fieldList.add(name);
            } else if (classType.equals(Boolean.class) || classType.equals(boolean.class)) {
                fieldList.add(name);
            } else if(classType.equals(ArrayList.class)) {
                Class<?> clazz1 = getTypeClass(((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0]);
                if(Model.class.isAssignableFrom(clazz1)) {
                    fieldList.add(name);
                }
            } else if(Model.class.isAssignableFrom(classType)) {
                fieldList.add(name);
            } else {
                throw new IllegalArgumentException("Type is not supported: "+classType.toString());
            }
        }

        // An empty array results when the class has no supported @Persistent fields.
        return fieldList.toArray(new String[fieldList.size()]);
    }

    /********************************************************************************
     * Custom Parcel Methods
     */

    @SuppressWarnings("rawtypes")
    private static Class<?> getTypeClass(Type type) {
        // Reduces a generic Type to a Class: a Class is returned as is, and a wildcard uses the
        // first upper bound that resolves. Any other kind of Type, such as a type variable, yields
        // null.
        Class<?> clazz = null;
        if(type instanceof Class) {
            clazz = (Class)type;
        } else if(type instanceof ParameterizedType) {
            final ParameterizedType param = (ParameterizedType) type;
            // For a parameterized type the owner type is preferred when one exists, so for a
            // nested generic type such as Outer.Inner<X> the result is Outer; otherwise the raw
            // type, e.g. List for List<X>.
            final Type rawType = param.getOwnerType();
            if(rawType != null) {
                clazz = getTypeClass(rawType);
            } else {
                clazz = getTypeClass(param.getRawType());
            }
        } else if (type instanceof WildcardType) {
            // For ? extends Child the upper bound is Child; a bare ? has Object as its upper
            // bound.
            final Type[] wildTypes = ((WildcardType) type).getUpperBounds();
            for (Type t : wildTypes) {
                clazz = getTypeClass(t);
                if (clazz != null) {
                    break;
                }
            }
        }
        return clazz;
    }

    //Need to update to handle all the types.
    public void parcel(Parcel parcel, int flag)
    {
        // Writes every non-static field, annotated or not, in sorted order; unparcel reads in the
        // same order, so both must see the same field list.
        List<Field> fields = Reflection.getAllDeclaredNonStaticFieldsSorted(this.getClass());
        for (Field field : fields) {
            String name = field.getName();
            Object value = Reflection.getFieldValue(this, field);
            Class<?> classType = field.getType();

            // Each field is preceded by a presence flag, 0 for null and 1 for a value, which
            // unparcel reads before deciding whether a value follows.
            parcel.writeInt(value == null ? 0 : 1);
            if(value == null) {
                continue;
            } else if (classType.equals(String.class)) {
                parcel.writeString((String) value);
            } else if (classType.equals(Long.class) || classType.equals(long.class)) {
                parcel.writeLong((Long) value);
            } else if (classType.equals(Integer.class) || classType.equals(int.class)) {
                parcel.writeInt((Integer) value);
            } else if (classType.equals(Double.class) || classType.equals(double.class)) {
                parcel.writeDouble((Double) value);
            } else if (classType.equals(Float.class) || classType.equals(float.class)) {
                parcel.writeFloat((Float) value);
            } else if (classType.equals(Boolean.class) || classType.equals(boolean.class)) {
                // Booleans travel as an int, 1 or 0, and unparcel turns only 1 back into true.
                parcel.writeInt(((Boolean) value) ? 1 : 0);
            } else if(classType.equals(ArrayList.class)) {
                // The list goes through Parcel's generic writeList, which writes each element
                // according to its own runtime type.
                parcel.writeList((ArrayList) value);
            } else if(Model.class.isAssignableFrom(classType)) {
                parcel.writeParcelable((Parcelable) value, flag);
            } else {
                throw new IllegalArgumentException("Type is not supported: "+classType.toString());
            }
        }
    }

    //Need to update to handle all the types.
    public void unparcel(Parcel parcel)
    {
        // Mirrors parcel step by step: the flag, then the value written for that field's type, in
        // the same sorted field order.
        List<Field> fields = Reflection.getAllDeclaredNonStaticFieldsSorted(this.getClass());
        for (Field field : fields) {
            String name = field.getName();

            Class<?> classType = field.getType();
            // A 0 flag means nothing else was written for this field, so the field is set to null
            // and reading moves to the next field.
            if (parcel.readInt() == 0) {
                Reflection.setFieldValue(this, field, null);
                continue;
            }
            if (classType.equals(String.class)) {
                Reflection.setFieldValue(this, field, parcel.readString());
            } else if (classType.equals(Long.class) || classType.equals(long.class)) {
                Reflection.setFieldValue(this, field, parcel.readLong());
            } else if (classType.equals(Integer.class) || classType.equals(int.class)) {
                Reflection.setFieldValue(this, field, parcel.readInt());
            } else if (classType.equals(Double.class) || classType.equals(double.class)) {
                Reflection.setFieldValue(this, field, parcel.readDouble());
            } else if (classType.equals(Float.class) || classType.equals(float.class)) {
                Reflection.setFieldValue(this, field, parcel.readFloat());
            } else if (classType.equals(Boolean.class) || classType.equals(boolean.class)) {
                Reflection.setFieldValue(this, field, parcel.readInt() == 1 ? Boolean.TRUE : Boolean.FALSE);
            } else if(classType.equals(ArrayList.class)) {

                // The list is always consumed from the parcel to keep the read position aligned,
                // even when it is not assigned because its elements are not Models.
                Class<?> clazz = getTypeClass(((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0]);
                ArrayList list = new ArrayList();
                parcel.readList(list, null); // Need to deserialize properly
                if(Model.class.isAssignableFrom(clazz)) {
                    Reflection.setFieldValue(this, name, list);
                }
            } else if(Model.class.isAssignableFrom(classType)) {
                Reflection.setFieldValue(this, name, parcel.readParcelable(null)); // Need to deserialize properly
            } else {
                throw new IllegalArgumentException("Type is not supported: "+classType.toString());
            }
        }
    }

    /********************************************************************************
     * Other Helper Methods
     */

    protected <T extends Model> List<String> getColumnNamesFromFieldNames(Class<T> clazz) {
        // Names of all non-static fields of clazz, annotated or not, in the order the reflection
        // helper returns them.
        List<String> result = new ArrayList<String>();
        List<Field> declaredFields = Reflection.getAllDeclaredNonStaticFields(clazz);
        for (Field field : declaredFields) {
            result.add(field.getName());
        }
        return result;
    }

    /**
     * Returns the Field objects themselves, covering the same set of fields whose names the method
     * above returns.
     */
    protected <T extends Model> List<Field> getColumnFieldsFromFieldNames(Class<T> clazz) {
        return Reflection.getAllDeclaredNonStaticFields(clazz);
    }
}
