/* Stand-in for the platform's DictObjectSerializer: writes a selection as its options, each with code and title. */
package com.goldgov.framework.cp.core.web.json.serialize;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.goldgov.framework.cp.core.dto.MultiSelection;
import com.goldgov.framework.cp.core.dto.SelectOption;

import java.io.IOException;

public class DictObjectSerializer extends JsonSerializer<MultiSelection> {

    @Override
    public void serialize(MultiSelection value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        generator.writeStartArray();
        for (SelectOption option : value) {
            generator.writeStartObject();
            generator.writeStringField("id", option.getId());
            generator.writeStringField("title", option.getTitle());
            generator.writeEndObject();
        }
        generator.writeEndArray();
    }
}
