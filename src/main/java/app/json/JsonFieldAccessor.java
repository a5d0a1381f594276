/*
 * Reads one member of a Gson JsonObject as a zero-argument function, converting it by the kind
 * code fixed at construction. Kinds 0 and 1 give a Boolean, 2 an Integer, 3 a Double, 4 and 5 a
 * String, and any other kind a list of strings from a JSON array.
 */
package app.json;

import kotlin.jvm.functions.Function0;

import runtime.FunctionBase;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

import collections.CollectionUtils;

public final class JsonFieldAccessor extends FunctionBase implements Function0 {
    public final int kind;
    public final JsonObject json;
    public final String memberName;

    public JsonFieldAccessor(JsonObject json, String memberName, int kind) {
        super(0);
        this.kind = kind;
        this.json = json;
        this.memberName = memberName;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached: each call looks up memberName again, so later changes to json show up
        // in the next result. A missing member makes get return null, and the conversion call on
        // it then throws a NullPointerException.
        int kind = this.kind;
        String str = this.memberName;
        JsonObject jsonObject = this.json;
        switch (kind) {
            case 0:
                return Boolean.valueOf(jsonObject.get(str).getAsBoolean());
            case 1:
                return Boolean.valueOf(jsonObject.get(str).getAsBoolean());
            case 2:
                return Integer.valueOf(jsonObject.get(str).getAsInt());
            case 3:
                return Double.valueOf(jsonObject.get(str).getAsDouble());
            case 4:
                return jsonObject.get(str).getAsString();
            case 5:
                return jsonObject.get(str).getAsString();
            default:
                JsonArray jsonArray = jsonObject.getAsJsonArray(str);
                com.google.gson.internal.bind.a_2.G(jsonArray, "getAsJsonArray(name)");
                // The list is presized through CollectionUtils.sizeOrDefault, with 10 as the
                // fallback. Each element is converted with getAsString, so ["a","b"] yields [a,
                // b].
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(jsonArray, 10));
                Iterator it = jsonArray.iterator();
                while (it.hasNext()) {
                    arrayList.add(((JsonElement) it.next()).getAsString());
                }
                return arrayList;
        }
    }
}
