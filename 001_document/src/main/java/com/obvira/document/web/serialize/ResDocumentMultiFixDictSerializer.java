/*
 * Renders a list of stored codes as one comma-joined JSON string of labels taken from the
 * ResDocumentConfig fixed dictionary. getJsonSerializer creates a copy bound to a property name,
 * and serialize uses that name as the dictionary key.
 */
package com.obvira.document.web.serialize;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.goldgov.framework.cp.core.config.BizConfig;
import com.goldgov.framework.cp.core.dto.OptionItem;
import com.goldgov.framework.cp.core.web.json.serialize.AbsOptionItemLabelSerializer;
import com.obvira.document.config.ResDocumentConfig;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 资料中心用到的固定字典序列化
 */
public class ResDocumentMultiFixDictSerializer extends AbsOptionItemLabelSerializer<List<String>> {
    public ResDocumentMultiFixDictSerializer() {
    }

    public ResDocumentMultiFixDictSerializer(String property) {
        this.property = property;
    }

    @Override
    public void serialize(List<String> values, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // A null or empty list is written as an empty string, like any other list as a single
        // comma-joined string.
        if(values == null || values.isEmpty()){
            jsonGenerator.writeString("");
            return;
        }
        BizConfig bizConfig = ResDocumentConfig.INSTANCE;
        List<OptionItem> optionItems = (List) bizConfig.fixDictItems().get(this.property);

        // Labels come out in dictionary order, not list order, and codes with no dictionary entry
        // are dropped: for values ["B","X"] and items A and B, only B's label is written.
        List<OptionItem> labels = optionItems.stream().filter(item -> values.contains(item.getValue())).collect(Collectors.toList());

        if(!labels.isEmpty()){
            jsonGenerator.writeString(String.join(",",labels.stream().map(item -> item.getLabel()).collect(Collectors.toList())));
        }else{
            // Raw codes are joined only when not a single code matches the dictionary.
            jsonGenerator.writeString(String.join(",",values));
        }
    }

    @Override
    protected JsonSerializer<?> getJsonSerializer(String property) {
        // The copy is bound to the property given here, and serialize later uses that property for
        // its dictionary lookup.
        return new ResDocumentMultiFixDictSerializer(property);
    }
}
