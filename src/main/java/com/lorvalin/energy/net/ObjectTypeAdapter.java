/*
 * Turns any JSON value into plain Java objects by walking the token stream recursively: arrays
 * become lists, objects become insertion-ordered maps, and numbers take the narrowest fitting
 * type. Writing is handed to Gson's own Object adapter, so this adapter only shapes what is read.
 */
package com.lorvalin.energy.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ObjectTypeAdapter extends TypeAdapter<Object> {

    /**
     * The adapter comes from a separate default Gson, so the factory's Gson settings affect only
     * the JsonWriter and not how values are serialized by type.
     */
    private final TypeAdapter<Object> delegate = new Gson().getAdapter(Object.class);

    @Override
    public Object read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        // Each nested array element or object member is read by a recursive call, so nesting depth
        // costs stack depth.
        switch (token) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<Object>();
                in.beginArray();
                while (in.hasNext()) {
                    list.add(read(in));
                }
                in.endArray();
                return list;
            case BEGIN_OBJECT:
                // The map keeps keys in document order, and a repeated key keeps only its last
                // value.
                Map<String, Object> map = new LinkedTreeMap<String, Object>();
                in.beginObject();
                while (in.hasNext()) {
                    map.put(in.nextName(), read(in));
                }
                in.endObject();
                return map;
            case STRING:
                return in.nextString();
            case NUMBER:
                // Numbers are first read as double, so precision is that of a double. For example,
                // 3.0 becomes Integer 3, 3000000000 becomes Long, 2.5 stays Double, and both 1e20
                // and -1e20 stay Double.
                double dbNum = in.nextDouble();

                if (dbNum > Long.MAX_VALUE) {
                    return dbNum;
                }
                long lngNum = (long) dbNum;
                if (dbNum == lngNum) {
                    try {
                        // whole numbers outside the int range stay long
                        if (lngNum == (int) lngNum) {
                            return (int) lngNum;
                        }
                        return lngNum;
                    } catch (Exception e) {
                        return lngNum;
                    }
                } else {
                    return dbNum;
                }
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return null;
            default:
                // This is reached only for tokens that cannot start a value, such as a closing
                // bracket or the end of the document.
                throw new IllegalStateException();
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        delegate.write(out, value);
    }


}
