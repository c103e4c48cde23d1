/* Stand-in for the platform's JsonPageObject: a page of data with the page asked for and the total count. */
package com.goldgov.kduck.web.json;

import com.goldgov.kduck.service.Page;

import java.util.List;

import lombok.Getter;

@Getter
public class JsonPageObject extends JsonObject {

    private final Page page;

    public JsonPageObject(Page page, List<?> data) {
        super(data);
        this.page = page;
    }
}
