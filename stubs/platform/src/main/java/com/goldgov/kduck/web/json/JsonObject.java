/* Stand-in for the platform's JsonObject: the success answer of the REST endpoints, with its data. */
package com.goldgov.kduck.web.json;

import lombok.Getter;

@Getter
public class JsonObject {

    public static final JsonObject SUCCESS = new JsonObject();

    private final int code = 0;

    private final String message = "success";

    private Object data;

    public JsonObject() {
    }

    public JsonObject(Object data) {
        this.data = data;
    }
}
