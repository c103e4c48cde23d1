/* Stand-in for the platform's DictTitleSerializer: writes a selection as its titles joined by commas. */
package com.goldgov.framework.cp.core.web.json.serialize;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.goldgov.framework.cp.core.dto.MultiSelection;
import com.goldgov.framework.cp.core.dto.SelectOption;

import java.io.IOException;
import java.util.stream.Collectors;

public class DictTitleSerializer extends JsonSerializer<MultiSelection> {

    @Override
    public void serialize(MultiSelection value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        generator.writeString(value.stream().map(SelectOption::getTitle).collect(Collectors.joining(",")));
    }
}
